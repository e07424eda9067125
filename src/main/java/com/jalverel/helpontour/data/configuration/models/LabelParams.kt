/*
 * Text style models decoded from configuration, plus conversions from their color and font strings
 * to an Android ColorStateList and Typeface.
 */
package com.jalverel.helpontour.data.configuration.models

import android.content.res.ColorStateList
import android.graphics.Typeface
import com.jalverel.helpontour.core.extensions.hexToColor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LabelParams(
    val color: String,
    val font: String,
    @SerialName("font-size") val fontSize: Float,
    @SerialName("line-height") val lineHeight: Int? = null,
    @SerialName("background-color") val backgroundColor: String? = null,
)

@Serializable
class LabelWithStateListParams(
    val color: StateListColor,
    val font: String,
    @SerialName("font-size") val fontSize: Int,
)

@Serializable
class StateListColor(
    val normal: String,
    val highlighted: String,
    val disabled: String? = null,
)

/**
 * State sets are checked top to bottom and the first match wins, so disabled beats pressed, and
 * the empty set at the end is the fallback.
 */
fun StateListColor.toColorStateList(): ColorStateList = ColorStateList(
    arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_selected),
        intArrayOf(android.R.attr.state_checked),
        intArrayOf(),
    ),
    intArrayOf(
        (disabled ?: normal).hexToColor(),
        highlighted.hexToColor(),
        highlighted.hexToColor(),
        highlighted.hexToColor(),
        normal.hexToColor(),
    )
)

// Font names are system families ("sans-serif-medium", ...); a name containing "bold" is drawn bold.
fun String.toTypeface(): Typeface =
    Typeface.create(this, if (contains("bold", ignoreCase = true)) Typeface.BOLD else Typeface.NORMAL)
