/*
 * Inflates or wraps the article row layout and exposes its views as typed final fields. inflate
 * always inflates unattached, adds the root to parent when asked, and then delegates to bind. bind
 * looks up the image, content, read-count and title views in turn and builds the binding only when
 * all four are found. Otherwise it throws NullPointerException naming the first absent view's
 * resource.
 */
package com.example.imageninepalaces.nine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.imageninepalaces.nine.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of one article row, item_basex_a0_article_element. rlItem and the root are the
 * same RelativeLayout object.
 */
public final class ItemBasexA0ArticleElementBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns this same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final ShapeableImageView sivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvTitle;

  private ItemBasexA0ArticleElementBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlItem, @NonNull ShapeableImageView sivImage,
      @NonNull TextView tvContent, @NonNull TextView tvReadCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.sivImage = sivImage;
    this.tvContent = tvContent;
    this.tvReadCount = tvReadCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasexA0ArticleElementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasexA0ArticleElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added at most once, below.
    View root = inflater.inflate(R.layout.item_basex_a0_article_element, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasexA0ArticleElementBinding bind(@NonNull View rootView) {
    // The root view itself is the rlItem layout
    RelativeLayout rlItem = (RelativeLayout) rootView;
    // Holds the id of the latest lookup, so after a break the code below knows which view was
    // missing.
    int id;
    // Only the four child views can trigger the missing-ID exception.
    missingId: {
      // Lookups run in field order, so when several views are absent the image view is reported
      // first.
      id = R.id.siv_image;
      ShapeableImageView sivImage = ViewBindings.findChildViewById(rootView, id);
      if (sivImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rlItem and rootView are one object, so getRoot() and rlItem return the same view.
      return new ItemBasexA0ArticleElementBinding((RelativeLayout) rootView, rlItem, sivImage,
          tvContent, tvReadCount, tvTitle);
    }
    // getResourceName returns the form package:id/entry, so the message ends in something like
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
