/*
 * Builds a ChangeAttributeViewModel from the attribute name, screen config and repository this
 * factory holds, so a ViewModelProvider can create it; the request argument keeps its default.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangeAttribute

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldScreenConfig

class ChangeAttributeViewModelFactory(
    private val attributeName: String,
    private val screenConfig: UpdateUserFieldScreenConfig,
    private val userRepository: UserRepositoryLegacy
) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not consulted, and the result is cast to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ChangeAttributeViewModel(
            attributeName,
            screenConfig,
            userRepository
        ) as T
}
