/*
 * Unauthorized-alert dismiss callback that forwards to the wrapped function.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

internal class UnauthorizedAlertDismiss(
    private val onAlertDismiss: () -> Unit
) : () -> Unit {
	override fun invoke() = onAlertDismiss()
}
