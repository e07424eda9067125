package com.jalverel.helpontour.presentation.legacy.modules.Updates

internal class UpdatesFragmentHandleErrorsClosure3(
    private val onAlertDismiss: () -> Unit
) : () -> Unit {
	override fun invoke() = onAlertDismiss()
}
