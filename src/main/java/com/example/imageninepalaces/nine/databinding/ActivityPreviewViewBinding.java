/*
 * Binds the activity_preview_view layout, whose root is a LinearLayout, to typed fields that
 * include a CameraX PreviewView and a capture button. Two of its children come from included
 * layouts. For these, bind stores the binding objects returned by DkBinding.bind and
 * Dk1Binding.bind instead of raw views. The inflate overloads create the tree and route it through
 * bind, which stops at the first id it cannot find.
 */
package com.example.imageninepalaces.nine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.imageninepalaces.nine.R;

public final class ActivityPreviewViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * Holds a nested binding, not a View. Views of the included layout are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final DkBinding include;

  @NonNull
  public final Dk1Binding include1;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final Button takePictureButton;

  private ActivityPreviewViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull DkBinding include, @NonNull Dk1Binding include1,
      @NonNull PreviewView previewView, @NonNull Button takePictureButton) {
    this.rootView = rootView;
    this.cl = cl;
    this.include = include;
    this.include1 = include1;
    this.previewView = previewView;
    this.takePictureButton = takePictureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_preview_view, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is looked up as a plain View under its include id. Only after the null check
      // is it handed to DkBinding.bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before the preview_view and take_picture_button lookups, so if DkBinding.bind throws,
      // those two views are never checked.
      DkBinding binding_include = DkBinding.bind(include);

      id = R.id.include1;
      View include1 = ViewBindings.findChildViewById(rootView, id);
      if (include1 == null) {
        break missingId;
      }
      Dk1Binding binding_include1 = Dk1Binding.bind(include1);

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.take_picture_button;
      Button takePictureButton = ViewBindings.findChildViewById(rootView, id);
      if (takePictureButton == null) {
        break missingId;
      }

      // Reached when every lookup succeeds. The cast requires the root to be a LinearLayout.
      return new ActivityPreviewViewBinding((LinearLayout) rootView, cl, binding_include,
          binding_include1, previewView, takePictureButton);
    }
    // The failing id is reported by resource name, for example one ending in id/include1 when the
    // second include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
