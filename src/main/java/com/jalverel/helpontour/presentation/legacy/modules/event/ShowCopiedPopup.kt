package com.jalverel.helpontour.presentation.legacy.modules.event

internal object ShowCopiedPopup : (EventActionUIModelInternal) -> EventActionUIModelInternal {
    override operator fun invoke(it: EventActionUIModelInternal): EventActionUIModelInternal {
        it.popupText = "Copied to clipboard"
        return it
    }
}
