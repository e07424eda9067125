/*
 * Styles the button from ArtistConfig.shared.primaryButton: a rounded background that changes with
 * state, plus the title colour, font and size. fill sets the text and an optional leading icon.
 */
package com.jalverel.helpontour.presentation.legacy.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.widget.Button
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.toColorStateList
import com.jalverel.helpontour.data.configuration.models.toTypeface

// The app's main call-to-action button, styled by the artist configuration.
class PrimaryButton(context: Context) : Button(context) {

    init {
        val config = ArtistConfig.shared.primaryButton
        // The configured corner radius is in dp and converted to pixels here.
        val radius = config.cornerRadius * resources.displayMetrics.density
        fun shape(color: String) = GradientDrawable().apply {
            setColor(color.hexToColor())
            cornerRadius = radius
        }
        background = StateListDrawable().apply {
            // StateListDrawable uses the first state set that matches, so order matters. A
            // disabled button never shows the pressed colour, and the empty set last catches every
            // other state. With no disabled colour, the normal colour is used.
            addState(intArrayOf(-android.R.attr.state_enabled), shape(config.backgroundColor.disabled ?: config.backgroundColor.normal))
            addState(intArrayOf(android.R.attr.state_pressed), shape(config.backgroundColor.highlighted))
            addState(intArrayOf(), shape(config.backgroundColor.normal))
        }
        setTextColor(config.title.color.toColorStateList())
        typeface = config.title.font.toTypeface()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, config.title.fontSize.toFloat())
        // Keeps the title's case as given instead of the default upper-casing.
        isAllCaps = false
        // Removes the default press elevation animation, so the flat rounded shape is all that
        // shows.
        stateListAnimator = null
    }

    fun fill(title: String, icon: Drawable? = null) {
        text = title
        // setCompoundDrawables needs explicit bounds, so the icon is sized to its intrinsic
        // dimensions. A null icon clears any earlier one.
        icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
        setCompoundDrawables(icon, null, null, null)
    }
}
