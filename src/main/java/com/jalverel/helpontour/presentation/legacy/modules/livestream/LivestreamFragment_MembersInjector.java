/*
 * Fills the actionCableManager field of a LivestreamFragment from a Provider. create wraps the
 * provider, and each injectMembers call fetches a value from it and passes it to the static
 * setter, which assigns the field.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream;

import com.jalverel.helpontour.domain.websocket.ActionCableManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LivestreamFragment_MembersInjector implements MembersInjector<LivestreamFragment> {
  private final Provider<ActionCableManager> actionCableManagerProvider;

  public LivestreamFragment_MembersInjector(Provider<ActionCableManager> actionCableManagerProvider) {
    this.actionCableManagerProvider = actionCableManagerProvider;
  }

  public static MembersInjector<LivestreamFragment> create(
      Provider<ActionCableManager> actionCableManagerProvider) {
    return new LivestreamFragment_MembersInjector(actionCableManagerProvider);
  }

  @Override
  public void injectMembers(LivestreamFragment instance) {
    // get is called on every injection, so whether fragments share one manager depends on how the
    // provider is scoped.
    injectActionCableManager(instance, actionCableManagerProvider.get());
  }

  @InjectedFieldSignature("com.jalverel.helpontour.presentation.legacy.modules.livestream.LivestreamFragment.actionCableManager")
  public static void injectActionCableManager(LivestreamFragment instance,
      ActionCableManager actionCableManager) {
    // The field is written directly, so it cannot be private in LivestreamFragment; the annotation
    // above names the target field.
    instance.actionCableManager = actionCableManager;
  }
}
