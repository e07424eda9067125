/*
 * A compact label with a featured icon and the localized "featured" text, styled from the featured
 * label configuration. The icon is tinted with the configured color. A drawn background is added
 * only when a background color is configured, and the margins leave padding around the icon and
 * text.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.core.extensions.setupConfig
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textView
import org.jetbrains.anko._LinearLayout

class FeaturedLabel(context: Context) : _LinearLayout(context) {

    init {
        val featuredParams = ArtistConfig.shared.feedParams
        // Without a configured background color, the label keeps no background of its own.
        featuredParams.featuredLabel.backgroundColor?.hexToColor()?.let {
            backgroundDrawable = DrawableBuilder.createColorDrawable(it, dip(14))
        }
        imageView {
            imageResource = R.drawable.ic_featured
            // The tint replaces the icon's colors with the configured label color while keeping
            // its shape.
            colorFilter = PorterDuffColorFilter(featuredParams.featuredLabel.color.hexToColor(), PorterDuff.Mode.SRC_IN)
        }.lparams(dip(13), dip(13)) {
            topMargin = dip(5)
            leftMargin = dip(9)
        }
        textView {
            setupConfig(featuredParams.featuredLabel)
            text = resources.getString(R.string.updates_featured)
        }.lparams {
            // The text's 4dp top and bottom margins set the label's height around the text; the
            // side margins leave 6dp after the icon and 8dp before the edge.
            topMargin = dip(4)
            bottomMargin = dip(4)
            leftMargin = dip(6)
            rightMargin = dip(8)
        }

    }
}
