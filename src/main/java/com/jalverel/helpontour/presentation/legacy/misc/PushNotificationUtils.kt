/*
 * Reads the title, text and extra data of a push notification bundle, and shows such a push as an
 * alert while the app runs. Title and text are each looked up under several keys in order. The
 * extras are the string values left after those keys and any google. or gcm. entries are removed,
 * or null if none remain. dismissAllDialogs closes dialog fragments before something else takes
 * over.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.app.AlertDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.data.models.DeepLink

/**
 * Keys are tried in this order, and the first one holding a string wins.
 */
private val titleKeys = listOf("title", "gcm.notification.title")
private val messageKeys = listOf("body", "message", "gcm.notification.body")

fun pushNotificationTitle(bundle: Bundle): String? = titleKeys.firstNotNullOfOrNull { bundle.getString(it) }

fun pushNotificationMessage(bundle: Bundle): String? = messageKeys.firstNotNullOfOrNull { bundle.getString(it) }

// The push's data apart from its title and text.
fun pushNotificationUserInfo(bundle: Bundle): Map<String, String>? =
    bundle.keySet()
        .filter { it !in titleKeys && it !in messageKeys && !it.startsWith("google.") && !it.startsWith("gcm.") }
        .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
        .toMap()
        .takeIf { it.isNotEmpty() }

// Shows a push received while the app is open; "Open" follows the push's deep link when it has one.
fun showNotificationAlert(activity: FragmentActivity, bundle: Bundle, eventsTracker: EventsTracker, onOpen: (DeepLink) -> Unit) {
    val deepLink = DeepLinkBuilder(eventsTracker).deepLinkFrom(bundle)
    AlertDialog.Builder(activity)
        .setTitle(pushNotificationTitle(bundle))
        .setMessage(pushNotificationMessage(bundle))
        .apply {
            // The Open button exists only when a deep link could be built. Otherwise a single OK
            // button just closes the alert.
            if (deepLink != null) {
                setPositiveButton("Open") { _, _ -> onOpen(deepLink) }
                setNegativeButton("Close", null)
            } else {
                setNeutralButton("OK", null)
            }
        }
        .show()
}

fun dismissAllDialogs(activity: FragmentActivity) {
    // Only dialogs added directly to the activity's fragment manager are closed, not ones in child
    // managers. State loss is allowed, so this also works after state is saved.
    activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
}
