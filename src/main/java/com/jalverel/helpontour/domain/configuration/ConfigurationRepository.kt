/*
 * Domain contract for configuration data. App configuration is fetched from a url as a Flow, while
 * artist and home configurations can also be read synchronously. The url overload of
 * getArtistConfiguration reports only completion or an ApiError and returns no payload.
 */
package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.Home
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.AppConfigurationDTO
import com.jalverel.helpontour.domain.core.CompleteResponse
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.Flow

interface ConfigurationRepository {

    fun getAppConfiguration(url: String): Flow<DomainResponse<AppConfigurationDTO, ApiError>>
    fun getArtistConfiguration(): ArtistConfig
    fun getArtistConfiguration(url: String): Flow<CompleteResponse<ApiError>>

    fun getHomeConfiguration(): Home
}
