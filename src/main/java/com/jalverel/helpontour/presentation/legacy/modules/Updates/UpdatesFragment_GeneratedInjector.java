/*
 * Declares the injection entry point for an UpdatesFragment's dependencies.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates;

public interface UpdatesFragment_GeneratedInjector {
  void injectUpdatesFragment(UpdatesFragment updatesFragment);
}
