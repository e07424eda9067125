package com.jalverel.helpontour.presentation.legacy.misc

import android.view.View

// Drops clicks that come within DELAY_MILLIS of the previous accepted click (shared by all instances).
class OnSingleClickListener(
    private val onClickListener: View.OnClickListener
): View.OnClickListener {
    companion object {
        private const val DELAY_MILLIS = 200L

        /**
         * Shared by every instance, so an accepted click on one view also blocks clicks on other
         * views for 200 ms.
         */
        private var previousClickTimeMillis: Long = 0
    }

    constructor(listener: (View) -> Unit) : this(View.OnClickListener(listener))

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()

        // If a click is accepted at 1000 ms, one at 1150 is dropped and one at 1200 passes.
        // Dropped clicks do not extend the window.
        if (currentTimeMillis >= previousClickTimeMillis + DELAY_MILLIS) {
            previousClickTimeMillis = currentTimeMillis
            onClickListener.onClick(v)
        }
    }
}
