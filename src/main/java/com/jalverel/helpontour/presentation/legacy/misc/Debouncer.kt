package com.jalverel.helpontour.presentation.legacy.misc

import android.os.Handler
import android.os.Looper

// Runs only the last action given within the wait time, once the wait time has passed.
class Debouncer(private val waitMillis: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    constructor(waitMillis: Int) : this(waitMillis.toLong())

    fun debounceAction(action: () -> Unit) {
        pending?.let(handler::removeCallbacks)
        val runnable = Runnable {
            pending = null
            action()
        }
        pending = runnable
        handler.postDelayed(runnable, waitMillis)
    }
}
