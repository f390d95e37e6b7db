/*
 * Binds layout_input, whose root is a CardView, not a ConstraintLayout, and holds an
 * AppCompatEditText and an ImageView. bind looks up et_input and then iv_del, and either builds
 * the binding or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hy.gb.happyplanet.R;

/**
 * 对应 {@link R.layout#layout_input}
 */
public final class LayoutInputBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final ImageView ivDel;

    /**
     * Stores the views unchecked. The root type here is CardView, so getRootView hands callers a
     * CardView.
     */
    public LayoutInputBinding(@NonNull CardView rootView, @NonNull AppCompatEditText etInput,
            @NonNull ImageView ivDel) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivDel = ivDel;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView below, not by the inflater, so it needs a non-null
        // parent when true.
        View root = inflater.inflate(R.layout.layout_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInputBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.et_input;
            AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            // The cast expects a CardView root; a layout whose root is another type throws
            // ClassCastException here.
            return new LayoutInputBinding((CardView) rootView, etInput, ivDel);
        }
        // If et_input is missing, iv_del is never searched, so only the first missing id appears
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
