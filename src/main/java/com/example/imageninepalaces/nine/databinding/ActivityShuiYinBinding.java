/*
 * Gives typed access to the fourteen child views of the activity_shui_yin layout, whose root is a
 * NestedScrollView. Text fields, an image view, three buttons, a title bar and a LinearLayout are
 * exposed. inflate builds the view tree and hands its root to bind. bind resolves every id in a
 * fixed order and throws on the first missing one. The private constructor only records what bind
 * found, so every field of an existing binding is non-null.
 */
package com.example.imageninepalaces.nine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.imageninepalaces.nine.R;
import com.hjq.bar.TitleBar;

public final class ActivityShuiYinBinding implements ViewBinding {
  /**
   * getRoot returns this as a NestedScrollView, matching the cast bind applies to the inflated
   * root.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * et1, et2, et3 and et6 are typed TextView, while et4, et5, et7 and et8 are EditText. Callers
   * get only the TextView interface on the first group, and changing a type here must match the
   * view class in the layout.
   */
  @NonNull
  public final TextView et1;

  @NonNull
  public final TextView et2;

  @NonNull
  public final TextView et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final EditText et5;

  @NonNull
  public final TextView et6;

  @NonNull
  public final EditText et7;

  @NonNull
  public final EditText et8;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button save;

  @NonNull
  public final Button selectImage;

  @NonNull
  public final Button start;

  @NonNull
  public final TitleBar tb;

  @NonNull
  public final LinearLayout wenz;

  /**
   * Invoked only from bind, once all fourteen lookups returned non-null views.
   */
  private ActivityShuiYinBinding(@NonNull NestedScrollView rootView, @NonNull TextView et1,
      @NonNull TextView et2, @NonNull TextView et3, @NonNull EditText et4, @NonNull EditText et5,
      @NonNull TextView et6, @NonNull EditText et7, @NonNull EditText et8, @NonNull ImageView image,
      @NonNull Button save, @NonNull Button selectImage, @NonNull Button start,
      @NonNull TitleBar tb, @NonNull LinearLayout wenz) {
    this.rootView = rootView;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.et7 = et7;
    this.et8 = et8;
    this.image = image;
    this.save = save;
    this.selectImage = selectImage;
    this.start = start;
    this.tb = tb;
    this.wenz = wenz;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShuiYinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params; the
    // caller adds getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShuiYinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root, not the parent. parent,
    // when present, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_shui_yin, parent, false);
    // The manual addView requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShuiYinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before searching, so a break exits with id naming the first view not
    // found. Later ids are not looked up after a failure.
    missingId: {
      id = R.id.et1;
      TextView et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      TextView et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      TextView et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      // The generic lookup is cast to EditText on assignment; a view with id et4 of another type
      // throws ClassCastException, not the missing-view error.
      EditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et5;
      EditText et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.et6;
      TextView et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      id = R.id.et7;
      EditText et7 = ViewBindings.findChildViewById(rootView, id);
      if (et7 == null) {
        break missingId;
      }

      id = R.id.et8;
      EditText et8 = ViewBindings.findChildViewById(rootView, id);
      if (et8 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.selectImage;
      Button selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.wenz;
      LinearLayout wenz = ViewBindings.findChildViewById(rootView, id);
      if (wenz == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found. The root must be a NestedScrollView for
      // this cast to pass.
      return new ActivityShuiYinBinding((NestedScrollView) rootView, et1, et2, et3, et4, et5, et6,
          et7, et8, image, save, selectImage, start, tb, wenz);
    }
    // getResourceName turns the stored id into a package:id/entry string, for example one ending
    // in id/selectImage, which becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
