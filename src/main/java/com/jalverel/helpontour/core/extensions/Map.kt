/*
 * Turns a map into a JSON OkHttp request body using Gson; null-valued entries are dropped unless
 * allowNullValues turns on serializeNulls.
 */
package com.jalverel.helpontour.core.extensions

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

fun Map<String, Any?>.toRequestBody(allowNullValues: Boolean = false): RequestBody {
    val json = (if (allowNullValues) GsonBuilder().serializeNulls().create() else Gson()).toJson(this)
    return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), json!!)
}
