/*
 * Style model for the comments screen, decoded from the artist YAML with kebab-case keys mapped
 * through SerialName. Colors are strings and text styles use LabelParams. Nested classes describe
 * each comment row, the avatar, the reply button, and the input area with its username picker and
 * reply banner. A property without a default must be present or decoding fails, while optional
 * ones fall back to null or false.
 */
package com.jalverel.helpontour.data.configuration.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CommentsScreen(
    @SerialName("background-color") val backgroundColor: String,
    @SerialName("separator-color") val separatorColor: String,
    @SerialName("info-label") val infoLabel: LabelParams,
    @SerialName("comment-item") val commentItem: CommentItem,
    @SerialName("input-field") val inputField: InputField,
) {
    @Serializable
    class CommentItem(
        val avatar: Avatar,
        @SerialName("username-label") val usernameLabel: LabelParams,
        @SerialName("body-label") val bodyLabel: LabelParams,
        @SerialName("time-label") val timeLabel: LabelParams? = null,
        @SerialName("reply-button") val replyButton: ReplyButton? = null,
        @SerialName("reply-button-visible") val isReplyButtonVisible: Boolean = false,
        @SerialName("transition-to-user-profile-enabled") val isTransitionToUserProfileEnabled: Boolean = false,
    )

    @Serializable
    class Avatar(@SerialName("background-color") val backgroundColor: String)

    /**
     * The reply button's title takes state-list colors, unlike the plain labels elsewhere.
     */
    @Serializable
    class ReplyButton(val title: LabelWithStateListParams)

    @Serializable
    class InputField(
        @SerialName("background-color") val backgroundColor: String,
        @SerialName("text-label") val textLabel: LabelParams,
        @SerialName("placeholder-color") val placeholderColor: String,
        @SerialName("send-button-color") val sendButtonColor: StateListColor,
        @SerialName("username-picker") val usernamePicker: UsernamePicker,
        @SerialName("reply-banner") val replyBanner: ReplyBanner,
    )

    @Serializable
    class ReplyBanner(
        @SerialName("background-color") val backgroundColor: String,
        val label: LabelParams,
    )

    @Serializable
    class UsernamePicker(
        @SerialName("background-color") val backgroundColor: String,
        val item: Item,
    ) {
        /**
         * Each picker row has a normal and a highlighted background color, plus its own title
         * style.
         */
        @Serializable
        class Item(
            @SerialName("background-color") val backgroundColor: String,
            @SerialName("highlighted-background-color") val highlightedBackgroundColor: String,
            val title: LabelParams,
        )
    }
}
