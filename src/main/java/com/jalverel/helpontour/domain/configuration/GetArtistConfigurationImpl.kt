/*
 * Injectable GetArtistConfiguration that hands the URL unchanged to
 * ConfigurationRepository.getArtistConfiguration and returns its flow. Being non-suspending, it
 * can be called outside a coroutine; only collecting the flow needs one.
 */
package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.CompleteResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetArtistConfigurationImpl @Inject constructor(
    private val repository: ConfigurationRepository,
): GetArtistConfiguration {

    override operator fun invoke(
        url: String,
    ): Flow<CompleteResponse<ApiError>> {
        return repository.getArtistConfiguration(
            url = url,
        )
    }
}
