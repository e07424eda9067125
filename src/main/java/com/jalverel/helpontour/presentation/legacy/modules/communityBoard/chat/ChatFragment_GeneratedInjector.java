/*
 * Declares the entry point through which a ChatFragment instance receives its injected members.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat;

public interface ChatFragment_GeneratedInjector {
  void injectChatFragment(ChatFragment chatFragment);
}
