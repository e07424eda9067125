/*
 * Builds and wires the app's object graph as a tree of nested components. SingletonCImpl holds
 * app-wide memoized providers. ActivityRetainedCImpl hangs from it, and activity, fragment, view,
 * ViewModel and service components are built on demand by small builders that pass their ancestors
 * down. A dependency is resolved either through a provider field, where DoubleCheck caches the
 * first result, or through a private method that constructs a fresh object on every call. Each
 * SwitchingProvider class maps an integer id to one construction expression, so wiring a field is
 * cheap and the real object is created only on first request.
 */
package com.jalverel.helpontour;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.jalverel.helpontour.core.ResourcesProvider;
import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.di.RepositoryModule_ProvidesActionRepositoryFactory;
import com.jalverel.helpontour.core.di.RepositoryModule_ProvidesPreferencesRepositoryFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesAchievementsApiFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesAchievementsRepositoryFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesCancelableMainScopeFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesConvertToByteArrayFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesDatadogClientFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesDatadogLoggerFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesDatadogManagerFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesDatadogRumFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesDispatcherProviderFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesEnableLoyaltyProgramUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesEventsTrackerFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesFeatureFlagsProviderFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesFetchPushNotificationsTokenFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesGetAchievementsUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesGetLoyaltyBalanceUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesLoggingUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesLoyaltyApiFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesLoyaltyRepositoryFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesPostPushNotificationsTokenUseCaseFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesResourcesProviderFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesUpdateCurrentUserServiceFactory;
import com.jalverel.helpontour.core.di.SingletonModule_ProvidesUserMeRequestInterfaceFactory;
import com.jalverel.helpontour.core.di.UseCaseFragmentModule_ProvidesUserPolicyFactory;
import com.jalverel.helpontour.core.di.UseCaseModule_IsPermissionGrantedUseCaseFactory;
import com.jalverel.helpontour.core.di.UseCaseModule_ProvidesCopyTextToClipboardUseCaseFactory;
import com.jalverel.helpontour.core.di.UseCaseModule_ProvidesIsUserSignedInFactory;
import com.jalverel.helpontour.core.di.UseCaseModule_ProvidesUserPolicyFactory;
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.core.logging.EventsTracker;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;
import com.jalverel.helpontour.core.logging.Logger;
import com.jalverel.helpontour.core.logging.datadog.DatadogClient;
import com.jalverel.helpontour.core.logging.datadog.DatadogManager;
import com.jalverel.helpontour.core.logging.datadog.DatadogRum;
import com.jalverel.helpontour.data.block.BlockDataModule_Companion_ProvidesBlockApiFactory;
import com.jalverel.helpontour.data.block.BlockRepositoryImpl;
import com.jalverel.helpontour.data.comments.CommentsApi;
import com.jalverel.helpontour.data.comments.CommentsDataModule_ProvidesCommentsApiFactory;
import com.jalverel.helpontour.data.comments.CommentsDataModule_ProvidesCommentsRepositoryFactory;
import com.jalverel.helpontour.data.comments.CommentsDataModule_ProvidesLikeApiFactory;
import com.jalverel.helpontour.data.configuration.ArtistConfigurationData;
import com.jalverel.helpontour.data.configuration.ConfigurationDataModule_Companion_ProvidesAppConfigurationRequestFactory;
import com.jalverel.helpontour.data.configuration.ConfigurationDataModule_Companion_ProvidesArtistConfigurationDataFactory;
import com.jalverel.helpontour.data.configuration.ConfigurationDataModule_Companion_ProvidesArtistConfigurationRequestFactory;
import com.jalverel.helpontour.data.configuration.ConfigurationRepositoryImpl;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.PendingActionRepository;
import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequestInterface;
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService;
import com.jalverel.helpontour.data.like.LikeApi;
import com.jalverel.helpontour.data.like.LikeRepositoryImp;
import com.jalverel.helpontour.data.notification.NotificationDataModule_Companion_ProvidesNotificationApiFactory;
import com.jalverel.helpontour.data.notification.NotificationRepositoryImpl;
import com.jalverel.helpontour.data.notificationsSettings.NotificationsSettingsDataModule_Companion_ProvidesNotificationsSettingsApiFactory;
import com.jalverel.helpontour.data.notificationsSettings.NotificationsSettingsRepositoryImpl;
import com.jalverel.helpontour.data.post.PostDataModule_Companion_ProvidesPostApiFactory;
import com.jalverel.helpontour.data.post.PostRepositoryImpl;
import com.jalverel.helpontour.data.report.ReportDataModule_Companion_ProvideReportApiFactory;
import com.jalverel.helpontour.data.report.ReportRepositoryImpl;
import com.jalverel.helpontour.data.tour.TourDataModule_Companion_ProvidesTourApiFactory;
import com.jalverel.helpontour.data.tour.TourRepositoryImpl;
import com.jalverel.helpontour.data.user.UserApi;
import com.jalverel.helpontour.data.user.UserDataModule_ProvidesUserApiFactory;
import com.jalverel.helpontour.data.user.UserDataModule_ProvidesUserRepositoryFactory;
import com.jalverel.helpontour.domain.achievement.AchievementsRepository;
import com.jalverel.helpontour.domain.achievement.GetAchievementsUseCase;
import com.jalverel.helpontour.domain.block.BlockRepository;
import com.jalverel.helpontour.domain.block.BlockUseCaseImpl;
import com.jalverel.helpontour.domain.buildconfig.BuildConfigModule_ProvidesIs237GlobalAppFactory;
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp;
import com.jalverel.helpontour.domain.comment.CommentsRepository;
import com.jalverel.helpontour.domain.comment.DeleteCommentUseCaseImpl;
import com.jalverel.helpontour.domain.comment.GetCommentsUseCaseImpl;
import com.jalverel.helpontour.domain.comment.SendCommentUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository;
import com.jalverel.helpontour.domain.configuration.EnableLoyaltyProgramUseCase;
import com.jalverel.helpontour.domain.configuration.GetAppConfigurationImpl;
import com.jalverel.helpontour.domain.configuration.GetArtistConfigurationImpl;
import com.jalverel.helpontour.domain.configuration.HandleAndroidStudioDebugAppConfigurationUrlUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.home.GetHomeConfigurationUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.loyalty.rewardDetails.GetLoyaltyRewardDetailsConfigurationUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.loyalty.rewards.GetLoyaltyRewardsConfigurationUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.loyalty.transactions.GetLoyaltyTransactionsConfigurationUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.notificationCenter.GetNotificationCenterConfigUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.notificationsSettings.GetNotificationsSettingsConfigUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.postWithComments.GetCommentsConfigurationUseCaseImpl;
import com.jalverel.helpontour.domain.configuration.tour.event.GetTourEventConfigUseCaseImpl;
import com.jalverel.helpontour.domain.devTools.GetAppConfigurationUrlImpl;
import com.jalverel.helpontour.domain.devTools.GetEnvironmentsImpl;
import com.jalverel.helpontour.domain.devTools.SetAppConfigurationUrlImpl;
import com.jalverel.helpontour.domain.like.LikeRepository;
import com.jalverel.helpontour.domain.like.UpdateLikeStateUseCaseImpl;
import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository;
import com.jalverel.helpontour.domain.loyalty.balance.GetLoyaltyBalanceUseCase;
import com.jalverel.helpontour.domain.loyalty.rewards.ClaimRewardUseCaseImpl;
import com.jalverel.helpontour.domain.loyalty.rewards.GetLoyaltyRewardsAndBalanceUseCaseImpl;
import com.jalverel.helpontour.domain.loyalty.transactions.GetLoyaltyTransactionsAndBalanceUseCaseImpl;
import com.jalverel.helpontour.domain.loyalty.transactions.GetLoyaltyTransactionsNextPageUseCaseImpl;
import com.jalverel.helpontour.domain.notification.GetMoreNotificationsUseCaseImpl;
import com.jalverel.helpontour.domain.notification.GetNotificationsStateFlowUseCaseImpl;
import com.jalverel.helpontour.domain.notification.GetNotificationsUseCaseImpl;
import com.jalverel.helpontour.domain.notification.NotificationRepository;
import com.jalverel.helpontour.domain.notificationsSettings.GetNotificationsSettingsUseCaseImpl;
import com.jalverel.helpontour.domain.notificationsSettings.NotificationsSettingsRepository;
import com.jalverel.helpontour.domain.notificationsSettings.UpdateNotificationsSettingsUseCaseImpl;
import com.jalverel.helpontour.domain.post.GetPostUseCaseImpl;
import com.jalverel.helpontour.domain.post.PostRepository;
import com.jalverel.helpontour.domain.pushNotifications.DeletePushNotificationsTokenUseCaseImpl;
import com.jalverel.helpontour.domain.pushNotifications.HandlePostPushNotificationsTokenUseCaseImpl;
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCase;
import com.jalverel.helpontour.domain.report.ReportRepository;
import com.jalverel.helpontour.domain.report.ReportUseCaseImpl;
import com.jalverel.helpontour.domain.tour.ClaimTourEventCodeUseCaseImpl;
import com.jalverel.helpontour.domain.tour.GetTourEventUseCaseImpl;
import com.jalverel.helpontour.domain.tour.TourRepository;
import com.jalverel.helpontour.domain.tour.UpdateRsvpStateUseCaseImpl;
import com.jalverel.helpontour.domain.user.DeleteAllUserDataImpl;
import com.jalverel.helpontour.domain.user.GetUsersToMentionUseCaseImpl;
import com.jalverel.helpontour.domain.user.IsOwnUserUseCaseImpl;
import com.jalverel.helpontour.domain.user.UserRepository;
import com.jalverel.helpontour.domain.websocket.ActionCableManager;
import com.jalverel.helpontour.domain.websocket.WebSocketModule_ProvidesActionCableManagerFactory;
import com.jalverel.helpontour.presentation.features.devTools.ComponentsActivity;
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentActivity;
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentViewModel;
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.MainActivity;
import com.jalverel.helpontour.presentation.features.main.MainActivity_MembersInjector;
import com.jalverel.helpontour.presentation.features.main.MainViewModel;
import com.jalverel.helpontour.presentation.features.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.comments.CommentsFragment;
import com.jalverel.helpontour.presentation.features.main.comments.CommentsFragment_MembersInjector;
import com.jalverel.helpontour.presentation.features.main.comments.CommentsViewModel;
import com.jalverel.helpontour.presentation.features.main.comments.CommentsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsFragment;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsViewModel;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsFragment;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsViewModel;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.loyalty.transactions.LoyaltyTransactionsFragment;
import com.jalverel.helpontour.presentation.features.main.loyalty.transactions.LoyaltyTransactionsViewModel;
import com.jalverel.helpontour.presentation.features.main.loyalty.transactions.LoyaltyTransactionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterFragment;
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterViewModel;
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsFragment;
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsViewModel;
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.main.tour.event.TourEventFragment;
import com.jalverel.helpontour.presentation.features.main.tour.event.TourEventViewModel;
import com.jalverel.helpontour.presentation.features.main.tour.event.TourEventViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.signup.LoginActivity;
import com.jalverel.helpontour.presentation.features.signup.LoginActivity_MembersInjector;
import com.jalverel.helpontour.presentation.features.signup.SignInFragment;
import com.jalverel.helpontour.presentation.features.signup.SignInFragment_MembersInjector;
import com.jalverel.helpontour.presentation.features.signup.SignUpFragment;
import com.jalverel.helpontour.presentation.features.signup.SignUpFragment_MembersInjector;
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment;
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment_MembersInjector;
import com.jalverel.helpontour.presentation.features.signup.home.HomeViewModel;
import com.jalverel.helpontour.presentation.features.signup.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.features.splash.SplashActivity;
import com.jalverel.helpontour.presentation.features.splash.SplashViewModel;
import com.jalverel.helpontour.presentation.features.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.legacy.modules.Join.JoinFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Join.JoinFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileTabbarFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileTabbarFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Shop.ShopFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Shop.ShopFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesTabbarFragment;
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesTabbarFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.ChatFragment;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.ChatFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerFragment;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerViewModel;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerViewModelModule_ProvidesCreatePostRequestFactory;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.jalverel.helpontour.presentation.legacy.modules.livestream.LivestreamFragment;
import com.jalverel.helpontour.presentation.legacy.modules.livestream.LivestreamFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.menu.MenuBottomSheetFragment;
import com.jalverel.helpontour.presentation.legacy.modules.menu.MenuBottomSheetFragment_MembersInjector;
import com.jalverel.helpontour.presentation.legacy.modules.tour.TourTabbarFragment;
import com.jalverel.helpontour.presentation.legacy.modules.tour.TourTabbarFragment_MembersInjector;
import com.jalverel.helpontour.presentation.usecase.CopyTextToClipboardUseCase;
import com.jalverel.helpontour.presentation.usecase.UseCasesActivityModule_ProvideAskForPermissionUseCaseFactory;
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase;
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCase;
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicy;
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Holder for the whole component tree. The private constructor means nothing outside can
 * instantiate it, so builder() is the only way to obtain a root SingletonC.
 */
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new, empty Builder on every call. Two builders never share state, so two independent
   * root components can be made, each with its own set of memoized singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single module the root needs. Nothing is constructed until build() is called, and
   * the builder holds no other configuration.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull, so a missing context module is reported where it
     * is passed in. Calling this twice keeps only the last module given.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Fails through checkBuilderRequirement if applicationContextModule() was never called.
     * Otherwise it constructs SingletonCImpl, whose constructor only wires provider wrappers. No
     * dispatcher, repository or logger exists until something first asks for it.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Handed out by SingletonCImpl.retainedComponentBuilder. It captures the root so the retained
   * component and everything below it can reach app-wide providers. A SavedStateHandleHolder must
   * be supplied before build().
   */
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // checkNotNull rejects a null holder here, so the later requirement check in build() can
      // only fail when this setter was skipped.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      // Each build() yields a distinct ActivityRetainedCImpl, with its own memoized lifecycle
      // provider. Retained components therefore never share an ActivityRetainedLifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Obtained from SingletonCImpl.serviceComponentBuilder. A Service must be given before build(),
   * and each built ServiceCImpl shares only the root's singleton providers.
   */
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The service reference passes requirement checking but is not stored by ServiceCImpl.
      // Injection targets are instead passed to its inject methods.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Carries both ancestors so the ActivityCImpl it builds can read singleton providers and create
   * ViewModelCBuilders tied to the same retained component.
   */
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // One ActivityCImpl per build(). Anything the activity component creates, such as fragment
      // or ViewModel builders, receives these same two ancestor references.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder with all three ancestors. build() throws if
   * fragment() was skipped, and a null fragment is rejected earlier by checkNotNull.
   */
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Passing activityCImpl down matters: FragmentCImpl delegates its ViewModel factory to it,
      // so fragments and their activity use one ViewModel key set.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fourth level of the tree. It is reachable only through
   * FragmentCImpl.viewWithFragmentComponentBuilder, so every view built here sits under one
   * particular fragment component and its ancestors.
   */
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Sibling of FragmentCBuilder under the activity component. It builds ViewCImpl for views that
   * are attached to an activity without a fragment component in between.
   */
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * ViewModel components hang from the retained component, not from an activity or fragment, so
   * they only see singleton and retained-level state. Both the SavedStateHandle and the
   * ViewModelLifecycle must be set.
   */
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Checks run in this order, so when both setters were skipped the missing SavedStateHandle
      // is the one reported.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A new ViewModelCImpl per build(). Its initialize step creates fresh DoubleCheck wrappers,
      // so repositories cached by one ViewModel component are never visible to another.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Service-level component. MessagingService is the only type with an inject method here, and its
   * dependencies are all created per injection from singleton providers.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Public entry for each MessagingService. It delegates to the private helper that sets the
     * fields and returns the same instance.
     */
    @Override
    public void injectMessagingService(MessagingService arg0) {
      injectMessagingService2(arg0);
    }

    /**
     * Each call builds a new PostPushNotificationsTokenUseCase over the memoized user repository,
     * preferences source and dispatcher provider. The scope comes from a direct factory call that
     * this component does not cache. Two services therefore get distinct use case objects over the
     * same singletons.
     */
    private MessagingService injectMessagingService2(MessagingService instance) {
      MessagingService_MembersInjector.injectPostPushNotificationsTokenUseCase(instance, singletonCImpl.postPushNotificationsTokenUseCase());
      MessagingService_MembersInjector.injectPostPushNotificationsTokenScope(instance, SingletonModule_ProvidesCancelableMainScopeFactory.providesCancelableMainScope());
      return instance;
    }
  }

  /**
   * Has no inject methods or bindings of its own. It only records the ancestor chain for views
   * created under a fragment.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Field-injects fragments from singleton providers. Fragment types whose inject method has an
   * empty body receive nothing from this component. getHiltInternalFactoryFactory links every
   * fragment to the activity's ViewModel creation path.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Public entry for CommentsFragment. The helper sets only the shared
     * LocalPreferencesDataSource.
     */
    @Override
    public void injectCommentsFragment(CommentsFragment arg0) {
      injectCommentsFragment2(arg0);
    }

    /**
     * Empty body: this fragment type has no injected members, so the call does nothing. The
     * loyalty, notification, post composer and tour event fragment entries below behave the same
     * way.
     */
    @Override
    public void injectLoyaltyRewardDetailsFragment(LoyaltyRewardDetailsFragment arg0) {
    }

    @Override
    public void injectLoyaltyRewardsFragment(LoyaltyRewardsFragment arg0) {
    }

    @Override
    public void injectLoyaltyTransactionsFragment(LoyaltyTransactionsFragment arg0) {
    }

    @Override
    public void injectNotificationCenterFragment(NotificationCenterFragment arg0) {
    }

    @Override
    public void injectNotificationsSettingsFragment(NotificationsSettingsFragment arg0) {
    }

    /**
     * Delegates so the public override stays a one-line dispatch. The helper supplies the memoized
     * FeatureFlagsProvider.
     */
    @Override
    public void injectSignInFragment(SignInFragment arg0) {
      injectSignInFragment2(arg0);
    }

    @Override
    public void injectSignUpFragment(SignUpFragment arg0) {
      injectSignUpFragment2(arg0);
    }

    @Override
    public void injectHomeFragment(HomeFragment arg0) {
      injectHomeFragment2(arg0);
    }

    @Override
    public void injectJoinFragment(JoinFragment arg0) {
      injectJoinFragment2(arg0);
    }

    /**
     * ProfileFragment gets the widest mix of singleton and per-call objects in this component. See
     * injectProfileFragment2.
     */
    @Override
    public void injectProfileFragment(ProfileFragment arg0) {
      injectProfileFragment2(arg0);
    }

    @Override
    public void injectProfileTabbarFragment(ProfileTabbarFragment arg0) {
      injectProfileTabbarFragment2(arg0);
    }

    @Override
    public void injectShopFragment(ShopFragment arg0) {
      injectShopFragment2(arg0);
    }

    @Override
    public void injectUpdatesFragment(UpdatesFragment arg0) {
      injectUpdatesFragment2(arg0);
    }

    @Override
    public void injectUpdatesTabbarFragment(UpdatesTabbarFragment arg0) {
      injectUpdatesTabbarFragment2(arg0);
    }

    @Override
    public void injectPostComposerFragment(PostComposerFragment arg0) {
    }

    @Override
    public void injectChatFragment(ChatFragment arg0) {
      injectChatFragment2(arg0);
    }

    @Override
    public void injectLivestreamFragment(LivestreamFragment arg0) {
      injectLivestreamFragment2(arg0);
    }

    @Override
    public void injectMenuBottomSheetFragment(MenuBottomSheetFragment arg0) {
      injectMenuBottomSheetFragment2(arg0);
    }

    @Override
    public void injectTourEventFragment(TourEventFragment arg0) {
    }

    @Override
    public void injectTourTabbarFragment(TourTabbarFragment arg0) {
      injectTourTabbarFragment2(arg0);
    }

    /**
     * Reuses the activity component's factory rather than building one. A ViewModel requested from
     * a fragment therefore goes through the same twelve keys and a ViewModelCBuilder tied to the
     * same retained component as one requested from the activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component down, so any view component built under it keeps a
      // reference to the fragment-level chain as well as the activity and root.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Built anew on every call from the memoized preferences source. Only injectUpdatesFragment2
     * uses it here. It comes from a different module factory than the UserPolicy that
     * ViewModelCImpl supplies to CommentsViewModel.
     */
    private UserPolicyLegacy userPolicyLegacy() {
      return UseCaseFragmentModule_ProvidesUserPolicyFactory.providesUserPolicy(singletonCImpl.providesPreferencesRepositoryProvider.get());
    }

    /**
     * Only the preferences source is injected. Because that provider is memoized, this fragment
     * sees the same LocalPreferencesDataSource as MainActivity and LoginActivity.
     */
    private CommentsFragment injectCommentsFragment2(CommentsFragment instance) {
      CommentsFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      return instance;
    }

    private SignInFragment injectSignInFragment2(SignInFragment instance) {
      SignInFragment_MembersInjector.injectFeatureFlagsProvider(instance, singletonCImpl.providesFeatureFlagsProvider.get());
      return instance;
    }

    /**
     * Sets preferences first, then feature flags. Both are root-level DoubleCheck providers, so
     * the order has no effect on which instances arrive.
     */
    private SignUpFragment injectSignUpFragment2(SignUpFragment instance) {
      SignUpFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      SignUpFragment_MembersInjector.injectFeatureFlagsProvider(instance, singletonCImpl.providesFeatureFlagsProvider.get());
      return instance;
    }

    /**
     * Receives the memoized Is237GlobalApp. The first request in the app builds it with a
     * parameterless factory call, and every later request returns that object.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectIs237GlobalApp(instance, singletonCImpl.providesIs237GlobalAppProvider.get());
      return instance;
    }

    private JoinFragment injectJoinFragment2(JoinFragment instance) {
      JoinFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      return instance;
    }

    /**
     * Most-wired fragment. ResourcesProvider, DispatcherProvider and FeatureFlagsProvider are
     * memoized singletons, while the four use cases are produced per call.
     * GetLoyaltyBalanceUseCase wraps the memoized LoyaltyRepository. GetAchievementsUseCase wraps
     * an AchievementsRepository that achievementsRepository() makes again on every call, so two
     * ProfileFragments share the loyalty repository but not the achievements one.
     */
    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectFeatureFlagsProvider(instance, singletonCImpl.providesFeatureFlagsProvider.get());
      ProfileFragment_MembersInjector.injectConvertToByteArrayUseCase(instance, singletonCImpl.convertToByteArrayUseCase());
      ProfileFragment_MembersInjector.injectEnableLoyaltyProgramUseCase(instance, singletonCImpl.enableLoyaltyProgramUseCase());
      ProfileFragment_MembersInjector.injectGetLoyaltyBalanceUseCase(instance, singletonCImpl.getLoyaltyBalanceUseCase());
      ProfileFragment_MembersInjector.injectGetAchievementsUseCase(instance, singletonCImpl.getAchievementsUseCase());
      ProfileFragment_MembersInjector.injectResourcesProvider(instance, singletonCImpl.providesResourcesProvider.get());
      ProfileFragment_MembersInjector.injectDispatcherProvider(instance, singletonCImpl.providesDispatcherProvider.get());
      return instance;
    }

    private ProfileTabbarFragment injectProfileTabbarFragment2(ProfileTabbarFragment instance) {
      ProfileTabbarFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      return instance;
    }

    private ShopFragment injectShopFragment2(ShopFragment instance) {
      ShopFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      return instance;
    }

    /**
     * Preferences, policy, then flags. userPolicyLegacy() reads the same memoized preferences
     * provider, so the fragment's own LocalPreferencesDataSource and the one inside its policy are
     * the same object.
     */
    private UpdatesFragment injectUpdatesFragment2(UpdatesFragment instance) {
      UpdatesFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      UpdatesFragment_MembersInjector.injectUserPolicy(instance, userPolicyLegacy());
      UpdatesFragment_MembersInjector.injectFeatureFlagsProvider(instance, singletonCImpl.providesFeatureFlagsProvider.get());
      return instance;
    }

    private UpdatesTabbarFragment injectUpdatesTabbarFragment2(UpdatesTabbarFragment instance) {
      UpdatesTabbarFragment_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      UpdatesTabbarFragment_MembersInjector.injectFeatureFlagsProvider(instance, singletonCImpl.providesFeatureFlagsProvider.get());
      return instance;
    }

    /**
     * Gets the single app-wide ActionCableManager. If this is the first request, get() builds
     * UserMeRequestInterface, then UpdateCurrentUserService, then the manager, reusing the cached
     * preferences source at each step.
     */
    private ChatFragment injectChatFragment2(ChatFragment instance) {
      ChatFragment_MembersInjector.injectActionCableManager(instance, singletonCImpl.providesActionCableManagerProvider.get());
      return instance;
    }

    /**
     * Shares the same ActionCableManager instance as ChatFragment and MainViewModel, because all
     * three read one root-level DoubleCheck provider.
     */
    private LivestreamFragment injectLivestreamFragment2(LivestreamFragment instance) {
      LivestreamFragment_MembersInjector.injectActionCableManager(instance, singletonCImpl.providesActionCableManagerProvider.get());
      return instance;
    }

    /**
     * Same memoized Is237GlobalApp as HomeFragment. Both fragments always observe one instance.
     */
    private MenuBottomSheetFragment injectMenuBottomSheetFragment2(MenuBottomSheetFragment instance) {
      MenuBottomSheetFragment_MembersInjector.injectIs237GlobalApp(instance, singletonCImpl.providesIs237GlobalAppProvider.get());
      return instance;
    }

    private TourTabbarFragment injectTourTabbarFragment2(TourTabbarFragment instance) {
      TourTabbarFragment_MembersInjector.injectFeatureFlagsProvider(instance, singletonCImpl.providesFeatureFlagsProvider.get());
      return instance;
    }
  }

  /**
   * Activity-level view component. It holds ancestor references only and declares no bindings or
   * inject methods.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Field-injects MainActivity and LoginActivity. The remaining activity entries have empty
   * bodies. It is also the root of ViewModel creation for the activity and every fragment under
   * it, through getHiltInternalFactoryFactory.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Public entry for MainActivity. The helper sets four members in a fixed order.
     */
    @Override
    public void injectMainActivity(MainActivity arg0) {
      injectMainActivity2(arg0);
    }

    @Override
    public void injectLoginActivity(LoginActivity arg0) {
      injectLoginActivity2(arg0);
    }

    /**
     * Empty body: SplashActivity receives no fields from this component. The ChangeEnvironment and
     * Components activity entries below are likewise empty.
     */
    @Override
    public void injectSplashActivity(SplashActivity arg0) {
    }

    @Override
    public void injectChangeEnvironmentActivity(ChangeEnvironmentActivity arg0) {
    }

    @Override
    public void injectComponentsActivity(ComponentsActivity arg0) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new InternalFactoryFactory per call, pairing a freshly built key set with a new
      // ViewModelCBuilder. Adding a ViewModel means adding its key in getViewModelKeys, an entry
      // in ViewModelCImpl.getHiltViewModelMap and a matching SwitchingProvider case.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Rebuilt on every call. newSetBuilder(12) sizes the set for the twelve add() calls that
      // follow, one per ViewModel registered in getHiltViewModelMap. If a key is added here, the
      // map needs a matching entry for the same class.
      return SetBuilder.<String>newSetBuilder(12).add(ChangeEnvironmentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CommentsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoyaltyRewardDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoyaltyRewardsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoyaltyTransactionsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PostComposerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TourEventViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder each time. Every ViewModel component it builds shares this
      // activity's retained component but none of another builder's cached repositories.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components built here capture this activity component. Their
      // getHiltInternalFactoryFactory calls land back in this object.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The ask-for-permission use case comes from a parameterless factory call per injection and is
     * not cached here. The preferences source and events tracker are memoized singletons, and
     * ConvertToByteArrayUseCase is produced per call over the cached ResourcesProvider.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectAskForPermissionUseCase(instance, UseCasesActivityModule_ProvideAskForPermissionUseCaseFactory.provideAskForPermissionUseCase());
      MainActivity_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      MainActivity_MembersInjector.injectEventsTracker(instance, singletonCImpl.providesEventsTrackerProvider.get());
      MainActivity_MembersInjector.injectConvertToByteArrayUseCase(instance, singletonCImpl.convertToByteArrayUseCase());
      return instance;
    }

    /**
     * Uses the same memoized preferences source and events tracker as MainActivity. Whichever
     * activity is injected first triggers creation of the events tracker chain.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectLocalPreferencesDataSource(instance, singletonCImpl.providesPreferencesRepositoryProvider.get());
      LoginActivity_MembersInjector.injectEventsTracker(instance, singletonCImpl.providesEventsTrackerProvider.get());
      return instance;
    }
  }

  /**
   * Each ViewModelCBuilder.build() makes a new instance. Repository bindings are wrapped in
   * DoubleCheck per instance, so use cases feeding one ViewModel share a repository, while another
   * ViewModelCImpl builds its own. ViewModel providers themselves are not cached.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each ViewModel gets a plain SwitchingProvider field. Each repository gets two fields: the
     * Impl-typed switching provider and an interface-typed DoubleCheck wrapper. Use case helpers
     * read only the interface-typed one.
     */
    private Provider<ChangeEnvironmentViewModel> changeEnvironmentViewModelProvider;

    private Provider<ConfigurationRepositoryImpl> configurationRepositoryImplProvider;

    private Provider<ConfigurationRepository> bindConfigurationRepositoryProvider;

    private Provider<PostRepositoryImpl> postRepositoryImplProvider;

    private Provider<PostRepository> bindPostRepositoryProvider;

    private Provider<ReportRepositoryImpl> reportRepositoryImplProvider;

    private Provider<ReportRepository> bindReportRepositoryProvider;

    private Provider<BlockRepositoryImpl> blockRepositoryImplProvider;

    private Provider<BlockRepository> bindBlockRepositoryProvider;

    private Provider<LikeRepositoryImp> likeRepositoryImpProvider;

    private Provider<LikeRepository> bindLikeRepositoryProvider;

    private Provider<CommentsViewModel> commentsViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LoyaltyRewardDetailsViewModel> loyaltyRewardDetailsViewModelProvider;

    private Provider<LoyaltyRewardsViewModel> loyaltyRewardsViewModelProvider;

    private Provider<LoyaltyTransactionsViewModel> loyaltyTransactionsViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

    private Provider<NotificationRepository> bindNotificationRepositoryProvider;

    private Provider<NotificationCenterViewModel> notificationCenterViewModelProvider;

    private Provider<NotificationsSettingsRepositoryImpl> notificationsSettingsRepositoryImplProvider;

    private Provider<NotificationsSettingsRepository> bindNotificationsSettingsRepositoryProvider;

    private Provider<NotificationsSettingsViewModel> notificationsSettingsViewModelProvider;

    private Provider<PostComposerViewModel> postComposerViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TourRepositoryImpl> tourRepositoryImplProvider;

    private Provider<TourRepository> bindTourRepositoryProvider;

    private Provider<TourEventViewModel> tourEventViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs before the constructor returns, so every provider field is set before
      // getHiltViewModelMap or any helper can read it.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // ViewModel providers are bare SwitchingProviders, so each get() constructs a new ViewModel.
      // Only the repository bindings get DoubleCheck caching.
      this.changeEnvironmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.configurationRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      // The raw Provider cast lets the Impl-typed provider stand in for the interface type.
      // DoubleCheck then caches the first ConfigurationRepositoryImpl for this component. Example:
      // building SplashViewModel calls getAppConfigurationImpl, which triggers case 2, and then
      // getArtistConfigurationImpl, which gets the cached instance, so both use cases hold one
      // repository.
      this.bindConfigurationRepositoryProvider = DoubleCheck.provider((Provider) configurationRepositoryImplProvider);
      this.postRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.bindPostRepositoryProvider = DoubleCheck.provider((Provider) postRepositoryImplProvider);
      this.reportRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.bindReportRepositoryProvider = DoubleCheck.provider((Provider) reportRepositoryImplProvider);
      this.blockRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.bindBlockRepositoryProvider = DoubleCheck.provider((Provider) blockRepositoryImplProvider);
      this.likeRepositoryImpProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.bindLikeRepositoryProvider = DoubleCheck.provider((Provider) likeRepositoryImpProvider);
      // Ids are switch keys only. commentsViewModelProvider uses id 1 yet is assigned after ids 2
      // to 6. Assignment order is irrelevant because each dependency is looked up inside get(),
      // after initialize has finished.
      this.commentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.loyaltyRewardDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.loyaltyRewardsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.loyaltyTransactionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      // The notification repository (id 13) is wired before the ViewModel that needs it (id 12).
      // As above, this order only affects field assignment, not construction.
      this.notificationRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.bindNotificationRepositoryProvider = DoubleCheck.provider((Provider) notificationRepositoryImplProvider);
      this.notificationCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.notificationsSettingsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.bindNotificationsSettingsRepositoryProvider = DoubleCheck.provider((Provider) notificationsSettingsRepositoryImplProvider);
      this.notificationsSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.postComposerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.tourRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.bindTourRepositoryProvider = DoubleCheck.provider((Provider) tourRepositoryImplProvider);
      this.tourEventViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
    }

    /**
     * Keys are fully qualified class names of the twelve ViewModels, matching the key set from
     * ActivityCImpl.getViewModelKeys. Each value is that ViewModel's uncached provider, cast raw
     * to Provider<ViewModel>, so every lookup through this map yields a newly constructed
     * ViewModel.
     */
    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(12).put("com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentViewModel", ((Provider) changeEnvironmentViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.comments.CommentsViewModel", ((Provider) commentsViewModelProvider)).put("com.jalverel.helpontour.presentation.features.signup.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsViewModel", ((Provider) loyaltyRewardDetailsViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsViewModel", ((Provider) loyaltyRewardsViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.loyalty.transactions.LoyaltyTransactionsViewModel", ((Provider) loyaltyTransactionsViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterViewModel", ((Provider) notificationCenterViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsViewModel", ((Provider) notificationsSettingsViewModelProvider)).put("com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerViewModel", ((Provider) postComposerViewModelProvider)).put("com.jalverel.helpontour.presentation.features.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.jalverel.helpontour.presentation.features.main.tour.event.TourEventViewModel", ((Provider) tourEventViewModelProvider)).build();
    }

    /**
     * Empty: no ViewModel in this graph is registered for assisted injection, so there are no
     * assisted factories to expose.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return Collections.<String, Object>emptyMap();
    }

    /**
     * Produced per call from the application context. It is used both by case 2 when building
     * ConfigurationRepositoryImpl and by getHomeConfigurationUseCaseImpl. Whether those receive
     * one shared value depends only on the module method, since nothing here caches it.
     */
    private ArtistConfigurationData artistConfigurationData() {
      return ConfigurationDataModule_Companion_ProvidesArtistConfigurationDataFactory.providesArtistConfigurationData(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * New instance per call over the memoized preferences source. ChangeEnvironmentViewModel gets
     * one directly, and handleAndroidStudioDebugAppConfigurationUrlUseCaseImpl builds another for
     * SplashViewModel.
     */
    private DeleteAllUserDataImpl deleteAllUserDataImpl() {
      return new DeleteAllUserDataImpl(singletonCImpl.providesPreferencesRepositoryProvider.get());
    }

    /**
     * Also constructed per call, for the same two consumers as deleteAllUserDataImpl. Both wrap
     * the single LocalPreferencesDataSource.
     */
    private SetAppConfigurationUrlImpl setAppConfigurationUrlImpl() {
      return new SetAppConfigurationUrlImpl(singletonCImpl.providesPreferencesRepositoryProvider.get());
    }

    /**
     * Reads the ViewModel-level configuration repository, which is cached in this component, plus
     * the app-wide ResourcesProvider. Other configuration use cases built for the same ViewModel
     * reuse the same repository.
     */
    private GetCommentsConfigurationUseCaseImpl getCommentsConfigurationUseCaseImpl() {
      return new GetCommentsConfigurationUseCaseImpl(bindConfigurationRepositoryProvider.get(), singletonCImpl.providesResourcesProvider.get());
    }

    /**
     * The first call in a component triggers case 3: PostRepositoryImpl is built with the value of
     * a direct post API factory call and the memoized LikeApi. Later calls in the same component
     * reuse that repository.
     */
    private GetPostUseCaseImpl getPostUseCaseImpl() {
      return new GetPostUseCaseImpl(bindPostRepositoryProvider.get());
    }

    /**
     * Unlike the ViewModel-level repositories, providesCommentsRepositoryProvider lives on the
     * root. Every CommentsViewModel ever built, and the get, send and delete use cases inside
     * each, share one CommentsRepository.
     */
    private GetCommentsUseCaseImpl getCommentsUseCaseImpl() {
      return new GetCommentsUseCaseImpl(singletonCImpl.providesCommentsRepositoryProvider.get());
    }

    private SendCommentUseCaseImpl sendCommentUseCaseImpl() {
      return new SendCommentUseCaseImpl(singletonCImpl.providesCommentsRepositoryProvider.get());
    }

    /**
     * Backed by the root-level UserRepository, the same one used by the push-token use cases and
     * by MessagingService's token use case.
     */
    private GetUsersToMentionUseCaseImpl getUsersToMentionUseCaseImpl() {
      return new GetUsersToMentionUseCaseImpl(singletonCImpl.providesUserRepositoryProvider.get());
    }

    private DeleteCommentUseCaseImpl deleteCommentUseCaseImpl() {
      return new DeleteCommentUseCaseImpl(singletonCImpl.providesCommentsRepositoryProvider.get());
    }

    /**
     * The first call triggers case 4 and caches a ReportRepositoryImpl for this component. Each
     * CommentsViewModel therefore owns its own report repository.
     */
    private ReportUseCaseImpl reportUseCaseImpl() {
      return new ReportUseCaseImpl(bindReportRepositoryProvider.get());
    }

    /**
     * Same pattern with case 5: one BlockRepositoryImpl per ViewModel component, built from a
     * direct block API factory call.
     */
    private BlockUseCaseImpl blockUseCaseImpl() {
      return new BlockUseCaseImpl(bindBlockRepositoryProvider.get());
    }

    /**
     * Only needs the shared preferences source. A new instance is made per call.
     */
    private IsOwnUserUseCaseImpl isOwnUserUseCaseImpl() {
      return new IsOwnUserUseCaseImpl(singletonCImpl.providesPreferencesRepositoryProvider.get());
    }

    /**
     * LikeRepositoryImp is cached per component (case 6), but the LikeApi inside it is a root
     * singleton. In one CommentsViewModel, PostRepositoryImpl and LikeRepositoryImp therefore hold
     * the same LikeApi, which is also the one inside CommentsRepository.
     */
    private UpdateLikeStateUseCaseImpl updateLikeStateUseCaseImpl() {
      return new UpdateLikeStateUseCaseImpl(bindLikeRepositoryProvider.get(), singletonCImpl.providesEventsTrackerProvider.get());
    }

    /**
     * Produced per call from the memoized preferences source. Only CommentsViewModel receives it.
     */
    private UserPolicy userPolicy() {
      return UseCaseModule_ProvidesUserPolicyFactory.providesUserPolicy(singletonCImpl.providesPreferencesRepositoryProvider.get());
    }

    /**
     * Combines the cached configuration repository with a fresh artistConfigurationData() result.
     * The repository's own ArtistConfigurationData comes from a separate call in case 2.
     */
    private GetHomeConfigurationUseCaseImpl getHomeConfigurationUseCaseImpl() {
      return new GetHomeConfigurationUseCaseImpl(bindConfigurationRepositoryProvider.get(), artistConfigurationData());
    }

    private GetLoyaltyRewardDetailsConfigurationUseCaseImpl getLoyaltyRewardDetailsConfigurationUseCaseImpl() {
      return new GetLoyaltyRewardDetailsConfigurationUseCaseImpl(bindConfigurationRepositoryProvider.get());
    }

    /**
     * Uses the root-level LoyaltyRepository, the same instance that ProfileFragment's
     * GetLoyaltyBalanceUseCase holds. Loyalty state is therefore not isolated per ViewModel.
     */
    private ClaimRewardUseCaseImpl claimRewardUseCaseImpl() {
      return new ClaimRewardUseCaseImpl(singletonCImpl.providesLoyaltyRepositoryProvider.get());
    }

    private GetLoyaltyRewardsConfigurationUseCaseImpl getLoyaltyRewardsConfigurationUseCaseImpl() {
      return new GetLoyaltyRewardsConfigurationUseCaseImpl(bindConfigurationRepositoryProvider.get());
    }

    /**
     * Same singleton LoyaltyRepository. The rewards screen and the reward details screen each get
     * their own use case objects over that one repository.
     */
    private GetLoyaltyRewardsAndBalanceUseCaseImpl getLoyaltyRewardsAndBalanceUseCaseImpl() {
      return new GetLoyaltyRewardsAndBalanceUseCaseImpl(singletonCImpl.providesLoyaltyRepositoryProvider.get());
    }

    private GetLoyaltyTransactionsConfigurationUseCaseImpl getLoyaltyTransactionsConfigurationUseCaseImpl() {
      return new GetLoyaltyTransactionsConfigurationUseCaseImpl(bindConfigurationRepositoryProvider.get());
    }

    private GetLoyaltyTransactionsAndBalanceUseCaseImpl getLoyaltyTransactionsAndBalanceUseCaseImpl() {
      return new GetLoyaltyTransactionsAndBalanceUseCaseImpl(singletonCImpl.providesLoyaltyRepositoryProvider.get());
    }

    /**
     * The transactions ViewModel gets both this and the and-balance use case. Both wrap the single
     * app-wide LoyaltyRepository.
     */
    private GetLoyaltyTransactionsNextPageUseCaseImpl getLoyaltyTransactionsNextPageUseCaseImpl() {
      return new GetLoyaltyTransactionsNextPageUseCaseImpl(singletonCImpl.providesLoyaltyRepositoryProvider.get());
    }

    /**
     * Built per call from the application context. Only MainViewModel (case 11) receives it.
     */
    private IsPermissionGrantedUseCase isPermissionGrantedUseCase() {
      return UseCaseModule_IsPermissionGrantedUseCaseFactory.isPermissionGrantedUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Each call gets a fresh fetch-token object from a parameterless factory and a fresh
     * PostPushNotificationsTokenUseCase. That is the same construction ServiceCImpl uses for
     * MessagingService, so the ViewModel and the service hold separate use cases over the same
     * user repository and preferences source.
     */
    private HandlePostPushNotificationsTokenUseCaseImpl handlePostPushNotificationsTokenUseCaseImpl() {
      return new HandlePostPushNotificationsTokenUseCaseImpl(singletonCImpl.providesPreferencesRepositoryProvider.get(), SingletonModule_ProvidesFetchPushNotificationsTokenFactory.providesFetchPushNotificationsToken(), singletonCImpl.postPushNotificationsTokenUseCase());
    }

    /**
     * Wraps the root-level UserRepository, so token deletion and posting operate through one
     * repository instance.
     */
    private DeletePushNotificationsTokenUseCaseImpl deletePushNotificationsTokenUseCaseImpl() {
      return new DeletePushNotificationsTokenUseCaseImpl(singletonCImpl.providesUserRepositoryProvider.get());
    }

    private GetNotificationCenterConfigUseCaseImpl getNotificationCenterConfigUseCaseImpl() {
      return new GetNotificationCenterConfigUseCaseImpl(bindConfigurationRepositoryProvider.get(), singletonCImpl.providesResourcesProvider.get());
    }

    /**
     * The first call in a component builds NotificationRepositoryImpl via case 13. Example:
     * building NotificationCenterViewModel calls this, then getNotificationsUseCaseImpl, then
     * getMoreNotificationsUseCaseImpl, and all three receive that one cached repository.
     */
    private GetNotificationsStateFlowUseCaseImpl getNotificationsStateFlowUseCaseImpl() {
      return new GetNotificationsStateFlowUseCaseImpl(bindNotificationRepositoryProvider.get());
    }

    /**
     * Adds the shared preferences source alongside the cached notification repository.
     */
    private GetNotificationsUseCaseImpl getNotificationsUseCaseImpl() {
      return new GetNotificationsUseCaseImpl(bindNotificationRepositoryProvider.get(), singletonCImpl.providesPreferencesRepositoryProvider.get());
    }

    private GetMoreNotificationsUseCaseImpl getMoreNotificationsUseCaseImpl() {
      return new GetMoreNotificationsUseCaseImpl(bindNotificationRepositoryProvider.get());
    }

    private GetNotificationsSettingsConfigUseCaseImpl getNotificationsSettingsConfigUseCaseImpl() {
      return new GetNotificationsSettingsConfigUseCaseImpl(bindConfigurationRepositoryProvider.get(), singletonCImpl.providesResourcesProvider.get());
    }

    /**
     * The get and update use cases for one NotificationsSettingsViewModel share the repository
     * cached through case 15.
     */
    private GetNotificationsSettingsUseCaseImpl getNotificationsSettingsUseCaseImpl() {
      return new GetNotificationsSettingsUseCaseImpl(bindNotificationsSettingsRepositoryProvider.get());
    }

    private UpdateNotificationsSettingsUseCaseImpl updateNotificationsSettingsUseCaseImpl() {
      return new UpdateNotificationsSettingsUseCaseImpl(bindNotificationsSettingsRepositoryProvider.get());
    }

    /**
     * The app and artist configuration use cases for SplashViewModel share one
     * ConfigurationRepositoryImpl, through the cached configuration repository binding.
     */
    private GetAppConfigurationImpl getAppConfigurationImpl() {
      return new GetAppConfigurationImpl(bindConfigurationRepositoryProvider.get());
    }

    private GetArtistConfigurationImpl getArtistConfigurationImpl() {
      return new GetArtistConfigurationImpl(bindConfigurationRepositoryProvider.get());
    }

    /**
     * Not cached. Building SplashViewModel calls this twice, once directly and once inside
     * handleAndroidStudioDebugAppConfigurationUrlUseCaseImpl, so the ViewModel and that use case
     * hold two separate instances over the same singletons.
     */
    private GetAppConfigurationUrlImpl getAppConfigurationUrlImpl() {
      return new GetAppConfigurationUrlImpl(singletonCImpl.providesResourcesProvider.get(), singletonCImpl.providesPreferencesRepositoryProvider.get(), singletonCImpl.providesIs237GlobalAppProvider.get());
    }

    /**
     * Composes three other per-call helpers with the memoized Is237GlobalApp. Each SplashViewModel
     * therefore gets fresh URL getter, data deleter and URL setter objects.
     */
    private HandleAndroidStudioDebugAppConfigurationUrlUseCaseImpl handleAndroidStudioDebugAppConfigurationUrlUseCaseImpl() {
      return new HandleAndroidStudioDebugAppConfigurationUrlUseCaseImpl(singletonCImpl.providesIs237GlobalAppProvider.get(), getAppConfigurationUrlImpl(), deleteAllUserDataImpl(), setAppConfigurationUrlImpl());
    }

    private GetTourEventConfigUseCaseImpl getTourEventConfigUseCaseImpl() {
      return new GetTourEventConfigUseCaseImpl(bindConfigurationRepositoryProvider.get());
    }

    /**
     * The get, claim-code and RSVP use cases of one TourEventViewModel share the
     * TourRepositoryImpl cached through case 19.
     */
    private GetTourEventUseCaseImpl getTourEventUseCaseImpl() {
      return new GetTourEventUseCaseImpl(bindTourRepositoryProvider.get());
    }

    private ClaimTourEventCodeUseCaseImpl claimTourEventCodeUseCaseImpl() {
      return new ClaimTourEventCodeUseCaseImpl(bindTourRepositoryProvider.get());
    }

    /**
     * Per call, from the application context. Only TourEventViewModel uses it.
     */
    private CopyTextToClipboardUseCase copyTextToClipboardUseCase() {
      return UseCaseModule_ProvidesCopyTextToClipboardUseCaseFactory.providesCopyTextToClipboardUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private UpdateRsvpStateUseCaseImpl updateRsvpStateUseCaseImpl() {
      return new UpdateRsvpStateUseCaseImpl(bindTourRepositoryProvider.get());
    }

    /**
     * One class serves ids 0 to 19 for this component. The id given at construction fixes what
     * get() builds, and the unchecked cast to T relies on initialize pairing each id with a field
     * of matching type. Ids 2 to 6, 13, 15 and 19 are repositories, which initialize wraps in
     * DoubleCheck. The other twelve are ViewModels.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatches on the fixed id. Any id outside the listed cases reaches default and throws
        // an AssertionError carrying that id.
        switch (id) {
          case 0: // com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentViewModel 
          // GetEnvironmentsImpl is constructed directly with no arguments. The other two
          // dependencies come from per-call helpers over the shared preferences source.
          return (T) new ChangeEnvironmentViewModel(new GetEnvironmentsImpl(), viewModelCImpl.setAppConfigurationUrlImpl(), viewModelCImpl.deleteAllUserDataImpl());

          case 1: // com.jalverel.helpontour.presentation.features.main.comments.CommentsViewModel 
          // Sixteen arguments in constructor order. The first use of reportUseCaseImpl,
          // blockUseCaseImpl, getPostUseCaseImpl and updateLikeStateUseCaseImpl in this component
          // also builds cases 4, 5, 3 and 6. Reordering arguments with the same type, such as the
          // several use cases over CommentsRepository, would compile but pass the wrong objects.
          return (T) new CommentsViewModel(viewModelCImpl.getCommentsConfigurationUseCaseImpl(), viewModelCImpl.getPostUseCaseImpl(), viewModelCImpl.getCommentsUseCaseImpl(), viewModelCImpl.sendCommentUseCaseImpl(), viewModelCImpl.getUsersToMentionUseCaseImpl(), viewModelCImpl.deleteCommentUseCaseImpl(), viewModelCImpl.reportUseCaseImpl(), viewModelCImpl.blockUseCaseImpl(), viewModelCImpl.isOwnUserUseCaseImpl(), viewModelCImpl.updateLikeStateUseCaseImpl(), viewModelCImpl.userPolicy(), SingletonModule_ProvidesCancelableMainScopeFactory.providesCancelableMainScope(), singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesResourcesProvider.get(), singletonCImpl.providesLoggingUseCaseProvider.get(), singletonCImpl.providesFeatureFlagsProvider.get());

          case 2: // com.jalverel.helpontour.data.configuration.ConfigurationRepositoryImpl 
          // Both request objects come from direct factory calls, so each ViewModel component's
          // repository gets its own requests. The preferences source is the app-wide one, and the
          // artist data comes from a fresh artistConfigurationData() call.
          return (T) new ConfigurationRepositoryImpl(ConfigurationDataModule_Companion_ProvidesAppConfigurationRequestFactory.providesAppConfigurationRequest(), ConfigurationDataModule_Companion_ProvidesArtistConfigurationRequestFactory.providesArtistConfigurationRequest(), singletonCImpl.providesPreferencesRepositoryProvider.get(), viewModelCImpl.artistConfigurationData(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.jalverel.helpontour.data.post.PostRepositoryImpl 
          // Reached only through bindPostRepositoryProvider, so this runs at most once per
          // ViewModel component.
          return (T) new PostRepositoryImpl(PostDataModule_Companion_ProvidesPostApiFactory.providesPostApi(), singletonCImpl.providesLikeApiProvider.get());

          case 4: // com.jalverel.helpontour.data.report.ReportRepositoryImpl 
          return (T) new ReportRepositoryImpl(ReportDataModule_Companion_ProvideReportApiFactory.provideReportApi());

          case 5: // com.jalverel.helpontour.data.block.BlockRepositoryImpl 
          return (T) new BlockRepositoryImpl(BlockDataModule_Companion_ProvidesBlockApiFactory.providesBlockApi());

          case 6: // com.jalverel.helpontour.data.like.LikeRepositoryImp 
          return (T) new LikeRepositoryImp(singletonCImpl.providesLikeApiProvider.get());

          case 7: // com.jalverel.helpontour.presentation.features.signup.home.HomeViewModel 
          // HomeViewModel and HomeFragment both read providesIs237GlobalAppProvider, so the
          // ViewModel and the fragment see one Is237GlobalApp.
          return (T) new HomeViewModel(viewModelCImpl.getHomeConfigurationUseCaseImpl(), singletonCImpl.providesIs237GlobalAppProvider.get());

          case 8: // com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsViewModel 
          return (T) new LoyaltyRewardDetailsViewModel(viewModelCImpl.getLoyaltyRewardDetailsConfigurationUseCaseImpl(), viewModelCImpl.claimRewardUseCaseImpl(), singletonCImpl.providesResourcesProvider.get(), singletonCImpl.providesDispatcherProvider.get());

          case 9: // com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsViewModel 
          return (T) new LoyaltyRewardsViewModel(viewModelCImpl.getLoyaltyRewardsConfigurationUseCaseImpl(), viewModelCImpl.getLoyaltyRewardsAndBalanceUseCaseImpl(), singletonCImpl.providesResourcesProvider.get(), singletonCImpl.providesDispatcherProvider.get());

          case 10: // com.jalverel.helpontour.presentation.features.main.loyalty.transactions.LoyaltyTransactionsViewModel 
          return (T) new LoyaltyTransactionsViewModel(viewModelCImpl.getLoyaltyTransactionsConfigurationUseCaseImpl(), viewModelCImpl.getLoyaltyTransactionsAndBalanceUseCaseImpl(), viewModelCImpl.getLoyaltyTransactionsNextPageUseCaseImpl(), singletonCImpl.providesDispatcherProvider.get());

          case 11: // com.jalverel.helpontour.presentation.features.main.MainViewModel 
          // Nine arguments. The pending-action repository and ActionCableManager are root
          // singletons. IsUserSignedIn and the cancelable main scope come from direct factory
          // calls per construction. Both push-token use cases are built fresh for this ViewModel.
          return (T) new MainViewModel(singletonCImpl.providesActionRepositoryProvider.get(), UseCaseModule_ProvidesIsUserSignedInFactory.providesIsUserSignedIn(), viewModelCImpl.isPermissionGrantedUseCase(), singletonCImpl.providesPreferencesRepositoryProvider.get(), singletonCImpl.providesActionCableManagerProvider.get(), viewModelCImpl.handlePostPushNotificationsTokenUseCaseImpl(), viewModelCImpl.deletePushNotificationsTokenUseCaseImpl(), SingletonModule_ProvidesCancelableMainScopeFactory.providesCancelableMainScope(), singletonCImpl.providesDispatcherProvider.get());

          case 12: // com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterViewModel 
          // The three notification use cases all trigger or reuse the id-13 repository through
          // bindNotificationRepositoryProvider. The scope comes from a direct factory call that
          // this component does not cache.
          return (T) new NotificationCenterViewModel(viewModelCImpl.getNotificationCenterConfigUseCaseImpl(), viewModelCImpl.getNotificationsStateFlowUseCaseImpl(), viewModelCImpl.getNotificationsUseCaseImpl(), viewModelCImpl.getMoreNotificationsUseCaseImpl(), SingletonModule_ProvidesCancelableMainScopeFactory.providesCancelableMainScope(), singletonCImpl.providesDispatcherProvider.get());

          case 13: // com.jalverel.helpontour.data.notification.NotificationRepositoryImpl 
          // Pairs a notification API from a direct factory call with the app-wide events tracker.
          // Cached per ViewModel component by the DoubleCheck in initialize.
          return (T) new NotificationRepositoryImpl(NotificationDataModule_Companion_ProvidesNotificationApiFactory.providesNotificationApi(), singletonCImpl.providesEventsTrackerProvider.get());

          case 14: // com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsViewModel 
          return (T) new NotificationsSettingsViewModel(viewModelCImpl.getNotificationsSettingsConfigUseCaseImpl(), viewModelCImpl.getNotificationsSettingsUseCaseImpl(), viewModelCImpl.updateNotificationsSettingsUseCaseImpl(), singletonCImpl.providesDispatcherProvider.get());

          case 15: // com.jalverel.helpontour.data.notificationsSettings.NotificationsSettingsRepositoryImpl 
          // Cached per component and built from its own API factory call plus the shared
          // preferences source.
          return (T) new NotificationsSettingsRepositoryImpl(NotificationsSettingsDataModule_Companion_ProvidesNotificationsSettingsApiFactory.providesNotificationsSettingsApi(), singletonCImpl.providesPreferencesRepositoryProvider.get());

          case 16: // com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerViewModel 
          // The create-post request comes from a direct module call per construction. The
          // byte-array use case is made per call, and the flags, dispatcher and logging use case
          // are root singletons.
          return (T) new PostComposerViewModel(PostComposerViewModelModule_ProvidesCreatePostRequestFactory.providesCreatePostRequest(), singletonCImpl.convertToByteArrayUseCase(), singletonCImpl.providesFeatureFlagsProvider.get(), singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesLoggingUseCaseProvider.get());

          case 17: // com.jalverel.helpontour.presentation.features.splash.SplashViewModel 
          // Combines the two configuration use cases, which share one cached
          // ConfigurationRepositoryImpl, with a signed-in check from a direct factory call and the
          // two URL-related helpers described above.
          return (T) new SplashViewModel(viewModelCImpl.getAppConfigurationImpl(), viewModelCImpl.getArtistConfigurationImpl(), UseCaseModule_ProvidesIsUserSignedInFactory.providesIsUserSignedIn(), viewModelCImpl.getAppConfigurationUrlImpl(), viewModelCImpl.handleAndroidStudioDebugAppConfigurationUrlUseCaseImpl(), singletonCImpl.providesDispatcherProvider.get());

          case 18: // com.jalverel.helpontour.presentation.features.main.tour.event.TourEventViewModel 
          // Three of these use cases share the cached tour repository. The copy-to-clipboard use
          // case and the signed-in check are made per construction.
          return (T) new TourEventViewModel(viewModelCImpl.getTourEventConfigUseCaseImpl(), viewModelCImpl.getTourEventUseCaseImpl(), viewModelCImpl.claimTourEventCodeUseCaseImpl(), singletonCImpl.providesResourcesProvider.get(), viewModelCImpl.copyTextToClipboardUseCase(), viewModelCImpl.updateRsvpStateUseCaseImpl(), UseCaseModule_ProvidesIsUserSignedInFactory.providesIsUserSignedIn(), singletonCImpl.providesDispatcherProvider.get());

          case 19: // com.jalverel.helpontour.data.tour.TourRepositoryImpl 
          // IsUserSignedIn is requested again here, separately from the one passed to
          // TourEventViewModel. The events tracker and feature flags are the app-wide instances.
          return (T) new TourRepositoryImpl(TourDataModule_Companion_ProvidesTourApiFactory.providesTourApi(), singletonCImpl.providesEventsTrackerProvider.get(), UseCaseModule_ProvidesIsUserSignedInFactory.providesIsUserSignedIn(), singletonCImpl.providesFeatureFlagsProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root of the tree and owner of every app-wide binding. Each provider field is a DoubleCheck
   * around a SwitchingProvider, so the first get() builds the object and later calls return it for
   * as long as this component lives. Bindings exposed as methods, such as
   * convertToByteArrayUseCase(), are rebuilt on every call.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    /**
     * Kept so context-needing providers can reach the application context when they first run.
     * ViewModelCImpl reads this field directly for its own context-based helpers.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<DispatcherProvider> providesDispatcherProvider;

    private Provider<FeatureFlagsProvider> providesFeatureFlagsProvider;

    private Provider<Logger> providesDatadogLoggerProvider;

    private Provider<DatadogRum> providesDatadogRumProvider;

    private Provider<DatadogClient> providesDatadogClientProvider;

    private Provider<DatadogManager> providesDatadogManagerProvider;

    private Provider<EventsTracker> providesEventsTrackerProvider;

    private Provider<LocalPreferencesDataSource> providesPreferencesRepositoryProvider;

    private Provider<ResourcesProvider> providesResourcesProvider;

    private Provider<Is237GlobalApp> providesIs237GlobalAppProvider;

    private Provider<LoyaltyRepository> providesLoyaltyRepositoryProvider;

    private Provider<UserMeRequestInterface> providesUserMeRequestInterfaceProvider;

    private Provider<UpdateCurrentUserService> providesUpdateCurrentUserServiceProvider;

    private Provider<ActionCableManager> providesActionCableManagerProvider;

    private Provider<LikeApi> providesLikeApiProvider;

    private Provider<CommentsApi> providesCommentsApiProvider;

    private Provider<CommentsRepository> providesCommentsRepositoryProvider;

    private Provider<UserApi> providesUserApiProvider;

    private Provider<UserRepository> providesUserRepositoryProvider;

    private Provider<HandleLoggingUseCase> providesLoggingUseCaseProvider;

    private Provider<PendingActionRepository> providesActionRepositoryProvider;

    /**
     * The module is stored before initialize. The switching providers read it later through
     * singletonCImpl, on first use.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DispatcherProvider is id 1 but is wired first. Ids need not follow field order, because
      // SwitchingProvider.get resolves its dependencies through singletonCImpl fields at call
      // time, after all of them are set.
      this.providesDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<DispatcherProvider>(singletonCImpl, 1));
      // FeatureFlagsProvider (id 0) depends on the dispatcher. Its first get() triggers the
      // dispatcher's first get() if nothing else has yet.
      this.providesFeatureFlagsProvider = DoubleCheck.provider(new SwitchingProvider<FeatureFlagsProvider>(singletonCImpl, 0));
      this.providesDatadogLoggerProvider = DoubleCheck.provider(new SwitchingProvider<Logger>(singletonCImpl, 4));
      this.providesDatadogRumProvider = DoubleCheck.provider(new SwitchingProvider<DatadogRum>(singletonCImpl, 5));
      this.providesDatadogClientProvider = DoubleCheck.provider(new SwitchingProvider<DatadogClient>(singletonCImpl, 6));
      this.providesDatadogManagerProvider = DoubleCheck.provider(new SwitchingProvider<DatadogManager>(singletonCImpl, 3));
      // Example of a first request: providesEventsTrackerProvider.get() runs id 2, which asks for
      // the manager (id 3). The manager in turn pulls the dispatcher (1), feature flags (0),
      // logger (4), RUM (5) and client (6), and each is cached as it is made. A second request
      // returns the cached tracker without touching any of them.
      this.providesEventsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<EventsTracker>(singletonCImpl, 2));
      // Most widely shared binding in the graph. Activities, fragments, use cases and several
      // singleton repositories all receive this one LocalPreferencesDataSource.
      this.providesPreferencesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalPreferencesDataSource>(singletonCImpl, 7));
      this.providesResourcesProvider = DoubleCheck.provider(new SwitchingProvider<ResourcesProvider>(singletonCImpl, 8));
      this.providesIs237GlobalAppProvider = DoubleCheck.provider(new SwitchingProvider<Is237GlobalApp>(singletonCImpl, 9));
      this.providesLoyaltyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoyaltyRepository>(singletonCImpl, 10));
      // UserMeRequestInterface (13) feeds UpdateCurrentUserService (12), which feeds
      // ActionCableManager (11). Requesting the manager first builds all three in the order 13,
      // 12, 11.
      this.providesUserMeRequestInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<UserMeRequestInterface>(singletonCImpl, 13));
      this.providesUpdateCurrentUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<UpdateCurrentUserService>(singletonCImpl, 12));
      this.providesActionCableManagerProvider = DoubleCheck.provider(new SwitchingProvider<ActionCableManager>(singletonCImpl, 11));
      // LikeApi is cached here so CommentsRepository and the ViewModel-level post and like
      // repositories all hold the same instance.
      this.providesLikeApiProvider = DoubleCheck.provider(new SwitchingProvider<LikeApi>(singletonCImpl, 14));
      this.providesCommentsApiProvider = DoubleCheck.provider(new SwitchingProvider<CommentsApi>(singletonCImpl, 16));
      this.providesCommentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CommentsRepository>(singletonCImpl, 15));
      this.providesUserApiProvider = DoubleCheck.provider(new SwitchingProvider<UserApi>(singletonCImpl, 18));
      this.providesUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 17));
      // The logging use case depends on the events tracker. Its first get() may therefore start
      // the whole events tracker chain described above.
      this.providesLoggingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<HandleLoggingUseCase>(singletonCImpl, 19));
      this.providesActionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PendingActionRepository>(singletonCImpl, 20));
    }

    /**
     * Public entry for the application object. The helper sets feature flags, then the events
     * tracker.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Empty set: nothing in this graph contributes to this flag, so the consumer sees no values.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder bound to this root. Every retained component built through
      // it shares the root's providers.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder per call. Services are built beneath the root directly, with no retained or
      // activity level.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Not cached. Each call asks the module for a converter over the memoized ResourcesProvider.
     * MainActivity, ProfileFragment and PostComposerViewModel each receive their own.
     */
    private ConvertToByteArrayUseCase convertToByteArrayUseCase() {
      return SingletonModule_ProvidesConvertToByteArrayFactory.providesConvertToByteArray(providesResourcesProvider.get());
    }

    /**
     * Built per call from the shared preferences source and feature flags. Only ProfileFragment
     * receives it here.
     */
    private EnableLoyaltyProgramUseCase enableLoyaltyProgramUseCase() {
      return SingletonModule_ProvidesEnableLoyaltyProgramUseCaseFactory.providesEnableLoyaltyProgramUseCase(providesPreferencesRepositoryProvider.get(), providesFeatureFlagsProvider.get());
    }

    private GetLoyaltyBalanceUseCase getLoyaltyBalanceUseCase() {
      return SingletonModule_ProvidesGetLoyaltyBalanceUseCaseFactory.providesGetLoyaltyBalanceUseCase(providesLoyaltyRepositoryProvider.get());
    }

    /**
     * Both the achievements API and the repository come from direct factory calls on every
     * invocation. No layer in this component caches them.
     */
    private AchievementsRepository achievementsRepository() {
      return SingletonModule_ProvidesAchievementsRepositoryFactory.providesAchievementsRepository(SingletonModule_ProvidesAchievementsApiFactory.providesAchievementsApi());
    }

    /**
     * Wraps a freshly made AchievementsRepository on each call. Two callers never share the
     * repository through this path.
     */
    private GetAchievementsUseCase getAchievementsUseCase() {
      return SingletonModule_ProvidesGetAchievementsUseCaseFactory.providesGetAchievementsUseCase(achievementsRepository());
    }

    /**
     * Shared construction for ServiceCImpl and ViewModelCImpl. The user repository, preferences
     * source and dispatcher are cached singletons, but the use case wrapping them is new on each
     * call.
     */
    private PostPushNotificationsTokenUseCase postPushNotificationsTokenUseCase() {
      return SingletonModule_ProvidesPostPushNotificationsTokenUseCaseFactory.providesPostPushNotificationsTokenUseCase(providesUserRepositoryProvider.get(), providesPreferencesRepositoryProvider.get(), providesDispatcherProvider.get());
    }

    /**
     * Flags are injected before the events tracker. The tracker's chain then finds
     * FeatureFlagsProvider already cached when the manager asks for it, and the app and the
     * manager end up with one flags object.
     */
    private App injectApp2(App instance) {
      App_MembersInjector.injectFeatureFlagsProvider(instance, providesFeatureFlagsProvider.get());
      App_MembersInjector.injectEventsTracker(instance, providesEventsTrackerProvider.get());
      return instance;
    }

    /**
     * Switch-based provider for the root, covering ids 0 to 20. Every field in initialize wraps
     * one of these in DoubleCheck, so each case runs at most once per SingletonCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatches on the id fixed at construction. Each case resolves its own dependencies
        // through singletonCImpl fields, which are the cached providers.
        switch (id) {
          case 0: // com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider 
          // Needs the dispatcher. If this is the first flags request, the dispatcher is created
          // here first.
          return (T) SingletonModule_ProvidesFeatureFlagsProviderFactory.providesFeatureFlagsProvider(singletonCImpl.providesDispatcherProvider.get());

          case 1: // com.jalverel.helpontour.core.coroutines.DispatcherProvider 
          return (T) SingletonModule_ProvidesDispatcherProviderFactory.providesDispatcherProvider();

          case 2: // com.jalverel.helpontour.core.logging.EventsTracker 
          return (T) SingletonModule_ProvidesEventsTrackerFactory.providesEventsTracker(singletonCImpl.providesDatadogManagerProvider.get());

          case 3: // com.jalverel.helpontour.core.logging.datadog.DatadogManager 
          // Five dependencies, read in this order: dispatcher, flags, logger, RUM, client. Those
          // already cached are returned as they are, and the rest are created on the spot.
          return (T) SingletonModule_ProvidesDatadogManagerFactory.providesDatadogManager(singletonCImpl.providesDispatcherProvider.get(), singletonCImpl.providesFeatureFlagsProvider.get(), singletonCImpl.providesDatadogLoggerProvider.get(), singletonCImpl.providesDatadogRumProvider.get(), singletonCImpl.providesDatadogClientProvider.get());

          case 4: // com.jalverel.helpontour.core.logging.Logger 
          // The logger and the client (case 6) are both built from the application context held in
          // applicationContextModule.
          return (T) SingletonModule_ProvidesDatadogLoggerFactory.providesDatadogLogger(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.jalverel.helpontour.core.logging.datadog.DatadogRum 
          return (T) SingletonModule_ProvidesDatadogRumFactory.providesDatadogRum();

          case 6: // com.jalverel.helpontour.core.logging.datadog.DatadogClient 
          return (T) SingletonModule_ProvidesDatadogClientFactory.providesDatadogClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource 
          // Parameterless factory call. DoubleCheck guarantees it runs once, giving the single
          // preferences source shared across the graph.
          return (T) RepositoryModule_ProvidesPreferencesRepositoryFactory.providesPreferencesRepository();

          case 8: // com.jalverel.helpontour.core.ResourcesProvider 
          return (T) SingletonModule_ProvidesResourcesProviderFactory.providesResourcesProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp 
          return (T) BuildConfigModule_ProvidesIs237GlobalAppFactory.providesIs237GlobalApp();

          case 10: // com.jalverel.helpontour.domain.loyalty.LoyaltyRepository 
          // The loyalty API comes from a direct factory call made inside this case, so it runs
          // once along with the repository and is then held only by that cached repository.
          return (T) SingletonModule_ProvidesLoyaltyRepositoryFactory.providesLoyaltyRepository(SingletonModule_ProvidesLoyaltyApiFactory.providesLoyaltyApi(), singletonCImpl.providesPreferencesRepositoryProvider.get());

          case 11: // com.jalverel.helpontour.domain.websocket.ActionCableManager 
          // Needs UpdateCurrentUserService (case 12), which in turn needs UserMeRequestInterface
          // (case 13), so the first manager request builds this chain from the bottom up.
          return (T) WebSocketModule_ProvidesActionCableManagerFactory.providesActionCableManager(singletonCImpl.providesUpdateCurrentUserServiceProvider.get(), singletonCImpl.providesPreferencesRepositoryProvider.get());

          case 12: // com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService 
          return (T) SingletonModule_ProvidesUpdateCurrentUserServiceFactory.providesUpdateCurrentUserService(singletonCImpl.providesUserMeRequestInterfaceProvider.get(), singletonCImpl.providesPreferencesRepositoryProvider.get());

          case 13: // com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequestInterface 
          return (T) SingletonModule_ProvidesUserMeRequestInterfaceFactory.providesUserMeRequestInterface();

          case 14: // com.jalverel.helpontour.data.like.LikeApi 
          return (T) CommentsDataModule_ProvidesLikeApiFactory.providesLikeApi();

          case 15: // com.jalverel.helpontour.domain.comment.CommentsRepository 
          // Combines the cached comments API (case 16), the shared LikeApi (case 14) and feature
          // flags. The API cases run first when this is the first request.
          return (T) CommentsDataModule_ProvidesCommentsRepositoryFactory.providesCommentsRepository(singletonCImpl.providesCommentsApiProvider.get(), singletonCImpl.providesLikeApiProvider.get(), singletonCImpl.providesFeatureFlagsProvider.get());

          case 16: // com.jalverel.helpontour.data.comments.CommentsApi 
          return (T) CommentsDataModule_ProvidesCommentsApiFactory.providesCommentsApi();

          case 17: // com.jalverel.helpontour.domain.user.UserRepository 
          // UserApi (case 18) is resolved through its cached provider, so the API and repository
          // are each created once.
          return (T) UserDataModule_ProvidesUserRepositoryFactory.providesUserRepository(singletonCImpl.providesUserApiProvider.get());

          case 18: // com.jalverel.helpontour.data.user.UserApi 
          return (T) UserDataModule_ProvidesUserApiFactory.providesUserApi();

          case 19: // com.jalverel.helpontour.core.logging.HandleLoggingUseCase 
          // Wraps the app-wide events tracker. Logging through this use case and tracking through
          // providesEventsTrackerProvider reach the same tracker instance.
          return (T) SingletonModule_ProvidesLoggingUseCaseFactory.providesLoggingUseCase(singletonCImpl.providesEventsTrackerProvider.get());

          case 20: // com.jalverel.helpontour.data.legacy.PendingActionRepository 
          // Parameterless factory call. Cached so MainViewModel instances share one
          // PendingActionRepository.
          return (T) RepositoryModule_ProvidesActionRepositoryFactory.providesActionRepository();

          // Reached only by an id outside 0 to 20. It throws with that id, so a wiring mistake is
          // caught on the first get() rather than returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained layer between the root and activities. Its only binding is the
   * ActivityRetainedLifecycle, and it creates activity builders that carry both the root and
   * itself.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Runs in the constructor, so the lifecycle provider is set before
      // getActivityRetainedLifecycle can be called.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck means every call to getActivityRetainedLifecycle on this component returns one
      // lifecycle object, created on the first call.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new ActivityCBuilder. Activities built through different builders
      // still share this retained component and the root.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Delegates to the cached provider. The first call creates the lifecycle, and later calls
      // return it.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case switching provider for the retained layer. Only id 0 is valid.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Parameterless factory call. The DoubleCheck wrapper set up in initialize ensures it
          // runs at most once per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws an AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
