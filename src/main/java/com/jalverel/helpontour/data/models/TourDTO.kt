/*
 * Parses the tour as an optional list of titled sections, each naming the URL its events load
 * from.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

class TourDTO(
    @SerializedName("tour_sections") val tourSections: List<TourSectionDTO>?,
)

data class TourSectionDTO(
    @SerializedName("title") val title: String,
    @SerializedName("events_url") val eventsUrl: String,
)
