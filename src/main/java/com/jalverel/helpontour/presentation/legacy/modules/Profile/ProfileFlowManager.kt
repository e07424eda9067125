/*
 * Builds and drives the profile section's navigation stack for the main activity. At construction
 * it picks one root screen. When ArtistConfig marks the private profile as native, the root is a
 * native ProfileFragment. Otherwise it is a TurbolinksFragment for the user's profile HTML URL,
 * wired through a PrivateProfileAdapter. Both roots send their callbacks into the same private
 * handlers. These push editing screens onto one shared NavigationFragment, or hand sign-out,
 * browser, live chat, picker and avatar work to MainActivity. Account deletion runs in a fixed
 * order: confirmation dialog, then the delete request behind a progress dialog, then sign-out.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.extensions.copyFCMToken
import com.jalverel.helpontour.core.extensions.openGlobalTurbolink
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.data.legacy.api.Requests.DeleteAccountRequest
import com.jalverel.helpontour.presentation.components.alerts.showUnauthorizedAlert
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconState
import com.jalverel.helpontour.presentation.components.toolbar.ToolbarIconType
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldScreenConfig
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangeAttribute.ChangeAttributeFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangeEmail.ChangeEmailFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangePassword.ChangePasswordFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.phone.ChangePhoneFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.phone.ChangePhoneFragmentArguments
import com.jalverel.helpontour.presentation.legacy.modules.navigation.ToolbarNavigation
import com.jalverel.helpontour.presentation.legacy.modules.privateProfile.PrivateProfileAdapter
import com.jalverel.helpontour.presentation.legacy.modules.publicProfile.PublicProfileFragment
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.TurbolinksFragment
import dmax.dialog.SpotsDialog

/**
 * Owns one navigation stack for the lifetime of the instance; every handler below pushes onto it,
 * so screens opened from either root stack above that root.
 */
