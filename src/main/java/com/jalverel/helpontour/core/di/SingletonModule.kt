/*
 * Wires the app-wide graph. One dispatcher provider feeds the feature flags, and those flags,
 * together with the logger, RUM and client objects, form the Datadog manager behind the events
 * tracker and the logging use case. The loyalty and achievements API interfaces come from
 * NetworkService's shared Retrofit. The loyalty repository, the user-me request and the
 * current-user service are held once over the stored preferences. Bindings without @Singleton,
 * such as the use cases and CancelableMainScope, give each injection site a new object. The
 * push-token binding turns Firebase's callback task into a suspending call.
 */
package com.jalverel.helpontour.core.di

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.core.logging.Logger
import com.jalverel.helpontour.core.logging.datadog.DatadogClient
import com.jalverel.helpontour.core.logging.datadog.DatadogManager
import com.jalverel.helpontour.core.logging.datadog.DatadogRum
import com.jalverel.helpontour.data.achievements.AchievementsApi
import com.jalverel.helpontour.data.achievements.AchievementsRepositoryImpl
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.NetworkService
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequest
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequestInterface
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService
import com.jalverel.helpontour.data.loyalty.LoyaltyApi
import com.jalverel.helpontour.data.loyalty.LoyaltyRepositoryImpl
import com.jalverel.helpontour.domain.achievement.AchievementsRepository
import com.jalverel.helpontour.domain.achievement.GetAchievementsUseCase
import com.jalverel.helpontour.domain.configuration.EnableLoyaltyProgramUseCase
import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository
import com.jalverel.helpontour.domain.loyalty.balance.GetLoyaltyBalanceUseCase
import com.jalverel.helpontour.domain.pushNotifications.FetchPushNotificationsToken
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCase
import com.jalverel.helpontour.domain.user.UserRepository
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@Module
@InstallIn(SingletonComponent::class)
object SingletonModule {

    /**
     * One DispatcherProvider is shared by the feature flags, the Datadog manager and the
     * push-token use case built here.
     */
    @Provides
    @Singleton
    fun providesDispatcherProvider(): DispatcherProvider = DispatcherProvider()

    @Provides
    @Singleton
    fun providesFeatureFlagsProvider(dispatcherProvider: DispatcherProvider): FeatureFlagsProvider =
        FeatureFlagsProvider(dispatcherProvider)

    @Provides
    @Singleton
    fun providesDatadogLogger(@ApplicationContext context: Context): Logger = Logger(context)

    @Provides
    @Singleton
    fun providesDatadogRum(): DatadogRum = DatadogRum()

    @Provides
    @Singleton
    fun providesDatadogClient(@ApplicationContext context: Context): DatadogClient = DatadogClient(context)

    /**
     * Built once from the singletons above, so every tracker and logging call goes through the
     * same Datadog manager.
     */
    @Provides
    @Singleton
    fun providesDatadogManager(
        dispatcherProvider: DispatcherProvider,
        featureFlagsProvider: FeatureFlagsProvider,
        datadogLogger: Logger,
        datadogRum: DatadogRum,
        datadogClient: DatadogClient,
    ): DatadogManager = DatadogManager(dispatcherProvider, featureFlagsProvider, datadogLogger, datadogRum, datadogClient)

    @Provides
    @Singleton
    fun providesEventsTracker(datadogManager: DatadogManager): EventsTracker = EventsTracker(datadogManager)

    @Provides
    @Singleton
    fun providesLoggingUseCase(eventsTracker: EventsTracker): HandleLoggingUseCase = HandleLoggingUseCase(eventsTracker)

    @Provides
    @Singleton
    fun providesResourcesProvider(@ApplicationContext context: Context): ResourcesProvider = ResourcesProvider(context)

    /**
     * Unscoped, so each request builds a new ConvertToByteArrayUseCase around the shared
     * ResourcesProvider.
     */
    @Provides
    fun providesConvertToByteArray(resourcesProvider: ResourcesProvider): ConvertToByteArrayUseCase =
        ConvertToByteArrayUseCase(resourcesProvider)

