/*
 * Dagger factory for the comments service. A single shared instance is handed out, and its get
 * calls the module object and throws if that returns null.
 */
package com.jalverel.helpontour.data.comments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentsDataModule_ProvidesCommentsApiFactory implements Factory<CommentsApi> {
  @Override
  public CommentsApi get() {
    return providesCommentsApi();
  }

  public static CommentsDataModule_ProvidesCommentsApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentsApi providesCommentsApi() {
    // The call goes through the Kotlin object's INSTANCE, and Preconditions throws when the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(CommentsDataModule.INSTANCE.providesCommentsApi());
  }

  private static final class InstanceHolder {
    private static final CommentsDataModule_ProvidesCommentsApiFactory INSTANCE = new CommentsDataModule_ProvidesCommentsApiFactory();
  }
}
