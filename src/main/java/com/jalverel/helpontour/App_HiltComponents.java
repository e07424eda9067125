/*
 * Declares the app's Hilt component tree: a singleton root plus subcomponents for
 * activity-retained state, view models, activities, fragments, views and services, each naming the
 * modules whose bindings it owns. Nesting comes from the builder modules: installing a module that
 * names subcomponent X makes the installer X's parent, and that module's @Binds maps Hilt's
 * builder type to X.Builder. SingletonC parents ActivityRetainedC and ServiceC, ActivityRetainedC
 * parents ViewModelC and ActivityC, ActivityC parents ViewC and FragmentC, and FragmentC parents
 * ViewWithFragmentC. A child sees its ancestors' bindings but never a sibling's, so where a module
 * is installed decides who can inject its types.
 */
package com.jalverel.helpontour;

import com.jalverel.helpontour.core.di.RepositoryModule;
import com.jalverel.helpontour.core.di.SingletonModule;
import com.jalverel.helpontour.core.di.UseCaseFragmentModule;
import com.jalverel.helpontour.core.di.UseCaseModule;
import com.jalverel.helpontour.data.achievements.AchievementsDataModule;
import com.jalverel.helpontour.data.block.BlockDataModule;
import com.jalverel.helpontour.data.comments.CommentsDataModule;
import com.jalverel.helpontour.data.configuration.ConfigurationDataModule;
import com.jalverel.helpontour.data.like.LikeDataModule;
import com.jalverel.helpontour.data.loyalty.LoyaltyDataModule;
import com.jalverel.helpontour.data.notification.NotificationDataModule;
import com.jalverel.helpontour.data.notificationsSettings.NotificationsSettingsDataModule;
import com.jalverel.helpontour.data.post.PostDataModule;
import com.jalverel.helpontour.data.report.ReportDataModule;
import com.jalverel.helpontour.data.tour.TourDataModule;
import com.jalverel.helpontour.data.user.UserDataModule;
import com.jalverel.helpontour.domain.block.BlockDomainModule;
import com.jalverel.helpontour.domain.buildconfig.BuildConfigModule;
import com.jalverel.helpontour.domain.comment.CommentDomainModule;
import com.jalverel.helpontour.domain.configuration.ConfigurationModule;
import com.jalverel.helpontour.domain.devTools.DevToolsDomainModule;
import com.jalverel.helpontour.domain.like.LikeDomainModule;
import com.jalverel.helpontour.domain.loyalty.LoyaltyDomainModule;
import com.jalverel.helpontour.domain.notification.NotificationDomainModule;
import com.jalverel.helpontour.domain.notificationsSettings.NotificationsSettingsDomainModule;
import com.jalverel.helpontour.domain.post.PostDomainModule;
import com.jalverel.helpontour.domain.pushNotifications.PushNotificationsDomainModule;
import com.jalverel.helpontour.domain.report.ReportDomainModule;
import com.jalverel.helpontour.domain.tour.TourDomainModule;
import com.jalverel.helpontour.domain.user.UserDomainModule;
import com.jalverel.helpontour.domain.websocket.WebSocketModule;
import com.jalverel.helpontour.presentation.features.devTools.ComponentsActivity_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentActivity_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentViewModel_HiltModules;
import com.jalverel.helpontour.presentation.features.main.MainActivity_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.main.MainViewModel_HiltModules;
import com.jalverel.helpontour.presentation.features.main.comments.CommentsFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.main.comments.CommentsViewModel_HiltModules;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsViewModel_HiltModules;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.main.loyalty.rewards.LoyaltyRewardsViewModel_HiltModules;
import com.jalverel.helpontour.presentation.features.main.loyalty.transactions.LoyaltyTransactionsFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.main.loyalty.transactions.LoyaltyTransactionsViewModel_HiltModules;
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterViewModel_HiltModules;
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsViewModel_HiltModules;
import com.jalverel.helpontour.presentation.features.main.tour.event.TourEventFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.main.tour.event.TourEventViewModel_HiltModules;
import com.jalverel.helpontour.presentation.features.signup.LoginActivity_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.signup.SignInFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.signup.SignUpFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.signup.home.HomeViewModel_HiltModules;
import com.jalverel.helpontour.presentation.features.splash.SplashActivity_GeneratedInjector;
import com.jalverel.helpontour.presentation.features.splash.SplashViewModel_HiltModules;
import com.jalverel.helpontour.presentation.legacy.modules.Join.JoinFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileTabbarFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Shop.ShopFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesTabbarFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.ChatFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerViewModelModule;
import com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerViewModel_HiltModules;
import com.jalverel.helpontour.presentation.legacy.modules.livestream.LivestreamFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.menu.MenuBottomSheetFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.legacy.modules.tour.TourTabbarFragment_GeneratedInjector;
import com.jalverel.helpontour.presentation.usecase.UseCasesActivityModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and builder modules; the private
 * constructor keeps it from being instantiated.
 */
