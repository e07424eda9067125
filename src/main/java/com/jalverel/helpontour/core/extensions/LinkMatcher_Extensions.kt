/*
 * Turns a matched app link into a comments deep link and reports every link, matched or not, to
 * the events tracker.
 */
package com.jalverel.helpontour.core.extensions

import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.data.models.DeepLink
import com.jalverel.helpontour.presentation.usecase.linkMatcher.LinkMatcher

// App links: .../posts/{post_id}/comments[?message_id=N] and .../posts/{post_id}/comments/{message_id}.
fun LinkMatcher.toAppLink(eventsTracker: EventsTracker): DeepLink? {
    // The list pattern is tried first, and the pattern with a message id is tried only when the
    // first returns null.
    val values = match("posts/{post_id}/comments") ?: match("posts/{post_id}/comments/{message_id}")
    val postId = values?.get("post_id")?.toIntOrNull()
    // A missing or non-numeric post_id counts as no match.
    if (postId == null) {
        eventsTracker.trackEvent("app_link_not_matched", mapOf("url" to link))
        return null
    }
    // A message id in the path wins over the message_id query parameter, and a non-numeric value
    // gives null instead of failing the link.
    val messageId = (values["message_id"] ?: queryParameter("message_id"))?.toIntOrNull()
    eventsTracker.trackEvent("app_link_opened", mapOf("url" to link))
    return DeepLink.AppLink.Comments(postId = postId, messageId = messageId)
}
