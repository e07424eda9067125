/*
 * Unauthorized API errors map to Unauthorized. Any other error becomes an alert that shows its
 * description, so this mapping never yields None.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiUnauthorizedError

fun ApiError.toEventError(): EventErrorLegacy =
    when (this) {
        is ApiUnauthorizedError -> EventErrorLegacy.Unauthorized
        else -> EventErrorLegacy.AlertError(this.description)
    }
