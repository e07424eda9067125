/*
 * Lets the tour web screen reach the profile destination by returning the global profile action
 * from NavGraphDirections.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Tours;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class TourWebFragmentDirections {
  private TourWebFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
