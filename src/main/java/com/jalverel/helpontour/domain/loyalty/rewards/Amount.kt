/*
 * Value that pairs an integer amount with a currency string, used for prices, balances and
 * transaction amounts.
 */
package com.jalverel.helpontour.domain.loyalty.rewards

data class Amount(
    val value: Int,
    val currency: String,
)
