/*
 * Holds the views of the article layout. inflate loads the layout and hands its root to bind,
 * which looks up the single RecyclerView under it. If that view is absent, bind throws a
 * NullPointerException naming the missing view's resource.
 */
package com.example.imageninepalaces.nine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.imageninepalaces.nine.R;

public final class ActivityArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList03;

  private ActivityArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList03) {
    this.rootView = rootView;
    this.rvList03 = rvList03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params shape the root, while the false flag leaves attaching
    // to the step below.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // A lookup that comes back null breaks out here, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.rv_list_03;
      RecyclerView rvList03 = ViewBindings.findChildViewById(rootView, id);
      if (rvList03 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityArticleBinding((ConstraintLayout) rootView, rvList03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
