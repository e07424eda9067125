/*
 * Describes one configurable profile screen item as read from JSON, including its type, an
 * optional button or attribute-editing payload and an optional free-form style. Type, alignment
 * and action strings stay as raw text and are matched to enums only when their getters are read,
 * so unknown values become null instead of failing deserialization. The style stays an untyped
 * JsonObject until the caller picks the style class that fits the item type. Each style accessor
 * decodes it again on every call and returns null on any failure.
 */
package com.jalverel.helpontour.data.configuration.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

@Serializable
class ProfileItem(
    @SerialName("button-params") val buttonParams: ButtonParams? = null,
    @SerialName("update-attribute-params") val updateAttributeParams: UpdateAttributeParams? = null,
    @SerialName("type") private val typeString: String,
    @SerialName("style") private val style: JsonObject? = null,
) {
    /**
     * Recomputed on each read by an exact, case-sensitive scan of the enum values, so "member
     * card" gives MEMBER_CARD while "Member Card" gives null.
     */
    val type
        get() = ItemType.values().firstOrNull { it.value == typeString }

    /**
     * Returns null when style is absent, because null.toString() is the text "null" and cannot
     * decode into a non-null class. It also returns null under the default Json settings when the
     * object lacks placeholder-color or has any extra key.
     */
    fun avatarItemStyle(): AvatarItemStyle? {
        return try {
            Json.decodeFromString(AvatarItemStyle.serializer(), style.toString())
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Needs title-label, caption-label and bg-color, or it yields null.
     */
    fun itemStyle(): ItemStyle? {
        return try {
            Json.decodeFromString(ItemStyle.serializer(), style.toString())
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Any missing field, a non-integer height or an unexpected key makes this yield null rather
     * than throw.
     */
    fun buttonStyle(): ButtonStyle? {
        return try {
            Json.decodeFromString(ButtonStyle.serializer(), style.toString())
        } catch (ex: Exception) {
            null
        }
    }

    fun achievementsStyle(): AchievementsStyle? {
        return try {
            Json.decodeFromString(AchievementsStyle.serializer(), style.toString())
        } catch (ex: Exception) {
            null
        }
    }

    enum class ItemType(val value: String) {
        MEMBER_CARD("member card"),
        AVATAR("avatar"),
        EMAIL("email"),
        PASSWORD("password"),
        COUNTRY("country"),
        PHONE_NUMBER("phone number"),
        ATTRIBUTE("attribute"),
        SEPARATOR("separator"),
        BUTTON("button"),
        ACHIEVEMENTS("achievements")
    }

    @Serializable
    class MemberBadgeParams(
        @SerialName("background-color") val backgroundColor: String,
        val icon: String? = null,
        val label: LabelParams,
    )

    @Serializable
    class AvatarItemStyle(
        @SerialName("placeholder-color") val placeholderColor: String
    )

    @Serializable
    class ItemStyle(
        @SerialName("title-label") val titleLabel: LabelParams,
        @SerialName("caption-label") val captionLabel: LabelParams,
        @SerialName("bg-color") val backgroundColor: String
    )

    @Serializable
    class ButtonStyle(
        @SerialName("bg-color") val backgroundColor: String,
        @SerialName("title-label") val titleLabel: LabelParams,
        @SerialName("height") val height: Int,
        @SerialName("text-alignment") private val textAlignmentString: String,
    ) {
        /**
         * Gives null for any text other than exactly "left" or "center".
         */
        val textAlignment
            get() = TextAlignment.values().firstOrNull { it.value == textAlignmentString }

        enum class TextAlignment(val value: String) {
            LEFT("left"),
            CENTER("center"),
        }
    }

    @Serializable
    class UpdateAttributeParams(
        @SerialName("caption") val caption: String,
        @SerialName("attribute") val attribute: String,
        @SerialName("edit-screen-params") val editScreenParams: EditScreenParams,
    ) {
        @Serializable
        class EditScreenParams(
            @SerialName("input-type") val inputType: String,
            @SerialName("description") val description: String,
            @SerialName("placeholder") val placeholder: String,
            @SerialName("save-button-caption") val saveButtonCaption: String,
        ) {
            /**
             * Case-sensitive, so any other value, including "SingleLine", counts as not
             * single-line.
             */
            val isInputTypeSingleLine: Boolean
                get() = inputType == "singleline"
        }
    }

    @Serializable
    class ButtonParams(
        @SerialName("title") val title: String,
        @SerialName("url") val url: String? = null,
        @SerialName("action") private val actionString: String,
    ) {
        /**
         * Gives null for an unrecognised action string, so callers must handle a button with no
         * known action.
         */
        val action
            get() = Action.values().firstOrNull { it.value == actionString }

        enum class Action(val value: String) {
            OPEN_PUBLIC_PROFILE("open-public-profile"),
            OPEN_LINK("open-link"),
            LOG_OUT("log-out"),
            DELETE_ACCOUNT("delete-account"),
            SHOW_LIVE_CHAT("show-live-chat"),
        }
    }

    /**
     * All five entries and their nested objects are required, so achievementsStyle() returns null
     * if any is missing.
     */
    @Serializable
    class AchievementsStyle(
        @SerialName("bg-color") val backgroundColor: String,
        @SerialName("title") val title: Title,
        @SerialName("error") val error: Error,
        @SerialName("unlocked-item") val unlockedItem: Item,
        @SerialName("locked-item") val lockedItem: Item,
    ) {
        @Serializable
        class Title(
            @SerialName("style") val labelParams: LabelParams,
            @SerialName("text") val text: String,
        )

        @Serializable
        class Error(
            @SerialName("style") val labelParams: LabelParams,
        )

        @Serializable
        class Item(
            @SerialName("bg-color") val backgroundColor: String,
        )
    }
}
