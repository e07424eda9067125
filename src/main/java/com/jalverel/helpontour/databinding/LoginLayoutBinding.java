/*
 * Binds the login_layout layout, holding its root ConstraintLayout and the two EditText children
 * editText2 and editText3. inflate creates the tree and optionally attaches it, then bind looks up
 * each field by ID and throws naming the first one missing.
 */
package com.jalverel.helpontour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalverel.helpontour.R;

public final class LoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText2;

  @NonNull
  public final EditText editText3;

  private LoginLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText2,
      @NonNull EditText editText3) {
    this.rootView = rootView;
    this.editText2 = editText2;
    this.editText3 = editText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated layout root because the inflater was told not to attach.
    return bind(root);
  }

  @NonNull
  public static LoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    // editText2 is checked first; on a miss the block is exited and editText3 is never looked up.
    missingId: {
      EditText editText2 = ViewBindings.findChildViewById(rootView, R.id.editText2);
      if (editText2 == null) {
        id = R.id.editText2;
        break missingId;
      }

      EditText editText3 = ViewBindings.findChildViewById(rootView, R.id.editText3);
      if (editText3 == null) {
        id = R.id.editText3;
        break missingId;
      }

      return new LoginLayoutBinding((ConstraintLayout) rootView, editText2, editText3);
    }
    // Runs only after a break, with id set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
