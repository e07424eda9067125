/*
 * Maps a failed Retrofit response to an ApiError subtype by its HTTP status code. Codes 401, 404,
 * 422 and 503 get their own types. Other 4xx and 5xx codes need a parsed error message from the
 * body, or they fall back to ApiUnknownError. solidusApiError parses a 422 body as JSON into
 * SolidusApiError and passes every other code to getApiError.
 */
package com.jalverel.helpontour.core.extensions

import com.jalverel.helpontour.core.dictFromJson
import com.jalverel.helpontour.data.legacy.api.ApiClientError
import com.jalverel.helpontour.data.legacy.api.ApiDetailedError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiNotFoundError
import com.jalverel.helpontour.data.legacy.api.ApiServerError
import com.jalverel.helpontour.data.legacy.api.ApiServiceTemporaryUnavailableError
import com.jalverel.helpontour.data.legacy.api.ApiUnauthorizedError
import com.jalverel.helpontour.data.legacy.api.ApiUnknownError
import com.jalverel.helpontour.data.legacy.api.SolidusApiError
import kotlin.text.Charsets
import retrofit2.Response

fun <T> Response<T>.getApiError(throwable: Throwable? = null): ApiError {
	// Branches are checked in order, so 401, 404, 422 and 503 must stay above the ranges that
	// contain them.
	return when (code()) {
		401 -> ApiUnauthorizedError(throwable)
		404 -> ApiNotFoundError(ApiErrorHelper.getErrorMessage(errorBody()?.bytes()), throwable)
		422 -> ApiErrorHelper.getDetailedErrorMessage(errorBody()?.bytes())?.let { ApiDetailedError(it, throwable) }
				?: ApiUnknownError(throwable)

		in 400..499 -> ApiErrorHelper.getErrorMessage(errorBody()?.bytes())?.let { ApiClientError(it, code(), throwable) }
				?: ApiUnknownError(throwable)

		503 -> ApiServiceTemporaryUnavailableError(throwable)
		in 500..599 -> ApiErrorHelper.getErrorMessage(errorBody()?.bytes())?.let { ApiServerError(it, code(), throwable) }
				?: ApiUnknownError(throwable)

		else -> ApiUnknownError(throwable)
	}
}

val <T> Response<T>.solidusApiError: ApiError
	get() {
		if (code() == 422) {
			// A 422 with no error body yields ApiUnknownError instead.
			errorBody()?.bytes()?.let { errorData ->
				return SolidusApiError(errorData.toString(Charsets.UTF_8).dictFromJson())
			}
			return ApiUnknownError(Throwable("Error getting SolidusApiError after status code 422"))
		} else {
			return getApiError()
		}
	}
