/*
 * Loads the first page of loyalty transactions, with the balance, as soon as the view model is
 * created, then appends later pages on request. A private nextPageUrl, taken from each successful
 * response, links the pages. loadNextPage does nothing without a link or while isLoading is set,
 * so only one page request runs at a time. Errors keep the loaded rows and show the description.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.transactions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.domain.configuration.loyalty.transactions.GetLoyaltyTransactionsConfigurationUseCase
import com.jalverel.helpontour.domain.configuration.loyalty.LoyaltyConfigUI
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.loyalty.transactions.GetLoyaltyTransactionsAndBalanceUseCase
import com.jalverel.helpontour.domain.loyalty.transactions.GetLoyaltyTransactionsNextPageUseCase
import com.jalverel.helpontour.domain.loyalty.transactions.LoyaltyTransaction
import com.jalverel.helpontour.presentation.features.main.loyalty.formatted

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * isLoading starts true because init begins loading at once, and it also makes loadNextPage ignore
 * calls until the first page arrives.
 */
data class LoyaltyTransactionsViewState(
    val config: LoyaltyConfigUI,
    val balance: String? = null,
    val transactions: List<LoyaltyTransaction> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
)

@HiltViewModel
class LoyaltyTransactionsViewModel @Inject constructor(
    getLoyaltyTransactionsConfigurationUseCase: GetLoyaltyTransactionsConfigurationUseCase,
    private val getLoyaltyTransactionsAndBalanceUseCase: GetLoyaltyTransactionsAndBalanceUseCase,
    private val getLoyaltyTransactionsNextPageUseCase: GetLoyaltyTransactionsNextPageUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoyaltyTransactionsViewState(getLoyaltyTransactionsConfigurationUseCase()))
    val uiState: StateFlow<LoyaltyTransactionsViewState> = _uiState

    /**
     * Null means there is no page to fetch: either before the first response, or after the last
     * page.
     */
    private var nextPageUrl: String? = null

    init {
        viewModelScope.launch(dispatcherProvider.main) {
            getLoyaltyTransactionsAndBalanceUseCase().flowOn(dispatcherProvider.io).collect { response ->
                when (response) {
                    is DomainResponse.Success -> {
                        // The first page replaces the list and the balance, and its next-page link
                        // is kept for loadNextPage.
                        nextPageUrl = response.response.transactions.nextPageUrl
                        _uiState.update {
                            it.copy(
                                balance = response.response.balance.formatted(),
                                transactions = response.response.transactions.loyaltyTransactions,
                                isLoading = false,
                            )
                        }
                    }
                    is DomainResponse.Error -> _uiState.update { it.copy(isLoading = false, error = response.error.description) }
                }
            }
        }
    }

    fun loadNextPage() {
        // With no link, the last page has been reached; a set isLoading means the first load or
        // another page is still in flight. For example, a second call from fast scrolling returns
        // here.
        val url = nextPageUrl ?: return
        if (_uiState.value.isLoading) return
        // Setting isLoading before the launch turns away calls that arrive before the response
        // does.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch(dispatcherProvider.main) {
            // If the request fails, isLoading drops and nextPageUrl is kept, so a later call
            // retries the same URL.
            getLoyaltyTransactionsNextPageUseCase(url).flowOn(dispatcherProvider.io).collect { response ->
                when (response) {
                    is DomainResponse.Success -> {
                        nextPageUrl = response.response.nextPageUrl
                        _uiState.update {
                            // New rows are appended after the current ones, and any earlier error
                            // is left in place.
                            it.copy(transactions = it.transactions + response.response.loyaltyTransactions, isLoading = false)
                        }
                    }
                    is DomainResponse.Error -> _uiState.update { it.copy(isLoading = false, error = response.error.description) }
                }
            }
        }
    }
}
