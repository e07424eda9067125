/*
 * Text styling helpers: extra space under lines, colored clickable ranges, and a Compose
 * conversion from dp to sp.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.LineHeightSpan
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// Adds extra pixels below every line of the text.
fun Spannable.setLineHeightExtra(extra: Int) {
    // Only descent and bottom grow, so the gap appears under each line while the space above stays
    // as it was.
    val span = LineHeightSpan { _, _, _, _, _, fm: Paint.FontMetricsInt ->
        fm.descent += extra
        fm.bottom += extra
    }
    // INCLUSIVE_INCLUSIVE makes the span also cover text later inserted at either end.
    setSpan(span, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
}

// Makes the characters of the range a tappable link in the given color and typeface.
fun Spannable.addLink(
    range: IntRange,
    color: Int,
    typeface: Typeface,
    underline: Boolean,
    onClick: () -> Unit,
) {
    // The span ends before range.last. For example, 0..5 on "Hello world" links "Hello",
    // characters 0 to 4.
    val start = range.first.coerceIn(0, length)
    val end = range.last.coerceIn(start, length)
    // An empty range or one past the end adds nothing. For example, 20..30 on 11 characters clamps
    // to 11..11.
    if (start == end) return
    val span = object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()

        // Replaces the default link look with this color, typeface and underline choice.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.typeface = typeface
            ds.isUnderlineText = underline
        }
    }
    setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Converts with the current Compose density, so it must be called during composition.
 */
@Composable
fun dpToSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }
