/*
 * Fetches an AppConfigurationDTO from an absolute URL by building a new NetworkService on that
 * URL's origin rather than using the shared instance.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.models.AppConfigurationDTO
import java.net.URI
import retrofit2.http.GET
import retrofit2.http.Url

class AppConfigurationRequestImpl() : AppConfigurationRequest {
    private interface Service {
        @GET
        suspend fun retrieve(@Url url: String): AppConfigurationDTO
    }

    override suspend fun execute(url: String): AppConfigurationDTO {

        val urlPath = URI(url).rawPath
        // Everything before the raw path is the scheme, host and port; a URL whose path is
        // /app/config yields that origin as the base.
        val baseUrl = url.substringBefore(urlPath)

        return NetworkService(baseUrl)
            .buildServiceProvider().create(Service::class.java).retrieve(url)
    }
}
