/*
 * A row's kind, loading or mention, plus an optional value and index.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.MentionPicker

class Cell(val type: CellType, val value: String? = null, val index: Int? = null) {
    enum class CellType {
        LOADING_CELL, MENTION_CELL
    }
}
