/*
 * Claims a product's presale code in two network steps, each running on the given dispatcher.
 * First it fetches the claim method, then it either calls the claim endpoint or hands back a
 * browser URL. Each success or error from the two steps becomes one emitted Result, and errors
 * from either step become Failure.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import com.jalverel.helpontour.data.models.ProductWithCodeDTO
import com.jalverel.helpontour.domain.core.DomainResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Deprecated("Delete when refactor to clean architecture is finished")
class ClaimCodeUseCaseLegacyImpl (
    private val networkService: EventNetworkService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO)
: ClaimCodeUseCaseLegacy {
    override operator fun invoke(product: ProductWithCodeDTO) = flow<ClaimCodeUseCaseLegacy.Result> {
        networkService.getClaimCodeMethod(product.claimCodeMethodUrl).flowOn(dispatcher).collect { response ->
            if (response is DomainResponse.Success) {
                // isAPI is checked before isBrowser, so a method flagged as both is claimed
                // through the API, and a method flagged as neither emits nothing.
                if (response.response.isAPI) {
                    // The claim request uses the URL returned by the first step rather than the
                    // product's own URL, and sends it with the product id.
                    networkService.claimPresaleCode(response.response.url, product.id).flowOn(dispatcher).collect { presaleCodeResponse ->
                        if (presaleCodeResponse is DomainResponse.Success) {
                            emit(ClaimCodeUseCaseLegacy.Result.Claimed(presaleCodeResponse.response))
                        } else if (presaleCodeResponse is DomainResponse.Error) {
                            emit(ClaimCodeUseCaseLegacy.Result.Failure(presaleCodeResponse.error))
                        }
                    }
                } else if (response.response.isBrowser) {
                    emit(ClaimCodeUseCaseLegacy.Result.ClaimInBrowser(response.response.url))
                }
            } else if (response is DomainResponse.Error) {
                emit(ClaimCodeUseCaseLegacy.Result.Failure(response.error))
            }
        }
    }
}
