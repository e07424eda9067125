/*
 * Serializable web tour entry; the two-line header flag is read from the hyphenated key
 * "use-two-lines-header".
 */
package com.jalverel.helpontour.data.configuration.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WebTour(
    @SerialName("use-two-lines-header")
    val useTwoLinesHeader: Boolean,
    val title: String,
    val url: String
)
