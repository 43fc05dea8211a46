/*
 * Binds the image-editor layout, a LinearLayout root holding a button, an EditorImageView, a
 * RecyclerView and a TitleBar. inflate loads the layout, and bind looks up the four ids in order.
 * The binding is built only when all four are present; otherwise bind throws a
 * NullPointerException with the resource name of the first missing view.
 */
package com.example.imageninepalaces.nine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.imageninepalaces.nine.R;
import com.example.imageninepalaces.nine.view.EditorImageView;
import com.hjq.bar.TitleBar;

public final class ActivityEditorImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bSelImg;

  @NonNull
  public final EditorImageView edv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar tb;

  private ActivityEditorImageBinding(@NonNull LinearLayout rootView, @NonNull Button bSelImg,
      @NonNull EditorImageView edv, @NonNull RecyclerView rv, @NonNull TitleBar tb) {
    this.rootView = rootView;
    this.bSelImg = bSelImg;
    this.edv = edv;
    this.rv = rv;
    this.tb = tb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below when requested.
    View root = inflater.inflate(R.layout.activity_editor_image, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // On a null lookup, control breaks out here with id holding the view that was not found.
    missingId: {
      id = R.id.bSelImg;
      Button bSelImg = ViewBindings.findChildViewById(rootView, id);
      if (bSelImg == null) {
        break missingId;
      }

      id = R.id.edv;
      // If the view with this id is not an EditorImageView, the assignment throws
      // ClassCastException.
      EditorImageView edv = ViewBindings.findChildViewById(rootView, id);
      if (edv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityEditorImageBinding((LinearLayout) rootView, bSelImg, edv, rv, tb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
