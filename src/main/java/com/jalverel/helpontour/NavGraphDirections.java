/*
 * Builds argument-free NavDirections for the global action leading to the profile destination.
 */
package com.jalverel.helpontour;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NavGraphDirections {
  private NavGraphDirections() {
  }

  public static NavDirections actionGlobalProfileDest() {
    return new ActionOnlyNavDirections(R.id.action_global_profile_dest);
  }
}
