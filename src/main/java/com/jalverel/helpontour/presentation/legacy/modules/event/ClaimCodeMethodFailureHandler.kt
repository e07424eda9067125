/*
 * Emits an error response in place of an exception from the claim code method flow. Its function
 * type matches the receiver-style lambda taken by Flow's catch operator.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.ClaimCodeMethodDTO
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.FlowCollector

// Turns a failure of the claim code method flow into an error response.
internal class ClaimCodeMethodFailureHandler :
    suspend (FlowCollector<DomainResponse<ClaimCodeMethodDTO, ApiError>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DomainResponse<ClaimCodeMethodDTO, ApiError>>, e: Throwable) {
        // The throwable is converted with toApiError and emitted rather than rethrown, so
        // downstream sees an Error value carrying the ApiError instead of the exception.
        collector.emit(DomainResponse.Error(e.toApiError()))
    }
}
