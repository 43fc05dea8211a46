/*
 * Binds the article-details layout, whose LinearLayout root holds nine required child views.
 * inflate loads the layout and passes its root to bind, which looks the views up in a fixed order.
 * The first lookup that returns null stops the rest and raises a NullPointerException naming that
 * view's resource. Once bind returns, every public field refers to a view found under getRoot().
 */
package com.example.imageninepalaces.nine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.imageninepalaces.nine.R;

/**
 * Instances come only from bind, so each final field is set once from a successful lookup.
 */
public final class ActivityBasexA1ArticleDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFanyi;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivShowTip;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvContentZh;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitleEn;

  @NonNull
  public final TextView tvTitleZh;

  /**
   * Private, and reached only from bind after every lookup has succeeded.
   */
  private ActivityBasexA1ArticleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbFanyi, @NonNull ImageView ivImage, @NonNull ImageView ivShowTip,
      @NonNull RelativeLayout rlTips, @NonNull RecyclerView rvList, @NonNull TextView tvContentZh,
      @NonNull TextView tvDate, @NonNull TextView tvTitleEn, @NonNull TextView tvTitleZh) {
    this.rootView = rootView;
    this.cbFanyi = cbFanyi;
    this.ivImage = ivImage;
    this.ivShowTip = ivShowTip;
    this.rlTips = rlTips;
    this.rvList = rvList;
    this.tvContentZh = tvContentZh;
    this.tvDate = tvDate;
    this.tvTitleEn = tvTitleEn;
    this.tvTitleZh = tvTitleZh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasexA1ArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasexA1ArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params shape the root, while the false flag defers attaching
    // to the step below.
    View root = inflater.inflate(R.layout.activity_basex_a1_article_details, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasexA1ArticleDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // On any null lookup, control leaves this block with id holding the view that failed.
    missingId: {
      // Checks run top to bottom, so if both cb_fanyi and tv_date were missing, only cb_fanyi
      // would be reported.
      id = R.id.cb_fanyi;
      CheckBox cbFanyi = ViewBindings.findChildViewById(rootView, id);
      if (cbFanyi == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_show_tip;
      ImageView ivShowTip = ViewBindings.findChildViewById(rootView, id);
      if (ivShowTip == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_content_zh;
      TextView tvContentZh = ViewBindings.findChildViewById(rootView, id);
      if (tvContentZh == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title_en;
      TextView tvTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEn == null) {
        break missingId;
      }

      id = R.id.tv_title_zh;
      TextView tvTitleZh = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleZh == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityBasexA1ArticleDetailsBinding((LinearLayout) rootView, cbFanyi, ivImage,
          ivShowTip, rlTips, rvList, tvContentZh, tvDate, tvTitleEn, tvTitleZh);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
