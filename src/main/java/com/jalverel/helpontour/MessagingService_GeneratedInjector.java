/*
 * Lets the service component fill MessagingService's injected fields through
 * injectMessagingService.
 */
package com.jalverel.helpontour;

public interface MessagingService_GeneratedInjector {
  void injectMessagingService(MessagingService messagingService);
}
