/*
 * Binds the xupdate_dialog_update layout: a FrameLayout root with two Buttons, two
 * AppCompatImageViews, a LinearLayout, a NumberProgressBar and three TextViews. inflate builds the
 * tree from the layout resource and hands it to bind, and bind can also wrap a tree already
 * inflated elsewhere. bind resolves the nine children by id in declaration order and returns a
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id, so a caller may use every public field without null checks.
 */
package com.elledex.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elledex.enterprise.R;
import com.elledex.enterprise.utils.update.widget.NumberProgressBar;

public final class XupdateDialogUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBackgroundUpdate;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final NumberProgressBar npbProgress;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateInfo;

  private XupdateDialogUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnBackgroundUpdate, @NonNull Button btnUpdate,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTop,
      @NonNull LinearLayout llClose, @NonNull NumberProgressBar npbProgress,
      @NonNull TextView tvIgnore, @NonNull TextView tvTitle, @NonNull TextView tvUpdateInfo) {
    this.rootView = rootView;
    this.btnBackgroundUpdate = btnBackgroundUpdate;
    this.btnUpdate = btnUpdate;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.llClose = llClose;
    this.npbProgress = npbProgress;
    this.tvIgnore = tvIgnore;
    this.tvTitle = tvTitle;
    this.tvUpdateInfo = tvUpdateInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XupdateDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params from the root's layout attributes, so
    // the root comes back detached and without them until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XupdateDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-typed layout params without
    // attaching it; attachment happens only through the addView below, which throws on a null
    // parent.
    View root = inflater.inflate(R.layout.xupdate_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XupdateDialogUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_background_update;
      Button btnBackgroundUpdate = rootView.findViewById(id);
      if (btnBackgroundUpdate == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      // The typed findViewById returns through an unchecked generic cast, so a view of another
      // class under npb_progress fails with ClassCastException at this assignment rather than with
      // the missing-view error.
      id = R.id.npb_progress;
      NumberProgressBar npbProgress = rootView.findViewById(id);
      if (npbProgress == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = rootView.findViewById(id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_info;
      TextView tvUpdateInfo = rootView.findViewById(id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      return new XupdateDialogUpdateBinding((FrameLayout) rootView, btnBackgroundUpdate, btnUpdate,
          ivClose, ivTop, llClose, npbProgress, tvIgnore, tvTitle, tvUpdateInfo);
    }
    // Reached only by a break, with id holding the lookup that returned null; for example, if
    // tv_ignore is absent the message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
