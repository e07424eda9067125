/*
 * Builds a ColorStateList from color suppliers for the pressed, checked or selected, and default
 * states.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.content.res.ColorStateList

object ColorBuilder {
    /**
     * The first matching state wins, so pressed beats checked. The empty set is the fallback.
     * highlightedColor is called twice.
     */
    fun stateListColor(
        highlightedColor: () -> Int,
        normalColor: () -> Int,
        pressedColor: () -> Int,
    ): ColorStateList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(),
        ),
        intArrayOf(pressedColor(), highlightedColor(), highlightedColor(), normalColor()),
    )
}
