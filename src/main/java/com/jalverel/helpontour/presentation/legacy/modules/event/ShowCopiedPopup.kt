/*
 * Sets the copied-to-clipboard popup text on the given action, mutating it in place and returning
 * that same instance.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

internal object ShowCopiedPopup : (EventActionUIModelInternal) -> EventActionUIModelInternal {
    override operator fun invoke(action: EventActionUIModelInternal): EventActionUIModelInternal {
        action.popupText = "Copied to clipboard"
        return action
    }
}
