/*
 * Binds the order_item_content_layout layout, whose root is a RelativeLayout, to its image, title
 * and size text views, its remove button, a container for cart item controls and the inner layouts
 * first and second. inflate creates the tree, attaches it to parent only on request, and hands the
 * root to bind. bind resolves seven children by ID in declaration order and throws on the first
 * missing one, so a constructed binding has every field set.
 */
package com.jalverel.helpontour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverel.helpontour.R;

public final class OrderItemContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cartItemControlsContainer;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button removeButton;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final TextView sizeTV;

  @NonNull
  public final TextView titleTV;

  private OrderItemContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cartItemControlsContainer, @NonNull RelativeLayout first,
      @NonNull ImageView imageView, @NonNull Button removeButton, @NonNull LinearLayout second,
      @NonNull TextView sizeTV, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.cartItemControlsContainer = cartItemControlsContainer;
    this.first = first;
    this.imageView = imageView;
    this.removeButton = removeButton;
    this.second = second;
    this.sizeTV = sizeTV;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied, and the caller must attach the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, not parent, which bind needs for the
    // root cast.
    View root = inflater.inflate(R.layout.order_item_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search beneath the root, not the root itself, so each ID must belong to a
      // descendant view.
      RelativeLayout cartItemControlsContainer = ViewBindings.findChildViewById(rootView, R.id.cart_item_controls_container);
      if (cartItemControlsContainer == null) {
        id = R.id.cart_item_controls_container;
        break missingId;
      }

      RelativeLayout first = ViewBindings.findChildViewById(rootView, R.id.first);
      if (first == null) {
        id = R.id.first;
        break missingId;
      }

      // Example: with first and cart_item_controls_container present but image_view absent, id
      // becomes R.id.image_view and the remaining four lookups are skipped.
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.image_view);
      if (imageView == null) {
        id = R.id.image_view;
        break missingId;
      }

      Button removeButton = ViewBindings.findChildViewById(rootView, R.id.remove_button);
      if (removeButton == null) {
        id = R.id.remove_button;
        break missingId;
      }

      LinearLayout second = ViewBindings.findChildViewById(rootView, R.id.second);
      if (second == null) {
        id = R.id.second;
        break missingId;
      }

      TextView sizeTV = ViewBindings.findChildViewById(rootView, R.id.sizeTV);
      if (sizeTV == null) {
        id = R.id.sizeTV;
        break missingId;
      }

      TextView titleTV = ViewBindings.findChildViewById(rootView, R.id.titleTV);
      if (titleTV == null) {
        id = R.id.titleTV;
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven lookups have succeeded.
      return new OrderItemContentLayoutBinding((RelativeLayout) rootView, cartItemControlsContainer,
          first, imageView, removeButton, second, sizeTV, titleTV);
    }
    // The NullPointerException carries the full resource name so the missing view can be found in
    // the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
