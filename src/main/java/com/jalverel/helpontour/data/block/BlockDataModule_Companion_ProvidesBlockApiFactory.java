/*
 * Dagger factory for the BlockApi provider method. One shared factory instance is handed out, and
 * its get calls the module's companion method, throwing if that returns null.
 */
package com.jalverel.helpontour.data.block;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlockDataModule_Companion_ProvidesBlockApiFactory implements Factory<BlockApi> {
  @Override
  public BlockApi get() {
    return providesBlockApi();
  }

  public static BlockDataModule_Companion_ProvidesBlockApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlockApi providesBlockApi() {
    return Preconditions.checkNotNullFromProvides(BlockDataModule.Companion.providesBlockApi());
  }

  /**
   * The holder class defers creating the single factory until create() first touches it, relying
   * on JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final BlockDataModule_Companion_ProvidesBlockApiFactory INSTANCE = new BlockDataModule_Companion_ProvidesBlockApiFactory();
  }
}
