package com.jalverel.helpontour.presentation.legacy.modules.Profile;

/** Generated entry point to inject the fields and methods defined on {@link ProfileTabbarFragment}. */
public interface ProfileTabbarFragment_GeneratedInjector {
  /**
   * Called with the tabbar fragment whose fields are to be filled.
   */
  void injectProfileTabbarFragment(ProfileTabbarFragment profileTabbarFragment);
}
