/*
 * Opens the fragment's post composer using the master view model's postable sections and selected
 * id.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

internal class OpenPostComposerAction(
    private val fragment: UpdatesFragment
) : () -> Unit {
	override fun invoke() = fragment.onOpenPostComposer(fragment.masterViewModel.canPostSections, fragment.masterViewModel.selectedPostsSectionId)
}
