/*
 * Builds PostComposerViewModel instances from five providers: a post-creation request, a
 * byte-array conversion use case, feature flags, coroutine dispatchers and a logging use case. The
 * constructor only stores the providers. Each get call then pulls a value from every provider and
 * passes them to newInstance, which calls the view model constructor in that fixed order.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;
import com.jalverel.helpontour.data.legacy.api.Requests.CreatePostRequest;
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostComposerViewModel_Factory implements Factory<PostComposerViewModel> {
  /**
   * The factory holds providers rather than values, so no dependency is resolved until get is
   * called.
   */
  private final Provider<CreatePostRequest> requestProvider;

  private final Provider<ConvertToByteArrayUseCase> convertToByteArrayUseCaseProvider;

  private final Provider<FeatureFlagsProvider> featureFlagsProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider;

  public PostComposerViewModel_Factory(Provider<CreatePostRequest> requestProvider,
      Provider<ConvertToByteArrayUseCase> convertToByteArrayUseCaseProvider,
      Provider<FeatureFlagsProvider> featureFlagsProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider) {
    this.requestProvider = requestProvider;
    this.convertToByteArrayUseCaseProvider = convertToByteArrayUseCaseProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.handleLoggingUseCaseProvider = handleLoggingUseCaseProvider;
  }

  @Override
  public PostComposerViewModel get() {
    // Argument order must match newInstance and the view model constructor; the providers are
    // queried from left to right.
    return newInstance(requestProvider.get(), convertToByteArrayUseCaseProvider.get(), featureFlagsProvider.get(), dispatcherProvider.get(), handleLoggingUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same parameters in the same order.
   */
  public static PostComposerViewModel_Factory create(
      Provider<CreatePostRequest> requestProvider,
      Provider<ConvertToByteArrayUseCase> convertToByteArrayUseCaseProvider,
      Provider<FeatureFlagsProvider> featureFlagsProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider) {
    return new PostComposerViewModel_Factory(requestProvider, convertToByteArrayUseCaseProvider, featureFlagsProvider, dispatcherProvider, handleLoggingUseCaseProvider);
  }

  /**
   * Builds a view model directly from values that are already obtained, with no providers
   * involved.
   */
  public static PostComposerViewModel newInstance(CreatePostRequest request,
      ConvertToByteArrayUseCase convertToByteArrayUseCase, FeatureFlagsProvider featureFlagsProvider,
      DispatcherProvider dispatcherProvider, HandleLoggingUseCase handleLoggingUseCase) {
    return new PostComposerViewModel(request, convertToByteArrayUseCase, featureFlagsProvider, dispatcherProvider, handleLoggingUseCase);
  }
}
