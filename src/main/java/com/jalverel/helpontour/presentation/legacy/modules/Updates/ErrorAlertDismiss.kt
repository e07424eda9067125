/*
 * Alert dismiss callback that simply forwards to the wrapped function.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

internal class ErrorAlertDismiss(
    private val onAlertDismiss: () -> Unit
) : () -> Unit {
	override fun invoke() = onAlertDismiss()
}
