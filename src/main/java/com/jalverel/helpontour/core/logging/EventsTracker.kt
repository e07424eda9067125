/*
 * Forwards named events and errors to DatadogManager. An error is flattened into section,
 * subsection and message attributes logged under its name.
 */
package com.jalverel.helpontour.core.logging

import com.jalverel.helpontour.core.logging.datadog.DatadogManager

class EventsTracker(private val datadogManager: DatadogManager) {

    /**
     * Returns at once, because DatadogManager does the work in a background coroutine.
     */
    fun trackEvent(name: String, attributes: Map<String, Any?> = emptyMap()) {
        datadogManager.logEvent(name, attributes)
    }

    fun trackError(error: AnalyticsError) {
        datadogManager.logError(
            error.name,
            mapOf("section" to error.section, "subsection" to error.subsection, "message" to error.message),
        )
    }
}
