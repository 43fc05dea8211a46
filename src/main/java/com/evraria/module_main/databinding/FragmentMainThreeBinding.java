package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

/**
 * Holds the two wallpaper lists of fragment_main_three and their two "换一换" views, under a
 * LinearLayout root. All four are required.
 */
public final class FragmentMainThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView threeFir;

  @NonNull
  public final TextView threeMore01;

  @NonNull
  public final TextView threeMore02;

  @NonNull
  public final RecyclerView threeSec;

  private FragmentMainThreeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView threeFir,
      @NonNull TextView threeMore01, @NonNull TextView threeMore02,
      @NonNull RecyclerView threeSec) {
    this.rootView = rootView;
    this.threeFir = threeFir;
    this.threeMore01 = threeMore01;
    this.threeMore02 = threeMore02;
    this.threeSec = threeSec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_main_three, parent, false);
    // attachToParent needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainThreeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so the first absent view is the one named in the message.
    missingId: {
      id = R.id.threeFir;
      RecyclerView threeFir = ViewBindings.findChildViewById(rootView, id);
      if (threeFir == null) {
        break missingId;
      }

      id = R.id.threeMore01;
      TextView threeMore01 = ViewBindings.findChildViewById(rootView, id);
      if (threeMore01 == null) {
        break missingId;
      }

      id = R.id.threeMore02;
      TextView threeMore02 = ViewBindings.findChildViewById(rootView, id);
      if (threeMore02 == null) {
        break missingId;
      }

      id = R.id.threeSec;
      RecyclerView threeSec = ViewBindings.findChildViewById(rootView, id);
      if (threeSec == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new FragmentMainThreeBinding((LinearLayout) rootView, threeFir, threeMore01,
          threeMore02, threeSec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
