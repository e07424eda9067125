/*
 * Builds an event subtitle: the formatted date, a bullet, then the address.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import com.jalverel.helpontour.data.tour.TourEventDTO

import java.text.SimpleDateFormat
import java.util.Locale

internal fun TourEventDTO.subtitle(): String {
    return "${displayableDateString()} • ${address ?: ""}"
}

private fun TourEventDTO.displayableDateString(): String {
    // A null date or null address yields an empty string on that side of the bullet.
    return eventDate?.run {
        SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(this)
    } ?: ""
}
