/*
 * Dagger factory supplying the String key for ChangeEnvironmentViewModel by calling the
 * KeyModule's provide and rejecting a null result. Its single stateless instance lives in a holder
 * class that the JVM initialises on first use of create.
 */
package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeEnvironmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangeEnvironmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangeEnvironmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChangeEnvironmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeEnvironmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
