/*
 * Lets any view take a click lambda that drops rapid repeat clicks.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.view.View

fun View.onSingleClick(l: (View) -> Unit) {
    setOnSingleClickListener(l)
}

fun View.setOnSingleClickListener(l: (View) -> Unit) {
    setOnClickListener(OnSingleClickListener(l))
}
