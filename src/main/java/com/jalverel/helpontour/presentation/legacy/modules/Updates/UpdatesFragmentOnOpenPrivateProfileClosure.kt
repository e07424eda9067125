package com.jalverel.helpontour.presentation.legacy.modules.Updates

internal object UpdatesFragmentOnOpenPrivateProfileClosure : () -> Unit {
	override fun invoke() {
		// Default handler: does nothing.
	}
}
