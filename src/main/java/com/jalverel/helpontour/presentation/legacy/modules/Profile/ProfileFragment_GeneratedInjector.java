/*
 * Declares how a ProfileFragment receives its injected members.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
