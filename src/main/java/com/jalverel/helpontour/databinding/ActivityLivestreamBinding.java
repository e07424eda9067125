/*
 * Inflates or wraps the activity_livestream layout and keeps typed references to its root and to
 * the livestreamContentFragment child. Both inflate overloads end in bind, which looks the child
 * up by ID and throws naming the missing resource, so a finished binding never holds a null view.
 */
package com.jalverel.helpontour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverel.helpontour.R;

public final class ActivityLivestreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout livestreamActivity;

  @NonNull
  public final RelativeLayout livestreamContentFragment;

  private ActivityLivestreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout livestreamActivity,
      @NonNull RelativeLayout livestreamContentFragment) {
    this.rootView = rootView;
    this.livestreamActivity = livestreamActivity;
    this.livestreamContentFragment = livestreamContentFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivestreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivestreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root while still using parent
    // for layout params; attaching is done by hand so bind always gets that root.
    View root = inflater.inflate(R.layout.activity_livestream, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivestreamBinding bind(@NonNull View rootView) {
    // The layout root is itself livestreamActivity, so that field and getRoot return the same
    // view.
    ConstraintLayout livestreamActivity = (ConstraintLayout) rootView;

    int id;
    missingId: {
      RelativeLayout livestreamContentFragment = ViewBindings.findChildViewById(rootView, R.id.livestreamContentFragment);
      if (livestreamContentFragment == null) {
        id = R.id.livestreamContentFragment;
        break missingId;
      }

      return new ActivityLivestreamBinding((ConstraintLayout) rootView, livestreamActivity,
          livestreamContentFragment);
    }
    // Turns the recorded int ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
