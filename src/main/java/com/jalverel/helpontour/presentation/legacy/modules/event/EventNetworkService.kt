/*
 * Loads a tour event and, depending on which follow-up URLs the event carries, its products and
 * the user's presale codes, and also fetches or claims single presale codes. Every method wraps
 * request calls in a cold flow that emits one Success, or, through catch, one Error built with
 * toApiError. Nothing is requested until a flow is collected, and each new collection repeats the
 * requests. The requests are constructor parameters with default implementations, so other
 * implementations can be passed in.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.Requests.EventRequest
import com.jalverel.helpontour.data.legacy.api.Requests.EventRequestImpl
import com.jalverel.helpontour.data.legacy.api.Requests.events.ClaimCodeMethodRequest
import com.jalverel.helpontour.data.legacy.api.Requests.events.ClaimCodeMethodRequestImpl
import com.jalverel.helpontour.data.legacy.api.Requests.events.ClaimPresaleCodeRequest
import com.jalverel.helpontour.data.legacy.api.Requests.events.ClaimPresaleCodeRequestImpl
import com.jalverel.helpontour.data.legacy.api.Requests.events.PresaleCodesRequest
import com.jalverel.helpontour.data.legacy.api.Requests.events.PresaleCodesRequestImpl
import com.jalverel.helpontour.data.legacy.api.Requests.events.ProductsWithCodesRequest
import com.jalverel.helpontour.data.legacy.api.Requests.events.ProductsWithCodesRequestImpl
import com.jalverel.helpontour.data.models.ClaimCodeMethodDTO
import com.jalverel.helpontour.data.models.PresaleCodeDTO
import com.jalverel.helpontour.data.models.ProductWithCodeDTO
import com.jalverel.helpontour.data.tour.TourEventDTO
import com.jalverel.helpontour.domain.core.DomainResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip

@Deprecated("Delete when refactor to clean architecture is finished")
class EventNetworkService(
    private val eventRequest: EventRequest = EventRequestImpl(),
    internal val productsRequest: ProductsWithCodesRequest = ProductsWithCodesRequestImpl(),
    internal val presaleCodesRequest: PresaleCodesRequest = PresaleCodesRequestImpl(),
    private val claimCodeMethodRequest: ClaimCodeMethodRequest = ClaimCodeMethodRequestImpl(),
    private val claimPresaleCodeRequest: ClaimPresaleCodeRequest = ClaimPresaleCodeRequestImpl(),
) {

    /**
     * products and presaleCodes are null only when the event had no URL for them. A list that was
     * loaded keeps whatever the request returned.
     */
    class AllData(
        val event: TourEventDTO,
        val products: List<ProductWithCodeDTO>?,
        val presaleCodes: List<PresaleCodeDTO>?
    )

    /**
     * The event request always runs first, because the two follow-up URLs come from its result.
     * Any exception from any request, the event request included, replaces the whole result with a
     * single Error, so a partly loaded AllData is never emitted.
     */
    fun loadAllData(
        eventId: Int
    ): Flow<DomainResponse<AllData, ApiError>> =
        flow<DomainResponse<AllData, ApiError>> {
            val event = eventRequest.execute(eventId)

            /**
             * The null checks on these two URLs pick the branch below. For example, a products URL
             * with no presale URL makes one products request and yields AllData(event, products,
             * null).
             */
            val productsUrl = event.productsWithCodesUrl
            val userPresaleCodesUrl = event.userPresaleCodesUrl

            when {
                productsUrl != null && userPresaleCodesUrl != null -> {
                    // Each inner flow emits exactly one list, so zip pairs those two values and
                    // produces exactly one Success.
                    val productsFlow = flow {
                        emit(productsRequest.execute(productsUrl))
                    }
                    val presaleCodesFlow = flow {
                        emit(presaleCodesRequest.execute(userPresaleCodesUrl))
                    }

                    // Both lists are loaded and combined into a single result
                    productsFlow.zip(presaleCodesFlow) { products, presaleCodes ->
                        DomainResponse.Success(AllData(event, products, presaleCodes))
                    }.collect { emit(it) }
                }
                // Only the presale codes are requested here, and products stays null.
                productsUrl == null && userPresaleCodesUrl != null -> {
                    val presaleCodes = presaleCodesRequest.execute(userPresaleCodesUrl)
                    emit(DomainResponse.Success(AllData(event, null, presaleCodes)))
                }
                // Only the products are requested here, and presaleCodes stays null.
                productsUrl != null && userPresaleCodesUrl == null -> {
                    val products = productsRequest.execute(productsUrl)
                    emit(DomainResponse.Success(AllData(event, products, null)))
                }
                else -> {
                    // With neither URL present, no further request is made and the event is
                    // returned on its own.
                    emit(DomainResponse.Success(AllData(event, null, null)))
                }
            }
        }.catch { e ->
            emit(DomainResponse.Error(e.toApiError()))
        }

    /**
     * The caller supplies the URL directly, so the event does not need to be reloaded to refresh
     * the codes.
     */
    fun loadPresaleCodes(
        presaleCodesUrl: String
    ): Flow<DomainResponse<List<PresaleCodeDTO>, ApiError>> =
        flow<DomainResponse<List<PresaleCodeDTO>, ApiError>> {
            val presaleCodes = presaleCodesRequest.execute(presaleCodesUrl)
            emit(DomainResponse.Success(presaleCodes))
        }.catch { e ->
            emit(DomainResponse.Error(e.toApiError()))
        }

    /**
     * catch only handles exceptions from the request or emit above it. An exception thrown by the
     * collector itself still propagates to the collector.
     */
    fun getClaimCodeMethod(
        claimCodeMethodUrl: String
    ): Flow<DomainResponse<ClaimCodeMethodDTO, ApiError>> =
        flow<DomainResponse<ClaimCodeMethodDTO, ApiError>> {
            val claimCodeMethodDTO = claimCodeMethodRequest.execute(claimCodeMethodUrl)
            emit(DomainResponse.Success(claimCodeMethodDTO))
        }.catch { e ->
            emit(DomainResponse.Error(e.toApiError()))
        }

    /**
     * productId is passed with the URL to the request. The emitted PresaleCodeDTO is whatever that
     * request returns, and a failed claim becomes an Error rather than an exception.
     */
    fun claimPresaleCode(
        claimCodeUrl: String,
        productId: Int
    ): Flow<DomainResponse<PresaleCodeDTO, ApiError>> =
        flow<DomainResponse<PresaleCodeDTO, ApiError>> {
            val newPresaleCode = claimPresaleCodeRequest.execute(claimCodeUrl, productId)
            emit(DomainResponse.Success(newPresaleCode))
        }.catch { e->
            emit(DomainResponse.Error(e.toApiError()))
        }
}
