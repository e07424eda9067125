/*
 * String helpers that parse hex color strings, trim a given set of trailing characters, and find
 * the partly typed @mention just before a text cursor.
 */
package com.jalverel.helpontour.core.extensions

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor

fun String.hexToColor(): Int = Color.parseColor(this)

fun String.hexToOppositeBlackOrWhiteColor() = if (hexToColor().isDark()) ComposeColor.White else ComposeColor.Black

fun String.trimEnd(charsInString: String): String {
	return this.trimEnd { charsInString.contains(it) }
}

fun String.findMentionNameRange(lastSelectionStart: Int): IntRange? {
	var mentionNameStartIndex: Int? = null
	var mentionNameEndIndex: Int? = null

	val whatsBeforeCursor = substring(0 until lastSelectionStart)

	var atIndex = whatsBeforeCursor.lastIndexOf("@").takeIf { it >= 0 }

	// The range runs from after the last @ up to the cursor, and only if no space follows that @;
	// "hi @bo" with cursor 6 gives 4 until 6. With no @ at all, the start stays null and the
	// result is null.
	whatsBeforeCursor.substring(atIndex ?: 0).let { whatsAfterAt ->

		if (!whatsAfterAt.drop(1).contains(" ")) {
			mentionNameStartIndex = atIndex?.plus(1)
			mentionNameEndIndex = lastSelectionStart
		}
	}

	return if (mentionNameStartIndex != null && mentionNameEndIndex != null) {
		mentionNameStartIndex!! until mentionNameEndIndex!!
	} else {
		null
	}
}

fun String.toColorComposable() = ComposeColor(hexToColor())
