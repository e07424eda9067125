/*
 * Repeats an action on the main thread: start posts the runnable, which runs the action and posts
 * itself again after intervalMillis.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.os.Handler
import android.os.Looper

// Runs the action now and then every interval until stopped.
class RegularTask(private val intervalMillis: Long, private val action: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = object : Runnable {
        override fun run() {
            action()
            handler.postDelayed(this, intervalMillis)
        }
    }

    fun start() {
        // Clearing any queued run first keeps a second start from creating two loops.
        stop()
        handler.post(runnable)
    }

    fun stop() {
        handler.removeCallbacks(runnable)
    }
}
