package com.jalverel.helpontour.core.logging.datadog

import android.content.Context
import android.util.Log

// Stands for the Datadog SDK setup: it only marks the client ready and logs locally.
class DatadogClient(private val context: Context) {

    var isInitialized = false
        private set

    @Synchronized
    fun initialize() {
        if (isInitialized) return
        isInitialized = true
        Log.i(TAG, "client initialized for ${context.packageName}")
    }

    private companion object {
        const val TAG = "DatadogClient"
    }
}
