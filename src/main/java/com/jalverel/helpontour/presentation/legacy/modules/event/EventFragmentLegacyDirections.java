/*
 * Offers the event screen's one navigation action, the app-wide move to the profile destination,
 * by delegating unchanged to NavGraphDirections.
 */
package com.jalverel.helpontour.presentation.legacy.modules.event;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class EventFragmentLegacyDirections {
  private EventFragmentLegacyDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
