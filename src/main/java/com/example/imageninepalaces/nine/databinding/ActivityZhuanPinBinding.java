/*
 * Binds the activity_zhuan_pin layout, rooted in a RelativeLayout, to a holder with eight typed
 * child views. The inflate methods create the view tree and hand it to bind. bind looks the eight
 * ids up one after another and either builds the holder or throws for the first id it cannot find.
 */
package com.example.imageninepalaces.nine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ActivityZhuanPinBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is private; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerAd01;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RelativeLayout rlZhuanhuan;

  @NonNull
  public final RecyclerView rvListHistory;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvZhuanhuan;

  /**
   * Only bind calls this, after checking that every reference is non-null.
   */
  private ActivityZhuanPinBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerAd01, @NonNull EditText etContent, @NonNull ImageView ivCopy,
      @NonNull LinearLayout llResult, @NonNull RelativeLayout rlZhuanhuan,
      @NonNull RecyclerView rvListHistory, @NonNull TextView tvResult,
      @NonNull TextView tvZhuanhuan) {
    this.rootView = rootView;
    this.bannerAd01 = bannerAd01;
    this.etContent = etContent;
    this.ivCopy = ivCopy;
    this.llResult = llResult;
    this.rlZhuanhuan = rlZhuanhuan;
    this.rvListHistory = rvListHistory;
    this.tvResult = tvResult;
    this.tvZhuanhuan = tvZhuanhuan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not turned into layout params.
   */
  @NonNull
  public static ActivityZhuanPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuanPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as a source of layout params, so root is the layout's
    // own top view. When attachToParent is true, the root is then added by hand, and parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_zhuan_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuanPinBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups stop at the first null. If both iv_copy and tv_result are absent, only iv_copy is
    // reported, because id was set to R.id.iv_copy before its break.
    missingId: {
      id = R.id.banner_ad_01;
      FrameLayout bannerAd01 = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd01 == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.rl_zhuanhuan;
      RelativeLayout rlZhuanhuan = ViewBindings.findChildViewById(rootView, id);
      if (rlZhuanhuan == null) {
        break missingId;
      }

      id = R.id.rv_list_history;
      RecyclerView rvListHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvListHistory == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_zhuanhuan;
      TextView tvZhuanhuan = ViewBindings.findChildViewById(rootView, id);
      if (tvZhuanhuan == null) {
        break missingId;
      }

      // If the layout root is not a RelativeLayout, the cast throws ClassCastException rather than
      // the missing-view error.
      return new ActivityZhuanPinBinding((RelativeLayout) rootView, bannerAd01, etContent, ivCopy,
          llResult, rlZhuanhuan, rvListHistory, tvResult, tvZhuanhuan);
    }
    // getResourceName turns the stored integer into the id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
