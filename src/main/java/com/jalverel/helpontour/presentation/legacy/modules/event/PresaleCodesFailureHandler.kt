/*
 * Emits an error response in place of an exception raised while loading presale codes. Its
 * function type matches the receiver-style lambda taken by Flow's catch operator.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.PresaleCodeDTO
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.FlowCollector

// Turns a failure while loading presale codes into an error response.
internal class PresaleCodesFailureHandler :
    suspend (FlowCollector<DomainResponse<List<PresaleCodeDTO>?, ApiError>>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<DomainResponse<List<PresaleCodeDTO>?, ApiError>>, e: Throwable) {
        // The throwable is converted with toApiError and emitted rather than rethrown, so the
        // collector receives an Error value instead of the exception.
        collector.emit(DomainResponse.Error(e.toApiError()))
    }
}
