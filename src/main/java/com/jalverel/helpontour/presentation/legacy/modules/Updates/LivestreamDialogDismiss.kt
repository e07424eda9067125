/*
 * Dismisses the fullscreen modal dialog it holds, usable wherever a no-argument callback is
 * expected.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

import com.jalverel.helpontour.presentation.legacy.components.modalDialog.FullscreenModalDialogFragment

internal class LivestreamDialogDismiss(
    private val dialog: FullscreenModalDialogFragment
) : () -> Unit {
	override fun invoke() = dialog.dismiss()
}
