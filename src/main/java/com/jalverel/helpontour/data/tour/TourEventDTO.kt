/*
 * Parses a tour event with its links, the URLs of its presale products and of the user's codes,
 * and the user's RSVP if one exists.
 */
package com.jalverel.helpontour.data.tour

import com.google.gson.annotations.SerializedName
import java.net.URL
import java.util.Date

class TourEventDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("venue") val venue: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("event_date") val eventDate: Date?,
    @SerializedName("information") val information: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("links") val links: List<LinkDTO>?,
    @SerializedName("products_with_codes_url") val productsWithCodesUrl: String?,
    @SerializedName("user_presale_codes_url") val userPresaleCodesUrl: String?,
    @SerializedName("rsvp_enabled") val rsvpEnabled: Boolean?,
    @SerializedName("rsvp") val rsvp: RsvpDTO?,
) {
    /**
     * url is a java.net.URL, which Gson's built-in adapter builds from the string. A value that
     * cannot be parsed as a URL therefore fails the whole event.
     */
    class LinkDTO(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("url") val url: URL?,
    )
}

class RsvpDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("confirmed") val confirmed: Boolean,
)
