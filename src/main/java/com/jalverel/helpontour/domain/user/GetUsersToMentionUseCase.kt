/*
 * Contract for finding users to mention, given a URL and the typed text, answering with a list of
 * Author values.
 */
package com.jalverel.helpontour.domain.user

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.Author

import kotlinx.coroutines.flow.Flow

interface GetUsersToMentionUseCase {

    suspend operator fun invoke(
        url: String,
        text: String,
    ): Flow<DomainResponse<List<Author>, ApiError>>
}
