/*
 * Declares the loyalty endpoints (rewards, a user's claims, balance and paged transactions, plus
 * claiming a reward) and maps the Gson DTOs to domain models. Amounts map field by field, and
 * created_at dates reach the domain already formatted by formatWithoutTime.
 */
package com.jalverel.helpontour.data.loyalty

import com.google.gson.annotations.SerializedName
import com.jalverel.helpontour.core.extensions.formatWithoutTime
import com.jalverel.helpontour.domain.loyalty.rewards.Amount
import com.jalverel.helpontour.domain.loyalty.rewards.LoyaltyClaim
import com.jalverel.helpontour.domain.loyalty.rewards.LoyaltyReward
import com.jalverel.helpontour.domain.loyalty.transactions.LoyaltyTransaction
import java.util.Date
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface LoyaltyApi {
    /**
     * Rewards need no user id; the other calls take it as a path parameter.
     */
    @GET("api/loyalty/rewards")
    suspend fun getRewards(): List<LoyaltyRewardDTO>

    @GET("api/users/{userId}/loyalty/claims")
    suspend fun getClaims(@Path("userId") userId: Int): List<LoyaltyClaimDTO>

    @GET("api/users/{userId}/loyalty/balance")
    suspend fun getBalance(@Path("userId") userId: Int): LoyaltyBalanceDTO

    /**
     * Answers with the created claim, whose code may be null.
     */
    @POST("api/users/{userId}/loyalty/rewards/{rewardId}/claims")
    suspend fun claimReward(@Path("userId") userId: Int, @Path("rewardId") rewardId: Int): LoyaltyClaimDTO

    @GET("api/users/{userId}/loyalty/transactions")
    suspend fun getTransactions(@Path("userId") userId: Int): LoyaltyTransactionsDTO

    /**
     * Takes a full URL, such as a page's next_page, and returns the same shape as getTransactions.
     */
    @GET
    suspend fun getTransactionsNextPage(@Url url: String): LoyaltyTransactionsDTO
}

class AmountDTO(
    @SerializedName("value") val value: Int,
    @SerializedName("currency") val currency: String,
)

class LoyaltyRewardDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("price") val price: AmountDTO,
)

/**
 * created_at is parsed into a Date by Gson before formatWithoutTime turns it into the claim's
 * createdAt.
 */
class LoyaltyClaimDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("reward_id") val rewardId: Int,
    @SerializedName("code") val code: String?,
    @SerializedName("created_at") val createdAt: Date,
)

class LoyaltyBalanceDTO(
    @SerializedName("amount") val amount: AmountDTO,
)

class LoyaltyTransactionDTO(
    @SerializedName("id") val id: Int,
    @SerializedName("description") val description: String,
    @SerializedName("amount") val amount: AmountDTO,
    @SerializedName("created_at") val createdAt: Date,
)

/**
 * One page: the transactions plus next_page, which is null when the answer has none.
 */
class LoyaltyTransactionsDTO(
    @SerializedName("loyalty_transactions") val loyaltyTransactions: List<LoyaltyTransactionDTO>,
    @SerializedName("next_page") val nextPage: String?,
)

fun AmountDTO.toDomain() = Amount(value = value, currency = currency)

fun LoyaltyRewardDTO.toDomain() =
    LoyaltyReward(id = id, title = title, description = description, imageUrl = imageUrl, price = price.toDomain())

fun LoyaltyClaimDTO.toDomain() =
    LoyaltyClaim(id = id, rewardId = rewardId, code = code, createdAt = createdAt.formatWithoutTime())

fun LoyaltyTransactionDTO.toDomain() = LoyaltyTransaction(
    id = id,
    description = description,
    amount = amount.toDomain(),
    date = createdAt.formatWithoutTime(),
)
