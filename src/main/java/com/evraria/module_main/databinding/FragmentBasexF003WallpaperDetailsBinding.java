/*
 * Wraps the inflated wallpaper details layout, rooted in a RelativeLayout, in typed references to
 * two images, six linear layouts and a like counter text view. The inflate overloads inflate the
 * layout and hand its root to bind, which callers can also call on a root they already have. bind
 * resolves the nine children in the order they are declared. It returns a binding only if every
 * one is present, and otherwise throws with the resource name of the first id that failed.
 */
package com.evraria.module_main.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

/**
 * Holds the found view references and nothing else, with every field set once in the private
 * constructor.
 */
public final class FragmentBasexF003WallpaperDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept separate from ivLike: both are ImageViews, matched only by their ids.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLike;

  /**
   * The six LinearLayout fields share one type, so mixing them up compiles; each is bound to its
   * own id in bind.
   */
  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llPanel;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final TextView tvLike;

  private FragmentBasexF003WallpaperDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivLike, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llPanel, @NonNull LinearLayout llReturn,
      @NonNull LinearLayout llSet, @NonNull LinearLayout llShow, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLike = ivLike;
    this.llDownload = llDownload;
    this.llLike = llLike;
    this.llPanel = llPanel;
    this.llReturn = llReturn;
    this.llSet = llSet;
    this.llShow = llShow;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasexF003WallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasexF003WallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachToParent is honored by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_basex_f003_wallpaper_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasexF003WallpaperDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every search sets id first, so a break carries the failing id out of the block. For example,
    // with ll_panel absent, id is ll_panel, and ll_return, ll_set, ll_show and tv_like are never
    // searched.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_panel;
      LinearLayout llPanel = ViewBindings.findChildViewById(rootView, id);
      if (llPanel == null) {
        break missingId;
      }

      id = R.id.ll_return;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, and a different root type fails here with a
      // ClassCastException.
      return new FragmentBasexF003WallpaperDetailsBinding((RelativeLayout) rootView, ivImage, ivLike,
          llDownload, llLike, llPanel, llReturn, llSet, llShow, tvLike);
    }
    // Reached only from a break, and it turns the stored id into a readable resource name before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
