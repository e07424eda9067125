/*
 * One page of loyalty transactions. nextPageUrl may be null and is the kind of value
 * getTransactionsNextPage takes.
 */
package com.jalverel.helpontour.domain.loyalty.transactions

data class LoyaltyTransactionsDomain(
    val loyaltyTransactions: List<LoyaltyTransaction>,
    val nextPageUrl: String?,
)
