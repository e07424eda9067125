/*
 * Lets an inner stream that yields only Success values be collected straight into a collector that
 * accepts any AllData response.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.FlowCollector

// Forwards every combined success response to the outer flow.
internal class AllDataForwarder(
    private val flowCollector: FlowCollector<DomainResponse<EventNetworkService.AllData, ApiError>>
) : FlowCollector<DomainResponse.Success<EventNetworkService.AllData>> {

    override suspend fun emit(value: DomainResponse.Success<EventNetworkService.AllData>) {
        // Each value passes through unchanged and in order. The call suspends for as long as the
        // outer collector's emit does.
        flowCollector.emit(value)
    }
}
