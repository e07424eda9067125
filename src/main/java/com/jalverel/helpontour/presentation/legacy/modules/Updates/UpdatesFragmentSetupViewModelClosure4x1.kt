package com.jalverel.helpontour.presentation.legacy.modules.Updates

internal class UpdatesFragmentSetupViewModelClosure4x1(
    private val fragment: UpdatesFragment
) : () -> Unit {
	override fun invoke() {
		fragment.masterViewModel.onAlertErrorDismiss()
	}
}
