/*
 * Declares the entry point Hilt uses to inject LivestreamFragment's fields.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream;

public interface LivestreamFragment_GeneratedInjector {
  void injectLivestreamFragment(LivestreamFragment livestreamFragment);
}
