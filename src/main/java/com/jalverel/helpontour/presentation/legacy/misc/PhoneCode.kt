/*
 * Holds a country's name, code and dial code; Gson reads the dial code from dial_code.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import com.google.gson.annotations.SerializedName

class PhoneCode(
    val name: String,
    @SerializedName("dial_code") val dialCode: String,
    val code: String,
)
