/*
 * Function object that forwards each invocation to the supplied tap callback.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

internal class ActionButtonClick(
    private val onButtonTap: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onButtonTap()
    }
}
