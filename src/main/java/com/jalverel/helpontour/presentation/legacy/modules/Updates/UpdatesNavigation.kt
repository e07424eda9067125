/*
 * Lists the destinations the updates screen can navigate to. The singleton objects carry no data.
 * Each class carries what its destination needs, such as a post id, a chat, URLs or a livestream.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

import com.jalverel.helpontour.data.models.ChatDTO
import com.jalverel.helpontour.data.models.LivestreamDTO

sealed class UpdatesNavigation {
    object Signup : UpdatesNavigation()
    object WebSubscription : UpdatesNavigation()
    object NewPost : UpdatesNavigation()
    class Comments(val postId: Int, val chat: ChatDTO) : UpdatesNavigation()
    class PublicProfile(val postId: Int, val username: String, val url: String) : UpdatesNavigation()
    class PlayVideo(val postId: Int, val videoUrl: String) : UpdatesNavigation()
    class WatchLivestream(val livestream: LivestreamDTO, val chat: ChatDTO, val playbackUrl: String) : UpdatesNavigation()
}
