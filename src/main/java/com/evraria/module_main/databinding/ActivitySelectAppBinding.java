/*
 * Wraps the inflated app-selection layout, rooted in a ConstraintLayout, in typed references to a
 * RecyclerView and a TitleBar. The inflate overloads inflate the layout and pass the root to bind,
 * which resolves rv and then tb. It returns a binding only when both exist and otherwise throws
 * with the missing id's name.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.evraria.module_main.R;

public final class ActivitySelectAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TitleBar tb;

    private ActivitySelectAppBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
                                     @NonNull TitleBar tb) {
        this.rootView = rootView;
        this.rv = rv;
        this.tb = tb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectAppBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater here, so the root is added to parent only
        // when attachToParent is true, and that path requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_select_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectAppBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // holding the id that failed. If rv is missing, tb is never searched.
        missingId:
        {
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

            // The cast requires the root to be a ConstraintLayout, and any other root type fails
            // with a ClassCastException.
            return new ActivitySelectAppBinding((ConstraintLayout) rootView, rv, tb);
        }
        // Resolves the failing id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
