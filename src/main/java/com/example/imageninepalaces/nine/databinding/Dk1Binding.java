/*
 * Binds the dk1 layout, rooted in a LinearLayout, to four TextViews found by the ids date,
 * latitude_longitude, location and time. It matches DkBinding in fields, lookup order and failure
 * path; only the layout that inflate loads differs.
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

public final class Dk1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView latitudeLongitude;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView time;

  /**
   * Private; every instance comes from bind with all five references non-null.
   */
  private Dk1Binding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView latitudeLongitude, @NonNull TextView location, @NonNull TextView time) {
    this.rootView = rootView;
    this.date = date;
    this.latitudeLongitude = latitudeLongitude;
    this.location = location;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dk1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dk1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so root is the dk1 top view itself. When attachToParent is
    // true, the root is added by hand, and parent must not be null.
    View root = inflater.inflate(R.layout.dk1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dk1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run date, latitude_longitude, location, time and stop at the first null. If location
    // and time are both absent, id holds R.id.location at the break, and that is the name
    // reported.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.latitude_longitude;
      TextView latitudeLongitude = ViewBindings.findChildViewById(rootView, id);
      if (latitudeLongitude == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new Dk1Binding((LinearLayout) rootView, date, latitudeLongitude, location, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
