/*
 * Exposes the global profile navigation action for this fragment by returning the graph-wide
 * NavGraphDirections action.
 */
package com.jalverel.helpontour.presentation.legacy.modules.tour;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class TourTabbarFragmentDirections {
  private TourTabbarFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