public final class App_HiltComponents {
  private App_HiltComponents() {
  }

  /**
   * Fragment-level component, a child of ActivityC through FragmentCBuilderModule. Fragment
   * injection can therefore draw on UseCaseFragmentModule plus everything visible to ActivityC,
   * ActivityRetainedC and SingletonC, but not on ViewModelC's modules. Each fragment injector
   * interface it extends adds the members-injection method for one fragment type, so this list
   * sets which fragments this component can inject. Installing ViewWithFragmentCBuilderModule
   * makes it the parent of ViewWithFragmentC. The ViewWithFragmentComponentBuilderEntryPoint hands
   * that builder to views attached to a fragment.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          UseCaseFragmentModule.class
      }
  )
  public static abstract class FragmentC implements CommentsFragment_GeneratedInjector,
      LoyaltyRewardDetailsFragment_GeneratedInjector,
      LoyaltyRewardsFragment_GeneratedInjector,
      LoyaltyTransactionsFragment_GeneratedInjector,
      NotificationCenterFragment_GeneratedInjector,
      NotificationsSettingsFragment_GeneratedInjector,
      TourEventFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SignUpFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      JoinFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ProfileTabbarFragment_GeneratedInjector,
      ShopFragment_GeneratedInjector,
      UpdatesFragment_GeneratedInjector,
      UpdatesTabbarFragment_GeneratedInjector,
      ChatFragment_GeneratedInjector,
      PostComposerFragment_GeneratedInjector,
      LivestreamFragment_GeneratedInjector,
      MenuBottomSheetFragment_GeneratedInjector,
      TourTabbarFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extending FragmentComponentBuilder lets Hilt's fragment-side code create this component
    // through the common builder type, which FragmentCBuilderModule binds to this Builder.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Activity-level component, a child of ActivityRetainedC through ActivityCBuilderModule. It adds
   * UseCasesActivityModule and Hilt's activity and default view-model-factory modules to what
   * ActivityRetainedC and SingletonC already provide. It extends the injector interfaces of the
   * five injectable activities. The fragment and view builder entry points expose the
   * FragmentComponentBuilder and ViewComponentBuilder bound by its own FragmentCBuilderModule and
   * ViewCBuilderModule, which is how fragments and views reach their components. Because
   * ViewModelC is a sibling rather than a child, view models cannot see UseCasesActivityModule
   * bindings.
   */
  @Subcomponent(
      modules = {
          ViewCBuilderModule.class,
          UseCasesActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          HiltWrapper_ActivityModule.class,
          FragmentCBuilderModule.class
      }
  )
  public static abstract class ActivityC implements ComponentsActivity_GeneratedInjector,
      ChangeEnvironmentActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Resolved through ActivityCBuilderModule; ActivityRetainedC exposes it via
    // ActivityComponentBuilderEntryPoint so an activity can build its component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that outlives individual activity instances, a child of SingletonC and the parent of
   * both ViewModelC and ActivityC. It carries the lifecycle and SavedStateHandle modules those
   * children need. Each view model whose KeyModule is listed here also has its BindsModule
   * installed in ViewModelC: twelve on each side, and they are the same twelve. Keeping the two
   * lists paired keeps the key set and the bound view models in step.
   */
  @Subcomponent(
      modules = {
          ViewModelCBuilderModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          NotificationCenterViewModel_HiltModules.KeyModule.class,
          CommentsViewModel_HiltModules.KeyModule.class,
          TourEventViewModel_HiltModules.KeyModule.class,
          ChangeEnvironmentViewModel_HiltModules.KeyModule.class,
          PostComposerViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoyaltyRewardsViewModel_HiltModules.KeyModule.class,
          LoyaltyRewardDetailsViewModel_HiltModules.KeyModule.class,
          LoyaltyTransactionsViewModel_HiltModules.KeyModule.class,
          NotificationsSettingsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ActivityCBuilderModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC exposes this type through the activity-retained builder entry point, and
    // ActivityRetainedCBuilderModule binds it to Hilt's ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * View-model component, a child of ActivityRetainedC. Most data and domain modules are installed
   * here rather than in SingletonC, so their bindings exist only inside a view-model component.
   * Activities, fragments and services cannot inject them, because this component is a sibling of
   * ActivityC and no ancestor of ServiceC. It also holds each view model's BindsModule,
   * PostComposerViewModelModule and HiltViewModelFactory's module. HiltViewModelFactory reads the
   * bound view models through the ViewModelFactoriesEntryPoint it implements.
   */
  @Subcomponent(
      modules = {
          AchievementsDataModule.class,
          BlockDataModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LikeDataModule.class,
          ConfigurationDataModule.class,
          LoyaltyDataModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          BlockDomainModule.class,
          NotificationDataModule.class,
          CommentsViewModel_HiltModules.BindsModule.class,
          NotificationCenterViewModel_HiltModules.BindsModule.class,
          TourEventViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          ChangeEnvironmentViewModel_HiltModules.BindsModule.class,
          PostDataModule.class,
          PostComposerViewModelModule.class,
          PostComposerViewModel_HiltModules.BindsModule.class,
          ReportDataModule.class,
          NotificationsSettingsDataModule.class,
          TourDataModule.class,
          NotificationsSettingsViewModel_HiltModules.BindsModule.class,
          LoyaltyRewardDetailsViewModel_HiltModules.BindsModule.class,
          LoyaltyRewardsViewModel_HiltModules.BindsModule.class,
          LoyaltyTransactionsViewModel_HiltModules.BindsModule.class,
          UseCaseModule.class,
          CommentDomainModule.class,
          ConfigurationModule.class,
          DevToolsDomainModule.class,
          LikeDomainModule.class,
          LoyaltyDomainModule.class,
          NotificationDomainModule.class,
          NotificationsSettingsDomainModule.class,
          PostDomainModule.class,
          PushNotificationsDomainModule.class,
          ReportDomainModule.class,
          TourDomainModule.class,
          UserDomainModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // ViewModelCBuilderModule binds this to ViewModelComponentBuilder, the type
    // HiltViewModelFactory uses to open one of these components.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * View component with no modules of its own. Everything it supplies comes from ActivityC and
   * above, so views not hosted in a fragment cannot see fragment bindings.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC rather than ActivityC, so views attached to a fragment also see
   * UseCaseFragmentModule and the other fragment-level bindings.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Service component, a child of SingletonC only. The MessagingService injector it extends
   * resolves against bindings visible from SingletonC. Modules installed in ViewModelC, such as
   * PushNotificationsDomainModule, are out of its reach.
   */
  @Subcomponent
  public static abstract class ServiceC implements MessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceCBuilderModule binds this to ServiceComponentBuilder, which SingletonC exposes
     * through ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          BuildConfigModule.class,
          SingletonModule.class,
          WebSocketModule.class,
          RepositoryModule.class,
          CommentsDataModule.class,
          UserDataModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed in ActivityC, so naming FragmentC here makes ActivityC its parent.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets code that asks for the generic FragmentComponentBuilder receive FragmentC.Builder; each
     * builder module below follows the same shape for its own subcomponent.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, which becomes ViewWithFragmentC's parent.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which becomes ViewC's parent.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which becomes ActivityC's parent.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which becomes ViewModelC's parent alongside ActivityC.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC, which becomes ActivityRetainedC's parent.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, which becomes ServiceC's parent.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
