/*
 * Lets the shop screen open the profile destination through the shared global action that
 * NavGraphDirections provides.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Shop;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class ShopFragmentDirections {
  private ShopFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
