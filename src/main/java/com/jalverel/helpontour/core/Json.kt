/*
 * Parses a JSON object into a map; empty input gives an empty map, and malformed input throws.
 */
package com.jalverel.helpontour.core

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun String.dictFromJson(): Map<String, Any?> =
    Gson().fromJson<Map<String, Any?>>(this, object : TypeToken<Map<String, Any?>>() {}.type) ?: emptyMap()
