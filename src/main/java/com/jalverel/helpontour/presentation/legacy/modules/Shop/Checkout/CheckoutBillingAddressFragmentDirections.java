/*
 * Supplies the billing address step's action to the shipping address step, the step that follows
 * the cart in the checkout chain these classes form. The action passes no arguments, only its
 * resource id.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Shop.Checkout;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalverel.helpontour.R;

public class CheckoutBillingAddressFragmentDirections {
  private CheckoutBillingAddressFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCheckoutBillingAddressDestToCheckoutShippingAddressDest() {
    return new ActionOnlyNavDirections(R.id.action_checkout_billing_address_dest_to_checkout_shipping_address_dest);
  }
}
