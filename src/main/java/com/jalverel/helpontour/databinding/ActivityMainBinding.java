/*
 * Inflates or wraps the activity_main layout and exposes its navigation host, scan button
 * container, bottom tab bar and tab bar container as typed fields. bind checks the four children
 * in order and throws on the first absent one, so callers either get a complete binding or an
 * exception naming the missing ID. The root ConstraintLayout doubles as the mainActivity field.
 */
package com.jalverel.helpontour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverel.helpontour.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainActivity;

  @NonNull
  public final FragmentContainerView navigationHostContainer;

  @NonNull
  public final RelativeLayout scanButtonContainer;

  @NonNull
  public final BottomNavigationView tabbar;

  @NonNull
  public final RelativeLayout tabbarContainer;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainActivity,
      @NonNull FragmentContainerView navigationHostContainer,
      @NonNull RelativeLayout scanButtonContainer, @NonNull BottomNavigationView tabbar,
      @NonNull RelativeLayout tabbarContainer) {
    this.rootView = rootView;
    this.mainActivity = mainActivity;
    this.navigationHostContainer = navigationHostContainer;
    this.scanButtonContainer = scanButtonContainer;
    this.tabbar = tabbar;
    this.tabbarContainer = tabbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own XML layout params are dropped and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Cast before any lookup: a root that is not a ConstraintLayout fails with ClassCastException
    // before any child is checked.
    ConstraintLayout mainActivity = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup stores its ID and breaks out of this labelled block to the single throw
    // below; reaching the return means all four views were found.
    missingId: {
      FragmentContainerView navigationHostContainer = ViewBindings.findChildViewById(rootView, R.id.navigation_host_container);
      if (navigationHostContainer == null) {
        id = R.id.navigation_host_container;
        break missingId;
      }

      RelativeLayout scanButtonContainer = ViewBindings.findChildViewById(rootView, R.id.scan_button_container);
      if (scanButtonContainer == null) {
        id = R.id.scan_button_container;
        break missingId;
      }

      BottomNavigationView tabbar = ViewBindings.findChildViewById(rootView, R.id.tabbar);
      if (tabbar == null) {
        id = R.id.tabbar;
        break missingId;
      }

      RelativeLayout tabbarContainer = ViewBindings.findChildViewById(rootView, R.id.tabbar_container);
      if (tabbarContainer == null) {
        id = R.id.tabbar_container;
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, mainActivity,
          navigationHostContainer, scanButtonContainer, tabbar, tabbarContainer);
    }
    // Example: with tabbar absent but the navigation host and scan container present, id is
    // R.id.tabbar and the message ends with its resource name in the package:id/tabbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
