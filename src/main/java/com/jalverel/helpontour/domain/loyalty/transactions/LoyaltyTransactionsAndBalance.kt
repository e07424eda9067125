/*
 * Result of the first transactions load, pairing a page of transactions with the balance.
 */
package com.jalverel.helpontour.domain.loyalty.transactions

import com.jalverel.helpontour.domain.loyalty.rewards.Amount

data class LoyaltyTransactionsAndBalance(
    val transactions: LoyaltyTransactionsDomain,
    val balance: Amount,
)
