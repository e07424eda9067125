/*
 * Supplies the checkout billing step's action to the order review destination. This is the last
 * link in the chain cart, billing address, shipping address, billing, review, and it passes no
 * arguments.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Shop.Checkout;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalverel.helpontour.R;

public class CheckoutBillingFragmentDirections {
  private CheckoutBillingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCheckoutBillingDestToReviewOrderDest() {
    return new ActionOnlyNavDirections(R.id.action_checkout_billing_dest_to_review_order_dest);
  }
}
