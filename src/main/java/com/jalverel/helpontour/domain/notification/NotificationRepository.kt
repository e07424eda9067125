/*
 * Repository contract that holds the notifications list as shared state and loads it.
 * getNotifications starts from a user id, while getMoreNotifications takes no arguments. Both
 * report only completion or an ApiError.
 */
package com.jalverel.helpontour.domain.notification

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface NotificationRepository {

    // null until the first page is loaded
    val notifications: StateFlow<List<NotificationDomain>?>

    suspend fun getNotifications(userId: Int): Flow<CompleteResponse<ApiError>>

    suspend fun getMoreNotifications(): Flow<CompleteResponse<ApiError>>
}