class ProfileFlowManager(
    private val displayCloseButton: Boolean,
    private val userRepository: UserRepositoryLegacy,
    private val mainActivity: MainActivity,
    private val deleteAccountRequest: DeleteAccountRequest,
    private val pushToken: String?,
) {
    /**
     * The host embeds this through rootFragment; pushes made later land on the same instance the
     * host already shows.
     */
    private val navFragment = ToolbarNavigation.NavigationFragment()
    /**
     * The close icon's click lambda reads this property only when tapped, so the host may assign
     * onClose after construction and the new value is still used.
     */
    var onClose: () -> Unit = {}

    val rootFragment: Fragment
        get() = navFragment

    init {
        if (ArtistConfig.shared.privateProfile.isNative) {
            // Calls are qualified so they reach the manager and not the fragment's own callback properties.
            navFragment.pushRootFragment(ProfileFragment().apply {
                onChangeEmail = {
                    this@ProfileFlowManager.onChangeEmail()
                }
                onChangePassword = {
                    this@ProfileFlowManager.onChangePassword()
                }

                // Phone editing is pushed directly here rather than through a shared handler; the
                // six values from the fragment go into ChangePhoneFragmentArguments in the same
                // order.
                onChangePhone = { userID, username, country, email, phone, token ->
                    navFragment.push(
                        ChangePhoneFragment.create(
                            ChangePhoneFragmentArguments(userID, username, country, email, phone, token)
                        )
                    )
                }

                onLogout = { this@ProfileFlowManager.onLogout() }

                onDeleteAccount = { showDeleteAccountAlert() }

                onCopyFCMToken = { this@ProfileFlowManager.onCopyFCMToken() }

                onOpenWebLink = { url -> this@ProfileFlowManager.onOpenWebLink(url) }

                onOpenLivechat = { this@ProfileFlowManager.onOpenLivechat() }

                onOpenPublicProfile = { this@ProfileFlowManager.onOpenPublicProfile() }

                onOpenLoyalty = { formattedValue -> this@ProfileFlowManager.onOpenLoyalty(formattedValue) }

                // The callback's argument order (multiline, attribute, value, description,
                // placeholder, buttonCaption, title) differs from onChangeAttribute's
                // (isMultiline, value, title, description, placeholder, buttonCaption, attribute),
                // so the reordering here matters. Most of these are String?, so a swap would still
                // compile and would quietly show, for example, the title as the prefilled value.
                onChangeAttribute = { multiline, attribute, value, description, placeholder, buttonCaption, title ->
                    this@ProfileFlowManager.onChangeAttribute(multiline, value, title, description, placeholder, buttonCaption, attribute)
                }
            })
        } else {
            // With no user, or a user without profileHtmlUrl, nothing is pushed and the stack
            // stays empty.
            userRepository.user?.profileHtmlUrl?.let {
                val privateProfileAdapter = createPrivateProfileAdapter(userRepository)
                val fragment = TurbolinksFragment.create(it, privateProfileAdapter)

                navFragment.pushRootFragment(fragment)
            }
        }

        // The close icon goes on the root fragment's toolbar configuration. If no root was pushed,
        // the ?. chain does nothing and no close button appears.
        if (displayCloseButton) {
            navFragment.rootFragment?.toolbarConfiguration?.apply {
                leftIcon = ToolbarIconState(type = ToolbarIconType.Close, onClick = {
                    onClose()
                })
            }
        }
    }

    /**
     * The web-profile branch uses this adapter. Each adapter event maps to a manager handler or a
     * MainActivity screen.
     */
    private fun createPrivateProfileAdapter(userRepository: UserRepositoryLegacy): PrivateProfileAdapter {
        val adapter = PrivateProfileAdapter(userRepository)

        adapter.onChangeEmail = { onChangeEmail() }
        // Username editing reuses the generic attribute screen: single-line, prefilled with the
        // current username, and saved under the key "username".
        adapter.onChangeUsername = {
            val title = App.context.getString(R.string.profile_change_username_title)
            val subtitle = App.context.getString(R.string.profile_change_username_subtitle)
            val placeholder = App.context.getString(R.string.profile_change_username_input_hint)
            val button = App.context.getString(R.string.profile_change_username_submit_button)

            onChangeAttribute(false, userRepository.user?.username, title, subtitle, placeholder, button, "username")
        }
        adapter.onChangePassword = { onChangePassword() }
        adapter.onChangePostalCode = { onChangePostalCode() }
        // Country, avatar and picker screens are opened by MainActivity with a completion that
        // reloads the adapter, so the web profile shows the new value after returning.
        adapter.onChangeCountry = {
            mainActivity.openChangeCountryScreen { adapter.reload() }
        }
        adapter.onChangeAvatar = {
            mainActivity.openChangeAvatarScreen { adapter.reload() }
        }
        adapter.onChangePhone = {userID, username, country, email, phone, token ->
            navFragment.push(
                ChangePhoneFragment.create(
                    ChangePhoneFragmentArguments(userID, username, country, email, phone, token)
                )
            )
        }
        adapter.onLogout = { onLogout() }

        adapter.onCopyFCMToken = { onCopyFCMToken() }

        adapter.onChangeAttribute = { multiline, attribute, value, description, placeholder, buttonCaption, title ->
            onChangeAttribute(multiline, value, title, description, placeholder, buttonCaption, attribute)
        }
        // The fourth argument of the picker callback is ignored.
        adapter.onChangePickerAttribute = { attribute, items, value, _ ->
            mainActivity.openPickerScreen(attribute, items, value) { adapter.reload() }
        }

        adapter.onOpenTurbolink = {
            mainActivity.openGlobalTurbolink(it, navFragment)
        }

        adapter.onOpenWebLink = {
            onOpenWebLink(it)
        }
        // Nested private-profile pages get a new TurbolinksFragment that shares this same adapter,
        // so their events reach the same handlers.
        adapter.onOpenPrivateProfile = {
            navFragment.push(TurbolinksFragment.create(it, adapter))
        }
        adapter.onOpenShop = {
            onOpenWebLink(it)
        }
        // Sign-out is passed as the first action of the unauthorized alert and an empty lambda as
        // the second.
        adapter.onNotAutrorizedError = {
            mainActivity.showUnauthorizedAlert({ onLogout() }, {})
        }
        adapter.onDeleteAccount = {
            showDeleteAccountAlert()
        }

        return adapter
    }

    /**
     * Shared by both roots. The text fields of the screen config are non-null, so a null title,
     * description, placeholder or caption becomes "", while value is passed through as null.
     * Example: title = null and value = null give a screen with an empty title and no prefill.
     */
    private fun onChangeAttribute(
        isMultiline: Boolean,
        value: String?,
        title: String?,
        description: String?,
        placeholder: String?,
        buttonCaption: String?,
        attribute: String
    ) {
        val config = UpdateUserFieldScreenConfig(
            isMultiline,
            value,
            title ?: "",
            description ?: "",
            placeholder ?: "",
            buttonCaption ?: "",
        )

        val fragment = ChangeAttributeFragment.create(
            attribute,
            config
        )

        navFragment.push(fragment)
    }

    private fun onChangeEmail() {
        navFragment.push(ChangeEmailFragment())
    }

    private fun onChangePassword() {
        navFragment.push(ChangePasswordFragment())
    }

    /**
     * Single-line edit under the fixed key "postal_code". The prefill is the current postal code,
     * which is null when there is no user or no code.
     */
    private fun onChangePostalCode() {
        val title = App.context.getString(R.string.profile_change_postal_code_title)
        val subtitle = App.context.getString(R.string.profile_change_postal_code_subtitle)
        val placeholder = App.context.getString(R.string.profile_change_postal_code_input_hint)
        val button = App.context.getString(R.string.profile_change_postal_code_submit_button)

        val config = UpdateUserFieldScreenConfig(
            false,
            userRepository.user?.postalCode,
            title,
            subtitle,
            placeholder,
            button,
        )

        val fragment = ChangeAttributeFragment.create(
            "postal_code",
            config
        )

        navFragment.push(fragment)
    }

    /**
     * Returns without pushing anything when there is no user or no public profile URL. A null
     * username is passed as "".
     */
    private fun onOpenPublicProfile() {
        val user = userRepository.user ?: return
        val publicProfileUrl = user.publicProfileUrl ?: return
        val fragment = PublicProfileFragment.create(user.username.orEmpty(), publicProfileUrl)
        navFragment.push(fragment)
    }

    private fun onOpenLoyalty(formattedValue: String?) {
        val fragment = LoyaltyRewardsFragment.create(formattedValue)
        navFragment.push(fragment)
    }

    /**
     * Both logout buttons, the unauthorized alert and the end of account deletion all come through
     * here.
     */
    private fun onLogout() {
        mainActivity.signOut()
    }

    private fun onCopyFCMToken() {
        mainActivity.copyFCMToken(pushToken)
    }

    private fun onOpenWebLink(link: String) {
        mainActivity.openBrowser(link)
    }

    private fun onOpenLivechat() {
        mainActivity.onOpenLivechat()
    }

    /**
     * Confirming through the neutral "Delete" button dismisses the dialog before starting
     * deletion. "Cancel" has no listener, so it only closes the dialog.
     */
    private fun showDeleteAccountAlert() {
        AlertDialog.Builder(mainActivity)
            .setMessage("Delete your account?")
            .setNeutralButton("Delete") { dialog, _ ->
                dialog.dismiss()
                deleteAccount()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Does nothing, not even show progress, when no user is loaded. Otherwise the spinner stays up
     * until the request's completion runs. The completion then dismisses the spinner and signs
     * out.
     */
    private fun deleteAccount() {
        userRepository.user?.let {
            val id = it.id
            val dialog = SpotsDialog.Builder().setContext(mainActivity).build()
            dialog.show()
            deleteAccountRequest.execute(id, DeleteAccountRequest.Completion {
                dialog.dismiss()
                onLogout()
            })
        }
    }
}
