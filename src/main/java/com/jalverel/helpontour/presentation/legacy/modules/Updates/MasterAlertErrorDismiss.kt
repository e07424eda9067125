/*
 * Dismisses the alert error on the fragment's master view model when invoked.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

internal class MasterAlertErrorDismiss(
    private val fragment: UpdatesFragment
) : () -> Unit {
	override fun invoke() {
		fragment.masterViewModel.onAlertErrorDismiss()
	}
}
