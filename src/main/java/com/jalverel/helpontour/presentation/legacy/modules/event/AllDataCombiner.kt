/*
 * Wraps the products and presale codes it receives, together with the event fixed at construction,
 * into one AllData success value. As a two-argument suspend function type, an instance can be
 * passed wherever such a lambda is expected.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import com.jalverel.helpontour.data.models.PresaleCodeDTO
import com.jalverel.helpontour.data.models.ProductWithCodeDTO
import com.jalverel.helpontour.data.tour.TourEventDTO
import com.jalverel.helpontour.domain.core.DomainResponse

// Combines the event with its products and presale codes into one success response.
internal class AllDataCombiner(
    private val event: TourEventDTO
) : suspend (List<ProductWithCodeDTO>, List<PresaleCodeDTO>) -> DomainResponse.Success<EventNetworkService.AllData> {

    /**
     * This never yields an error. Each call pairs the same event with the lists it is given,
     * unfiltered and in the order received.
     */
    override suspend fun invoke(
        products: List<ProductWithCodeDTO>,
        presaleCodes: List<PresaleCodeDTO>
    ): DomainResponse.Success<EventNetworkService.AllData> = DomainResponse.Success(
        EventNetworkService.AllData(event, products, presaleCodes)
    )
}
