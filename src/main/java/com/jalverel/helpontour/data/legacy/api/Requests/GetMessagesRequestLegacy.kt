/*
 * Declares a callback-style contract for fetching CommentDTO messages from a link, reporting a
 * list and next-page link, or an ApiError, to Completion.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.CommentDTO

@Deprecated(message = "Use GetMessagesRequest instead")
interface GetMessagesRequestLegacy {
    interface Completion {
        abstract fun success(messages: List<CommentDTO>?, nextPage: String?)
        abstract fun failure(error: ApiError?)
    }

    abstract fun execute(link: String?, completion: Completion)
}
