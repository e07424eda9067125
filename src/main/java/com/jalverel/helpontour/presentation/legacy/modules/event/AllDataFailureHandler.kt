/*
 * Emits an error response in place of an exception raised while loading event data. Its function
 * type matches the receiver-style lambda taken by Flow's catch operator.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.FlowCollector

// Turns a failure while loading all event data into an error response.
internal class AllDataFailureHandler :
    suspend (FlowCollector<DomainResponse<EventNetworkService.AllData, ApiError>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DomainResponse<EventNetworkService.AllData, ApiError>>, e: Throwable) {
        // The throwable goes through toApiError and is emitted, not rethrown, so the collector
        // gets an Error value instead of the exception.
        collector.emit(DomainResponse.Error(e.toApiError()))
    }
}
