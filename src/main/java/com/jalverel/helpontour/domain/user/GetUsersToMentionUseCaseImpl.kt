/*
 * Forwards the URL and text by name to UserRepository.getUsersToMention and returns its flow
 * unchanged, with no filtering of the text done here.
 */
package com.jalverel.helpontour.domain.user

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.Author

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetUsersToMentionUseCaseImpl @Inject constructor(
    private val userRepository: UserRepository,
) : GetUsersToMentionUseCase {

    override suspend operator fun invoke(
        url: String,
        text: String,
    ): Flow<DomainResponse<List<Author>, ApiError>> {
        return userRepository.getUsersToMention(
            url = url,
            text = text,
        )
    }
}
