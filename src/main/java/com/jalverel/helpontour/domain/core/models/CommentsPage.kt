/*
 * One page of comments together with the URL of the next page, if any.
 */
package com.jalverel.helpontour.domain.core.models

import com.jalverel.helpontour.presentation.legacy.models.Comment

data class CommentsPage(
    val comments: List<Comment>,
    val nextPageUrl: String?,
)
