/*
 * Kotlin-serialization models for the screen styling configuration, with kebab-case JSON keys
 * mapped through @SerialName. ArtistConfig is the root. Most sections are required, while webTour,
 * menu, featureFlags and some inner fields have defaults, so documents without those keys still
 * decode. The decoded root is kept in ArtistConfig.shared for global reads.
 */
package com.jalverel.helpontour.data.configuration.models

import com.jalverel.helpontour.core.extensions.hexToColor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ArtistConfig(
    @SerialName("primary-bg-color") val primaryBgColor: String,
    @SerialName("primary-text-color") val primaryTextColor: String,
    @SerialName("icon-color") val iconColor: String,
    @SerialName("primary-button") val primaryButton: PrimaryButtonParams,
    @SerialName("navigation-title") val navigationTitle: NavigationTitle,
    val home: Home,
    val tabbar: Tabbar,
    val updates: Updates,
    @SerialName("community-board") val communityBoard: CommunityBoard,
    @SerialName("community-board-chat") val communityBoardChat: CommentsScreen,
    @SerialName("feed-params") val feedParams: FeedParams,
    val event: Event,
    val tour: Tour,
    @SerialName("web-tour") val webTour: WebTour? = null,
    @SerialName("empty-screen") val emptyScreen: EmptyScreen,
    @SerialName("new-post-screen") val newPostScreen: NewPostScreen,
    @SerialName("private-profile") val privateProfile: PrivateProfile,
    @SerialName("profile-update-attribute-screen") val profileUpdateAttributeScreen: ProfileUpdateAttributeScreen,
    val signup: Signup,
    val menu: List<MenuItem> = emptyList(),
    @SerialName("feature-flags") val featureFlags: Map<String, Boolean> = emptyMap(),
) {
    companion object {
        /**
         * Because shared is lateinit, reading it before a config is assigned throws
         * UninitializedPropertyAccessException. FeatureFlagsProvider catches this and falls back
         * to each flag's default.
         */
        lateinit var shared: ArtistConfig
    }
}

/**
 * Converts the hex string again on every call; the result is not cached.
 */
fun ArtistConfig.getPrimaryBackgroundColor(): Int = primaryBgColor.hexToColor()

/**
 * In the JSON this sits at navigation-title, then one-line, then title.
 */
@Serializable
class NavigationTitle(
    @SerialName("one-line") val oneLine: OneLine,
) {
    @Serializable
    class OneLine(val title: LabelParams)
}

/**
 * Primary button style: a state-dependent background and title, with cornerRadius falling back to
 * 0 when "corner-radius" is absent.
 */
@Serializable
class PrimaryButtonParams(
    @SerialName("background-color") val backgroundColor: StateListColor,
    val title: LabelWithStateListParams,
    @SerialName("corner-radius") val cornerRadius: Int = 0,
)

/**
 * Only navbar-title is required here; title and title-image may both be null.
 */
@Serializable
class CommunityBoard(
    val title: String? = null,
    @SerialName("title-image") val imageTitle: String? = null,
    @SerialName("navbar-title") val navbarTitle: LabelParams,
)

@Serializable
class FeedParams(
    @SerialName("author-label") val authorLabel: LabelParams,
    @SerialName("exclusive-label") val exclusiveLabel: LabelParams,
    @SerialName("featured-label") val featuredLabel: LabelParams,
)

@Serializable
class Tour(val item: Item) {
    @Serializable
    class Item(
        @SerialName("background-color") val backgroundColor: String,
        @SerialName("address-label") val addressLabel: LabelParams,
        @SerialName("venue-label") val venueLabel: LabelParams,
        @SerialName("month-label") val monthLabel: LabelParams,
        @SerialName("date-label") val dateLabel: LabelParams,
        @SerialName("disclosure-icon-tint") val disclosureIconTint: String,
    )
}

@Serializable
class NewPostScreen(
    @SerialName("confirm-post-button") val confirmPostButton: ConfirmPostButton,
) {
    @Serializable
    class ConfirmPostButton(
        @SerialName("background-color") val backgroundColor: String,
        val title: LabelParams,
    )
}

/**
 * is-native is required, and items defaults to an empty list when it is missing.
 */
@Serializable
class PrivateProfile(
    @SerialName("is-native") val isNative: Boolean,
    val items: List<ProfileItem> = emptyList(),
)

@Serializable
class ProfileUpdateAttributeScreen(
    val title: LabelParams,
    val hint: LabelParams,
)

/**
 * promo-messages-text is optional, so promoMessagesText is null when the document leaves it out.
 */
@Serializable
class Signup(
    @SerialName("checkbox-text-color") val checkboxTextColor: String,
    @SerialName("promo-messages-text") val promoMessagesText: PromoMessagesText? = null,
) {
    @Serializable
    class PromoMessagesText(val text: String)
}
