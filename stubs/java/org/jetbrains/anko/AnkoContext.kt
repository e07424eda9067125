// Stand-in for Anko's DSL (org.jetbrains.anko), which no registry serves: only the members this app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

interface AnkoComponent<in T> {
    fun createView(ui: AnkoContext<T>): View
}

/** Root of a DSL tree: holds the one view added to it, and shows it as the activity's content when asked to. */
class AnkoContext<out T> private constructor(val ctx: Context, private val setContentView: Boolean) : ViewManager {
    private var view: View? = null

    override fun addView(view: View, params: ViewGroup.LayoutParams?) {
        check(this.view == null) { "View is already set: ${this.view}" }
        this.view = view
        if (params != null) view.layoutParams = params
        if (setContentView) (ctx as Activity).setContentView(view)
    }

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        view.layoutParams = params
    }

    override fun removeView(view: View) {
        if (this.view === view) this.view = null
    }

    companion object {
        fun <T> create(ctx: Context, owner: T, setContentView: Boolean = false): AnkoContext<T> =
            AnkoContext(ctx, setContentView)
    }
}

fun <T : Activity> AnkoComponent<T>.setContentView(activity: T): View =
    createView(AnkoContext.create(activity, activity, true))
