/*
 * Declares the single method that injects an UpdatesTabbarFragment instance.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates;

public interface UpdatesTabbarFragment_GeneratedInjector {
  void injectUpdatesTabbarFragment(UpdatesTabbarFragment updatesTabbarFragment);
}
