/*
 * Outcome with no payload: a single Success object, or an Error carrying the failure.
 */
package com.jalverel.helpontour.domain.core

sealed class CompleteResponse<out E> {

    object Success : CompleteResponse<Nothing>()

    data class Error<out E>(val error: E) : CompleteResponse<E>()
}
