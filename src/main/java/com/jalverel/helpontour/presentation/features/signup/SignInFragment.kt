/*
 * Builds the log-in screen: email and password fields, a log-in button and a forgot-password link,
 * all stacked in a SignUpFormView. In onCreate it gets a SignUpViewModel from the signUpViewModel
 * extension and hands over the hosting LoginActivity's preferences source. The button passes the
 * two field texts to signIn. The form's spinner follows the view model's isLoading. The host
 * drives navigation by assigning onFinish and onForgotPassword.
 */
package com.jalverel.helpontour.presentation.features.signup

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup


import com.jalverel.helpontour.core.extensions.observe
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbarConfig

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment() {

    @Inject
    lateinit var featureFlagsProvider: FeatureFlagsProvider

    var onFinish: () -> Unit = {}
    var onForgotPassword: () -> Unit = {}

    private lateinit var viewModel: SignUpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast means this fragment must be hosted by LoginActivity, or it throws
        // ClassCastException here. The lambda reads onFinish only when it is invoked, so a host
        // may assign onFinish after onCreate has run.
        viewModel = signUpViewModel((requireActivity() as LoginActivity).localPreferencesDataSource, featureFlagsProvider) { onFinish() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = SignUpFormView(inflater.context).apply {
        val email = addField("Email", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        val password = addField("Password", InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        // The field texts are read at tap time, so the request gets whatever the user has typed by
        // then.
        addButton("Log in") { viewModel.signIn(email.text.toString(), password.text.toString()) }
        addLink("Forgot password?") { onForgotPassword() }
        viewLifecycleOwner.observe(viewModel.isLoading) { setLoading(it) }
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume, so the title comes back when the user returns to this screen from
        // another one.
        toolbarConfiguration.title = HelpOnTourToolbarConfig.DefaultDesignTitle("Log in")
    }
}