    /**
     * Unscoped, so each injection gets its own CancelableMainScope, and clearing one does not
     * cancel another's work.
     */
    @Provides
    fun providesCancelableMainScope(): CancelableMainScope = CancelableMainScope()

    /**
     * Unscoped, but create() runs on the single Retrofit that NetworkService.instance holds, so
     * every LoyaltyApi proxy uses the same client and base URL.
     */
    @Provides
    fun providesLoyaltyApi(): LoyaltyApi =
        NetworkService.instance.buildServiceProvider().create(LoyaltyApi::class.java)

    /**
     * Singleton, so the balance use case and any other consumer share one repository over the
     * shared preferences.
     */
    @Provides
    @Singleton
    fun providesLoyaltyRepository(
        loyaltyApi: LoyaltyApi,
        sharedLocalPreferencesDataSource: LocalPreferencesDataSource,
    ): LoyaltyRepository = LoyaltyRepositoryImpl(loyaltyApi, sharedLocalPreferencesDataSource)

    /**
     * A new instance is built for each injection site, from the shared preferences source and the
     * shared flags provider.
     */
    @Provides
    fun providesEnableLoyaltyProgramUseCase(
        sharedLocalPreferencesDataSource: LocalPreferencesDataSource,
        featureFlagsProvider: FeatureFlagsProvider,
    ): EnableLoyaltyProgramUseCase = EnableLoyaltyProgramUseCase(sharedLocalPreferencesDataSource, featureFlagsProvider)

    @Provides
    fun providesGetLoyaltyBalanceUseCase(loyaltyRepository: LoyaltyRepository): GetLoyaltyBalanceUseCase =
        GetLoyaltyBalanceUseCase(loyaltyRepository)

    /**
     * Like LoyaltyApi, this is a fresh proxy per request from the shared Retrofit.
     */
    @Provides
    fun providesAchievementsApi(): AchievementsApi =
        NetworkService.instance.buildServiceProvider().create(AchievementsApi::class.java)

    /**
     * Unscoped, so each GetAchievementsUseCase built below gets its own repository and API proxy.
     */
    @Provides
    fun providesAchievementsRepository(achievementsApi: AchievementsApi): AchievementsRepository =
        AchievementsRepositoryImpl(achievementsApi)

    @Provides
    fun providesGetAchievementsUseCase(achievementsRepository: AchievementsRepository): GetAchievementsUseCase =
        GetAchievementsUseCase(achievementsRepository)

    /**
     * UserMeRequest is exposed through its interface, so UpdateCurrentUserService depends only on
     * that interface.
     */
    @Provides
    @Singleton
    fun providesUserMeRequestInterface(): UserMeRequestInterface = UserMeRequest()

    /**
     * One service for the whole app, built on the singleton request and the preferences source.
     */
    @Provides
    @Singleton
    fun providesUpdateCurrentUserService(
        request: UserMeRequestInterface,
        localPreferencesDataSource: LocalPreferencesDataSource,
    ): UpdateCurrentUserService = UpdateCurrentUserService(request, localPreferencesDataSource)

    /**
     * Unscoped; it receives the singleton user repository, preferences source and dispatcher
     * provider.
     */
    @Provides
    fun providesPostPushNotificationsTokenUseCase(
        userRepository: UserRepository,
        localPreferencesDataSource: LocalPreferencesDataSource,
        dispatcherProvider: DispatcherProvider,
    ): PostPushNotificationsTokenUseCase =
        PostPushNotificationsTokenUseCase(userRepository, localPreferencesDataSource, dispatcherProvider)

    // Firebase's registration token; null when Firebase isn't set up on this device.
    @Provides
    fun providesFetchPushNotificationsToken(): FetchPushNotificationsToken = FetchPushNotificationsToken {
        // An IllegalStateException thrown while getting the instance or its token task ends in
        // null instead of propagating.
        try {
            val task = FirebaseMessaging.getInstance().token
            // Suspends until the task completes. isSuccessful is false for both failed and
            // cancelled tasks, so both resume with null rather than throwing.
            suspendCancellableCoroutine { continuation ->
                task.addOnCompleteListener { continuation.resume(if (it.isSuccessful) it.result else null) }
            }
        } catch (e: IllegalStateException) {
            null
        }
    }
}
