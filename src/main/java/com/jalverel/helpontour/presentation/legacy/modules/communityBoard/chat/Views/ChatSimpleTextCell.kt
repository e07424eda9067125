/*
 * A row with a fixed height of 64dp that shows one line of text, centered horizontally. The text
 * view is built once in init. Each setText call replaces both the text and its color, font and
 * size, so one cell can be bound again with different labels.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views

import android.content.Context
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.LabelParams
import com.jalverel.helpontour.data.configuration.models.toTypeface

import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.textColor
import org.jetbrains.anko._RelativeLayout

class ChatSimpleTextCell(context: Context) : _RelativeLayout(context) {

    private val titleTV: TextView

    init {

        titleTV = textView {
            gravity = Gravity.CENTER_HORIZONTAL
        }.lparams(matchParent, wrapContent) {
            leftMargin = dip(16)
            rightMargin = dip(16)
            centerInParent()
        }

        // The height stays at 64dp whatever the text length. The text view is centered vertically
        // in that space, with 16dp margins on each side.
        layoutParams = RelativeLayout.LayoutParams(matchParent, dip(64))
    }

    fun setText(text: String, uiConfig: LabelParams) {
        titleTV.text = text
        titleTV.textColor = uiConfig.color.hexToColor()
        titleTV.typeface = uiConfig.font.toTypeface()
        // The TextView textSize setter reads fontSize as scaled pixels (sp).
        titleTV.textSize = uiConfig.fontSize
    }
}
