/*
 * Turns API failures into exceptions whose description is text for the user. Session expiry, not
 * found, unavailability and unknown failures get fixed texts, while client and server errors carry
 * the server's text and a code. ApiDetailedError uses the answer's message, or else all field
 * reasons one per line. SolidusApiError writes one line per field, so {"errors": {"email": ["is
 * invalid", "is taken"]}} gives "email is invalid, is taken"; it falls back to the "error" string
 * and then to a generic text.
 */
package com.jalverel.helpontour.data.legacy.api

abstract class ApiError(val description: String, cause: Throwable? = null) : Exception(description, cause)

class ApiUnauthorizedError(throwable: Throwable? = null) :
    ApiError("Your session has expired. Please sign in again.", throwable)

class ApiNotFoundError(message: String?, throwable: Throwable? = null) :
    ApiError(message ?: "The requested resource was not found.", throwable)

class ApiClientError(message: String, val code: Int, throwable: Throwable? = null) : ApiError(message, throwable)

class ApiServerError(message: String, val code: Int, throwable: Throwable? = null) : ApiError(message, throwable)

class ApiServiceTemporaryUnavailableError(throwable: Throwable? = null) :
    ApiError("The service is temporarily unavailable. Please try again later.", throwable)

class ApiUnknownError(throwable: Throwable? = null) :
    ApiError(throwable?.message ?: "Something went wrong. Please try again.", throwable)

/** A 422 answer: `{"message": "...", "errors": {"field": ["reason", ...]}}`. */
class ApiDetailedError(val errorMessage: ErrorMessage, throwable: Throwable? = null) :
    ApiError(errorMessage.message ?: errorMessage.errors.values.flatten().joinToString("\n"), throwable) {

    class ErrorMessage(val message: String?, val errors: Map<String, List<String>>) {
        /**
         * Joins one field's reasons with newlines; null when the key is absent.
         */
        fun errorForKey(key: String): String? = errors[key]?.joinToString("\n")
    }
}

/** A 422 answer of the shop API: `{"error": "...", "errors": {"field": ["reason", ...]}}`. */
class SolidusApiError(val dict: Map<String, Any?>?) :
    ApiError(
        (dict?.get("errors") as? Map<*, *>)?.entries?.joinToString("\n") { (key, value) ->
            "$key ${(value as? List<*>)?.joinToString(", ") ?: value}"
        }?.takeIf { it.isNotEmpty() } ?: dict?.get("error") as? String ?: "Something went wrong. Please try again."
    )
