/*
 * Anko builder that creates a MentionPickerRecyclerView, runs init on it and adds it to the
 * enclosing view manager.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.MentionPicker

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.mentionPickerRecyclerView(init: MentionPickerRecyclerView.() -> Unit = {}): MentionPickerRecyclerView {
    return ankoView({ MentionPickerRecyclerView(it) }, theme = 0) { init() }
}
