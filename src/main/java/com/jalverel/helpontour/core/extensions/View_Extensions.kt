/*
 * View helpers that show or hide the soft keyboard through InputMethodManager, and that switch
 * visibility between VISIBLE and GONE, never INVISIBLE.
 */
package com.jalverel.helpontour.core.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.showKeyboard() {
	// Focus is requested first so that the input method has a focused view to attach to.
	requestFocus()
	val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	im.showSoftInput(this, InputMethodManager.SHOW_FORCED)
}

fun View.hideKeyboard() {
	val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	im.hideSoftInputFromWindow(windowToken, 0)
}

fun View.visible() {
	visibility = View.VISIBLE
}

fun View.gone() {
	visibility = View.GONE
}

fun View.switchVisibility(visible: Boolean) {
	if (visible) {
		visible()
	} else if (!visible) {
		gone()
	}
}
