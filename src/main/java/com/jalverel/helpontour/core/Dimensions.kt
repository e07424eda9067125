/*
 * Converts dp to pixels with the system density: 8 at density 2.0 gives 16f.
 */
package com.jalverel.helpontour.core

import android.content.res.Resources

fun toDipFloat(value: Int): Float = value * Resources.getSystem().displayMetrics.density

@JvmName("intToDipFloat")
fun Int.toDipFloat(): Float = toDipFloat(this)
