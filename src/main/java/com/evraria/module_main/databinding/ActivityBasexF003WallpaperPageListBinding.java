/*
 * Wraps the inflated wallpaper page list layout, whose root is a RelativeLayout, in typed
 * references to a tips panel, a text view and a ViewPager2. Both inflate overloads end in bind,
 * and bind can also be called on a root inflated elsewhere. bind resolves the three children in a
 * fixed order and stops at the first one absent, so a returned binding always holds all three.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evraria.module_main.R;

public final class ActivityBasexF003WallpaperPageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final TextView tvBuzaitishi;

  @NonNull
  public final ViewPager2 vpViewPager;

  private ActivityBasexF003WallpaperPageListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTips, @NonNull TextView tvBuzaitishi,
      @NonNull ViewPager2 vpViewPager) {
    this.rootView = rootView;
    this.rlTips = rlTips;
    this.tvBuzaitishi = tvBuzaitishi;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityBasexF003WallpaperPageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasexF003WallpaperPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_basex_f003_wallpaper_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasexF003WallpaperPageListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view; if rl_tips
    // is absent, the other two are never searched.
    missingId: {
      id = R.id.rl_tips;
      RelativeLayout rlTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.tv_buzaitishi;
      TextView tvBuzaitishi = ViewBindings.findChildViewById(rootView, id);
      if (tvBuzaitishi == null) {
        break missingId;
      }

      id = R.id.vp_viewPager;
      ViewPager2 vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      return new ActivityBasexF003WallpaperPageListBinding((RelativeLayout) rootView, rlTips,
          tvBuzaitishi, vpViewPager);
    }
    // Turns the missing id into its resource name for the message, and reaching this line always
    // ends in the throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
