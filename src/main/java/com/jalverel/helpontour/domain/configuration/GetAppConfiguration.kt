/*
 * Use-case contract for loading app configuration from a url. It is not suspend, so it can be
 * called outside a coroutine.
 */
package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.models.AppConfigurationDTO
import com.jalverel.helpontour.domain.core.DomainResponse

import kotlinx.coroutines.flow.Flow

interface GetAppConfiguration {

    operator fun invoke(
        url: String,
    ): Flow<DomainResponse<AppConfigurationDTO, ApiError>>
}
