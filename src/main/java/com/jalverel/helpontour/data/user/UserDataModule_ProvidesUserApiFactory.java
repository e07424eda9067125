/*
 * Hands Dagger a UserApi taken from the UserDataModule singleton, and fails if that provider
 * method returns null.
 */
package com.jalverel.helpontour.data.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDataModule_ProvidesUserApiFactory implements Factory<UserApi> {
  @Override
  public UserApi get() {
    return providesUserApi();
  }

  public static UserDataModule_ProvidesUserApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserApi providesUserApi() {
    return Preconditions.checkNotNullFromProvides(UserDataModule.INSTANCE.providesUserApi());
  }

  /**
   * Holder class, so the single stateless factory is created only when create first loads it.
   */
  private static final class InstanceHolder {
    private static final UserDataModule_ProvidesUserApiFactory INSTANCE = new UserDataModule_ProvidesUserApiFactory();
  }
}
