/*
 * Fills the actionCableManager field of a ChatFragment from a Provider. create wraps the provider,
 * and each injectMembers call fetches a value from it and passes it to the static setter, which
 * assigns the field.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat;

import com.jalverel.helpontour.domain.websocket.ActionCableManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ActionCableManager> actionCableManagerProvider;

  public ChatFragment_MembersInjector(Provider<ActionCableManager> actionCableManagerProvider) {
    this.actionCableManagerProvider = actionCableManagerProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<ActionCableManager> actionCableManagerProvider) {
    return new ChatFragment_MembersInjector(actionCableManagerProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // get is called on every injection, so whether fragments share one manager depends on how the
    // provider is scoped.
    injectActionCableManager(instance, actionCableManagerProvider.get());
  }

  @InjectedFieldSignature("com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat.ChatFragment.actionCableManager")
  public static void injectActionCableManager(ChatFragment instance,
      ActionCableManager actionCableManager) {
    // The field is written directly, so it cannot be private in ChatFragment; the annotation above
    // names the target field.
    instance.actionCableManager = actionCableManager;
  }
}
