/*
 * Builds the preference screen in code with a single entry, keyed PLATFORM_VERSION, whose summary
 * is a fixed version string.
 */
package com.jalverel.helpontour.presentation.legacy.modules.preferences

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

class PreferencesFragment: PreferenceFragmentCompat() {
  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    val context = preferenceManager.context
    val screen = preferenceManager.createPreferenceScreen(context)

    val platformVersionPreference = Preference(context)
    platformVersionPreference.key = "PLATFORM_VERSION"
    platformVersionPreference.title = "Platform version"
    platformVersionPreference.summary = "1.34.1"

    screen.addPreference(platformVersionPreference)

    // The screen is assigned only after the entry has been added, so the fragment shows the
    // complete screen.
    preferenceScreen = screen
  }
}
