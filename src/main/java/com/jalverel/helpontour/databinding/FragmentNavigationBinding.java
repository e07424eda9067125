/*
 * Binds the fragment_navigation layout to a FrameLayout that hosts nested content and to a
 * HelpOnTourToolbar, both required. inflate builds the view tree, then bind finds each child by ID
 * and builds the binding only if both are present; otherwise it throws with the missing ID's
 * resource name.
 */
package com.jalverel.helpontour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverel.helpontour.R;
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbar;

public final class FragmentNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout navigationFragmentContainer;

  @NonNull
  public final HelpOnTourToolbar toolbar;

  private FragmentNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout navigationFragmentContainer, @NonNull HelpOnTourToolbar toolbar) {
    this.rootView = rootView;
    this.navigationFragmentContainer = navigationFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that add the view themselves: no parent and no attaching, so the layout root's
    // own layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navigation, parent, false);
    if (attachToParent) {
      // Added only after inflation so bind receives the layout's root even when attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationBinding bind(@NonNull View rootView) {
    int id;
    // The container is checked before the toolbar; if both are absent the error names
    // navigation_fragment_container.
    missingId: {
      FrameLayout navigationFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.navigation_fragment_container);
      if (navigationFragmentContainer == null) {
        id = R.id.navigation_fragment_container;
        break missingId;
      }

      HelpOnTourToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      return new FragmentNavigationBinding((ConstraintLayout) rootView, navigationFragmentContainer,
          toolbar);
    }
    // Reached only through a break, so id is always set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
