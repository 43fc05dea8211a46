package com.example.imageninepalaces.nine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.imageninepalaces.nine.R;

/**
 * Holds one typing cell of item_basex_a2_typing_element01: the word to copy and the field it is
 * typed into. rlItem and the root are the same RelativeLayout object.
 */
public final class ItemBasexA2TypingElement01Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContentWriting;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvContentShow;

  private ItemBasexA2TypingElement01Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText etContentWriting, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvContentShow) {
    this.rootView = rootView;
    this.etContentWriting = etContentWriting;
    this.rlItem = rlItem;
    this.tvContentShow = tvContentShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasexA2TypingElement01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasexA2TypingElement01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added at most once, below.
    View root = inflater.inflate(R.layout.item_basex_a2_typing_element01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasexA2TypingElement01Binding bind(@NonNull View rootView) {
    // The root view itself is the rlItem layout
    RelativeLayout rlItem = (RelativeLayout) rootView;
    int id;
    // et_content_writing is looked up before tv_content_show.
    missingId: {
      id = R.id.et_content_writing;
      EditText etContentWriting = ViewBindings.findChildViewById(rootView, id);
      if (etContentWriting == null) {
        break missingId;
      }

      id = R.id.tv_content_show;
      TextView tvContentShow = ViewBindings.findChildViewById(rootView, id);
      if (tvContentShow == null) {
        break missingId;
      }

      // rlItem and rootView are one object, so getRoot() and rlItem return the same view.
      return new ItemBasexA2TypingElement01Binding((RelativeLayout) rootView, etContentWriting,
          rlItem, tvContentShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
