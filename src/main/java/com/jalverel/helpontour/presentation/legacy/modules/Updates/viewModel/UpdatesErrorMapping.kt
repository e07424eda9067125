package com.jalverel.helpontour.presentation.legacy.modules.Updates.viewModel

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiUnauthorizedError

/**
 * Only unauthorized errors get their own case; every other error becomes an alert with its
 * description.
 */
fun ApiError.toUpdatesError(): UpdatesError = when (this) {
    is ApiUnauthorizedError -> UpdatesError.Unauthorized
    else -> UpdatesError.AlertError(description)
}
