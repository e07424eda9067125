/*
 * Retrofit calls for comments addressed by full URLs. They fetch a page with its headers kept,
 * post a comment, and delete one.
 */
package com.jalverel.helpontour.data.comments

import com.google.gson.annotations.SerializedName
import com.jalverel.helpontour.data.models.CommentDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** A chat's comments live at its `messages_url`; pages are linked with `Link: <...>; rel="next"`. */
interface CommentsApi {
    @GET
    suspend fun getComments(@Url url: String): Response<List<CommentDTO>>

    @POST
    suspend fun sendComment(@Url url: String, @Body request: SendCommentRequestDTO): CommentDTO

    @DELETE
    suspend fun deleteComment(@Url url: String)
}

/**
 * Request body for sendComment. body holds the text, and reply_to_id holds the id of the comment
 * being answered, if any.
 */
class SendCommentRequestDTO(
    @SerializedName("body") val body: String,
    @SerializedName("reply_to_id") val replyToId: Int?,
)
