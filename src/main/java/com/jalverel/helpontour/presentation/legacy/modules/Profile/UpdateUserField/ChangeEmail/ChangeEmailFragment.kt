/*
 * Screen for changing the email address. Its view model comes from a factory given the user
 * repository and the credentials store, and the view is a plain UpdateUserFieldView.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangeEmail

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProviders
import com.jalverel.helpontour.App
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldAbstractFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldView
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldViewModel

// Changes the user's email address.
class ChangeEmailFragment : UpdateUserFieldAbstractFragment() {
    /**
     * Scoped to this fragment, so the provider hands back the same view model across configuration
     * changes.
     */
    override val viewModel: UpdateUserFieldViewModel by lazy {
        ViewModelProviders.of(this, ChangeEmailViewModelFactory(App.userRepository, App.credentialsStore))
            .get(ChangeEmailViewModel::class.java)
    }

    override fun createView(inflater: LayoutInflater) = UpdateUserFieldView(inflater.context)
}
