/*
 * Binds the typing layout, a RelativeLayout root with three buttons, a LinearLayout panel, a
 * RecyclerView and four text views. inflate loads the layout and hands its root to bind. bind
 * searches for each id in a fixed order and either builds the binding with all nine views or
 * throws a NullPointerException naming the first missing one. Once the binding is built, every
 * public field refers to a view inside getRoot().
 */
package com.example.imageninepalaces.nine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * The fields are final and are filled only through the private constructor that bind calls.
 */
public final class ActivityBasexA2TypingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final LinearLayout llPanel;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvJindu;

  @NonNull
  public final TextView tvJishi;

  @NonNull
  public final TextView tvSudu;

  @NonNull
  public final TextView tvZhengquelv;

  /**
   * The argument order matches the lookup order in bind.
   */
  private ActivityBasexA2TypingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClear,
      @NonNull Button btnEnd, @NonNull Button btnRefresh, @NonNull LinearLayout llPanel,
      @NonNull RecyclerView rvList, @NonNull TextView tvJindu, @NonNull TextView tvJishi,
      @NonNull TextView tvSudu, @NonNull TextView tvZhengquelv) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnEnd = btnEnd;
    this.btnRefresh = btnRefresh;
    this.llPanel = llPanel;
    this.rvList = rvList;
    this.tvJindu = tvJindu;
    this.tvJishi = tvJishi;
    this.tvSudu = tvSudu;
    this.tvZhengquelv = tvZhengquelv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasexA2TypingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasexA2TypingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so its layout params apply, but it is not attached
    // here.
    View root = inflater.inflate(R.layout.activity_basex_a2_typing, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasexA2TypingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // Each null lookup leaves this block early, with id still naming the view that failed.
    missingId: {
      // The first id checked wins: if btn_clear and tv_sudu are both missing, the message names
      // btn_clear.
      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_end;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.ll_panel;
      LinearLayout llPanel = ViewBindings.findChildViewById(rootView, id);
      if (llPanel == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_jindu;
      TextView tvJindu = ViewBindings.findChildViewById(rootView, id);
      if (tvJindu == null) {
        break missingId;
      }

      id = R.id.tv_jishi;
      TextView tvJishi = ViewBindings.findChildViewById(rootView, id);
      if (tvJishi == null) {
        break missingId;
      }

      id = R.id.tv_sudu;
      TextView tvSudu = ViewBindings.findChildViewById(rootView, id);
      if (tvSudu == null) {
        break missingId;
      }

      id = R.id.tv_zhengquelv;
      TextView tvZhengquelv = ViewBindings.findChildViewById(rootView, id);
      if (tvZhengquelv == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a RelativeLayout.
      return new ActivityBasexA2TypingBinding((RelativeLayout) rootView, btnClear, btnEnd,
          btnRefresh, llPanel, rvList, tvJindu, tvJishi, tvSudu, tvZhengquelv);
    }
    // Converts the numeric id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
