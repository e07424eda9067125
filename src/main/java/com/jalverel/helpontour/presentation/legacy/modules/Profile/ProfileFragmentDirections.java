/*
 * Static-only holder whose single method hands back the NavDirections from
 * NavGraphDirections.actionGlobalProfileDest unchanged; the private constructor blocks instances.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile;

import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
