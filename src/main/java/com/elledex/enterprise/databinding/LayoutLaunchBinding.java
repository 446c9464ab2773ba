/*
 * Binds the layout_launch layout: a RelativeLayout root with a start ImageView, a RecyclerView and
 * a ViewPager. Callers either inflate a fresh tree or bind an existing one. Both routes resolve
 * the three children by id in bind and throw a NullPointerException naming the missing id rather
 * than return a partly filled binding. The fields are final and set once in the private
 * constructor.
 */
package com.elledex.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elledex.enterprise.R;

public final class LayoutLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ViewPager viewPager;

  private LayoutLaunchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStart,
      @NonNull RecyclerView recycler, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivStart = ivStart;
    this.recycler = recycler;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent's layout params; the addView
    // below attaches, and with attachToParent true a null parent would throw.
    View root = inflater.inflate(R.layout.layout_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLaunchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing the error names the first:
      // iv_start before recycler before view_pager.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not searched, so layout_launch must have a RelativeLayout at its top.
      return new LayoutLaunchBinding((RelativeLayout) rootView, ivStart, recycler, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
