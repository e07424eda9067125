/*
 * Parses a livestream and, separately, its viewer count. Only id and isOngoing are non-null; the
 * title, status text, playback URL and chat may be absent.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

class LivestreamDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("ongoing") val isOngoing: Boolean,
    @SerializedName("live_status_title") val liveStatusTitle: String?,
    @SerializedName("playback_url") val playbackUrl: String?,
    @SerializedName("chat") val chat: ChatDTO?,
)

class LivestreamStatsDTO(
    @SerializedName("viewer_count") val viewerCount: Int?,
)
