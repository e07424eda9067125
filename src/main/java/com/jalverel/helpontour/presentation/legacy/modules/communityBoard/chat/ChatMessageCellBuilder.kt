/*
 * Supplies the cell a chat uses for each message row.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat

import android.content.Context
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.ChatItemCell

interface ChatMessageCellBuilder {
    fun createCell(context: Context): ChatItemCell
}
