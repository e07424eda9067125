/*
 * Writes info and error lines to Logcat under the app's package name as tag. The attribute map is
 * appended only when it is non-empty.
 */
package com.jalverel.helpontour.core.logging

import android.content.Context
import android.util.Log

class Logger(context: Context) {

    private val tag = context.packageName

    fun i(message: String, attributes: Map<String, Any?> = emptyMap()) {
        Log.i(tag, format(message, attributes))
    }

    fun e(message: String, attributes: Map<String, Any?> = emptyMap()) {
        Log.e(tag, format(message, attributes))
    }

    /**
     * For example, message "opened" with {url=x} logs "opened {url=x}", while an empty map logs
     * just "opened".
     */
    private fun format(message: String, attributes: Map<String, Any?>) =
        if (attributes.isEmpty()) message else "$message $attributes"
}
