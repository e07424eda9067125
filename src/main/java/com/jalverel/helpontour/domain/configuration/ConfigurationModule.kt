/*
 * Dagger module wiring the configuration use cases: each abstract @Binds method tells Dagger to
 * supply the given implementation whenever its interface is requested. The implementations come
 * from this package and from the home, loyalty, notification-center, comments and tour-event
 * subpackages. The methods need no bodies because @Binds only declares the mapping and Dagger
 * generates the wiring. Every Impl parameter must itself be constructible by Dagger, for example
 * through an @Inject constructor as GetAppConfigurationImpl has.
 */
package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.domain.configuration.home.GetHomeConfigurationUseCase
import com.jalverel.helpontour.domain.configuration.home.GetHomeConfigurationUseCaseImpl
import com.jalverel.helpontour.domain.configuration.loyalty.rewardDetails.GetLoyaltyRewardDetailsConfigurationUseCase
import com.jalverel.helpontour.domain.configuration.loyalty.rewardDetails.GetLoyaltyRewardDetailsConfigurationUseCaseImpl
import com.jalverel.helpontour.domain.configuration.loyalty.rewards.GetLoyaltyRewardsConfigurationUseCase
import com.jalverel.helpontour.domain.configuration.loyalty.rewards.GetLoyaltyRewardsConfigurationUseCaseImpl
import com.jalverel.helpontour.domain.configuration.loyalty.transactions.GetLoyaltyTransactionsConfigurationUseCase
import com.jalverel.helpontour.domain.configuration.loyalty.transactions.GetLoyaltyTransactionsConfigurationUseCaseImpl
import com.jalverel.helpontour.domain.configuration.notificationCenter.GetNotificationCenterConfigUseCase
import com.jalverel.helpontour.domain.configuration.notificationCenter.GetNotificationCenterConfigUseCaseImpl
import com.jalverel.helpontour.domain.configuration.postWithComments.GetCommentsConfigurationUseCase
import com.jalverel.helpontour.domain.configuration.postWithComments.GetCommentsConfigurationUseCaseImpl
import com.jalverel.helpontour.domain.configuration.tour.event.GetTourEventConfigUseCase
import com.jalverel.helpontour.domain.configuration.tour.event.GetTourEventConfigUseCaseImpl

import dagger.Binds
import dagger.Module

/**
 * Each interface may be bound only once in a component, since Dagger rejects duplicate bindings at
 * compile time, so adding a second implementation means replacing the existing line here.
 */
@Module
abstract class ConfigurationModule {

    /**
     * This resolves only if a ConfigurationRepository binding is available elsewhere in the graph,
     * because GetAppConfigurationImpl injects one.
     */
    @Binds
    abstract fun bindGetAppConfiguration(useCase: GetAppConfigurationImpl): GetAppConfiguration

    @Binds
    abstract fun bindGetArtistConfiguration(useCase: GetArtistConfigurationImpl): GetArtistConfiguration

    @Binds
    abstract fun bindGetTourEventConfigurationUseCase(useCase: GetTourEventConfigUseCaseImpl): GetTourEventConfigUseCase

    @Binds
    abstract fun bindGetCommentsConfigurationUseCase(useCase: GetCommentsConfigurationUseCaseImpl): GetCommentsConfigurationUseCase

    /**
     * The implementation injects Is237GlobalApp, GetAppConfigurationUrl, DeleteAllUserData and
     * SetAppConfigurationUrl, so all four need bindings in the same graph.
     */
    @Binds
    abstract fun bindHandleAndroidStudioDebugAppConfigurationUrlUseCase(useCase: HandleAndroidStudioDebugAppConfigurationUrlUseCaseImpl): HandleAndroidStudioDebugAppConfigurationUrlUseCase

    @Binds
    abstract fun bindGetHomeConfigurationUseCase(useCase: GetHomeConfigurationUseCaseImpl): GetHomeConfigurationUseCase

    @Binds
    abstract fun bindGetLoyaltyRewardsConfigurationUseCase(useCase: GetLoyaltyRewardsConfigurationUseCaseImpl): GetLoyaltyRewardsConfigurationUseCase

    @Binds
    abstract fun bindGetLoyaltyRewardDetailsConfigurationUseCase(useCase: GetLoyaltyRewardDetailsConfigurationUseCaseImpl): GetLoyaltyRewardDetailsConfigurationUseCase

    @Binds
    abstract fun bindGetLoyaltyTransactionsConfigurationUseCase(useCase: GetLoyaltyTransactionsConfigurationUseCaseImpl): GetLoyaltyTransactionsConfigurationUseCase

    @Binds
    abstract fun bindGetNotificationCenterConfigUseCase(useCase: GetNotificationCenterConfigUseCaseImpl): GetNotificationCenterConfigUseCase

}
