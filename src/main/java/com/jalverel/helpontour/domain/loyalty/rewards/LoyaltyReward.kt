/*
 * A reward on offer, with its price as an Amount and an optional description and image URL.
 */
package com.jalverel.helpontour.domain.loyalty.rewards

data class LoyaltyReward(
    val id: Int,
    val title: String,
    val description: String?,
    val imageUrl: String?,
    val price: Amount,
)
