/*
 * A button title is either text with an optional icon name, or a spinner that carries no content.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

@Deprecated("Delete when refactor to clean architecture is finished")
sealed class EventActionUIModelTitle {
    class Text(val text: String, val icon: String? = null): EventActionUIModelTitle()
    object Spinner : EventActionUIModelTitle()
}
