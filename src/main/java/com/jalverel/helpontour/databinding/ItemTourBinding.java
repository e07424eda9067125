/*
 * Binds the item_tour layout, whose root is a TourCell view, to typed references for its image and
 * its date, month, venue and location text views. Both inflate overloads reach bind, which
 * resolves the five children in a fixed order and either returns a complete binding or throws
 * naming the first missing ID.
 */
package com.jalverel.helpontour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverel.helpontour.R;
import com.jalverel.helpontour.presentation.legacy.modules.Tours.TourCell;

public final class ItemTourBinding implements ViewBinding {
  @NonNull
  private final TourCell rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView monthTextView;

  @NonNull
  public final TextView venueTextView;

  private ItemTourBinding(@NonNull TourCell rootView, @NonNull TextView dateTextView,
      @NonNull ImageView imageView, @NonNull TextView locationTextView,
      @NonNull TextView monthTextView, @NonNull TextView venueTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.imageView = imageView;
    this.locationTextView = locationTextView;
    this.monthTextView = monthTextView;
    this.venueTextView = venueTextView;
  }

  @Override
  @NonNull
  public TourCell getRoot() {
    // Returns the TourCell type rather than a generic view, so callers can use its own methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ItemTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false at this call; when attachToParent is set, the root is added to parent
    // afterwards so bind still gets the TourCell itself.
    View root = inflater.inflate(R.layout.item_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTourBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup records its ID and breaks out; only a full set of five views reaches the
    // constructor.
    missingId: {
      TextView dateTextView = ViewBindings.findChildViewById(rootView, R.id.date_text_view);
      if (dateTextView == null) {
        id = R.id.date_text_view;
        break missingId;
      }

      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      if (imageView == null) {
        id = R.id.imageView;
        break missingId;
      }

      TextView locationTextView = ViewBindings.findChildViewById(rootView, R.id.location_text_view);
      if (locationTextView == null) {
        id = R.id.location_text_view;
        break missingId;
      }

      TextView monthTextView = ViewBindings.findChildViewById(rootView, R.id.month_text_view);
      if (monthTextView == null) {
        id = R.id.month_text_view;
        break missingId;
      }

      TextView venueTextView = ViewBindings.findChildViewById(rootView, R.id.venue_text_view);
      if (venueTextView == null) {
        id = R.id.venue_text_view;
        break missingId;
      }

      // A root of any other class throws ClassCastException here, after all children were found.
      return new ItemTourBinding((TourCell) rootView, dateTextView, imageView, locationTextView,
          monthTextView, venueTextView);
    }
    // Example: a layout lacking month_text_view gets past the date, image and location lookups,
    // stops there, and the message names month_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
