/*
 * Gives the change-email screen its navigation action to the profile destination. It delegates to
 * the shared global action in NavGraphDirections rather than declaring its own.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangeEmail;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class ChangeEmailFragmentDirections {
  private ChangeEmailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
