/*
 * Binds the dialog_laucn layout, which exposes only its LinearLayout root and no child views.
 * inflate builds the tree and bind wraps it.
 */
package com.elledex.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elledex.enterprise.R;

public final class DialogLaucnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLaucnBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLaucnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLaucnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the parent gives layout params; the manual add below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_laucn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLaucnBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check bind makes before casting.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a LinearLayout.
    return new DialogLaucnBinding((LinearLayout) rootView);
  }
}
