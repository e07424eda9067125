/*
 * Builds a UserRepository for Dagger: get pulls a UserApi from the injected provider and passes it
 * to the UserDataModule singleton, failing on a null result.
 */
package com.jalverel.helpontour.data.user;

import com.jalverel.helpontour.domain.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDataModule_ProvidesUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<UserApi> userApiProvider;

  public UserDataModule_ProvidesUserRepositoryFactory(Provider<UserApi> userApiProvider) {
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserRepository get() {
    // Nothing is cached here, so every get asks the provider for a UserApi again and calls the
    // module again.
    return providesUserRepository(userApiProvider.get());
  }

  public static UserDataModule_ProvidesUserRepositoryFactory create(
      Provider<UserApi> userApiProvider) {
    return new UserDataModule_ProvidesUserRepositoryFactory(userApiProvider);
  }

  public static UserRepository providesUserRepository(UserApi userApi) {
    return Preconditions.checkNotNullFromProvides(UserDataModule.INSTANCE.providesUserRepository(userApi));
  }
}
