/*
 * Delegates straight to ConfigurationRepository.getAppConfiguration, so whatever the repository's
 * Flow emits reaches the caller unchanged.
 */
package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.AppConfigurationDTO
import com.jalverel.helpontour.domain.core.DomainResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetAppConfigurationImpl @Inject constructor(
    private val repository: ConfigurationRepository,
): GetAppConfiguration {

    override operator fun invoke(
        url: String,
    ): Flow<DomainResponse<AppConfigurationDTO, ApiError>> {
        // The url is passed on as given, with no validation or normalisation at this layer.
        return repository.getAppConfiguration(
            url = url,
        )
    }
}
