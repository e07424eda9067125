/*
 * Centers one icon inside a clickable frame. setIcon swaps the drawable, and passing null leaves
 * the frame empty.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

// A tappable area showing an icon in its center.
class ButtonLayout(context: Context) : FrameLayout(context) {
    private val iconView = ImageView(context)

    init {
        // Lets the frame take touches itself, so the whole area reacts, not just the icon.
        isClickable = true
        addView(iconView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setIcon(icon: Drawable?) {
        iconView.setImageDrawable(icon)
    }
}
