/*
 * Provides the String key for TourEventViewModel as a Dagger Factory, reading it from
 * KeyModule.provide and throwing when that yields null. A nested holder class creates the shared
 * instance on first use of create.
 */
package com.jalverel.helpontour.presentation.features.main.tour.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TourEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TourEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TourEventViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TourEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TourEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
