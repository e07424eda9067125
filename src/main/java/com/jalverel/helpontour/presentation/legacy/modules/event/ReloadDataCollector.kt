/*
 * Applies each reload response to the view model. Success replaces the event, products and presale
 * codes, and clears the error before updateEvent runs. An error only publishes the mapped error
 * and keeps the previous data.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.FlowCollector

internal class ReloadDataCollector(
    private val viewModel: EventViewModelLegacy
) : FlowCollector<DomainResponse<EventNetworkService.AllData, ApiError>> {
    override suspend fun emit(response: DomainResponse<EventNetworkService.AllData, ApiError>) {
        when (response) {
            is DomainResponse.Success -> {
                // All three fields are assigned before updateEvent runs, so it works from one
                // consistent set of data.
                viewModel.apply {
                    event = response.response.event
                    products = response.response.products
                    presaleCodes = response.response.presaleCodes
                    _error.value = EventErrorLegacy.None
                }
                viewModel.updateEvent()
            }

            is DomainResponse.Error -> {
                viewModel._error.value = response.error.toEventError()
            }
        }

    }
}
