/*
 * Binds the nine-palaces screen layout, whose ConstraintLayout root holds two buttons, two
 * LinearLayouts, a NinePalacesView, a TabLayout and a TitleBar. inflate loads the layout, and bind
 * finds the seven ids in order. bind builds the binding only when all seven are present; otherwise
 * it throws a NullPointerException naming the resource of the first missing one. Every public
 * field then points to a view under getRoot().
 */
package com.example.imageninepalaces.nine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.imageninepalaces.nine.R;
import com.example.imageninepalaces.nine.view.NinePalacesView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

public final class ActivityImageNicePalacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final NinePalacesView ninePalacesView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar tb;

  /**
   * Private, so the only way to get an instance is through bind after all lookups succeed.
   */
  private ActivityImageNicePalacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull Button btnSelect, @NonNull LinearLayout ll,
      @NonNull LinearLayout ll1, @NonNull NinePalacesView ninePalacesView,
      @NonNull TabLayout tabLayout, @NonNull TitleBar tb) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnSelect = btnSelect;
    this.ll = ll;
    this.ll1 = ll1;
    this.ninePalacesView = ninePalacesView;
    this.tabLayout = tabLayout;
    this.tb = tb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageNicePalacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageNicePalacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for its layout params, but not attached at this point.
    View root = inflater.inflate(R.layout.activity_image_nice_palaces, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageNicePalacesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // Control breaks out of this block on the first null lookup, with id left at that view.
    missingId: {
      // Order matters for the error: if btnSave and tb were both missing, only btnSave is
      // reported.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ninePalacesView;
      // A view with this id that is not a NinePalacesView makes the assignment throw
      // ClassCastException.
      NinePalacesView ninePalacesView = ViewBindings.findChildViewById(rootView, id);
      if (ninePalacesView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityImageNicePalacesBinding((ConstraintLayout) rootView, btnSave, btnSelect, ll,
          ll1, ninePalacesView, tabLayout, tb);
    }
    // Resolves the id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
