/*
 * Applies a configured label style to a TextView: colour, font and size in sp always, and line
 * height and background only when they are set. The ProgressBar helper tints the indeterminate
 * spinner.
 */
package com.jalverel.helpontour.core.extensions

import android.content.res.ColorStateList
import android.os.Build
import android.util.TypedValue
import android.widget.ProgressBar
import android.widget.TextView
import com.jalverel.helpontour.core.toDipFloat
import com.jalverel.helpontour.data.configuration.models.LabelParams
import com.jalverel.helpontour.data.configuration.models.toTypeface

fun TextView.setupConfig(params: LabelParams) {
    setTextColor(params.color.hexToColor())
    typeface = params.font.toTypeface()
    setTextSize(TypedValue.COMPLEX_UNIT_SP, params.fontSize)
    // The lineHeight setter exists only from API 28, so older devices keep their default. The
    // value passes through toDipFloat and is then truncated to an Int.
    params.lineHeight?.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) lineHeight = it.toDipFloat().toInt() }
    params.backgroundColor?.let { setBackgroundColor(it.hexToColor()) }
}

fun ProgressBar.setIndeterminateIndicatorTint(color: Int) {
    indeterminateTintList = ColorStateList.valueOf(color)
}
