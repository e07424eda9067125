/*
 * One entry in the loyalty history, with a description, an Amount, and its date kept as a string.
 */
package com.jalverel.helpontour.domain.loyalty.transactions

import com.jalverel.helpontour.domain.loyalty.rewards.Amount

data class LoyaltyTransaction(
    val id: Int,
    val description: String,
    val amount: Amount,
    val date: String,
)
