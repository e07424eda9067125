/*
 * Offers the post composer screen's one navigation action, the app-wide move to the profile
 * destination, by delegating unchanged to NavGraphDirections.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class PostComposerFragmentDirections {
  private PostComposerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
