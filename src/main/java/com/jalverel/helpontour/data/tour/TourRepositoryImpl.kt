/*
 * Builds the tour event model from up to three sequential requests, claims presale codes, and
 * creates or toggles the user's RSVP. Each call returns a flow that emits one Success or one
 * Error; catch turns any thrown failure, including an unrecognised claim method, into an ApiError.
 * Tracking runs only after a successful request, since a throw skips it.
 */
package com.jalverel.helpontour.data.tour

import com.jalverel.helpontour.core.extensions.formatWithoutTime
import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiUnknownError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.sign.IsUserSignedInUseCase
import com.jalverel.helpontour.domain.tour.TourEvent
import com.jalverel.helpontour.domain.tour.TourEventAction
import com.jalverel.helpontour.domain.tour.TourEventCodeClaim
import com.jalverel.helpontour.domain.tour.TourRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class TourRepositoryImpl @Inject constructor(
    private val tourApi: TourApi,
    private val eventsTracker: EventsTracker,
    private val isUserSignedInUseCase: IsUserSignedInUseCase,
    private val featureFlagsProvider: FeatureFlagsProvider,
) : TourRepository {

    override suspend fun getTourEvent(eventId: Int): Flow<DomainResponse<TourEvent, ApiError>> = flow<DomainResponse<TourEvent, ApiError>> {
        val event = tourApi.getEvent(eventId)
        // Read once, so every action and the RSVP in this result agree on the same signed-in
        // state.
        val signedIn = isUserSignedInUseCase()
        // Products load even when the user is signed out, so those users still get a button, one
        // that asks them to sign in.
        val products = event.productsWithCodesUrl?.let { tourApi.getProductsWithCodes(it) }.orEmpty()
        // Claimed codes belong to a user, so they are requested only when signed in; otherwise the
        // list is empty.
        val presaleCodes = event.userPresaleCodesUrl?.takeIf { signedIn }?.let { tourApi.getPresaleCodes(it) }.orEmpty()

        // A link missing its url or name is dropped rather than failing the event.
        val links = event.links.orEmpty().mapNotNull { link ->
            TourEventAction.Link(url = link.url?.toString() ?: return@mapNotNull null, text = link.name ?: return@mapNotNull null)
        }
        // Unavailable products get no action. For example, if the user is signed in, products 1
        // and 2 are available, and one code has productId 2, then product 1 becomes LockedCode and
        // product 2 becomes UnlockedCode. If several codes match a product, the first one is used.
        val codes = products.filter { it.available }.map { product ->
            val presaleCode = presaleCodes.firstOrNull { it.productId == product.id }
            when {
                !signedIn -> TourEventAction.NeedsAuthentication(text = product.claimCodeButtonText)
                presaleCode != null -> TourEventAction.UnlockedCode(
                    presaleCode = presaleCode.value,
                    claimedCodeLabel = product.claimedCodeButtonLabel,
                )
                else -> TourEventAction.LockedCode(
                    productId = product.id,
                    claimCodeMethodUrl = product.claimCodeMethodUrl,
                    text = product.claimCodeButtonText,
                    claimedCodeLabel = product.claimedCodeButtonLabel,
                )
            }
        }
        // The subtitle joins only the non-empty parts. Date text D and address A give "D • A", a
        // missing date gives just "A", and if both are missing the subtitle is empty.
        val date = event.eventDate?.formatWithoutTime().orEmpty()
        val tourEvent = TourEvent(
            id = event.id,
            title = event.venue.orEmpty(),
            subtitle = listOf(date, event.address.orEmpty()).filter { it.isNotEmpty() }.joinToString(" • "),
            imageUrl = event.imageUrl,
            information = event.information,
            actions = links + codes,
            rsvp = if (event.rsvpEnabled == true && signedIn) {
                // With no RSVP yet, id is null and confirmed is false. updateRsvpState treats that
                // null id as a request to create one.
                TourEvent.Rsvp(id = event.rsvp?.id, confirmed = event.rsvp?.confirmed ?: false)
            } else {
                null
            },
        )
        emit(DomainResponse.Success(tourEvent))
    }.catch {
        emit(DomainResponse.Error(it.toApiError()))
    }

    override suspend fun claimTourEventCode(
        claimCodeMethodUrl: String,
        productId: Int,
    ): Flow<DomainResponse<TourEventCodeClaim, ApiError>> = flow<DomainResponse<TourEventCodeClaim, ApiError>> {
        // Claiming takes two steps: first ask how this product's code is claimed, then act on the
        // answer.
        val method = tourApi.getClaimCodeMethod(claimCodeMethodUrl)
        val claim = when {
            method.isAPI -> TourEventCodeClaim.Claimed(
                tourApi.claimPresaleCode(method.url, ClaimPresaleCodeRequestDTO(productId)).value
            )
            method.isBrowser -> TourEventCodeClaim.ClaimInBrowser(method.url)
            else -> throw ApiUnknownError(Throwable("Unknown claim method ${method.method}"))
        }
        eventsTracker.trackEvent("tour_event_code_claimed", mapOf("product_id" to productId, "method" to method.method))
        emit(DomainResponse.Success(claim))
    }.catch {
        emit(DomainResponse.Error(it.toApiError()))
    }

    override suspend fun updateRsvpState(eventId: Int, rsvpId: Int?): Flow<DomainResponse<Int, ApiError>> = flow<DomainResponse<Int, ApiError>> {
        // A null rsvpId creates the RSVP; otherwise the existing one is toggled. The emitted id is
        // what a later call needs in order to toggle rather than create.
        val rsvp = if (rsvpId == null) tourApi.createRsvp(eventId) else tourApi.toggleRsvp(eventId, rsvpId)
        eventsTracker.trackEvent("tour_event_rsvp", mapOf("event_id" to eventId, "confirmed" to rsvp.confirmed))
        // Only the id is emitted; the new confirmed value is used here just for tracking.
        emit(DomainResponse.Success(rsvp.id))
    }.catch {
        emit(DomainResponse.Error(it.toApiError()))
    }
}
