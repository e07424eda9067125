/*
 * Screen for editing one profile attribute. create packs the attribute name and screen config into
 * the arguments, and the view model is built lazily from them together with the user repository.
 * The view is a plain UpdateUserFieldView.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangeAttribute

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import com.jalverel.helpontour.App
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldAbstractFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldScreenConfig
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldView
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldViewModel

// Edits one attribute of the user's profile.
class ChangeAttributeFragment : UpdateUserFieldAbstractFragment() {
    companion object {
        private const val attributeId = "attribute"
        private const val configId = "config"

        /**
         * Use this instead of the constructor, so the attribute and config are kept in the
         * arguments bundle and survive recreation.
         */
        fun create(attribute: String, config: UpdateUserFieldScreenConfig) = ChangeAttributeFragment().apply {
            arguments = Bundle().apply {
                putString(attributeId, attribute)
                putSerializable(configId, config)
            }
        }
    }

    /**
     * Lazy, so arguments are read on first use only. The provider returns the same view model
     * across configuration changes. A missing attribute becomes an empty string, while a missing
     * config fails the cast.
     */
    override val viewModel: UpdateUserFieldViewModel by lazy {
        ViewModelProviders.of(
            this,
            ChangeAttributeViewModelFactory(
                requireArguments().getString(attributeId).orEmpty(),
                requireArguments().getSerializable(configId) as UpdateUserFieldScreenConfig,
                App.userRepository,
            )
        ).get(ChangeAttributeViewModel::class.java)
    }

    override fun createView(inflater: LayoutInflater) = UpdateUserFieldView(inflater.context)
}
