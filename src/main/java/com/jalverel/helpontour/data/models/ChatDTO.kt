/*
 * Carries a chat's id and the URL its messages load from. Being Serializable, it can pass whole
 * through Java serialization.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChatDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("messages_url") val messagesUrl: String,
    @SerializedName("usernames_url") val usernamesUrl: String?,
    @SerializedName("messages_count") val messagesCount: Int?,
) : Serializable
