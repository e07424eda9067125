/*
 * Declares a callback-style contract for posting message text to a link, optionally replying to a
 * message id, reporting a CommentDTO or ApiError.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.CommentDTO

@Deprecated(message = "Use MessageRequest instead")
interface PostMessageRequestLegacy {
    interface Completion {
        abstract fun success(commentDTO: CommentDTO?)
        abstract fun failure(error: ApiError?)
    }

    abstract fun execute(link: String?, text: String?, replyToMessageId: Int?, completion: Completion)
}
