/*
 * Models the actions a tour event can offer as a closed set: a link, a locked code, a sign-in
 * prompt and an unlocked code. Base-class properties switch on the concrete variant, so callers
 * read label, hint, loading state and icon without their own type checks.
 */
package com.jalverel.helpontour.domain.tour

import com.jalverel.helpontour.domain.configuration.tour.event.ClaimCodeButtonConfigUI
import com.jalverel.helpontour.presentation.components.models.IconUI
import java.util.UUID

sealed class TourEventAction(
    open val text: String,
    open val actionId: String,
) {
    /**
     * Only an UnlockedCode shows text above, taken from its claimedCodeLabel; every other variant
     * yields null.
     */
    open val textAbove: String? get() = when (this) {
        is UnlockedCode -> claimedCodeLabel
        else -> null
    }
    open val descriptionBelow: String? get() = when (this) {
        is UnlockedCode -> "Tap to copy" //TODO Localise
        else -> null
    }
    /**
     * Only a LockedCode can report loading, through its loading flag.
     */
    open val isLoading: Boolean get() = when (this) {
        is LockedCode -> loading
        else -> false
    }
    /**
     * The when covers all four variants, so a new subclass must be added here; locked and
     * unauthenticated actions share the unlock icon.
     */
    fun getIcon(configUI: ClaimCodeButtonConfigUI): IconUI? = when (this) {
        is Link -> null
        is LockedCode, is NeedsAuthentication -> configUI.unlockCodeIcon
        is UnlockedCode -> configUI.copyCodeIcon
    }

    /**
     * Each variant defaults actionId to a new random UUID when none is passed.
     */
    data class Link(
        override val actionId: String = UUID.randomUUID().toString(),
        val url: String,
        override val text: String,
    ) : TourEventAction(text, actionId)

    data class LockedCode(
        override val actionId: String = UUID.randomUUID().toString(),
        val productId: Int,
        val claimCodeMethodUrl: String,
        override val text: String,
        val claimedCodeLabel: String,
        val loading: Boolean = false,
    ) : TourEventAction(text, actionId)

    data class NeedsAuthentication(
        override val actionId: String = UUID.randomUUID().toString(),
        override val text: String,
    ) : TourEventAction(text, actionId)

    // The displayed text of an unlocked code is the presale code itself
    data class UnlockedCode(
        override val actionId: String = UUID.randomUUID().toString(),
        val presaleCode: String,
        val claimedCodeLabel: String,
    ) : TourEventAction(presaleCode, actionId)
}
