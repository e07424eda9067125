/*
 * Suspend function object that maps CommentDTOs to domain comments, dropping null results, and
 * publishes them to ChatViewModel state on the main thread.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat

import com.jalverel.helpontour.data.models.CommentDTO
import com.jalverel.helpontour.data.models.toDomain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CommentsUpdateBlock(
    private val messages: List<CommentDTO>?,
    private val viewModel: ChatViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val updatedItems = messages?.mapNotNull { it.toDomain() }.orEmpty()
        withContext(Dispatchers.Main) {
            viewModel._comments.value = updatedItems
            // The placeholder shows only when the list is empty and the next-page indicator is
            // exactly false, not null.
            viewModel._isNoItemsVisible.value =
                updatedItems.isEmpty() && viewModel.isNextPageActivityIndicatorVisible.value == false
        }
    }
}
