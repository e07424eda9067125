/*
 * Puts plain text on the system clipboard, using the text itself as the clip's label.
 */
package com.jalverel.helpontour.presentation.usecase

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class CopyTextToClipboardUseCase(private val context: Context) {

    operator fun invoke(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}
