/*
 * A claim the user made on a reward, linked to it by rewardId. The code may be null, and createdAt
 * is kept as a string.
 */
package com.jalverel.helpontour.domain.loyalty.rewards

data class LoyaltyClaim(
    val id: Int,
    val rewardId: Int,
    val code: String?,
    val createdAt: String,
)
