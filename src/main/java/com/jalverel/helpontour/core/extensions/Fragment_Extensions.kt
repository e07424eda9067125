/*
 * Fragment helpers that let callers skip UI or navigation work once a fragment is detached or
 * destroyed.
 */
package com.jalverel.helpontour.core.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

fun Fragment.isDestroyed(): Boolean = !isAdded || lifecycle.currentState == Lifecycle.State.DESTROYED

/**
 * Returns null instead of throwing when the fragment has no NavController.
 */
fun Fragment.safeFindNavController(): NavController? = try {
    findNavController()
} catch (e: IllegalStateException) {
    null
}
