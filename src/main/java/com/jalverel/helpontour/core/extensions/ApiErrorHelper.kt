/*
 * Both methods decode the body as UTF-8 JSON and treat a null body or any parse failure as having
 * no message.
 */
package com.jalverel.helpontour.core.extensions

import com.jalverel.helpontour.core.dictFromJson
import com.jalverel.helpontour.data.legacy.api.ApiDetailedError

// Reads the JSON body of an error answer: {"message" or "error": "...", "errors": {"field": ["reason", ...]}}.
object ApiErrorHelper {

    fun getErrorMessage(body: ByteArray?): String? {
        val dict = parse(body) ?: return null
        return (dict["message"] ?: dict["error"]) as? String
    }

    fun getDetailedErrorMessage(body: ByteArray?): ApiDetailedError.ErrorMessage? {
        val dict = parse(body) ?: return null
        // A field whose value is a list keeps each item as text; any other value becomes a
        // one-item list, so {"email": "taken"} gives email -> [taken].
        val errors = (dict["errors"] as? Map<*, *>)?.entries?.associate { (key, value) ->
            key.toString() to ((value as? List<*>)?.map { it.toString() } ?: listOf(value.toString()))
        }.orEmpty()
        val message = (dict["message"] ?: dict["error"]) as? String
        // Returns null only when both the message and the field errors are absent.
        if (message == null && errors.isEmpty()) return null
        return ApiDetailedError.ErrorMessage(message, errors)
    }

    private fun parse(body: ByteArray?): Map<String, Any?>? = try {
        body?.toString(Charsets.UTF_8)?.dictFromJson()
    } catch (e: Exception) {
        null
    }
}
