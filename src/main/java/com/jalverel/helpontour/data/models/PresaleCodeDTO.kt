/*
 * Models presale codes: the products that offer them, the codes a user holds (linked to a product
 * by productId), and the method for claiming one.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

class PresaleCodeDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("product_id") val productId: Int,
    @SerializedName("value") val value: String,
)

class ProductWithCodeDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("available") val available: Boolean,
    @SerializedName("claim_code_method_url") val claimCodeMethodUrl: String,
    @SerializedName("claim_code_button_text") val claimCodeButtonText: String,
    @SerializedName("claimed_code_button_label") val claimedCodeButtonLabel: String,
)

class ClaimCodeMethodDTO(
    @SerializedName("method") val method: String,
    @SerializedName("url") val url: String,
) {
    /**
     * The comparison is exact and case-sensitive. A method that is neither "api" nor "browser"
     * makes TourRepositoryImpl fail the claim.
     */
    val isAPI: Boolean get() = method == "api"
    val isBrowser: Boolean get() = method == "browser"
}
