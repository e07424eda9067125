/*
 * Small UI helpers: a one-button message dialog and keyboard hiding.
 */
package com.jalverel.helpontour.core

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog

object Utils {

    fun displayDialog(context: Context, message: String?, onDismiss: (() -> Unit)? = null) {
        // A finishing activity gets no dialog and onDismiss is not called; a context that is not
        // an activity always tries to show the dialog.
        if ((context as? Activity)?.isFinishing == true) return
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss?.invoke() }
            .show()
    }

    fun hideKeyboard(context: Context?, view: View? = null) {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // The token comes from the given view, else from the activity's focused view; with
        // neither, the call returns without doing anything.
        val token = view?.windowToken ?: (context as? Activity)?.currentFocus?.windowToken ?: return
        manager.hideSoftInputFromWindow(token, 0)
    }
}
