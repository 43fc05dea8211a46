/*
 * Wraps one inflated home list item, rooted in a LinearLayout, in typed references to an image, a
 * message text and a title text. The root is also exposed as llItem. The inflate overloads pass
 * the inflated root to bind, which casts the root first and then searches the three children in
 * order. A missing child makes bind throw with the child's resource name.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evraria.module_main.R;

public final class ItemHomeSecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills it from the root itself.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ShapeableImageView sivImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeSecBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull ShapeableImageView sivImage, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.sivImage = sivImage;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSecBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens in the next step when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_sec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSecBinding bind(@NonNull View rootView) {
    // The root view itself is the llItem layout
    LinearLayout llItem = (LinearLayout) rootView;
    // llItem gets no lookup and so no missing-id check, and only the three children below can
    // cause the exception. A root that is not a LinearLayout fails earlier, at the cast.
    int id;
    // Each search records its id first. If tv_message is missing, id is tv_message and tv_title is
    // skipped.
    missingId: {
      id = R.id.siv_image;
      ShapeableImageView sivImage = ViewBindings.findChildViewById(rootView, id);
      if (sivImage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeSecBinding((LinearLayout) rootView, llItem, sivImage, tvMessage, tvTitle);
    }
    // Reached only after a failed child lookup, and it names that child in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
