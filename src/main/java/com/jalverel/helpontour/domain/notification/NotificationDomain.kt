/*
 * A notification entry. Its text and url may be null, and the date is kept as a string.
 */
package com.jalverel.helpontour.domain.notification

data class NotificationDomain(
    val id: Int,
    val title: String,
    val text: String?,
    val date: String,
    val url: String?,
)
