/*
 * Read-only view of an event action button: its title plus optional texts above, below and in a
 * popup.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

@Deprecated("Delete when refactor to clean architecture is finished")
interface EventActionUIModel {
    val buttonTitle: EventActionUIModelTitle
    val textAbove : String?
    val textBelow : String?
    val popupText: String?
}
