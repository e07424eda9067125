/*
 * Function object that forwards each invocation to the supplied back-tap callback.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

internal class BackButtonClick(
    private val onBackButtonTap: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBackButtonTap()
    }
}
