/*
 * Comments repository built on CommentsApi. Each operation is a cold flow that makes one request
 * when collected and emits a single Success or Error, and every failure is converted by
 * toApiError. Fetching maps the body to domain comments and reads the next-page URL from the Link
 * header. Deleting builds the comment's URL from the chat URL and the comment id.
 */
package com.jalverel.helpontour.data.comments

import com.jalverel.helpontour.core.extensions.getApiError
import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.legacy.api.ApiUnknownError
import com.jalverel.helpontour.data.like.LikeApi
import com.jalverel.helpontour.data.models.toDomain
import com.jalverel.helpontour.domain.comment.CommentsRepository
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.core.models.CommentsPage
import com.jalverel.helpontour.presentation.legacy.misc.LinkHeaderParser
import com.jalverel.helpontour.presentation.legacy.models.Comment
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class CommentsRepositoryImpl @Inject constructor(
    private val commentsApi: CommentsApi,
    private val likeApi: LikeApi,
    private val featureFlagsProvider: FeatureFlagsProvider,
) : CommentsRepository {

    override suspend fun deleteComment(url: String, commentId: Int): Flow<CompleteResponse<ApiError>> = flow<CompleteResponse<ApiError>> {
        // Trailing slashes are dropped before the id is appended, so both "a/messages/" and
        // "a/messages" with id 7 give "a/messages/7".
        commentsApi.deleteComment("${url.trimEnd('/')}/$commentId")
        emit(CompleteResponse.Success)
    }.catch {
        emit(CompleteResponse.Error(it.toApiError()))
    }

    override suspend fun getComments(url: String): Flow<DomainResponse<CommentsPage, ApiError>> = flow<DomainResponse<CommentsPage, ApiError>> {
        val response = commentsApi.getComments(url)
        // A non-2xx status throws the ApiError that getApiError builds from the response, so it
        // reaches catch the same way a network failure does.
        if (!response.isSuccessful) throw response.getApiError()
        val page = CommentsPage(
            comments = response.body().orEmpty().mapNotNull { it.toDomain() },
            nextPageUrl = LinkHeaderParser(response.headers()["Link"]).getNext(),
        )
        emit(DomainResponse.Success(page))
    }.catch {
        emit(DomainResponse.Error(it.toApiError()))
    }

    override suspend fun sendComment(url: String, text: String, replyToCommentId: Int?): Flow<DomainResponse<Comment, ApiError>> = flow<DomainResponse<Comment, ApiError>> {
        val comment = commentsApi.sendComment(url, SendCommentRequestDTO(body = text, replyToId = replyToCommentId))
        // A posted comment that can't be mapped is thrown as ApiUnknownError and reported through
        // the same catch.
        emit(DomainResponse.Success(comment.toDomain() ?: throw ApiUnknownError()))
    }.catch {
        emit(DomainResponse.Error(it.toApiError()))
    }
}
