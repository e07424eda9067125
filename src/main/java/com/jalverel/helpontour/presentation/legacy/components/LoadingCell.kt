/*
 * A full-width cell, 64 dp tall, with an indeterminate spinner centred in it.
 */
package com.jalverel.helpontour.presentation.legacy.components

import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

// A list cell showing a spinner while the next page loads.
class LoadingCell(context: Context, bgColor: Int) : FrameLayout(context) {
    init {
        // The cell sets its own layout params, so it gets this height without the caller supplying
        // any.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (64 * resources.displayMetrics.density).toInt())
        val progressBar = ProgressBar(context).apply {
            isIndeterminate = true
            // bgColor tints the spinner itself, not the cell's background.
            indeterminateTintList = ColorStateList.valueOf(bgColor)
        }
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
