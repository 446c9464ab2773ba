/*
 * Binds the dialog_load layout: a LinearLayout root holding a single SimpleDraweeView under
 * load_view. bind throws, naming load_view, if that view is absent, and inflate creates the tree
 * before calling bind. Inflating a SimpleDraweeView needs Fresco set up first, which
 * MyApp.onCreate does.
 */
package com.elledex.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elledex.enterprise.R;

public final class DialogLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView loadView;

  private DialogLoadBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView loadView) {
    this.rootView = rootView;
    this.loadView = loadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so the parent only provides layout params; the add below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds load_view for the exception message.
    missingId: {
      id = R.id.load_view;
      SimpleDraweeView loadView = rootView.findViewById(id);
      if (loadView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogLoadBinding((LinearLayout) rootView, loadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
