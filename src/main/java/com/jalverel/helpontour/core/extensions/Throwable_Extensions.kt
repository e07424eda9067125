/*
 * Maps any throwable to an ApiError. ApiErrors pass through, HTTP errors are read from their
 * response when that works, and everything else is wrapped as unknown.
 */
package com.jalverel.helpontour.core.extensions

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiUnknownError
import retrofit2.HttpException

fun Throwable.toApiError(): ApiError = when (this) {
    is ApiError -> this
    is HttpException -> response()?.getApiError(this) ?: ApiUnknownError(this)
    else -> ApiUnknownError(this)
}
