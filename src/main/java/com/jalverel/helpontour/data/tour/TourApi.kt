/*
 * Declares the tour event endpoints: loading an event, listing products and a user's codes,
 * learning and performing a claim, and creating or toggling an RSVP. Calls without a fixed path
 * take addresses found in earlier responses.
 */
package com.jalverel.helpontour.data.tour

import com.google.gson.annotations.SerializedName
import com.jalverel.helpontour.data.models.ClaimCodeMethodDTO
import com.jalverel.helpontour.data.models.PresaleCodeDTO
import com.jalverel.helpontour.data.models.ProductWithCodeDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface TourApi {
    @GET("api/events/{id}")
    suspend fun getEvent(@Path("id") eventId: Int): TourEventDTO

    @GET
    suspend fun getProductsWithCodes(@Url url: String): List<ProductWithCodeDTO>

    @GET
    suspend fun getPresaleCodes(@Url url: String): List<PresaleCodeDTO>

    @GET
    suspend fun getClaimCodeMethod(@Url url: String): ClaimCodeMethodDTO

    /**
     * The URL here is ClaimCodeMethodDTO.url.
     */
    @POST
    suspend fun claimPresaleCode(@Url url: String, @Body request: ClaimPresaleCodeRequestDTO): PresaleCodeDTO

    /** Creates the user's RSVP to the event, confirmed. */
    @POST("api/events/{eventId}/rsvps")
    suspend fun createRsvp(@Path("eventId") eventId: Int): RsvpDTO

    /** Flips the confirmation of an existing RSVP. */
    @POST("api/events/{eventId}/rsvps/{rsvpId}/toggle")
    suspend fun toggleRsvp(@Path("eventId") eventId: Int, @Path("rsvpId") rsvpId: Int): RsvpDTO
}

/**
 * The claim body carries only product_id.
 */
class ClaimPresaleCodeRequestDTO(@SerializedName("product_id") val productId: Int)
