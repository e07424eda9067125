/*
 * Builds a plain ChatItemCell for community board chats, with no setup beyond its context.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.cell_builder

import android.content.Context
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.ChatMessageCellBuilder
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.ChatItemCell

class CommunityBoardCellBuilder : ChatMessageCellBuilder {
    override fun createCell(context: Context) = ChatItemCell(context)
}
