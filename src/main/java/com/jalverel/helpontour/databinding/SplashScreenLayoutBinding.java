/*
 * Binds the splash_screen_layout layout, holding its root RelativeLayout and two ImageView
 * children for the background and the logo. Inflation and binding form one chain: inflate builds
 * and optionally attaches the view, and bind finds each image by ID, throwing a
 * NullPointerException that names the first missing one.
 */
package com.jalverel.helpontour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverel.helpontour.R;

public final class SplashScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashLayoutBgId;

  @NonNull
  public final ImageView splashLayoutLogoId;

  private SplashScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView splashLayoutBgId, @NonNull ImageView splashLayoutLogoId) {
    this.rootView = rootView;
    this.splashLayoutBgId = splashLayoutBgId;
    this.splashLayoutLogoId = splashLayoutLogoId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the caller must place getRoot in the hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root; the optional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.splash_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The background image is checked before the logo, so if both are missing the error names
      // splash_layout_bg_id.
      ImageView splashLayoutBgId = ViewBindings.findChildViewById(rootView, R.id.splash_layout_bg_id);
      if (splashLayoutBgId == null) {
        id = R.id.splash_layout_bg_id;
        break missingId;
      }

      ImageView splashLayoutLogoId = ViewBindings.findChildViewById(rootView, R.id.splash_layout_logo_id);
      if (splashLayoutLogoId == null) {
        id = R.id.splash_layout_logo_id;
        break missingId;
      }

      return new SplashScreenLayoutBinding((RelativeLayout) rootView, splashLayoutBgId,
          splashLayoutLogoId);
    }
    // Reached only via break, so id always holds the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
