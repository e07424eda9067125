package com.jalverel.helpontour.presentation.legacy.misc

import java.util.Locale

// The user's region, taken from the device locale.
class RegionInfoProvider {
    val countryCode: String
        get() = Locale.getDefault().country
}
