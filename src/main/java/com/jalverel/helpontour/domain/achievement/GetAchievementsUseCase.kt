/*
 * Use case that returns the repository's achievements flow unchanged, adding no mapping or error
 * handling of its own.
 */
package com.jalverel.helpontour.domain.achievement

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.Flow

class GetAchievementsUseCase(
    private val achievementsRepository: AchievementsRepository,
) {

    suspend operator fun invoke(): Flow<DomainResponse<List<Achievement>, ApiError>> {
        return achievementsRepository.getAchievements()
    }
}
