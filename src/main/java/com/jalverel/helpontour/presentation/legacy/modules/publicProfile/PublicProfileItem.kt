/*
 * Rows of the public profile list, which PublicProfileViewModel builds as one header followed by
 * titled texts and links.
 */
package com.jalverel.helpontour.presentation.legacy.modules.publicProfile

sealed class PublicProfileItem {
    class Header(val username: String, val avatarUrl: String?, val badgeUrl: String?) : PublicProfileItem()
    class Text(val title: String, val text: String) : PublicProfileItem()
    class Link(val title: String, val url: String) : PublicProfileItem()
}
