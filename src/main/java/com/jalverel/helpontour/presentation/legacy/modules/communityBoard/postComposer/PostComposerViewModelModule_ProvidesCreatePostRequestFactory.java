/*
 * Hands out a new CreatePostRequest on every get() by calling the module's provider and checking
 * that the result is not null. The factory itself is a single shared instance, created on first
 * use through the holder class.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer;

import com.jalverel.helpontour.data.legacy.api.Requests.CreatePostRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostComposerViewModelModule_ProvidesCreatePostRequestFactory implements Factory<CreatePostRequest> {
  @Override
  public CreatePostRequest get() {
    return providesCreatePostRequest();
  }

  public static PostComposerViewModelModule_ProvidesCreatePostRequestFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CreatePostRequest providesCreatePostRequest() {
    return Preconditions.checkNotNullFromProvides(PostComposerViewModelModule.INSTANCE.providesCreatePostRequest());
  }

  private static final class InstanceHolder {
    private static final PostComposerViewModelModule_ProvidesCreatePostRequestFactory INSTANCE = new PostComposerViewModelModule_ProvidesCreatePostRequestFactory();
  }
}
