/*
 * Static-only class whose one method passes through the NavDirections from
 * NavGraphDirections.actionGlobalProfileDest; the private constructor prevents instances.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile;

import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class ProfileTabbarFragmentDirections {
  private ProfileTabbarFragmentDirections() {
  }

  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
