/*
 * Lets the updates tab bar screen open the profile destination by returning the global action from
 * NavGraphDirections.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class UpdatesTabbarFragmentDirections {
  private UpdatesTabbarFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
