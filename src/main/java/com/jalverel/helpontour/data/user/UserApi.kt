/*
 * Retrofit declarations for user endpoints: mention suggestions, and adding or removing a user's
 * push notification token. The top-level extensions wrap a raw token string in
 * PushTokenRequestDTO. The DELETE is declared through @HTTP with hasBody set, because Retrofit's
 * @DELETE cannot carry a @Body.
 */
package com.jalverel.helpontour.data.user

import com.google.gson.annotations.SerializedName
import com.jalverel.helpontour.data.models.AuthorDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface UserApi {
    /** `url` is a chat's `usernames_url`; `text` is what the user typed after "@". */
    @GET
    suspend fun getUsersToMention(@Url url: String, @Query("text") text: String): List<AuthorDTO>

    /**
     * Relative path, resolved against Retrofit's base URL; the user id fills the path and the
     * token goes in the request body.
     */
    @POST("api/users/{userId}/push_tokens")
    suspend fun postPushNotificationsToken(@Path("userId") userId: Int, @Body request: PushTokenRequestDTO)

    /** Sent at sign-out with the token of the user who registered the push token. */
    @HTTP(method = "DELETE", path = "api/users/{userId}/push_tokens", hasBody = true)
    suspend fun deletePushNotificationsToken(
        @Path("userId") userId: Int,
        @Body request: PushTokenRequestDTO,
        @Header("Authorization") authorization: String?,
    )
}

class PushTokenRequestDTO(@SerializedName("token") val token: String)

suspend fun UserApi.postPushNotificationsToken(userId: Int, pushToken: String) =
    postPushNotificationsToken(userId, PushTokenRequestDTO(pushToken))

/**
 * A null authToken makes the header value null, which Retrofit leaves out of the request; "abc"
 * becomes "Bearer abc".
 */
suspend fun UserApi.deletePushNotificationsToken(userId: Int, pushToken: String, authToken: String?) =
    deletePushNotificationsToken(userId, PushTokenRequestDTO(pushToken), authToken?.let { "Bearer $it" })
