/*
 * Builds one row of a profile button: a relative layout holding a single text view whose alignment
 * and text style come from a ProfileItem.ButtonStyle, with the row's background colour taken from
 * the same style. The caption is kept to one line with a trailing ellipsis, inset 16dp on the left
 * and 8dp on the right, and centred vertically in the row.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.Views

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.core.extensions.setupConfig
import com.jalverel.helpontour.data.configuration.models.ProfileItem
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko._RelativeLayout

class ProfileButtonItemView : _RelativeLayout {
    
    /**
     * Holds the label created by the public constructor; it stays null when the private
     * constructor is used.
     */
    var textView: TextView? = null

    private constructor(context: Context) : super(context)

    constructor(context: Context, caption: String, style: ProfileItem.ButtonStyle) : super(context) {
        textView = textView {
            // Only LEFT and CENTER change the alignment; any other value keeps the text view's
            // current gravity.
            gravity = when (style.textAlignment) {
                ProfileItem.ButtonStyle.TextAlignment.LEFT -> Gravity.LEFT
                ProfileItem.ButtonStyle.TextAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
                else -> gravity
            }
            setupConfig(style.titleLabel)
            text = caption
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }.lparams(matchParent, wrapContent) {
            setMargins(dip(16), 0, dip(8), 0)
        }
        // Centres the label vertically, since CENTER_HORIZONTAL on the label handles only the
        // horizontal axis.
        gravity = Gravity.CENTER_VERTICAL
        backgroundColor = style.backgroundColor.hexToColor()
    }
    
}
