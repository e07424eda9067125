/*
 * Builds one mention row: a vertically centred, single-line text styled from the item config and
 * ellipsized at the end, over a background that switches between the config's normal and
 * highlighted colours.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.MentionPicker

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.core.extensions.setupConfig
import com.jalverel.helpontour.data.configuration.models.CommentsScreen
import com.jalverel.helpontour.presentation.legacy.misc.DrawableBuilder
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._RelativeLayout

class MentionUserCell(context: Context, config: CommentsScreen.UsernamePicker.Item): _RelativeLayout(context) {
    /**
     * Readable from outside so the row's text can be set, but only assigned here.
     */
    lateinit var textView: TextView
        private set

    init {
        // Both colours are parsed from hex strings in the item config.
        backgroundDrawable = DrawableBuilder.stateListDrawable(
            normalState = { DrawableBuilder.createColorDrawable(config.backgroundColor.hexToColor()) },
            highlightedState = { DrawableBuilder.createColorDrawable(config.highlightedBackgroundColor.hexToColor()) }
        )
        gravity = Gravity.CENTER_VERTICAL
        textView = textView {
            setupConfig(config.title)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }.lparams(width = wrapContent, height = wrapContent) {
            leftMargin = dip(16)
            rightMargin = dip(16)
        }
    }
}
