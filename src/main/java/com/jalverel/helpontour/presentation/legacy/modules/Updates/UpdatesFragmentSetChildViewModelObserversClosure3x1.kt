package com.jalverel.helpontour.presentation.legacy.modules.Updates

internal class UpdatesFragmentSetChildViewModelObserversClosure3x1(
    private val fragment: UpdatesFragment
) : () -> Unit {
	override fun invoke() {
		fragment.activeViewModel?.onAlertErrorDismiss()
	}
}
