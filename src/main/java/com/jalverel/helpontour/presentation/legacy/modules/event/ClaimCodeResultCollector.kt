/*
 * Turns each result of a presale-code claim for one product into view-model updates. A successful
 * claim appends the returned code, and a browser claim pushes a navigation link. A failure
 * publishes the mapped error. In all three cases the product is removed from
 * productClaimsInProgress and updateEvent is called.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import com.jalverel.helpontour.data.models.ProductWithCodeDTO

import kotlinx.coroutines.flow.FlowCollector

internal class ClaimCodeResultCollector(
    private val viewModel: EventViewModelLegacy,
    private val product: ProductWithCodeDTO
) : FlowCollector<ClaimCodeUseCaseLegacy.Result> {
    override suspend fun emit(result: ClaimCodeUseCaseLegacy.Result) {
        // Any result that matches no listed case falls to else and changes nothing, so the product
        // stays in productClaimsInProgress.
        when (result) {
            is ClaimCodeUseCaseLegacy.Result.Claimed -> {
                viewModel.appendPresaleCode(result.presaleCode)
                viewModel.productClaimsInProgress.remove(product.id)
                viewModel.updateEvent()
            }
            is ClaimCodeUseCaseLegacy.Result.ClaimInBrowser -> {
                viewModel._navigator.value = EventNavigationLegacy.PresaleCodeLink(result.url)
                viewModel.productClaimsInProgress.remove(product.id)
                viewModel.updateEvent()
            }
            is ClaimCodeUseCaseLegacy.Result.Failure -> {
                viewModel.productClaimsInProgress.remove(product.id)
                viewModel.updateEvent()
                viewModel._error.value = result.error.toEventError()
            }
            else -> Unit
        }
    }
}
