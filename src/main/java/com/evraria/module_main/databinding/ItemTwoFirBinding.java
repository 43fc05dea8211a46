/*
 * Turns an item_two_fir view tree into a typed holder: inflate builds the tree and hands its root
 * to bind, which finds twoSi beneath it and either returns the holder or throws. Callers then
 * reach the image through twoSi and the whole row through getRoot.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.evraria.module_main.R;

/**
 * Holds the single ShapeableImageView of item_two_fir under a ConstraintLayout root.
 */
public final class ItemTwoFirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView twoSi;

  private ItemTwoFirBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView twoSi) {
    this.rootView = rootView;
    this.twoSi = twoSi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoFirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoFirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately keeps the attach step conditional; a true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_two_fir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoFirBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only report the twoSi ID.
    missingId: {
      id = R.id.twoSi;
      ShapeableImageView twoSi = ViewBindings.findChildViewById(rootView, id);
      if (twoSi == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemTwoFirBinding((ConstraintLayout) rootView, twoSi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
