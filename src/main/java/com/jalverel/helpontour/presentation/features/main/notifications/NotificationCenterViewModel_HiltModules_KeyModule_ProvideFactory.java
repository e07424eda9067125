/*
 * Provides the String key for NotificationCenterViewModel through Dagger's Factory interface,
 * delegating to KeyModule.provide and throwing if it returns null. One shared instance is created
 * by the holder class when create is first called.
 */
package com.jalverel.helpontour.presentation.features.main.notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationCenterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
