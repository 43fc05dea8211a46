/*
 * Binds one row of item_basex_c0_history_element, exposing its source and result texts and its
 * delete icon as non-null fields. inflate creates the row and passes its root to bind. bind first
 * treats the root itself as llItem, then looks up the three children in turn and throws as soon as
 * one is missing, so a returned binding has every field set.
 */
package com.example.imageninepalaces.nine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.imageninepalaces.nine.R;

/**
 * Holds one history row of item_basex_c0_history_element (source text, result, delete icon).
 * llItem and the root are the same LinearLayout object.
 */
public final class ItemBasexC0HistoryElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvDst;

  @NonNull
  public final TextView tvSrc;

  private ItemBasexC0HistoryElementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llItem, @NonNull TextView tvDst,
      @NonNull TextView tvSrc) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.llItem = llItem;
    this.tvDst = tvDst;
    this.tvSrc = tvSrc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasexC0HistoryElementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds getRoot() to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasexC0HistoryElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added at most once, below.
    View root = inflater.inflate(R.layout.item_basex_c0_history_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasexC0HistoryElementBinding bind(@NonNull View rootView) {
    // The root view itself is the llItem layout
    LinearLayout llItem = (LinearLayout) rootView;
    // Reused for each lookup so the throw after the block reports the most recent one; if
    // iv_delete exists but tv_dst does not, the message ends with the resource name of tv_dst.
    int id;
    // Only the three child views can trigger the missing-ID exception.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_dst;
      TextView tvDst = ViewBindings.findChildViewById(rootView, id);
      if (tvDst == null) {
        break missingId;
      }

      id = R.id.tv_src;
      TextView tvSrc = ViewBindings.findChildViewById(rootView, id);
      if (tvSrc == null) {
        break missingId;
      }

      // The cast before the block already fixed the root's type, so this second cast of the same
      // object cannot fail at this point.
      return new ItemBasexC0HistoryElementBinding((LinearLayout) rootView, ivDelete, llItem, tvDst,
          tvSrc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
