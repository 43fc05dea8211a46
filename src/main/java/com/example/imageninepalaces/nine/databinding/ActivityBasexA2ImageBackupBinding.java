/*
 * Binds the image-backup layout, whose LinearLayout root holds a LinearLayout, a RecyclerView and
 * a TitleBar. inflate loads the layout and passes its root to bind. bind checks the three ids in
 * order and throws a NullPointerException with the resource name of the first one it cannot find.
 */
package com.example.imageninepalaces.nine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.imageninepalaces.nine.R;
import com.hjq.bar.TitleBar;

public final class ActivityBasexA2ImageBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar viewTitlebar;

  private ActivityBasexA2ImageBackupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNull, @NonNull RecyclerView rvList, @NonNull TitleBar viewTitlebar) {
    this.rootView = rootView;
    this.llNull = llNull;
    this.rvList = rvList;
    this.viewTitlebar = viewTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasexA2ImageBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasexA2ImageBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; the view is added to it below, and only when asked.
    View root = inflater.inflate(R.layout.activity_basex_a2_image_backup, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasexA2ImageBackupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // A failed lookup jumps past the return, with id left at the view that was missing.
    missingId: {
      id = R.id.ll_null;
      LinearLayout llNull = ViewBindings.findChildViewById(rootView, id);
      if (llNull == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.view_titlebar;
      TitleBar viewTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitlebar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here.
      return new ActivityBasexA2ImageBackupBinding((LinearLayout) rootView, llNull, rvList,
          viewTitlebar);
    }
    // getResourceName gives the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
