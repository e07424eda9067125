/*
 * Compose dialog showing the message with a hard-coded OK button; OK and outside dismissal both
 * call onDismiss, which must remove the dialog from composition.
 */
package com.jalverel.helpontour.presentation.components.alerts

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

@Composable
fun ErrorAlert(message: String, onDismiss: () -> Unit) = AlertDialog(
    onDismissRequest = onDismiss,
    text = { Text(message) },
    confirmButton = { TextButton(onClick = onDismiss) { Text("OK") } },
)
