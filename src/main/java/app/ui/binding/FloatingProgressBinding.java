/*
 * Holds typed references to the card, circular progress indicator and icon of the
 * floating_progress layout, under its ConstraintLayout root. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the children by id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The fields are final, so a
 * binding never changes which views it points at.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.hy.gb.happyplanet.R;

/**
 * 对应 {@link R.layout#floating_progress}
 */
public final class FloatingProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final CircularProgressIndicator indicator;

    @NonNull
    public final ImageView icon;

    /**
     * Stores the views as given without checking them; bind is the path that confirms each one
     * exists before calling this.
     */
    public FloatingProgressBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
            @NonNull CircularProgressIndicator indicator, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.card = card;
        this.indicator = indicator;
        this.icon = icon;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Meets the ViewBinding contract with the same object getRootView returns, typed only as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so its layout params are built, but never attaches here.
        // Attaching is done by hand below, so attachToParent true with a null parent fails on
        // addView.
        View root = inflater.inflate(R.layout.floating_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingProgressBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.card;
            // The result is cast to CardView at this assignment, so a view under this id of
            // another type throws ClassCastException instead of returning null.
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.indicator;
            CircularProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root; any other root type throws
            // ClassCastException here, even after all three lookups succeed.
            return new FloatingProgressBinding((ConstraintLayout) rootView, card, indicator,
                    icon);
        }
        // id still holds the id whose lookup returned null. For example, if card and indicator are
        // found but iv_icon is not, the message names iv_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
