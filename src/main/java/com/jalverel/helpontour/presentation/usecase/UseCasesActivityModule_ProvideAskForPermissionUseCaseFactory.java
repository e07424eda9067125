/*
 * Factory for the module's AskForPermissionUseCase provider. Both get() and the static method call
 * the module object and throw a NullPointerException if it returns null. create() hands out one
 * shared factory, which the holder class builds on first access.
 */
package com.jalverel.helpontour.presentation.usecase;

import com.jalverel.helpontour.presentation.usecase.permissions.AskForPermissionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UseCasesActivityModule_ProvideAskForPermissionUseCaseFactory implements Factory<AskForPermissionUseCase> {
  @Override
  public AskForPermissionUseCase get() {
    return provideAskForPermissionUseCase();
  }

  public static UseCasesActivityModule_ProvideAskForPermissionUseCaseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AskForPermissionUseCase provideAskForPermissionUseCase() {
    return Preconditions.checkNotNullFromProvides(UseCasesActivityModule.INSTANCE.provideAskForPermissionUseCase());
  }

  private static final class InstanceHolder {
    private static final UseCasesActivityModule_ProvideAskForPermissionUseCaseFactory INSTANCE = new UseCasesActivityModule_ProvideAskForPermissionUseCaseFactory();
  }
}
