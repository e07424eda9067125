/*
 * Builds text with an optional trailing icon. The setters store values, and build returns either
 * the plain text or the text plus a space that an ImageSpan draws the icon over.
 */
package com.jalverel.helpontour.presentation.legacy.misc

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan

// Builds a text followed by an icon drawn at the text's size.
class SpannableStringBuilder {
    private var text: String = ""
    private var icon: Drawable? = null

    fun setText(text: String): SpannableStringBuilder = apply { this.text = text }

    fun setIcon(icon: Drawable): SpannableStringBuilder = apply { this.icon = icon }

    fun build(): SpannableString {
        val icon = icon ?: return SpannableString(text)
        // The added space is the character the icon replaces, so the text itself stays intact.
        val string = SpannableString("$text ")
        // Icons without an intrinsic height are drawn 48 px tall, and without an intrinsic width
        // they are as wide as they are tall.
        val size = icon.intrinsicHeight.takeIf { it > 0 } ?: 48
        val width = icon.intrinsicWidth.takeIf { it > 0 } ?: size
        icon.setBounds(0, 0, width, size)
        string.setSpan(ImageSpan(icon, ImageSpan.ALIGN_BASELINE), string.length - 1, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }
}
