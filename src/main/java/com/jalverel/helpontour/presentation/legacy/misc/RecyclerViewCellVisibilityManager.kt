/*
 * Adds a child attach listener to the recycler view once, at construction. The listener passes
 * each newly attached cell's adapter position to the callback set through setOnCellDisplayed.
 * Cells attached before the callback is set are not reported.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

// Reports the adapter position of every cell that appears in the recycler view.
class RecyclerViewCellVisibilityManager(recyclerViewRef: WeakReference<RecyclerView>) {
    private var onCellDisplayed: ((Int) -> Unit)? = null

    init {
        // If the reference is already cleared, no listener is registered and the callback never
        // fires.
        recyclerViewRef.get()?.let { recyclerView ->
            recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    val position = recyclerView.getChildAdapterPosition(view)
                    // Views without a known adapter position are skipped.
                    if (position != RecyclerView.NO_POSITION) onCellDisplayed?.invoke(position)
                }

                override fun onChildViewDetachedFromWindow(view: View) {}
            })
        }
    }

    fun setOnCellDisplayed(onCellDisplayed: (Int) -> Unit) {
        this.onCellDisplayed = onCellDisplayed
    }
}
