/*
 * Dismisses the alert error on the fragment's active view model when present.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

internal class ActiveViewModelAlertDismiss(
    private val fragment: UpdatesFragment
) : () -> Unit {
	override fun invoke() {
		fragment.activeViewModel?.onAlertErrorDismiss()
	}
}
