/*
 * Clips its children to a rounded rectangle by giving the view an outline provider and turning on
 * outline clipping.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import org.jetbrains.anko._FrameLayout

// A frame layout that clips its children to rounded corners.
class RoundedFrameLayout(context: Context) : _FrameLayout(context) {
    var cornerRadius: Float = 0f
        set(value) {
            field = value
            // Without this the outline keeps the old radius until a size change rebuilds it.
            invalidateOutline()
        }

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline uses the view's current size, and a radius of 0 gives a plain
                // rectangle.
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }
}
