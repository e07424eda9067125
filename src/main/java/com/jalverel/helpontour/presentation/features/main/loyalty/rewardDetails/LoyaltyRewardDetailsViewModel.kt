/*
 * Holds the reward-details screen state and runs claims. The styling config is fetched once, at
 * construction. onClaimClick marks the state as claiming and collects the claim flow, with its
 * upstream on the IO dispatcher. It then stores either the returned code with isClaimed set, or
 * the error description.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.domain.configuration.loyalty.rewardDetails.GetLoyaltyRewardDetailsConfigurationUseCase
import com.jalverel.helpontour.domain.configuration.loyalty.LoyaltyConfigUI
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.loyalty.rewards.ClaimRewardUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * claimedCode and isClaimed are set together on success, and error is cleared at each new attempt.
 */
data class LoyaltyRewardDetailsViewState(
    val config: LoyaltyConfigUI,
    val isClaiming: Boolean = false,
    val claimedCode: String? = null,
    val isClaimed: Boolean = false,
    val error: String? = null,
)

@HiltViewModel
class LoyaltyRewardDetailsViewModel @Inject constructor(
    getLoyaltyRewardDetailsConfigurationUseCase: GetLoyaltyRewardDetailsConfigurationUseCase,
    private val claimRewardUseCase: ClaimRewardUseCase,
    resourcesProvider: ResourcesProvider,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private val _uiState = MutableStateFlow(LoyaltyRewardDetailsViewState(getLoyaltyRewardDetailsConfigurationUseCase()))
    val uiState: StateFlow<LoyaltyRewardDetailsViewState> = _uiState

    fun onClaimClick(rewardId: Int) {
        // Compose click handlers run on the main thread, so this check and the update below cannot
        // interleave, and a double tap starts only one claim.
        if (_uiState.value.isClaiming) return
        _uiState.update { it.copy(isClaiming = true, error = null) }
        viewModelScope.launch(dispatcherProvider.main) {
            // flowOn moves only the upstream work to IO, while collection and state updates stay
            // on the main dispatcher. isClaiming is cleared only when a Success or Error is
            // emitted.
            claimRewardUseCase(rewardId).flowOn(dispatcherProvider.io).collect { response ->
                when (response) {
                    is DomainResponse.Success -> _uiState.update {
                        it.copy(isClaiming = false, isClaimed = true, claimedCode = response.response.code)
                    }
                    is DomainResponse.Error -> _uiState.update {
                        it.copy(isClaiming = false, error = response.error.description)
                    }
                }
            }
        }
    }
}
