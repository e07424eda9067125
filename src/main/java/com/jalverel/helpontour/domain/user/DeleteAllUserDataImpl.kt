/*
 * Clears the user's local data by resetting the session tokens, stored credentials, stored user,
 * cart order and artist config URL in the preferences source.
 */
package com.jalverel.helpontour.domain.user

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

import javax.inject.Inject

class DeleteAllUserDataImpl @Inject constructor(
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) : DeleteAllUserData {

    override operator fun invoke() {
        with(localPreferencesDataSource) {
            token = null
            refreshToken = null
            email = null
            password = null
            // userJsonValue and currentArtistConfigUrl are set to empty strings rather than null,
            // and the push token fields are not touched here.
            userJsonValue = ""
            cartOrder = null
            currentArtistConfigUrl = ""
        }
    }
}
