/*
 * Wraps one inflated home list item, rooted in a ConstraintLayout, in typed references to a
 * shapeable image and three text views. The inflate overloads feed the inflated root to bind,
 * which looks up firSi, firTx, time and type in that order. It returns a binding only when all
 * four are found.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evraria.module_main.R;

public final class ItemHomeFirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView firSi;

  @NonNull
  public final TextView firTx;

  /**
   * time and type are both TextViews, so only their ids keep them apart.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  private ItemHomeFirBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView firSi,
      @NonNull TextView firTx, @NonNull TextView time, @NonNull TextView type) {
    this.rootView = rootView;
    this.firSi = firSi;
    this.firTx = firTx;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFirBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by hand rather than by the inflater, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_home_fir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFirBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so after a break it holds the first missing id. If firTx is
    // missing, time and type are never searched and the message names firTx.
    missingId: {
      id = R.id.firSi;
      ShapeableImageView firSi = ViewBindings.findChildViewById(rootView, id);
      if (firSi == null) {
        break missingId;
      }

      id = R.id.firTx;
      TextView firTx = ViewBindings.findChildViewById(rootView, id);
      if (firTx == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind receives a root that is not a
      // ConstraintLayout.
      return new ItemHomeFirBinding((ConstraintLayout) rootView, firSi, firTx, time, type);
    }
    // Always followed by the throw, and it resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
