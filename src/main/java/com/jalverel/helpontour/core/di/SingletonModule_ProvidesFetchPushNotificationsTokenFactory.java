/*
 * Gives FetchPushNotificationsToken to injectors by delegating to
 * SingletonModule.providesFetchPushNotificationsToken(); it takes no dependencies, so a single
 * holder instance of this factory serves every create() call.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.domain.pushNotifications.FetchPushNotificationsToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesFetchPushNotificationsTokenFactory implements Factory<FetchPushNotificationsToken> {
  @Override
  public FetchPushNotificationsToken get() {
    return providesFetchPushNotificationsToken();
  }

  public static SingletonModule_ProvidesFetchPushNotificationsTokenFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static entry point that both get() and direct callers use, so the null check applies on either
   * path.
   */
  public static FetchPushNotificationsToken providesFetchPushNotificationsToken() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesFetchPushNotificationsToken());
  }

  private static final class InstanceHolder {
    private static final SingletonModule_ProvidesFetchPushNotificationsTokenFactory INSTANCE = new SingletonModule_ProvidesFetchPushNotificationsTokenFactory();
  }
}
