// Stand-in for Anko's DSL (org.jetbrains.anko), which no registry serves: only the members this app calls.
package org.jetbrains.anko.internals

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext

object AnkoInternals {
    /**
     * An unknown manager throws IllegalArgumentException here, where Anko throws AnkoException.
     */
    fun <T : View> addView(manager: ViewManager, view: T) {
        when (manager) {
            is ViewGroup -> manager.addView(view)
            is AnkoContext<*> -> manager.addView(view, null)
            else -> throw IllegalArgumentException("$manager is the wrong parent")
        }
    }

    fun getContext(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is AnkoContext<*> -> manager.ctx
        else -> throw IllegalArgumentException("$manager is the wrong parent")
    }

    fun wrapContextIfNeeded(ctx: Context, theme: Int): Context =
        if (theme != 0) ContextThemeWrapper(ctx, theme) else ctx
}
