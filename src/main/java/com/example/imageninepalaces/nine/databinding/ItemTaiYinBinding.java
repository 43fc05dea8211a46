/*
 * Binds the item_tai_yin layout. inflate loads the layout, optionally adds it to a parent, and
 * then passes the root to bind. bind looks up the two_shi, two_text and zi children by ID and
 * wraps them, together with the root, in one final object. A missing child stops construction with
 * a NullPointerException that names the first absent ID, so an instance never holds a null view.
 * Callers read the three public fields directly and use getRoot as the row's view.
 */
package com.example.imageninepalaces.nine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.imageninepalaces.nine.R;

/**
 * Holds the three TextViews of one Thai phonetic row, item_tai_yin, under a LinearLayout root.
 */
public final class ItemTaiYinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView twoShi;

  @NonNull
  public final TextView twoText;

  @NonNull
  public final TextView zi;

  private ItemTaiYinBinding(@NonNull LinearLayout rootView, @NonNull TextView twoShi,
      @NonNull TextView twoText, @NonNull TextView zi) {
    this.rootView = rootView;
    this.twoShi = twoShi;
    this.twoText = twoText;
    this.zi = zi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaiYinBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent, and the caller
    // must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaiYinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added at most once, below.
    View root = inflater.inflate(R.layout.item_tai_yin, parent, false);
    // addView is called on parent here, so attachToParent true with a null parent throws a
    // NullPointerException; callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaiYinBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID that was being
    // looked up, which is the one reported below.
    int id;
    // Lookups run in field order: two_shi, two_text, zi.
    missingId: {
      id = R.id.two_shi;
      TextView twoShi = ViewBindings.findChildViewById(rootView, id);
      if (twoShi == null) {
        break missingId;
      }

      id = R.id.two_text;
      TextView twoText = ViewBindings.findChildViewById(rootView, id);
      if (twoText == null) {
        break missingId;
      }

      id = R.id.zi;
      TextView zi = ViewBindings.findChildViewById(rootView, id);
      if (zi == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemTaiYinBinding((LinearLayout) rootView, twoShi, twoText, zi);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
