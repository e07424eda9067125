/*
 * Builds CopyTextToClipboardUseCase from the application Context through
 * UseCaseModule.providesCopyTextToClipboardUseCase; nothing is cached, so each get() yields a new
 * use case around whatever Context the provider returns.
 */
package com.jalverel.helpontour.core.di;

import android.content.Context;

import com.jalverel.helpontour.presentation.usecase.CopyTextToClipboardUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidesCopyTextToClipboardUseCaseFactory implements Factory<CopyTextToClipboardUseCase> {
  private final Provider<Context> contextProvider;

  /**
   * Only the Context provider is stored; the Context is fetched when get() runs, not when the
   * factory is created.
   */
  public UseCaseModule_ProvidesCopyTextToClipboardUseCaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CopyTextToClipboardUseCase get() {
    return providesCopyTextToClipboardUseCase(contextProvider.get());
  }

  public static UseCaseModule_ProvidesCopyTextToClipboardUseCaseFactory create(
      Provider<Context> contextProvider) {
    return new UseCaseModule_ProvidesCopyTextToClipboardUseCaseFactory(contextProvider);
  }

  public static CopyTextToClipboardUseCase providesCopyTextToClipboardUseCase(Context context) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesCopyTextToClipboardUseCase(context));
  }
}
