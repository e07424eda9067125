/*
 * Serializable holder for the nullable texts and current phone number with country code that
 * configure the change-phone screen.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.phone

import java.io.Serializable

class ChangePhoneFragmentArguments(
        val title : String?,
        val description : String?,
        val placeholder : String?,
        val buttonCaption : String?,
        val phoneNumber : String?,
        val phoneNumberCountryCode : String?
) : Serializable
