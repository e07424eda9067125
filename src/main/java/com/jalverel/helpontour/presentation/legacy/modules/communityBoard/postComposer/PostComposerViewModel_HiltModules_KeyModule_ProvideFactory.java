/*
 * Supplies the String that PostComposerViewModel_HiltModules.KeyModule.provide() returns, as a
 * Dagger Factory. Both get() and the static provide() make that one call, and
 * checkNotNullFromProvides throws if it returns null.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostComposerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PostComposerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PostComposerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds the single shared factory lazily, during JVM class initialization on
   * the first create() call.
   */
  private static final class InstanceHolder {
    private static final PostComposerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostComposerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
