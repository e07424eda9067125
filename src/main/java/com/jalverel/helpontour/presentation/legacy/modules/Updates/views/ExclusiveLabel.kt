/*
 * A horizontal row with a lock icon and the localized "exclusive" text. The icon is tinted with
 * the exclusive label's configured color, and the text is styled from the same configuration
 * entry, so one config change restyles both parts.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.LinearLayout

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.core.extensions.setupConfig
import com.jalverel.helpontour.data.configuration.models.ArtistConfig

import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._LinearLayout

class ExclusiveLabel(context: Context) : _LinearLayout(context) {
    init {
        val exclusiveLabel = ArtistConfig.shared.feedParams.exclusiveLabel
        layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
        imageView {
            imageResource = R.drawable.ic_locked_post
            // SRC_IN keeps the icon's shape but replaces all its colors with the configured color.
            colorFilter = PorterDuffColorFilter(exclusiveLabel.color.hexToColor(), PorterDuff.Mode.SRC_IN)
        }.lparams(dip(18),dip(20))
        textView {
            text = resources.getString(R.string.updates_exclusive)
            // setupConfig runs after the text is set; it applies the configured style to this
            // TextView.
            setupConfig(exclusiveLabel)
        }.lparams {
            // The text sits 11dp from the icon and 3dp lower, beside the 20dp-high icon.
            topMargin = dip(3)
            leftMargin = dip(11)
        }
    }
}
