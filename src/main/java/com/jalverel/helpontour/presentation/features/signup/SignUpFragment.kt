/*
 * Builds the registration screen: username, email and password fields, an optional promo opt-in
 * checkbox, and a sign-up button. The preferences source comes from this fragment's own injection,
 * not from the activity. The view model comes from the signUpViewModel extension and invokes
 * onFinish once signUp completes. The form's spinner tracks isLoading.
 */
package com.jalverel.helpontour.presentation.features.signup

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup


import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.core.extensions.observe
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig
import com.jalverel.helpontour.presentation.features.signup.Views.CheckboxView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment() {

    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    @Inject
    lateinit var featureFlagsProvider: FeatureFlagsProvider

    var onFinish: () -> Unit = {}

    private lateinit var viewModel: SignUpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda reads onFinish when it is invoked, so the host can assign it after creation.
        viewModel = signUpViewModel(localPreferencesDataSource, featureFlagsProvider) { onFinish() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = SignUpFormView(inflater.context).apply {
        val username = addField("Username")
        val email = addField("Email", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        val password = addField("Password", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        val signup = ArtistConfig.shared.signup
        // The checkbox is built only when the artist configuration supplies promo text. Because
        // addButton runs afterwards, the checkbox sits between the password field and the button.
        val promoMessages = signup.promoMessagesText?.let { promo ->
            CheckboxView(context, signup.checkboxTextColor.hexToColor()).apply {
                setText(promo.text)
                addChild(this)
            }
        }
        // Without the checkbox, acceptsPromoMessages is sent as false. Field texts are read at tap
        // time.
        addButton("Sign up") {
            viewModel.signUp(
                email.text.toString(),
                password.text.toString(),
                username.text.toString(),
                promoMessages?.isChecked ?: false,
            )
        }
        viewLifecycleOwner.observe(viewModel.isLoading) { setLoading(it) }
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on each resume, so the title is restored when the user returns here.
        toolbarConfiguration.title = HelpOnTourToolbarConfig.DefaultDesignTitle("Sign up")
    }
}
