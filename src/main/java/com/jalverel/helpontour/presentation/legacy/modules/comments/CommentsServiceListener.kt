/*
 * Receives CommentsService changes: page availability, replaced message lists and failed history
 * loads.
 */
package com.jalverel.helpontour.presentation.legacy.modules.comments

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.CommentDTO

interface CommentsServiceListener {
    fun nextPageAvailabilityChanged()
    fun commentsChanged(messages: List<CommentDTO>?)
    fun loadMessagesFailed(error: ApiError)
}
