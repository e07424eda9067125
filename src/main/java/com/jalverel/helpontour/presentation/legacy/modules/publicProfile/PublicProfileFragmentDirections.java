/*
 * Offers the public profile screen's one navigation action, the app-wide move to the profile
 * destination, by delegating unchanged to NavGraphDirections.
 */
package com.jalverel.helpontour.presentation.legacy.modules.publicProfile;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class PublicProfileFragmentDirections {
  private PublicProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
