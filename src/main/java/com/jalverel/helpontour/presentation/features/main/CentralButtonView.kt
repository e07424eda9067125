/*
 * Frame holding one centred image of the tab bar's central button icon from the shared artist
 * configuration, left empty when none is set; the icon is loaded once at construction.
 */
package com.jalverel.helpontour.presentation.features.main

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder

class CentralButtonView(context: Context) : FrameLayout(context) {

    private val iconView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        ArtistConfig.shared.tabbar.centralButton?.icon?.let { setImageDrawable(DrawableBuilder.getImage(it)) }
    }

    init {
        addView(iconView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun setAvailableWidth(width: Int) {
        // Replaces the layout params with a width-by-width square that FIT_CENTER scales the icon
        // into; for example, 120 gives a 120 by 120 view.
        layoutParams = LayoutParams(width, width, Gravity.CENTER)
    }
}
