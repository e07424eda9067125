/*
 * Callable wrapper that reports an AnalyticsError through the events tracker.
 */
package com.jalverel.helpontour.core.logging

class HandleLoggingUseCase(private val eventsTracker: EventsTracker) {

    operator fun invoke(error: AnalyticsError) = eventsTracker.trackError(error)
}
