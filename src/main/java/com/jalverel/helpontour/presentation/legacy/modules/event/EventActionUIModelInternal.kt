/*
 * The concrete button states behind EventActionUIModel. Each state fixes its title, and any icon
 * is read from the shared artist configuration when the state is constructed.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import com.jalverel.helpontour.data.configuration.models.ArtistConfig

sealed class EventActionUIModelInternal(
    override val buttonTitle: EventActionUIModelTitle,
    override val textAbove: String? = null,
    override val textBelow: String? = null,
    override var popupText: String? = null
): EventActionUIModel {

    class Signup(text: String) : EventActionUIModelInternal(EventActionUIModelTitle.Text(text, ArtistConfig.shared.event.claimCodeButton.unlockCodeIcon))

    /**
     * The title shows the code value itself with the copy icon, and the text below is always "Tap
     * to copy".
     */
    class UnlockedCode(val productId: Int, value: String, textAbove : String)
        :
            EventActionUIModelInternal(
                buttonTitle = EventActionUIModelTitle.Text(value, ArtistConfig.shared.event.claimCodeButton.copyCodeIcon),
                textAbove= textAbove,
                textBelow = "Tap to copy"
            )

    /**
     * Locked codes and sign-up use the same unlock icon, but only locked codes carry a product id.
     * Links have no icon.
     */
    class LockedCode(val productId: Int, text: String) : EventActionUIModelInternal(EventActionUIModelTitle.Text(text, ArtistConfig.shared.event.claimCodeButton.unlockCodeIcon))
    class Link(val linkId: Int, name: String) : EventActionUIModelInternal(EventActionUIModelTitle.Text(name))

    /**
     * Loading is a single shared instance, so a popupText set on it is seen everywhere Loading is
     * used.
     */
    object Loading : EventActionUIModelInternal(EventActionUIModelTitle.Spinner)
}
