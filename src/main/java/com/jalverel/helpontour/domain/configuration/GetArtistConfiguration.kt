/*
 * Contract for fetching the artist configuration from a URL, reporting only completion or an
 * ApiError.
 */
package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse

import kotlinx.coroutines.flow.Flow

interface GetArtistConfiguration {

    operator fun invoke(
        url: String,
    ): Flow<CompleteResponse<ApiError>>
}
