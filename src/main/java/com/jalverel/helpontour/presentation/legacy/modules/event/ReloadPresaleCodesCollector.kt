/*
 * Applies a presale-code reload response to the view model. Success replaces the code list, clears
 * the error and calls updateEvent.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.PresaleCodeDTO
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.FlowCollector

internal class ReloadPresaleCodesCollector(
    private val viewModel: EventViewModelLegacy
) : FlowCollector<DomainResponse<List<PresaleCodeDTO>, ApiError>> {
    override suspend fun emit(response: DomainResponse<List<PresaleCodeDTO>, ApiError>) {
        when (response) {
            is DomainResponse.Success -> {
                viewModel.presaleCodes = response.response
                viewModel._error.value = EventErrorLegacy.None
                viewModel.updateEvent()
            }

            is DomainResponse.Error -> {
                // Failure leaves the current presale codes untouched and only publishes the mapped
                // error, without calling updateEvent.
                viewModel._error.value = response.error.toEventError()
            }
        }

    }
}
