/*
 * Extension functions on FirebaseAnalytics that log opened event links, opened external links and
 * opened push notifications. Each one builds a new parameter Bundle and passes it to logEvent
 * under one of three private event names.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

private const val kOpenPushNotification = "open_push_notification"

private const val kOpenEventLink = "open_event_link"

private const val kOpenExternalLink = "open_external_link"

// MARK: Deep Links

fun FirebaseAnalytics.logEventLink(
    link: String,
    trackingInfo: Any?
) {
    val params = Bundle().apply {
        putString("url", link)
        // The tracking info is stored as its toString() text. The key is left out entirely when
        // the value is null.
        if (trackingInfo != null) putString("tracking_info", trackingInfo.toString())
    }
    logEvent(kOpenEventLink, params)
}

// MARK: External Links

fun FirebaseAnalytics.logExternalLink(
    link: String,
    trackingInfo: Any?
) {
    val params = Bundle().apply {
        putString("url", link)
        if (trackingInfo != null) putString("tracking_info", trackingInfo.toString())
    }
    logEvent(kOpenExternalLink, params)
}

// MARK: Push Notifications

fun FirebaseAnalytics.logOpenPush(pushBundle: Bundle) {
    val params = Bundle().apply {
        // Each push field is added only when its helper returns non-null, so missing fields are
        // absent from the event rather than empty.
        pushNotificationTitle(pushBundle)?.let {
            putString("push_title", it)
        }
        pushNotificationMessage(pushBundle)?.let {
            putString("push_body", it)
        }
        pushNotificationUserInfo(pushBundle)?.let {
            putString("push_user_info", it.toString())
        }
    }
    logEvent(kOpenPushNotification, params)
}
