/*
 * Supplies ChangeEmailViewModel instances to a ViewModelProvider, passing along the repository and
 * credentials store it holds and leaving the request at its default.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangeEmail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy

class ChangeEmailViewModelFactory(
    private val userRepository: UserRepositoryLegacy,
    private val credentialsStore: CredentialsStore
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Returns the same view model type whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChangeEmailViewModel(
            userRepository, credentialsStore
        ) as T
    }
}
