/*
 * Extension properties that derive display data from a product's variants. Images come from the
 * master variant. The price range text is built from the cheapest and the dearest variant, and
 * both lookups fall back to the master when the variant list is null or empty.
 */
package com.jalverel.helpontour.core.extensions

import com.jalverel.helpontour.data.models.Product
import com.jalverel.helpontour.data.models.ProductVariant

val Product.imageUrls: List<String>?
	get() = master?.imageUrls

val Product.productPriceRange: String
	get() = this.variantWithLowestprice.let { optionsVariant ->
		val optionsVariantHighest = this.variantWithHighestprice
		// When both ends have the same price, or both prices are null, a single display price is
		// shown; prices 5 and 9 give both display prices joined by a dash.
		if (optionsVariant?.price == optionsVariantHighest?.price) {
			optionsVariant?.displayPrice.orEmpty()
		} else {
			"${optionsVariant?.displayPrice.orEmpty()} - ${optionsVariantHighest?.displayPrice.orEmpty()}"
		}
	}

val Product.variantWithLowestprice: ProductVariant?
	get() {
		variants?.let { variants ->
			if (variants.isNotEmpty()) {
				var variantWithLowestPrice: ProductVariant? = null
				// Only a strictly lower price replaces the current pick, so on ties the earliest
				// variant wins.
				variants.forEach { variant ->
					if (variantWithLowestPrice == null || variant.price?.toFloat()
						    .orZero() < variantWithLowestPrice.price?.toFloat()
							.orZero()
					) {
						variantWithLowestPrice = variant
					}
				}
				return variantWithLowestPrice
			}
		}
		return master
	}

val Product.variantWithHighestprice: ProductVariant?
	get() {
		variants?.let { variants ->
			if (variants.isNotEmpty()) {
				var variantWithHighestPrice: ProductVariant? = null
				// The mirror of the lowest-price scan: only a strictly higher price replaces the
				// pick, so on ties the earliest variant wins.
				variants.forEach { variant ->
					if (variantWithHighestPrice == null ||
						variant.price?.toFloat().orZero() > variantWithHighestPrice.price?.toFloat()
							.orZero()
					) {
						variantWithHighestPrice = variant
					}
				}
				return variantWithHighestPrice
			}
		}
		return master
	}
