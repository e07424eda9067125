/*
 * Reads and posts a chat's messages through one Retrofit service, at URLs the caller supplies.
 * Reading returns one page plus the next page's URL parsed from the Link header. Posting sends the
 * text as body and the replied-to message id as reply_to_id.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.core.extensions.toRequestBody
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.legacy.api.enqueue
import com.jalverel.helpontour.data.models.CommentDTO
import com.jalverel.helpontour.presentation.legacy.misc.LinkHeaderParser
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

private interface MessagesService {
    @GET
    fun retrieve(@Url url: String): Call<List<CommentDTO>>

    @POST
    fun create(@Url url: String, @Body body: RequestBody): Call<CommentDTO>
}

/**
 * A getter, so each access creates a fresh service from the shared Retrofit instance.
 */
private val messagesService
    get() = NetworkService.instance.buildServiceProvider().create(MessagesService::class.java)

/** Loads a page of a chat's messages; the next page's URL comes in the `Link` header. */
class GetMessagesRequestLegacyImpl : GetMessagesRequestLegacy {
    override fun execute(link: String?, completion: GetMessagesRequestLegacy.Completion) {
        // Without a link no request is sent, and failure gets null instead of an ApiError.
        if (link == null) return completion.failure(null)
        messagesService.retrieve(link).enqueue(
            { completion.success(it.body(), LinkHeaderParser(it.headers()["Link"]).getNext()) },
            completion::failure
        )
    }
}

class PostMessageRequestLegacyImpl : PostMessageRequestLegacy {
    override fun execute(link: String?, text: String?, replyToMessageId: Int?, completion: PostMessageRequestLegacy.Completion) {
        // A missing link or text fails the same way, with null.
        if (link == null || text == null) return completion.failure(null)
        messagesService.create(link, mapOf("body" to text, "reply_to_id" to replyToMessageId).toRequestBody())
            .enqueue({ completion.success(it.body()) }, completion::failure)
    }
}
