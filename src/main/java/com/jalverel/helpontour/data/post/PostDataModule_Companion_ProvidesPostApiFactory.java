/*
 * Supplies PostApi to Dagger through the module's companion provider, failing with a
 * NullPointerException if the provider returns null.
 */
package com.jalverel.helpontour.data.post;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostDataModule_Companion_ProvidesPostApiFactory implements Factory<PostApi> {
  @Override
  public PostApi get() {
    return providesPostApi();
  }

  public static PostDataModule_Companion_ProvidesPostApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostApi providesPostApi() {
    return Preconditions.checkNotNullFromProvides(PostDataModule.Companion.providesPostApi());
  }

  /**
   * One stateless factory instance, created when create() first loads this holder.
   */
  private static final class InstanceHolder {
    private static final PostDataModule_Companion_ProvidesPostApiFactory INSTANCE = new PostDataModule_Companion_ProvidesPostApiFactory();
  }
}
