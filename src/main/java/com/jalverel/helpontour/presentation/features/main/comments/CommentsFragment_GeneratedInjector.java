/*
 * Injection entry point through which a CommentsFragment receives its dependencies.
 */
package com.jalverel.helpontour.presentation.features.main.comments;

public interface CommentsFragment_GeneratedInjector {
  void injectCommentsFragment(CommentsFragment commentsFragment);
}
