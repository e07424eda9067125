/*
 * Contract for user operations: looking up authors to mention for a text at a url, and registering
 * or removing a push-notification token for a user; the first two report through flows of domain
 * responses.
 */
package com.jalverel.helpontour.domain.user

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.Author

import kotlinx.coroutines.flow.Flow

interface UserRepository {

    suspend fun getUsersToMention(url: String, text: String): Flow<DomainResponse<List<Author>, ApiError>>

    suspend fun postPushNotificationsToken(userId: Int, pushToken: String): Flow<CompleteResponse<ApiError>>

    /**
     * Unlike the other two, this returns no flow, and its auth token may be null.
     */
    suspend fun deletePushNotificationsToken(userId: Int, pushToken: String, authToken: String?)
}
