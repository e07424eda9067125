/*
 * Binds the cart_item_quantity_controls layout, giving typed access to the minus and plus buttons,
 * the two price text views, the price container and the top and bottom border views. The inflate
 * overloads and bind share one path: inflate the layout, optionally attach it, then bind resolves
 * seven children by ID in a fixed order. Any missing child aborts with a NullPointerException that
 * names it, so no field of a built binding is null.
 */
package com.jalverel.helpontour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverel.helpontour.R;

public final class CartItemQuantityControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomBorder;

  @NonNull
  public final TextView itemQtyPrice;

  @NonNull
  public final TextView itemTotal;

  @NonNull
  public final Button minusButton;

  @NonNull
  public final Button plusButton;

  @NonNull
  public final RelativeLayout priceContainerParent;

  @NonNull
  public final RelativeLayout topBorder;

  private CartItemQuantityControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomBorder, @NonNull TextView itemQtyPrice,
      @NonNull TextView itemTotal, @NonNull Button minusButton, @NonNull Button plusButton,
      @NonNull RelativeLayout priceContainerParent, @NonNull RelativeLayout topBorder) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.itemQtyPrice = itemQtyPrice;
    this.itemTotal = itemTotal;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.priceContainerParent = priceContainerParent;
    this.topBorder = topBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemQuantityControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemQuantityControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout root rather than parent;
    // parent only supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.cart_item_quantity_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemQuantityControlsBinding bind(@NonNull View rootView) {
    // No field aliases the root here, so the root is cast only when the binding is finally built.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, the first one in this list is
      // the one reported.
      RelativeLayout bottomBorder = ViewBindings.findChildViewById(rootView, R.id.bottomBorder);
      if (bottomBorder == null) {
        id = R.id.bottomBorder;
        break missingId;
      }

      TextView itemQtyPrice = ViewBindings.findChildViewById(rootView, R.id.item_qty_price);
      if (itemQtyPrice == null) {
        id = R.id.item_qty_price;
        break missingId;
      }

      TextView itemTotal = ViewBindings.findChildViewById(rootView, R.id.item_total);
      if (itemTotal == null) {
        id = R.id.item_total;
        break missingId;
      }

      Button minusButton = ViewBindings.findChildViewById(rootView, R.id.minus_button);
      if (minusButton == null) {
        id = R.id.minus_button;
        break missingId;
      }

      Button plusButton = ViewBindings.findChildViewById(rootView, R.id.plus_button);
      if (plusButton == null) {
        id = R.id.plus_button;
        break missingId;
      }

      RelativeLayout priceContainerParent = ViewBindings.findChildViewById(rootView, R.id.price_container_parent);
      if (priceContainerParent == null) {
        id = R.id.price_container_parent;
        break missingId;
      }

      RelativeLayout topBorder = ViewBindings.findChildViewById(rootView, R.id.topBorder);
      if (topBorder == null) {
        id = R.id.topBorder;
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException only here, after all seven
      // children were found.
      return new CartItemQuantityControlsBinding((ConstraintLayout) rootView, bottomBorder,
          itemQtyPrice, itemTotal, minusButton, plusButton, priceContainerParent, topBorder);
    }
    // getResourceName converts the int ID into a readable name; an ID it cannot resolve makes this
    // call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
