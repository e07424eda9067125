/*
 * Writes RUM actions and errors to Logcat under the DatadogRum tag, as info and error lines.
 */
package com.jalverel.helpontour.core.logging.datadog

import android.util.Log

class DatadogRum {

    fun addAction(name: String, attributes: Map<String, Any?>) {
        Log.i(TAG, "action $name $attributes")
    }

    fun addError(name: String, attributes: Map<String, Any?>) {
        Log.e(TAG, "error $name $attributes")
    }

    private companion object {
        const val TAG = "DatadogRum"
    }
}
