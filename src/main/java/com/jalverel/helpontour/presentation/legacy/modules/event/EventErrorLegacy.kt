/*
 * The event screen's error state: no error, unauthorized, or an alert that carries a message.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

@Deprecated("Delete when refactor to clean architecture is finished")
sealed class EventErrorLegacy {
    object None : EventErrorLegacy()
    object Unauthorized : EventErrorLegacy()
    class AlertError(val message: String) : EventErrorLegacy()
}
