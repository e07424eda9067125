/*
 * Lists the dialogs the chat screen can show, each carrying the comment it acts on. ChatAction
 * ties each own-comment action to its label string.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat

import androidx.annotation.StringRes
import com.jalverel.helpontour.R

sealed class ChatAlertState {
    object None : ChatAlertState()
    class Error(val text: String) : ChatAlertState()
    class OtherUserCommentActions(val commentId: Int) : ChatAlertState()
    class OwnUserCommentActions(val commentId: Int, val actions: List<ChatAction>) : ChatAlertState()
    class ConfirmDeleteComment(val commentId: Int) : ChatAlertState()
}

enum class ChatAction(@StringRes val textId: Int) {
    Delete(R.string.delete_comment_confirm)
}
