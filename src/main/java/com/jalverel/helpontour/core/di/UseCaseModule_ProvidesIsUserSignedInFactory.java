/*
 * Produces IsUserSignedInUseCase by calling UseCaseModule.providesIsUserSignedIn(), which reads
 * App.credentialsStore rather than an injected dependency, so this factory needs no provider.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.domain.sign.IsUserSignedInUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCaseModule_ProvidesIsUserSignedInFactory implements Factory<IsUserSignedInUseCase> {
  @Override
  public IsUserSignedInUseCase get() {
    return providesIsUserSignedIn();
  }

  public static UseCaseModule_ProvidesIsUserSignedInFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calling this before App.onCreate fails inside the module method, because credentialsStore is
   * still uninitialized then.
   */
  public static IsUserSignedInUseCase providesIsUserSignedIn() {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesIsUserSignedIn());
  }

  private static final class InstanceHolder {
    private static final UseCaseModule_ProvidesIsUserSignedInFactory INSTANCE = new UseCaseModule_ProvidesIsUserSignedInFactory();
  }
}
