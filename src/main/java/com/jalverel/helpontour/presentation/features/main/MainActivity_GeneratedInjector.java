/*
 * Entry point that Hilt_MainActivity's inject casts its component to.
 */
package com.jalverel.helpontour.presentation.features.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
