/*
 * Supplies IsPermissionGrantedUseCase for ViewModels by calling
 * UseCaseModule.isPermissionGrantedUseCase(context); the module asks for @ApplicationContext, so
 * the Context provider here carries that qualified binding.
 */
package com.jalverel.helpontour.core.di;

import android.content.Context;

import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_IsPermissionGrantedUseCaseFactory implements Factory<IsPermissionGrantedUseCase> {
  private final Provider<Context> contextProvider;

  public UseCaseModule_IsPermissionGrantedUseCaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IsPermissionGrantedUseCase get() {
    return isPermissionGrantedUseCase(contextProvider.get());
  }

  public static UseCaseModule_IsPermissionGrantedUseCaseFactory create(
      Provider<Context> contextProvider) {
    return new UseCaseModule_IsPermissionGrantedUseCaseFactory(contextProvider);
  }

  /**
   * Applies the same null check as get(), for callers that already hold a Context; it builds a new
   * use case on every call.
   */
  public static IsPermissionGrantedUseCase isPermissionGrantedUseCase(Context context) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.isPermissionGrantedUseCase(context));
  }
}
