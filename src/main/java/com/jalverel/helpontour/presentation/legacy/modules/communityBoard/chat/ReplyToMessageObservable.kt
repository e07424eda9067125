/*
 * Property delegate that, after each assignment, writes the new reply target's author name into
 * the ChatViewModel; a null comment clears it.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat

import com.jalverel.helpontour.presentation.legacy.models.Comment
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// Publishes the author name of the comment being replied to.
class ReplyToMessageObservable(
    initialValue: Comment?,
    private val viewModel: ChatViewModel
) : ObservableProperty<Comment?>(initialValue) {

    /**
     * Called on every set, even when the new value equals the old, so the name is written again
     * each time.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Comment?, newValue: Comment?) {
        viewModel._replyingToUserName.value = newValue?.author?.name
    }
}
