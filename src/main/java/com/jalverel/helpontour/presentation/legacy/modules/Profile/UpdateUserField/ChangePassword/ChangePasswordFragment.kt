/*
 * Connects a password change form to ChangePasswordViewModel. Each input writes into the view
 * model, and submit hides the keyboard and asks the view model to send. LiveData observers show
 * loading, per-field errors and a general error dialog. On success the fragment pops itself from
 * its navigation parent.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangePassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.jalverel.helpontour.App
import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.presentation.legacy.misc.onSingleClick
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation

// Changes the user's password, then goes back.
class ChangePasswordFragment : ToolbarNavigation.NavigationChildFragment() {
    private val viewModel: ChangePasswordViewModel by lazy {
        ViewModelProviders.of(this, ChangePasswordViewModelFactory(App.userRepository, App.credentialsStore))
            .get(ChangePasswordViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ChangePasswordView(inflater.context)
        // Values reach the view model on every change, so submit always reads the latest text.
        view.oldIF.setOnValueChanged { viewModel.oldPassword = it }
        view.newIF.setOnValueChanged { viewModel.newPassword = it }
        view.confirmationIF.setOnValueChanged { viewModel.confirmation = it }
        view.submitButton.onSingleClick {
            Utils.hideKeyboard(context)
            // If the navigation parent is gone, a success leaves this screen in place.
            viewModel.submit { navigationFragment?.get()?.pop() }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            view.progressIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
            // Disabling the button while loading is what blocks a second request, since the view
            // model's submit has no such check.
            view.submitButton.isEnabled = !isLoading
        }
        // Map keys are server field names, and a key that is not present passes null to setError.
        viewModel.fieldErrors.observe(viewLifecycleOwner) { errors ->
            view.oldIF.setError(errors["current_password"])
            view.newIF.setError(errors["password"])
            view.confirmationIF.setError(errors["password_confirmation"])
        }
        // The callback given to the dialog clears the error. While the error is still set, a
        // re-created view's observer would show the dialog again.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) Utils.displayDialog(requireContext(), error) { viewModel.dismissError() }
        }
        return view
    }
}
