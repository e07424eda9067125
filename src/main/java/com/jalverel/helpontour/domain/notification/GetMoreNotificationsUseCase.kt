/*
 * Contract for loading another page of notifications, reporting only completion or an ApiError
 * rather than data.
 */
package com.jalverel.helpontour.domain.notification

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse

import kotlinx.coroutines.flow.Flow

interface GetMoreNotificationsUseCase {

    suspend operator fun invoke(): Flow<CompleteResponse<ApiError>>
}
