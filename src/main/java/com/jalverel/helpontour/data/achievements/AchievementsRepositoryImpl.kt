/*
 * Loads achievements as a flow with one value: on success, the API list mapped to domain objects;
 * otherwise, an ApiError built from whatever was thrown.
 */
package com.jalverel.helpontour.data.achievements

import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.achievement.Achievement
import com.jalverel.helpontour.domain.achievement.AchievementsRepository
import com.jalverel.helpontour.domain.core.DomainResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AchievementsRepositoryImpl(private val achievementsApi: AchievementsApi) : AchievementsRepository {
    override suspend fun getAchievements(): Flow<DomainResponse<List<Achievement>, ApiError>> = flow<DomainResponse<List<Achievement>, ApiError>> {
        emit(DomainResponse.Success(achievementsApi.getAchievements().map { it.toDomain() }))
    }.catch {
        emit(DomainResponse.Error(it.toApiError()))
    }
}
