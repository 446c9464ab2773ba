/*
 * Binds the view_title_bar layout, a LinearLayout root holding a back ImageView, a RelativeLayout,
 * a right-side icon and text, a StatusBarView and a title TextView. Inflating and binding an
 * existing tree both end in bind. bind resolves each child by id in a fixed order and either
 * returns a binding with every field non-null or throws naming the first absent id. The root is
 * exposed twice, through getRoot and as rootTitleView.
 */
package com.elledex.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elledex.enterprise.R;
import com.elledex.enterprise.ui.widget.StatusBarView;

public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final RelativeLayout layStatueBar;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightText;

  /**
   * Holds the same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final LinearLayout rootTitleView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvTitle;

  private ViewTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView goBack,
      @NonNull RelativeLayout layStatueBar, @NonNull ImageView rightIcon,
      @NonNull TextView rightText, @NonNull LinearLayout rootTitleView,
      @NonNull StatusBarView statusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.layStatueBar = layStatueBar;
    this.rightIcon = rightIcon;
    this.rightText = rightText;
    this.rootTitleView = rootTitleView;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the layout params; addView then attaches,
    // which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.goBack;
      ImageView goBack = rootView.findViewById(id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.lay_statue_bar;
      RelativeLayout layStatueBar = rootView.findViewById(id);
      if (layStatueBar == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // The root itself serves as this view, so there is no lookup to fail; a root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      LinearLayout rootTitleView = (LinearLayout) rootView;

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewTitleBarBinding((LinearLayout) rootView, goBack, layStatueBar, rightIcon,
          rightText, rootTitleView, statusBar, tvTitle);
    }
    // id still holds the last id tried, the one whose lookup returned null; getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
