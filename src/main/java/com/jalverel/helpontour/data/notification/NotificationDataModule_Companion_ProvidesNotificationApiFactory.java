/*
 * Supplies NotificationApi to Dagger by calling the module's companion provider and refusing a
 * null result. A single stateless factory instance is shared.
 */
package com.jalverel.helpontour.data.notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationDataModule_Companion_ProvidesNotificationApiFactory implements Factory<NotificationApi> {
  @Override
  public NotificationApi get() {
    return providesNotificationApi();
  }

  public static NotificationDataModule_Companion_ProvidesNotificationApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationApi providesNotificationApi() {
    return Preconditions.checkNotNullFromProvides(NotificationDataModule.Companion.providesNotificationApi());
  }

  /**
   * The holder class defers creating the shared instance until create() first touches it, and the
   * JVM's class initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final NotificationDataModule_Companion_ProvidesNotificationApiFactory INSTANCE = new NotificationDataModule_Companion_ProvidesNotificationApiFactory();
  }
}
