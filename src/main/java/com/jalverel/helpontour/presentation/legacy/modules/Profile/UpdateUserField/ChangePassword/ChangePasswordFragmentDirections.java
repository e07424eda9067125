/*
 * Gives the change-password screen its navigation action to the profile destination. It returns
 * the global action from NavGraphDirections instead of defining a separate one.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangePassword;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class ChangePasswordFragmentDirections {
  private ChangePasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
