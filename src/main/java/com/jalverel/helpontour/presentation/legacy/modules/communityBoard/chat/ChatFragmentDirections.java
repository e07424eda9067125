/*
 * Offers the chat screen's one navigation action, the app-wide move to the profile destination, by
 * delegating unchanged to NavGraphDirections.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalverel.helpontour.NavGraphDirections;

public class ChatFragmentDirections {
  private ChatFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalProfileDest() {
    return NavGraphDirections.actionGlobalProfileDest();
  }
}
