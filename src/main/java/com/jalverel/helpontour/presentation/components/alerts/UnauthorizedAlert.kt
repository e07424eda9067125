/*
 * Shows a sign-up prompt as a View-system dialog from any Context, reporting the positive button
 * to onSignUp and the negative button or cancelling to onDismiss.
 */
package com.jalverel.helpontour.presentation.components.alerts

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.jalverel.helpontour.R

fun Context.showUnauthorizedAlert(onSignUp: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog.Builder(this)
        .setTitle(R.string.unauthorized_alert_title)
        .setMessage(R.string.unauthorized_alert_message)
        .setPositiveButton(R.string.unauthorized_alert_sign_up) { _, _ -> onSignUp() }
        .setNegativeButton(android.R.string.cancel) { _, _ -> onDismiss() }
        .setOnCancelListener { onDismiss() }
        .show()
}
