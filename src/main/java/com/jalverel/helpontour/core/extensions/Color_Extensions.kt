/*
 * Color helpers: a luminance test, alpha replacement from a 0–1 float, a color-resource lookup
 * through the application context, and a null-to-zero float default.
 */
package com.jalverel.helpontour.core.extensions

import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.jalverel.helpontour.App

fun hexToColor(hex: String): Int = hex.hexToColor()

fun Int.isDark(): Boolean = ColorUtils.calculateLuminance(this) < 0.5

/**
 * Any existing alpha is replaced, and the scaled float is truncated, so 0.5f gives 127 rather than
 * 128.
 */
fun Int.withAlphaFloat(alpha: Float): Int =
    Color.argb((alpha * 255).toInt(), Color.red(this), Color.green(this), Color.blue(this))

fun @receiver:ColorRes Int.toColor(): Int = ContextCompat.getColor(App.context, this)

fun Float?.orZero(): Float = this ?: 0f
