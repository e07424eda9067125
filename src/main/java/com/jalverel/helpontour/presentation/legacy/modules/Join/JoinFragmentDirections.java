/*
 * A class that cannot be instantiated, whose one static method returns the NavDirections from
 * NavGraphDirections.actionGlobalProfileDest unchanged.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Join;

import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class JoinFragmentDirections {
  private JoinFragmentDirections() {
  }

  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
