/*
 * A typeface span that applies a given Typeface object instead of looking one up by family name.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class TabbarTypefaceSpan(family: String, private val typeface: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface
    }

    /**
     * Measuring uses the same typeface as drawing, so measured widths fit the drawn glyphs.
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
