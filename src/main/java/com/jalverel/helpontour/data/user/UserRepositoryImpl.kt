/*
 * Adapts UserApi calls to the domain UserRepository. The two flow-based methods run their request
 * only when the flow is collected and emit one Success. Any exception thrown upstream is turned
 * into an Error through toApiError, so collectors receive a result instead of an exception. Token
 * deletion is a plain suspend call whose exceptions reach the caller.
 */
package com.jalverel.helpontour.data.user

import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.Author
import com.jalverel.helpontour.domain.core.models.toDomain
import com.jalverel.helpontour.domain.user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UserRepositoryImpl(private val userApi: UserApi) : UserRepository {
    override suspend fun getUsersToMention(url: String, text: String): Flow<DomainResponse<List<Author>, ApiError>> = flow<DomainResponse<List<Author>, ApiError>> {
        val users = userApi.getUsersToMention(url, text)
                .map { it.toDomain() }
        emit(DomainResponse.Success(users))
    }.catch { throwable: Throwable ->
        emit(DomainResponse.Error(throwable.toApiError()))
    }

    override suspend fun postPushNotificationsToken(userId: Int, pushToken: String): Flow<CompleteResponse<ApiError>> = flow<CompleteResponse<ApiError>> {
        // Success carries no data, so it is emitted only after this call returns without throwing.
        userApi.postPushNotificationsToken(userId, pushToken)
        emit(CompleteResponse.Success)
    }.catch { throwable: Throwable ->
        emit(CompleteResponse.Error(throwable.toApiError()))
    }

    override suspend fun deletePushNotificationsToken(userId: Int, pushToken: String, authToken: String?) {
        userApi.deletePushNotificationsToken(userId, pushToken, authToken)
    }
}
