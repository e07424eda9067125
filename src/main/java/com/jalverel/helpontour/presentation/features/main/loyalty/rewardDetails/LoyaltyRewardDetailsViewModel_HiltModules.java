/*
 * Hooks LoyaltyRewardDetailsViewModel into Hilt's ViewModel factory. BindsModule, in the
 * ViewModelComponent, adds the injected ViewModel to the map keyed by the class's full name.
 * KeyModule, in the ActivityRetainedComponent, adds that same name to the key set. A name in the
 * key set is resolved against the map, so the two strings must stay identical.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = LoyaltyRewardDetailsViewModel.class
)
public final class LoyaltyRewardDetailsViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the modules.
   */
  private LoyaltyRewardDetailsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(LoyaltyRewardDetailsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same text as the StringKey on binds.
      return "com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails.LoyaltyRewardDetailsViewModel";
    }
  }
}
