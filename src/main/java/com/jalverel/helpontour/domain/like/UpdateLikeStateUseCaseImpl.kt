/*
 * Flips a Like through LikeRepository and records an analytics event for each successful response.
 * The current likedByMe value picks which repository call runs. The returned flow is wrapped, so
 * tracking happens only while the caller collects it.
 */
package com.jalverel.helpontour.domain.like

import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.Like

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onEach

class UpdateLikeStateUseCaseImpl @Inject constructor(
    private val likeRepository: LikeRepository,
    private val eventsTracker: EventsTracker,
) : UpdateLikeStateUseCase {

    // Toggles the like state of the item the given like belongs to
    override suspend operator fun invoke(like: Like): Flow<DomainResponse<Like, ApiError>> {
        // A Like without a URL can't be sent, so the caller gets a flow that completes without
        // emitting.
        val url = like.url ?: return emptyFlow()
        // The target state is the opposite of the current one. For example, likedByMe true gives
        // liked false, so unlike is called and the event name is "unlike".
        val liked = !like.likedByMe
        val response = if (liked) likeRepository.like(url) else likeRepository.unlike(url)

        // onEach adds no work until collection, so nothing is tracked if the flow is never
        // collected, and error responses pass through untracked.
        return response.onEach {
            if (it is DomainResponse.Success) {
                eventsTracker.trackEvent(if (liked) "like" else "unlike", mapOf("url" to url))
            }
        }
    }
}
