/*
 * Returns a copy of the URI in which every other non-null query parameter is kept and the given
 * key is appended last with the integer value, replacing any earlier value for that key. A
 * repeated key keeps only its first value.
 */
package com.jalverel.helpontour.core.extensions

import android.net.Uri

fun Uri.withQueryParam(key: String, value: Int): Uri {
    val builder: Uri.Builder = this.buildUpon()
    val paramsExceptRemoved = queryParameterNames.zip(queryParameterNames.map { getQueryParameter(it) })
        .filter { it.first != key && it.second != null }

    builder.clearQuery()
    paramsExceptRemoved.forEach { pair -> builder.appendQueryParameter(pair.first, pair.second) }
    builder.appendQueryParameter(key, value.toString())

    return builder.build()
}
