/*
 * Dagger factory for the like service. A single shared instance is handed out, and its get calls
 * the module object's providesLikeApi and throws if that returns null.
 */
package com.jalverel.helpontour.data.comments;

import com.jalverel.helpontour.data.like.LikeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentsDataModule_ProvidesLikeApiFactory implements Factory<LikeApi> {
  @Override
  public LikeApi get() {
    return providesLikeApi();
  }

  public static CommentsDataModule_ProvidesLikeApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LikeApi providesLikeApi() {
    // The call goes through the Kotlin object's INSTANCE, and Preconditions throws when the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(CommentsDataModule.INSTANCE.providesLikeApi());
  }

  private static final class InstanceHolder {
    private static final CommentsDataModule_ProvidesLikeApiFactory INSTANCE = new CommentsDataModule_ProvidesLikeApiFactory();
  }
}
