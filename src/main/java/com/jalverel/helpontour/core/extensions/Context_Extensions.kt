/*
 * Context helpers for the screen size in pixels, for opening a URL with an ACTION_VIEW intent, and
 * for copying a push token to the clipboard with a short toast.
 */
package com.jalverel.helpontour.core.extensions

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.openUrlInExternalBrowser(url: String) {
    // If no installed activity handles the parsed URI, the failure is only logged and the call
    // returns normally.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        Log.e("openUrlInExternalBrowser", "No browser for $url", e)
    }
}

fun Context.copyFCMToken(pushToken: String?) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // A null token is copied as an empty string, and the toast then reports that there is no token
    // instead of confirming a copy.
    clipboard.setPrimaryClip(ClipData.newPlainText("FCM token", pushToken.orEmpty()))
    Toast.makeText(this, if (pushToken.isNullOrEmpty()) "No FCM token" else "FCM token copied", Toast.LENGTH_SHORT).show()
}
