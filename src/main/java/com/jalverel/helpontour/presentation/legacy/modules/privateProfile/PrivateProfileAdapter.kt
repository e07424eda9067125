/*
 * Turns every navigation that the profile web view proposes into a call on one of the public
 * callbacks, which stay no-ops until the owner replaces them. visitProposed claims every URI by
 * returning true. helpontour URIs go to handleAction, which picks the callback from the URI host
 * and passes along query parameters. reload and requestFailed let the owner trigger
 * onReloadRequested and learn of a 401.
 */
package com.jalverel.helpontour.presentation.legacy.modules.privateProfile

import android.net.Uri
import com.jalverel.helpontour.data.legacy.UserRepositoryLegacy
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.TurbolinksAdapter

// Handles the requests of the web private profile. App actions come as helpontour://<action>?<parameters>;
// pages of the profile's host open in a new web screen, other hosts in the browser.
class PrivateProfileAdapter(private val userRepository: UserRepositoryLegacy) : TurbolinksAdapter {
    var onChangeEmail: () -> Unit = {}
    var onChangeUsername: () -> Unit = {}
    var onChangePassword: () -> Unit = {}
    var onChangePostalCode: () -> Unit = {}
    var onChangeCountry: () -> Unit = {}
    var onChangeAvatar: () -> Unit = {}
    var onChangePhone: (title: String?, description: String?, placeholder: String?, buttonCaption: String?, phoneNumber: String?, phoneNumberCountryCode: String?) -> Unit =
        { _, _, _, _, _, _ -> }
    var onLogout: () -> Unit = {}
    var onCopyFCMToken: () -> Unit = {}
    var onChangeAttribute: (isMultiline: Boolean, attribute: String, value: String?, description: String?, placeholder: String?, buttonCaption: String?, title: String?) -> Unit =
        { _, _, _, _, _, _, _ -> }
    var onChangePickerAttribute: (attribute: String, items: List<String>?, value: String?, title: String?) -> Unit = { _, _, _, _ -> }
    var onOpenTurbolink: (String) -> Unit = {}
    var onOpenWebLink: (String) -> Unit = {}
    var onOpenPrivateProfile: (String) -> Unit = {}
    var onOpenShop: (String) -> Unit = {}
    var onNotAutrorizedError: () -> Unit = {}
    var onDeleteAccount: () -> Unit = {}

    override var onReloadRequested: (() -> Unit)? = null

    fun reload() {
        onReloadRequested?.invoke()
    }

    override fun requestFailed(statusCode: Int) {
        // Only 401 is acted on; other failure codes are ignored.
        if (statusCode == 401) onNotAutrorizedError()
    }

    override fun visitProposed(uri: Uri): Boolean {
        if (uri.scheme == "helpontour") {
            handleAction(uri)
            return true
        }
        val url = uri.toString()
        // With no user or no profile URL, profileUri is null and every non-action link opens in
        // the browser.
        val profileUri = userRepository.user?.profileHtmlUrl?.let(Uri::parse)
        when {
            profileUri == null || uri.host != profileUri.host -> onOpenWebLink(url)
            // A URL with the same host and path as the profile, such as the profile URL with a
            // query added, reopens the private profile. The same host with another path opens a
            // new web screen.
            uri.path == profileUri.path -> onOpenPrivateProfile(url)
            else -> onOpenTurbolink(url)
        }
        return true
    }

    private fun handleAction(uri: Uri) {
        // Android returns query values decoded, or null when the parameter is absent.
        fun param(name: String) = uri.getQueryParameter(name)
        when (uri.host) {
            "change-email" -> onChangeEmail()
            "change-username" -> onChangeUsername()
            "change-password" -> onChangePassword()
            "change-postal-code" -> onChangePostalCode()
            "change-country" -> onChangeCountry()
            "change-avatar" -> onChangeAvatar()
            "change-phone" -> onChangePhone(
                param("title"), param("description"), param("placeholder"), param("button"), param("phone"), param("country_code"),
            )
            "change-attribute" -> onChangeAttribute(
                param("multiline") == "true", param("attribute") ?: return, param("value"),
                param("description"), param("placeholder"), param("button"), param("title"),
            )
            "change-picker-attribute" -> onChangePickerAttribute(
                param("attribute") ?: return, param("items")?.split(","), param("value"), param("title"),
            )
            "logout" -> onLogout()
            "copy-fcm-token" -> onCopyFCMToken()
            "delete-account" -> onDeleteAccount()
            "shop" -> param("url")?.let(onOpenShop)
            "open" -> param("url")?.let(onOpenWebLink)
        }
    }
}
