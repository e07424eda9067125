/*
 * Supplies the shipping address step's action onward to the billing step, which sits between the
 * billing address step and order review. The action passes no arguments, only its resource id.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Shop.Checkout;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalverel.helpontour.R;

public class CheckoutShippingAddressFragmentDirections {
  private CheckoutShippingAddressFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCheckoutShippingAddressDestToCheckoutBillingDest() {
    return new ActionOnlyNavDirections(R.id.action_checkout_shipping_address_dest_to_checkout_billing_dest);
  }
}
