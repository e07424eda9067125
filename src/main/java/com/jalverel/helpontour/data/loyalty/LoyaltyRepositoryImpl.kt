/*
 * Turns the loyalty network API into domain results delivered as cold flows. Each public method
 * builds a flow that calls one API method, maps the returned DTOs to domain models, emits a single
 * Success, and converts any thrown error into an Error through toApiError. Calls scoped to a user
 * read the stored user's id from local preferences only when the flow is collected. The two
 * transaction methods share one helper that packs a page of items together with its next-page URL.
 */
package com.jalverel.helpontour.data.loyalty

import com.jalverel.helpontour.core.extensions.toApiError
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.DomainResponse
import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository
import com.jalverel.helpontour.domain.loyalty.rewards.Amount
import com.jalverel.helpontour.domain.loyalty.rewards.LoyaltyClaim
import com.jalverel.helpontour.domain.loyalty.rewards.LoyaltyReward
import com.jalverel.helpontour.domain.loyalty.transactions.LoyaltyTransactionsDomain
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LoyaltyRepositoryImpl @Inject constructor(
    private val loyaltyApi: LoyaltyApi,
    private val sharedLocalPreferencesDataSource: LocalPreferencesDataSource
) : LoyaltyRepository {

    /**
     * Nothing runs until the flow is collected. Because catch sits downstream of the builder, a
     * failure in either the API call or the mapping becomes one Error emission instead of an
     * exception reaching the collector.
     */
    override suspend fun getRewards(): Flow<DomainResponse<List<LoyaltyReward>, ApiError>> = flow<DomainResponse<List<LoyaltyReward>, ApiError>> {
        val response = loyaltyApi.getRewards().map { it.toDomain() }
        emit(DomainResponse.Success(response))
    }.catch {
        emit(DomainResponse.Error(it.toApiError()))
    }

    override suspend fun getClaims(): Flow<DomainResponse<List<LoyaltyClaim>, ApiError>> = flow<DomainResponse<List<LoyaltyClaim>, ApiError>> {
        // If no user is stored, the !! throws inside the flow builder. The catch below then turns
        // that into an Error result rather than letting it crash.
        val response = loyaltyApi.getClaims(userId = sharedLocalPreferencesDataSource.getUser()!!.id).map { it.toDomain() }
        emit(DomainResponse.Success(response))
    }.catch {
        emit(DomainResponse.Error(it.toApiError()))
    }

    override suspend fun getBalance(): Flow<DomainResponse<Amount, ApiError>> = flow<DomainResponse<Amount, ApiError>> {
        val response = loyaltyApi.getBalance(userId = sharedLocalPreferencesDataSource.getUser()!!.id).amount.toDomain()
        emit(DomainResponse.Success(response))
    }.catch {
        emit(DomainResponse.Error(it.toApiError()))
    }

    override suspend fun claimReward(id: Int): Flow<DomainResponse<LoyaltyClaim, ApiError>> = flow<DomainResponse<LoyaltyClaim, ApiError>> {
        // The stored user id goes first and the reward id second, both passed by position.
        val response = loyaltyApi.claimReward(sharedLocalPreferencesDataSource.getUser()!!.id, id).toDomain()
        emit(DomainResponse.Success(response))
    }.catch {
        emit(DomainResponse.Error(it.toApiError()))
    }

    override suspend fun getTransactions(): Flow<DomainResponse<LoyaltyTransactionsDomain, ApiError>> = flow<DomainResponse<LoyaltyTransactionsDomain, ApiError>> {
        // The helper does the emitting, and the value returned by also is discarded.
        loyaltyApi.getTransactions(userId = sharedLocalPreferencesDataSource.getUser()!!.id).also { emitTransactionsResponse(it) }
    }.catch {
        emit(DomainResponse.Error(it.toApiError()))
    }

    override suspend fun getTransactionsNextPage(url: String): Flow<DomainResponse<LoyaltyTransactionsDomain, ApiError>> = flow<DomainResponse<LoyaltyTransactionsDomain, ApiError>> {
        // The URL is passed through exactly as given, usually the nextPageUrl taken from an
        // earlier page.
        loyaltyApi.getTransactionsNextPage(url).also { emitTransactionsResponse(it) }
    }.catch {
        emit(DomainResponse.Error(it.toApiError()))
    }

    /**
     * It is declared as an extension on FlowCollector so that both transaction flows can call emit
     * on their own collector through it.
     */
    private suspend fun FlowCollector<DomainResponse<LoyaltyTransactionsDomain, ApiError>>.emitTransactionsResponse(
        loyaltyTransactionsDTO: LoyaltyTransactionsDTO
    ) {
        LoyaltyTransactionsDomain(
            loyaltyTransactions = loyaltyTransactionsDTO.loyaltyTransactions.map { it.toDomain() },
            nextPageUrl = loyaltyTransactionsDTO.nextPage
        ).let {
            emit(DomainResponse.Success(it))
        }
    }

}
