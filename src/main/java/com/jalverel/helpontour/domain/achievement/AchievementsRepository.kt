/*
 * Domain contract for loading achievements as a flow of success-or-ApiError results.
 */
package com.jalverel.helpontour.domain.achievement

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.Flow

interface AchievementsRepository {

    suspend fun getAchievements(): Flow<DomainResponse<List<Achievement>, ApiError>>
}
