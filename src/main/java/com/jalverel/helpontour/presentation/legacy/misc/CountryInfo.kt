/*
 * Builds display data for a country from its two-letter code. The English country name and the
 * dial code are both computed once, when the object is constructed. The dial code comes from a
 * JSON asset list that the companion object parses when the class is first used.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import com.jalverel.helpontour.App
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

class CountryInfo(val code: String) {

    val name: String = getCountryName()
    val phoneCode: String? = getPhoneCodeValue()

    fun titleWithFlag(): String {
        // Maps the two ASCII letters of the country code to regional indicator symbols
        val flagOffset = 0x1F1E6
        val asciiOffset = 0x41

        // This expects uppercase A–Z letters. For example, 'U' (0x55) - 0x41 + 0x1F1E6 gives
        // 0x1F1FA. A code shorter than two characters throws an index exception.
        val firstChar = Character.codePointAt(code, 0) - asciiOffset + flagOffset
        val secondChar = Character.codePointAt(code, 1) - asciiOffset + flagOffset

        val flag = String(Character.toChars(firstChar)) + String(Character.toChars(secondChar))
        return flag + " " + name
    }

    private fun getCountryName(): String {
        val locale = Locale("en", code)
        return locale.displayCountry
    }

    private fun getPhoneCodeValue(): String? {
        // The first entry with a matching code wins, and the result is null when nothing matches.
        return phoneCodeList.firstOrNull { item -> item.code == code }?.dialCode
    }

    companion object {
        private val phoneCodeList: List<PhoneCode>

        init {
            // App.context must already be set before CountryInfo is first touched, because the
            // whole asset is read here as UTF-8.
            val jsonFileString = App.context.assets.open("phone_codes.json").use { it.readBytes() }.toString(Charsets.UTF_8)
            val gson: Gson = Gson()
            val listType = object : TypeToken<List<PhoneCode>>() {}.type
            phoneCodeList = gson.fromJson(jsonFileString, listType) as List<PhoneCode>
        }
    }
}
