/*
 * Provides the String key for NotificationsSettingsViewModel as a Dagger Factory, taking it from
 * KeyModule.provide and throwing if that returns null. The single instance lives in a nested
 * holder class, so it is created only when create first runs.
 */
package com.jalverel.helpontour.presentation.features.main.notificationsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NotificationsSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
