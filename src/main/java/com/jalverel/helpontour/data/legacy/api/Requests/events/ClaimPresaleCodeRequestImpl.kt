/*
 * Claims a presale code by POSTing a body with product_id to the given URL through networkService
 * and returns the parsed PresaleCodeDTO.
 */
package com.jalverel.helpontour.data.legacy.api.Requests.events

import com.jalverel.helpontour.core.extensions.toRequestBody
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.models.PresaleCodeDTO
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

class ClaimPresaleCodeRequestImpl() : ClaimPresaleCodeRequest {
    internal interface Service {
        @POST
        suspend fun execute(@Url url: String, @Body body: RequestBody): PresaleCodeDTO
    }

    var networkService: NetworkService = NetworkService.instance

    override suspend fun execute(url: String, productId: Int): PresaleCodeDTO {
        // The map holds a single entry; a productId of 42 gives product_id to 42, which
        // toRequestBody turns into the POST body.
        val json = mapOf("product_id" to productId).toRequestBody()
        // The URL is passed as given and resolved by Retrofit against the NetworkService base.
        return networkService.buildServiceProvider().create(Service::class.java).execute(url, json)
    }
}
