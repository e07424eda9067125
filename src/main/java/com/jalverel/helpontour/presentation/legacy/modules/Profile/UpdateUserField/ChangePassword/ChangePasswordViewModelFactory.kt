/*
 * Gives ViewModelProvider a way to build ChangePasswordViewModel, passing it the repository and
 * credentials store this factory receives.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangePassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalverel.helpontour.data.legacy.CredentialsStore
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy

class ChangePasswordViewModelFactory(
    private val userRepository: UserRepositoryLegacy,
    private val credentialsStore: CredentialsStore,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * create ignores modelClass; asking for any other type fails with ClassCastException where the
     * result is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChangePasswordViewModel(userRepository, credentialsStore) as T
    }
}
