/*
 * Parses store products, each with a master variant and further variants that carry prices as text
 * and images. Also parses the id, number and token of an order.
 */
package com.jalverel.helpontour.data.models

import com.google.gson.annotations.SerializedName

class Product(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("master") val master: ProductVariant?,
    @SerializedName("variants") val variants: List<ProductVariant>?,
)

/**
 * price and displayPrice stay strings, so nothing here parses them as numbers.
 */
class ProductVariant(
    @SerializedName("id") val id: Int,
    @SerializedName("price") val price: String?,
    @SerializedName("display_price") val displayPrice: String?,
    @SerializedName("images") val images: List<ImageDTO>?,
)

class OrderDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("number") val number: String?,
    @SerializedName("token") val token: String?,
)
