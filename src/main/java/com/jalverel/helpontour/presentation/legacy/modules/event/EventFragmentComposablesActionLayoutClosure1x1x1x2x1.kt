package com.jalverel.helpontour.presentation.legacy.modules.event

internal class EventFragmentComposablesActionLayoutClosure1x1x1x2x1(
    private val onButtonTap: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onButtonTap()
    }
}
