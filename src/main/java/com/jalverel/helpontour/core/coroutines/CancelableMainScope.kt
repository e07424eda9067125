package com.jalverel.helpontour.core.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

// A main scope for work that outlives a screen; clear() cancels it and the next get() starts a new one.
class CancelableMainScope {

    private var scope: CoroutineScope? = null

    @Synchronized
    fun get(): CoroutineScope = scope ?: MainScope().also { scope = it }

    @Synchronized
    fun clear() {
        scope?.cancel()
        scope = null
    }
}
