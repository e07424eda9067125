/*
 * Declares the injection entry point for a PostComposerFragment's dependencies.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer;

public interface PostComposerFragment_GeneratedInjector {
  void injectPostComposerFragment(PostComposerFragment postComposerFragment);
}
