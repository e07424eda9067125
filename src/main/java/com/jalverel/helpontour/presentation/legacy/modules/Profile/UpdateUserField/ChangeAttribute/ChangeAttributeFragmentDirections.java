/*
 * Gives this screen a static navigation entry point that returns the NavDirections built by
 * NavGraphDirections.actionGlobalProfileDest. The private constructor prevents instances.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangeAttribute;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class ChangeAttributeFragmentDirections {
  private ChangeAttributeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
