package com.jalverel.helpontour.presentation.legacy.modules.Updates

internal class UpdatesFragmentSetupViewModelClosure3x1x1(
    private val fragment: UpdatesFragment
) : () -> Unit {
	override fun invoke() = fragment.onOpenPostComposer(fragment.masterViewModel.canPostSections, fragment.masterViewModel.selectedPostsSectionId)
}
