/*
 * Binds the dialog_basex_a1_fanyi_result layout, rooted in a LinearLayout, to a holder of eight
 * typed views: an EditText, two LinearLayouts and five TextViews. Either inflate method builds the
 * tree and passes it to bind. bind resolves the ids in a fixed order and throws on the first miss,
 * so a caller never gets a holder with an absent view.
 */
package com.example.imageninepalaces.nine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.imageninepalaces.nine.R;

public final class DialogBasexA1FanyiResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTranslation;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llEnter;

  @NonNull
  public final TextView tvChangeLanguage;

  @NonNull
  public final TextView tvDst;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvSrc;

  @NonNull
  public final TextView tvTo;

  /**
   * Private; bind is the only caller, so every field is non-null once an instance exists.
   */
  private DialogBasexA1FanyiResultBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTranslation, @NonNull LinearLayout llCopy, @NonNull LinearLayout llEnter,
      @NonNull TextView tvChangeLanguage, @NonNull TextView tvDst, @NonNull TextView tvFrom,
      @NonNull TextView tvSrc, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.etTranslation = etTranslation;
    this.llCopy = llCopy;
    this.llEnter = llEnter;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvDst = tvDst;
    this.tvFrom = tvFrom;
    this.tvSrc = tvSrc;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static DialogBasexA1FanyiResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasexA1FanyiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's top view. Attaching happens next
    // when attachToParent is true, and parent must not be null.
    View root = inflater.inflate(R.layout.dialog_basex_a1_fanyi_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasexA1FanyiResultBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Every id is stored before its lookup, so a break leaves the failing one in id. For example,
    // a layout lacking only tv_dst passes et_translation through tv_change_language, then breaks
    // with id equal to R.id.tv_dst.
    missingId: {
      id = R.id.et_translation;
      EditText etTranslation = ViewBindings.findChildViewById(rootView, id);
      if (etTranslation == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_enter;
      LinearLayout llEnter = ViewBindings.findChildViewById(rootView, id);
      if (llEnter == null) {
        break missingId;
      }

      id = R.id.tv_change_language;
      TextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tv_dst;
      TextView tvDst = ViewBindings.findChildViewById(rootView, id);
      if (tvDst == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_src;
      TextView tvSrc = ViewBindings.findChildViewById(rootView, id);
      if (tvSrc == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // If the root view is not a LinearLayout, the cast throws ClassCastException, not the
      // missing-view error.
      return new DialogBasexA1FanyiResultBinding((LinearLayout) rootView, etTranslation, llCopy,
          llEnter, tvChangeLanguage, tvDst, tvFrom, tvSrc, tvTo);
    }
    // Resolving the name can itself throw if id is not a known resource in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
