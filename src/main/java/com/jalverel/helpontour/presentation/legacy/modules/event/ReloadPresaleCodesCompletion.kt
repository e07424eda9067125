/*
 * Suspending block that calls updateState on the view model and ignores the scope it receives.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import kotlinx.coroutines.CoroutineScope

internal class ReloadPresaleCodesCompletion(
    private val viewModel: EventViewModelLegacy
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState()
    }
}
