package com.jalverel.helpontour.presentation.legacy.modules.event

internal class EventFragmentComposablesErrorViewClosure1x1x1(
    private val onBackButtonTap: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBackButtonTap()
    }
}
