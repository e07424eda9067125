/*
 * Loads loyalty rewards, the user's claims and the balance for the rewards screen. load marks the
 * state as loading and collects the use case's flow with its upstream on IO. On success it
 * replaces balance, rewards and claims; on failure it stores the error description and keeps
 * whatever was already shown.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.domain.configuration.loyalty.rewards.GetLoyaltyRewardsConfigurationUseCase
import com.jalverel.helpontour.domain.configuration.loyalty.LoyaltyConfigUI
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.loyalty.rewards.GetLoyaltyRewardsAndBalanceUseCase
import com.jalverel.helpontour.domain.loyalty.rewards.LoyaltyClaim
import com.jalverel.helpontour.domain.loyalty.rewards.LoyaltyReward
import com.jalverel.helpontour.presentation.features.main.loyalty.formatted

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * isLoading starts false and is first set by load, which the fragment calls from onResume.
 */
data class LoyaltyRewardsViewState(
    val config: LoyaltyConfigUI,
    val balance: String? = null,
    val rewards: List<LoyaltyReward> = emptyList(),
    val claims: List<LoyaltyClaim> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
)

@HiltViewModel
class LoyaltyRewardsViewModel @Inject constructor(
    getLoyaltyRewardsConfigurationUseCase: GetLoyaltyRewardsConfigurationUseCase,
    private val getLoyaltyRewardsAndBalanceUseCase: GetLoyaltyRewardsAndBalanceUseCase,
    resourcesProvider: ResourcesProvider,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoyaltyRewardsViewState(getLoyaltyRewardsConfigurationUseCase()))
    val uiState: StateFlow<LoyaltyRewardsViewState> = _uiState

    fun load(formattedBalance: String?) {
        // A balance already held wins over the passed string, so the create argument only seeds
        // the first load. For example, after a load has set "1,200 pts", a later call with "1,000
        // pts" keeps "1,200 pts" until the new response arrives.
        _uiState.update { it.copy(balance = it.balance ?: formattedBalance, isLoading = true, error = null) }
        // Each call launches its own collection, so when calls overlap, the last emission to
        // arrive decides what is shown.
        viewModelScope.launch(dispatcherProvider.main) {
            getLoyaltyRewardsAndBalanceUseCase().flowOn(dispatcherProvider.io).collect { response ->
                when (response) {
                    is DomainResponse.Success -> _uiState.update {
                        // Success replaces all three values outright, without merging, and error
                        // stays as it was cleared at the start of load.
                        it.copy(
                            balance = response.response.balance.formatted(),
                            rewards = response.response.rewards,
                            claims = response.response.claims,
                            isLoading = false,
                        )
                    }
                    is DomainResponse.Error -> _uiState.update {
                        it.copy(isLoading = false, error = response.error.description)
                    }
                }
            }
        }
    }
}
