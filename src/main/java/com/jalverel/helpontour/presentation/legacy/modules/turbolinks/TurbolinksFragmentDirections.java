/*
 * Exposes the global profile navigation action for this fragment by returning the graph-wide
 * NavGraphDirections action.
 */
package com.jalverel.helpontour.presentation.legacy.modules.turbolinks;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class TurbolinksFragmentDirections {
  private TurbolinksFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
