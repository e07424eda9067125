/*
 * Formats a date in the default locale's medium date style, with the time left out.
 */
package com.jalverel.helpontour.core.extensions

import java.text.DateFormat
import java.util.Date

fun Date.formatWithoutTime(): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(this)
