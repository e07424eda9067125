/*
 * Builds the mention picker row shown while more names load: a lone spinner centered in the cell.
 * All of its colors come from the picker item configuration. The background switches between the
 * normal and highlighted colors by state, and the spinner is tinted with the title color.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.MentionPicker

import android.content.Context

import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.core.extensions.setIndeterminateIndicatorTint
import com.jalverel.helpontour.data.configuration.models.CommentsScreen
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.progressBar
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._RelativeLayout

class MentionUserLoadingCell: _RelativeLayout {
    constructor(context: Context, config: CommentsScreen.UsernamePicker.Item): super(context) {
        backgroundDrawable = DrawableBuilder.stateListDrawable(
            normalState = { DrawableBuilder.createColorDrawable(config.backgroundColor.hexToColor()) },
            highlightedState = { DrawableBuilder.createColorDrawable(config.highlightedBackgroundColor.hexToColor()) },
        )
        // Sizing the spinner to wrap its content and centering it in the parent keeps it in the
        // middle at whatever row height the adapter sets.
        progressBar {
            setIndeterminateIndicatorTint(config.title.color.hexToColor())
        }.lparams {
            width = wrapContent
            height = wrapContent
            centerInParent()
        }
    }
}
