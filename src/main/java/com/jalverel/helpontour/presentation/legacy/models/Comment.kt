/*
 * Holds one comment for display: author, date both as a Date and as ready-made text, body, like
 * state, and a link list that can be replaced.
 */
package com.jalverel.helpontour.presentation.legacy.models

import com.jalverel.helpontour.domain.core.models.Author
import com.jalverel.helpontour.domain.core.models.Like
import java.util.Date

data class Comment(val id: Int,
                   val author: Author,
                   val date: Date,
                   val dateText: String,
                   val body: String,
                   val like: Like,
                   var links: List<CommentUrl>) {

    /**
     * Link span set by start and length; only length can change after creation, and mention fields
     * may be null.
     */
    class CommentUrl(val url: String,
                     val start: Int,
                     var length: Int,
                     val isMention: Boolean,
                     val mentionedUsername: String?,
                     val mentionedUserLink: String?)
}
