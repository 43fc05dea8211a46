/*
 * Collects the seventeen child views of the activity_painting_new layout behind typed fields on a
 * RelativeLayout root. Inflating goes through inflate, which builds the tree and then calls bind.
 * bind resolves each id in a fixed order and stops at the first one that is not found, reporting
 * it by resource name. Because the constructor is private and called only after every lookup
 * succeeds, a binding always carries all seventeen views.
 */
package com.example.imageninepalaces.nine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.imageninepalaces.nine.R;
import com.example.imageninepalaces.nine.view.PaintingView;
import com.hjq.bar.TitleBar;

public final class ActivityPaintingNewBinding implements ViewBinding {
  /**
   * The top-level RelativeLayout returned by getRoot. It is a separate object from rlTop, which
   * has the same type but is a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final Button bt4;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final EditText etCharacter;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llPanel;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final PaintingView pv;

  /**
   * A nested RelativeLayout found under the root. It is not the root itself, so it must not be
   * used in place of getRoot().
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SeekBar sb;

  @NonNull
  public final TitleBar tb;

  @NonNull
  public final TextView tvCharacter;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvSize;

  /**
   * Only bind builds instances, and it passes each argument only after its lookup returned
   * non-null, which keeps every field non-null.
   */
  private ActivityPaintingNewBinding(@NonNull RelativeLayout rootView, @NonNull Button bt1,
      @NonNull Button bt2, @NonNull Button bt3, @NonNull Button bt4, @NonNull Button btnClear,
      @NonNull Button btnEnter, @NonNull EditText etCharacter, @NonNull LinearLayout llColor,
      @NonNull LinearLayout llPanel, @NonNull LinearLayout llSize, @NonNull PaintingView pv,
      @NonNull RelativeLayout rlTop, @NonNull SeekBar sb, @NonNull TitleBar tb,
      @NonNull TextView tvCharacter, @NonNull TextView tvColor, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.btnClear = btnClear;
    this.btnEnter = btnEnter;
    this.etCharacter = etCharacter;
    this.llColor = llColor;
    this.llPanel = llPanel;
    this.llSize = llSize;
    this.pv = pv;
    this.rlTop = rlTop;
    this.sb = sb;
    this.tb = tb;
    this.tvCharacter = tvCharacter;
    this.tvColor = tvColor;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaintingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no container-derived layout params and is left
    // unattached until the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can size the root's layout params; attachToRoot
    // stays false so inflate returns the layout root itself for bind to search.
    View root = inflater.inflate(R.layout.activity_painting_new, parent, false);
    // Attaching is done by hand after inflating. A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintingNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so breaking out of this block leaves it set to the first
    // missing view's id, which the code after the block reports.
    missingId: {
      id = R.id.bt1;
      Button bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      Button bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt3;
      Button bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt4;
      Button bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      // The resource id uses underscores (btn_clear) while the field is btnClear. Lookups must use
      // the R.id spelling, and renaming the id in the layout changes both.
      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.et_character;
      // The result is cast to EditText on assignment, so a view with this id that is not an
      // EditText throws ClassCastException instead of taking the missing-view path.
      EditText etCharacter = ViewBindings.findChildViewById(rootView, id);
      if (etCharacter == null) {
        break missingId;
      }

      id = R.id.llColor;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.ll_panel;
      LinearLayout llPanel = ViewBindings.findChildViewById(rootView, id);
      if (llPanel == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.pv;
      PaintingView pv = ViewBindings.findChildViewById(rootView, id);
      if (pv == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sb;
      SeekBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_character;
      TextView tvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast needs the root to be a
      // RelativeLayout.
      return new ActivityPaintingNewBinding((RelativeLayout) rootView, bt1, bt2, bt3, bt4, btnClear,
          btnEnter, etCharacter, llColor, llPanel, llSize, pv, rlTop, sb, tb, tvCharacter, tvColor,
          tvSize);
    }
    // Converts the numeric id into its package:id/entry name, for example one ending in
    // id/et_character, so the NullPointerException message identifies which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
