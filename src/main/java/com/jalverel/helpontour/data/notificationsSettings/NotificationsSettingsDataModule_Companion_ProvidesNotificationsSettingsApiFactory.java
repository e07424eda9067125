/*
 * Supplies NotificationsSettingsApi to Dagger by delegating to the module's companion provider;
 * get() and the static method share that one path.
 */
package com.jalverel.helpontour.data.notificationsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsSettingsDataModule_Companion_ProvidesNotificationsSettingsApiFactory implements Factory<NotificationsSettingsApi> {
  @Override
  public NotificationsSettingsApi get() {
    return providesNotificationsSettingsApi();
  }

  public static NotificationsSettingsDataModule_Companion_ProvidesNotificationsSettingsApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the provider returns null, so no
   * null is ever injected.
   */
  public static NotificationsSettingsApi providesNotificationsSettingsApi() {
    return Preconditions.checkNotNullFromProvides(NotificationsSettingsDataModule.Companion.providesNotificationsSettingsApi());
  }

  /**
   * Created on the first create() call and then shared, which works because the factory holds no
   * state.
   */
  private static final class InstanceHolder {
    private static final NotificationsSettingsDataModule_Companion_ProvidesNotificationsSettingsApiFactory INSTANCE = new NotificationsSettingsDataModule_Companion_ProvidesNotificationsSettingsApiFactory();
  }
}
