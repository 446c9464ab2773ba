/*
 * Holds the views of the activity_push_test layout: its LinearLayout root and the bind, select and
 * unbind buttons. inflate builds the layout and hands it to bind, which finds each button by id
 * and throws, naming the first one absent, so a binding never holds a null view.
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

public final class ActivityPushTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final Button btnUnbind;

  private ActivityPushTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind,
      @NonNull Button btnSelect, @NonNull Button btnUnbind) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnSelect = btnSelect;
    this.btnUnbind = btnUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so the parent still supplies layout params; when attachToParent is
    // true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_push_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushTestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the view not found, and
    // getResourceName turns it into a readable name for the message.
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_unbind;
      Button btnUnbind = rootView.findViewById(id);
      if (btnUnbind == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new ActivityPushTestBinding((LinearLayout) rootView, btnBind, btnSelect, btnUnbind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
