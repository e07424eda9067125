/*
 * Supplies a ViewModelProvider factory that builds SignUpViewModel from five injected dependencies
 * and two request objects it creates itself.
 */
package com.jalverel.helpontour.presentation.features.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.api.Requests.SignUpRequest
import com.jalverel.helpontour.data.legacy.api.Requests.verification.ResendEmailVerificationCodeRequestImpl
import com.jalverel.helpontour.presentation.legacy.misc.RegionInfoProvider

class SignUpViewModelFactory(
    private val userRepository: UserRepositoryLegacy,
    private val regionInfoProvider: RegionInfoProvider,
    private val credentialsStore: CredentialsStore,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
    private val featureFlagsProvider: FeatureFlagsProvider
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Returns a SignUpViewModel whatever modelClass is passed, so this factory serves only
     * requests for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // SignUpRequest and ResendEmailVerificationCodeRequestImpl are created anew on each call,
        // so every view model gets its own request objects. The five constructor dependencies are
        // shared by all view models this factory creates.
        return SignUpViewModel(
            userRepository,
            regionInfoProvider,
            credentialsStore,
            SignUpRequest(),
            ResendEmailVerificationCodeRequestImpl(),
            localPreferencesDataSource,
            featureFlagsProvider
        ) as T
    }

}
