/*
 * Builds the profile screen's view model. The factory keeps the repository, use cases and
 * providers given to its constructor. On each create call it passes them to ProfileViewModel,
 * together with a new UpdateUserRequest, a new UpdateUserAvatarRequest and the update service held
 * statically on App.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.api.Requests.UpdateUserAvatarRequest
import com.jalverel.helpontour.data.legacy.api.Requests.UpdateUserRequest
import com.jalverel.helpontour.domain.achievement.GetAchievementsUseCase
import com.jalverel.helpontour.domain.configuration.EnableLoyaltyProgramUseCase
import com.jalverel.helpontour.domain.loyalty.balance.GetLoyaltyBalanceUseCase
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase

/**
 * Extends NewInstanceFactory so it can be handed to a ViewModelProvider, while overriding create
 * to supply constructor arguments.
 */
class ProfileViewModelFactory(
    private val userRepository: UserRepositoryLegacy,
    private val convertToByteArrayUseCase: ConvertToByteArrayUseCase,
    private val featureFlagsProvider: FeatureFlagsProvider,
    private val enableLoyaltyProgramUseCase: EnableLoyaltyProgramUseCase,
    private val getLoyaltyBalanceUseCase: GetLoyaltyBalanceUseCase,
    private val getAchievementsUseCase: GetAchievementsUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The create method never reads modelClass: every call returns a new ProfileViewModel cast
     * unchecked to T, which is why the UNCHECKED_CAST warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfileViewModel(
        userRepository,
        UpdateUserRequest(),
        App.updateCurrentUserService,
        UpdateUserAvatarRequest(),
        convertToByteArrayUseCase,
        featureFlagsProvider,
        enableLoyaltyProgramUseCase,
        getLoyaltyBalanceUseCase,
        getAchievementsUseCase,
        resourcesProvider,
        dispatcherProvider,
    ) as T
}
