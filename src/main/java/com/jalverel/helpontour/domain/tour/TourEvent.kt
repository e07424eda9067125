/*
 * A tour event with its actions and an optional RSVP. Within Rsvp, id may be null and pending
 * defaults to false.
 */
package com.jalverel.helpontour.domain.tour

data class TourEvent(
    val id: Int,
    val title: String,
    val subtitle: String,
    val imageUrl: String?,
    val information: String?,
    val actions: List<TourEventAction>,
    val rsvp: Rsvp?,
) {
    data class Rsvp(
        val id: Int?,
        val confirmed: Boolean,
        val pending: Boolean = false,
    )
}
