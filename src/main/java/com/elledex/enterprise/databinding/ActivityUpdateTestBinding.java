/*
 * Holds the views of the activity_update_test layout: a LinearLayout root with the check and per
 * buttons. Both inflate overloads end in bind, which resolves the two buttons by id and throws,
 * naming the first absent one, rather than return a binding with a null field.
 */
package com.elledex.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elledex.enterprise.R;

public final class ActivityUpdateTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnPer;

  private ActivityUpdateTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnPer) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnPer = btnPer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so the parent only lends layout params; attaching happens below,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateTestBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id on the lookup that failed, which the exception message
    // then names.
    missingId: {
      id = R.id.btn_check;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_per;
      Button btnPer = rootView.findViewById(id);
      if (btnPer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ActivityUpdateTestBinding((LinearLayout) rootView, btnCheck, btnPer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
