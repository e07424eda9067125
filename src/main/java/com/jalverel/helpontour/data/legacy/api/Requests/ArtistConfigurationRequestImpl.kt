/*
 * Returns a cold Flow that, when collected, builds a NetworkService for the URL's origin and
 * issues a GET on the rest of the URL.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.legacy.api.NetworkService
import java.net.URI
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

class ArtistConfigurationRequestImpl() : ArtistConfigurationRequest {
    private interface Service {
        @GET
        suspend fun retrieve(@Url url: String): ResponseBody
    }

    override suspend fun execute(url: String) = flow {
        val urlPath = URI(url).rawPath
        val baseUrl = url.substringBefore(urlPath)
        val service = NetworkService(baseUrl).buildServiceProvider().create(Service::class.java)

        // The origin is stripped so Retrofit resolves the remaining path against that same base.
        val relativeUrl = url.replace(baseUrl, "") // TODO: we're assuming we're always hitting the base url given in the NetworkService

        // Emits exactly one raw ResponseBody; no request runs until the flow is collected.
        emit(service.retrieve(relativeUrl))
    }
}
