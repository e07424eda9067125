/*
 * Declares the method through which Hilt injects NotificationCenterFragment's dependencies.
 */
package com.jalverel.helpontour.presentation.features.main.notifications;

public interface NotificationCenterFragment_GeneratedInjector {
  void injectNotificationCenterFragment(NotificationCenterFragment notificationCenterFragment);
}
