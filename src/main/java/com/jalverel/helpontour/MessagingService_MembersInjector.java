/*
 * Fills MessagingService's push-token use case and its coroutine scope from two providers. Each
 * injectMembers call asks both providers for a value, use case first, then assigns them straight
 * to the service's fields, which must therefore be non-private and in this package. The static
 * inject methods set one field from an already obtained value. Whether repeated calls receive the
 * same instances depends on how the providers are scoped, not on this class.
 */
package com.jalverel.helpontour;

import com.jalverel.helpontour.core.coroutines.CancelableMainScope;
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagingService_MembersInjector implements MembersInjector<MessagingService> {
  private final Provider<PostPushNotificationsTokenUseCase> postPushNotificationsTokenUseCaseProvider;

  private final Provider<CancelableMainScope> postPushNotificationsTokenScopeProvider;

  public MessagingService_MembersInjector(
      Provider<PostPushNotificationsTokenUseCase> postPushNotificationsTokenUseCaseProvider,
      Provider<CancelableMainScope> postPushNotificationsTokenScopeProvider) {
    this.postPushNotificationsTokenUseCaseProvider = postPushNotificationsTokenUseCaseProvider;
    this.postPushNotificationsTokenScopeProvider = postPushNotificationsTokenScopeProvider;
  }

  public static MembersInjector<MessagingService> create(
      Provider<PostPushNotificationsTokenUseCase> postPushNotificationsTokenUseCaseProvider,
      Provider<CancelableMainScope> postPushNotificationsTokenScopeProvider) {
    return new MessagingService_MembersInjector(postPushNotificationsTokenUseCaseProvider, postPushNotificationsTokenScopeProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    injectPostPushNotificationsTokenUseCase(instance, postPushNotificationsTokenUseCaseProvider.get());
    injectPostPushNotificationsTokenScope(instance, postPushNotificationsTokenScopeProvider.get());
  }

  public static void injectPostPushNotificationsTokenUseCase(MessagingService instance,
      PostPushNotificationsTokenUseCase postPushNotificationsTokenUseCase) {
    instance.postPushNotificationsTokenUseCase = postPushNotificationsTokenUseCase;
  }

  public static void injectPostPushNotificationsTokenScope(MessagingService instance,
      CancelableMainScope postPushNotificationsTokenScope) {
    instance.postPushNotificationsTokenScope = postPushNotificationsTokenScope;
  }
}
