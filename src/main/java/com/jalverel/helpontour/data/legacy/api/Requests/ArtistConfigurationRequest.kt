/*
 * Loads an artist configuration URL as a Flow of raw response bodies.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

interface ArtistConfigurationRequest {
    suspend fun execute(url: String): Flow<ResponseBody>
}
