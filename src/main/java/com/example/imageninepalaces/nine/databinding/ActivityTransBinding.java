/*
 * Binds the activity_trans layout to typed references so callers reach its views without looking
 * them up. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated root to bind. Both paths end in bind, which finds thirteen child views by id in
 * a fixed order and stops at the first one that is absent. A successful bind returns a holder
 * whose public fields and getRoot never change.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.imageninepalaces.nine.R;

public final class ActivityTransBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerAd01;

  @NonNull
  public final CardView cardTranslation;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final RelativeLayout rlFrom;

  @NonNull
  public final RelativeLayout rlTo;

  @NonNull
  public final RecyclerView rvListHistory;

  @NonNull
  public final TextView tvFanyi;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTo;

  /**
   * Private, so every instance comes out of bind with all fourteen references already checked as
   * non-null.
   */
  private ActivityTransBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerAd01,
      @NonNull CardView cardTranslation, @NonNull EditText etContent, @NonNull ImageView ivChange,
      @NonNull ImageView ivCopy, @NonNull LinearLayout llResult, @NonNull RelativeLayout rlFrom,
      @NonNull RelativeLayout rlTo, @NonNull RecyclerView rvListHistory, @NonNull TextView tvFanyi,
      @NonNull TextView tvFrom, @NonNull TextView tvResult, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.bannerAd01 = bannerAd01;
    this.cardTranslation = cardTranslation;
    this.etContent = etContent;
    this.ivChange = ivChange;
    this.ivCopy = ivCopy;
    this.llResult = llResult;
    this.rlFrom = rlFrom;
    this.rlTo = rlTo;
    this.rvListHistory = rvListHistory;
    this.tvFanyi = tvFanyi;
    this.tvFrom = tvFrom;
    this.tvResult = tvResult;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach here, so the parent only supplies layout params for the
    // root. Attaching is done by hand below, so root is the inflated view itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_trans, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTransBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so a break leaves id holding exactly the view
      // that failed. Lookups stop at the first miss, in this order.
      id = R.id.banner_ad_01;
      // The result is cast to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of taking the missing-view path.
      FrameLayout bannerAd01 = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd01 == null) {
        break missingId;
      }

      id = R.id.card_translation;
      CardView cardTranslation = ViewBindings.findChildViewById(rootView, id);
      if (cardTranslation == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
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

      id = R.id.rl_from;
      RelativeLayout rlFrom = ViewBindings.findChildViewById(rootView, id);
      if (rlFrom == null) {
        break missingId;
      }

      id = R.id.rl_to;
      RelativeLayout rlTo = ViewBindings.findChildViewById(rootView, id);
      if (rlTo == null) {
        break missingId;
      }

      id = R.id.rv_list_history;
      RecyclerView rvListHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvListHistory == null) {
        break missingId;
      }

      id = R.id.tv_fanyi;
      TextView tvFanyi = ViewBindings.findChildViewById(rootView, id);
      if (tvFanyi == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityTransBinding((LinearLayout) rootView, bannerAd01, cardTranslation,
          etContent, ivChange, ivCopy, llResult, rlFrom, rlTo, rvListHistory, tvFanyi, tvFrom,
          tvResult, tvTo);
    }
    // For example, if banner_ad_01 and card_translation are found but et_content is not, id still
    // holds R.id.et_content here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
