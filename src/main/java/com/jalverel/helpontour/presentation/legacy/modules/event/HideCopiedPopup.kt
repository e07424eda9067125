/*
 * Suspending block that clears one action's popup text through updateAction and hands back the
 * same mutated instance; the scope argument is unused.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import kotlinx.coroutines.CoroutineScope

internal class HideCopiedPopup(
    private val viewModel: EventViewModelLegacy,
    private val action: EventActionUIModelInternal
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Clear the popup text of the action
        viewModel.updateAction(action) {
            it.popupText = null
            it
        }
    }
}
