/*
 * Per-room store of comment DTOs. A list can be saved per room, read back, or have one comment
 * removed by id, and a read may give null.
 */
package com.jalverel.helpontour.data.legacy

import com.jalverel.helpontour.data.models.CommentDTO

interface MessagesStore {
    fun saveMessages(room: String, messages: List<CommentDTO>)
    fun getMessages(room: String): List<CommentDTO>?
    fun deleteMessage(room: String, commentId: Int)
}
