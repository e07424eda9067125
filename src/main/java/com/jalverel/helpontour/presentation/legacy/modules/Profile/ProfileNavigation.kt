/*
 * Actions and destinations that the profile screen can ask for. Objects stand for actions that
 * take no data. Classes carry the text and values the target screen needs to fill itself in.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile

sealed class ProfileNavigation {
    object ChangeAvatar : ProfileNavigation()

    object OpenPublicProfile : ProfileNavigation()

    object OpenLivechat : ProfileNavigation()

    object ChangeEmail : ProfileNavigation()

    object ChangeCountry : ProfileNavigation()

    object ChangePassword : ProfileNavigation()

    object CopyPushToken : ProfileNavigation()

    object Logout : ProfileNavigation()

    object DeleteAccount : ProfileNavigation()

    /**
     * Loyalty is the only data class here, so it alone compares by value. All the other subclasses
     * compare by identity.
     */
    data class Loyalty(val formattedValue: String?) : ProfileNavigation()

    class OpenWebLink(val link: String) : ProfileNavigation()

    class ChangePhone(
        val title: String?,
        val description: String?,
        val placeholder: String?,
        val buttonCaption: String?,
        val phoneNumber: String?,
        val phoneNumberCountryCode: String?,
    ) : ProfileNavigation()

    class ChangeAttribute(
        val isMultiline: Boolean,
        val attribute: String,
        val value: String?,
        val description: String?,
        val placeholder: String?,
        val buttonCaption: String?,
        val title: String?,
    ) : ProfileNavigation()
}
