/*
 * A clickable frame holding one full-width TextView in the artist's primary text colour, at least
 * 48 dp tall.
 */
package com.jalverel.helpontour.presentation.legacy.components

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.ArtistConfig

// A tappable field showing the selected value (or its hint) that opens a choice.
class SelectButton(context: Context) : FrameLayout(context) {
    /**
     * Callers read this to set the value or hint text. Only this class can reassign it.
     */
    var textView: TextView? = TextView(context)
        private set

    init {
        isClickable = true
        val textColor = ArtistConfig.shared.primaryTextColor.hexToColor()
        textView?.apply {
            setTextColor(textColor)
            // Keeps the colour's RGB and sets alpha to 0x80, about half opacity: 0xFF112233
            // becomes 0x80112233.
            setHintTextColor(textColor and 0x00ffffff or 0x80000000.toInt())
            gravity = Gravity.CENTER_VERTICAL
            minHeight = (48 * resources.displayMetrics.density).toInt()
        }
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
