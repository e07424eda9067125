/*
 * Keeps comment lists per room in a map held only in memory, and each save replaces a room's whole
 * list.
 */
package com.jalverel.helpontour.data.legacy

import com.jalverel.helpontour.data.models.CommentDTO

class InMemoryMessagesStore : MessagesStore {
    private var dictionary: MutableMap<String, List<CommentDTO>> = emptyMap<String, List<CommentDTO>>().toMutableMap()

    override fun saveMessages(room: String, messages: List<CommentDTO>) {
        dictionary[room] = messages
    }

    override fun getMessages(room: String): List<CommentDTO>? {
        return dictionary[room]
    }

    override fun deleteMessage(room: String, commentId: Int) {
        val messages = getMessages(room)

        if (messages != null) {
            // If no comment has the id, nothing is removed but the copied list is still saved;
            // with duplicate ids only the first match is removed.
            val commentToRemove = messages.find { it.id == commentId }
            val mutableComments = messages.toMutableList()
            mutableComments.remove(commentToRemove)

            saveMessages(room, mutableComments)
        }
    }
}
