/*
 * Style model for an event screen. It has labels for the title, the date and location, and the
 * info text, plus a claim-code button with two hint labels and optional icon names.
 */
package com.jalverel.helpontour.data.configuration.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Event(
    @SerialName("title-label") val titleLabel: LabelParams,
    @SerialName("date-and-location-label") val dateAndLocationLabel: LabelParams,
    @SerialName("info-label") val infoLabel: LabelParams,
    @SerialName("claim-code-button") val claimCodeButton: ClaimCodeButton,
) {
    @Serializable
    class ClaimCodeButton(
        @SerialName("top-hint-label") val topHintLabel: LabelParams,
        @SerialName("bottom-hint-label") val bottomHintLabel: LabelParams,
        @SerialName("unlock-code-icon") val unlockCodeIcon: String? = null,
        @SerialName("copy-code-icon") val copyCodeIcon: String? = null,
    )
}
