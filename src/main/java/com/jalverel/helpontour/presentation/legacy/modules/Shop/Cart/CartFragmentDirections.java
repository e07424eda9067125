/*
 * Supplies the cart screen's one navigation action, to the checkout billing address destination,
 * as a NavDirections that carries no arguments and is identified only by its resource id.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Shop.Cart;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalverel.helpontour.R;

public class CartFragmentDirections {
  private CartFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCartDestToCheckoutBillingAddressDest() {
    return new ActionOnlyNavDirections(R.id.action_cart_dest_to_checkout_billing_address_dest);
  }
}
