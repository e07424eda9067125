/*
 * Lists a variant's non-null image URLs, with every "localhost" replaced.
 */
package com.jalverel.helpontour.core.extensions

import com.jalverel.helpontour.data.models.ProductVariant

val ProductVariant.imageUrls: List<String>
    get() = (images?.mapNotNull { image -> image.url } ?: emptyList())
        .map { it.replace("localhost", "10.0.2.2") }
