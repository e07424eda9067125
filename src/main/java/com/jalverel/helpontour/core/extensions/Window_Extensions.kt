/*
 * Window helpers for system UI flags. They hide the status and navigation bars in sticky immersive
 * mode, reset the flags to visible, set or clear the light status bar flag based on the status bar
 * color, and read the status bar height.
 */
package com.jalverel.helpontour.core.extensions

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import org.jetbrains.anko.windowManager

fun Window.setSystemUIVisibilityHidden() {
	decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
			View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
			View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
			View.SYSTEM_UI_FLAG_FULLSCREEN or
			View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
			View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
}

fun Window.resetSystemUIVisibilityFlags() {
	decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
}

fun Window.updateWindowStatusBarLightFlag() {
	val isStatusBarColorLight = !statusBarColor.isDark()
	updateWindowStatusBarLightFlag(isStatusBarColorLight)
}

fun Window.updateWindowStatusBarLightFlag(isLight: Boolean) {
	val currentFlags = decorView.systemUiVisibility
	decorView.systemUiVisibility = if (isLight) {
		currentFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
	} else {
		// Only the light status bar bit is cleared, so other flags, such as fullscreen, stay set.
		currentFlags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
	}
}

fun Window.statusBarHeight(): Int {
	val rectangle = Rect()
	val statusDM = DisplayMetrics()
	context.windowManager.defaultDisplay.getRealMetrics(statusDM)
	decorView.getWindowVisibleDisplayFrame(rectangle)

	// The top of the visible display frame is returned as the status bar height.
	return rectangle.top
}
