/*
 * Declares how a JoinFragment receives its injected members.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Join;

public interface JoinFragment_GeneratedInjector {
  void injectJoinFragment(JoinFragment joinFragment);
}
