/*
 * Anko builder that creates a MentionPicker with the given config, runs init on it and adds it to
 * the enclosing view manager.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.Views.MentionPicker

import android.view.ViewManager
import com.jalverel.helpontour.data.configuration.models.CommentsScreen
import org.jetbrains.anko.custom.ankoView

inline fun ViewManager.mentionPicker(config: CommentsScreen.UsernamePicker, init: MentionPicker.() -> Unit = {}): MentionPicker {
    return ankoView({ MentionPicker(it, config) }, theme = 0) { init() }
}
