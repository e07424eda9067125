/*
 * Loads a user's notifications page by page and publishes the accumulated list as a StateFlow.
 * getNotifications fetches the first page and replaces the list, while getMoreNotifications
 * follows the stored next link and appends. Both go through page(), which checks the status,
 * records the next link and maps the body. Any thrown failure becomes an Error emission.
 */
package com.jalverel.helpontour.data.notification

import com.jalverel.helpontour.core.extensions.getApiError
import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.notification.NotificationDomain
import com.jalverel.helpontour.domain.notification.NotificationRepository
import com.jalverel.helpontour.presentation.legacy.misc.LinkHeaderParser
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

class NotificationRepositoryImpl @Inject constructor(
    private val notificationApi: NotificationApi,
    private val eventsTracker: EventsTracker,
) : NotificationRepository {

    /**
     * null means nothing has been loaded yet, unlike an empty list after a load that found no
     * notifications.
     */
    private val _notifications = MutableStateFlow<List<NotificationDomain>?>(null)
    override val notifications: StateFlow<List<NotificationDomain>?> = _notifications.asStateFlow()

    /**
     * When this is null, getMoreNotifications emits Success without making a request.
     */
    private var nextPageUrl: String? = null

    override suspend fun getNotifications(userId: Int): Flow<CompleteResponse<ApiError>> = flow<CompleteResponse<ApiError>> {
        val page = notificationApi.getNotifications(userId).page()
        _notifications.value = page
        eventsTracker.trackEvent("notifications_loaded", mapOf("count" to page.size))
        emit(CompleteResponse.Success)
    }.catch {
        emit(CompleteResponse.Error(it.toApiError()))
    }

    override suspend fun getMoreNotifications(): Flow<CompleteResponse<ApiError>> = flow<CompleteResponse<ApiError>> {
        val url = nextPageUrl
        if (url != null) {
            val page = notificationApi.getNotificationsPage(url).page()
            _notifications.value = _notifications.value.orEmpty() + page
        }
        emit(CompleteResponse.Success)
    }.catch {
        emit(CompleteResponse.Error(it.toApiError()))
    }

    private fun Response<List<NotificationDTO>>.page(): List<NotificationDomain> {
        // Throwing before the next link is updated keeps the old link, so a retry of
        // getMoreNotifications asks for the same page.
        if (!isSuccessful) throw getApiError()
        nextPageUrl = LinkHeaderParser(headers()["Link"]).getNext()
        // A missing body counts as an empty page.
        return body().orEmpty().map { it.toDomain() }
    }
}
