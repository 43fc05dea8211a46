/*
 * Holds the views of the activity_painting layout in one object, so callers use typed fields
 * instead of repeated id lookups. The inflate overloads build the view tree and pass its root to
 * bind. bind finds each of the eleven child views by id and fails at the first one that is absent.
 * The private constructor only stores what bind found, so every public field is assigned once and
 * is non-null whenever a binding exists.
 */
package com.example.imageninepalaces.nine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.imageninepalaces.nine.R;
import com.example.imageninepalaces.nine.view.PaintingView;
import com.hjq.bar.TitleBar;

public final class ActivityPaintingBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the inflated root to ConstraintLayout before
   * storing it here, so this is the layout's top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final Button bt4;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final PaintingView pv;

  @NonNull
  public final SeekBar sb;

  @NonNull
  public final TitleBar tb;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvSize;

  private ActivityPaintingBinding(@NonNull ConstraintLayout rootView, @NonNull Button bt1,
      @NonNull Button bt2, @NonNull Button bt3, @NonNull Button bt4, @NonNull LinearLayout llColor,
      @NonNull LinearLayout llSize, @NonNull PaintingView pv, @NonNull SeekBar sb,
      @NonNull TitleBar tb, @NonNull TextView tvColor, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.llColor = llColor;
    this.llSize = llSize;
    this.pv = pv;
    this.sb = sb;
    this.tb = tb;
    this.tvColor = tvColor;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaintingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached, so
    // the caller must place getRoot() into a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent is still used to build matching layout
    // params. Passing true would make inflate return the parent instead of the layout root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.activity_painting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view's id. Lookups run in the order written, and later views are not searched once one
    // fails.
    missingId: {
      id = R.id.bt1;
      // The generic lookup is cast to Button on assignment, so a view with this id of an unrelated
      // type raises ClassCastException rather than a null result.
      Button bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      Button bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      Button bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      Button bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.llColor;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.pv;
      PaintingView pv = ViewBindings.findChildViewById(rootView, id);
      if (pv == null) {
        break missingId;
      }

      id = R.id.sb;
      SeekBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only when all eleven lookups are non-null. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivityPaintingBinding((ConstraintLayout) rootView, bt1, bt2, bt3, bt4, llColor,
          llSize, pv, sb, tb, tvColor, tvSize);
    }
    // getResourceName gives the package:id/entry form, for example ending in id/sb when the
    // SeekBar is absent, so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
