/*
 * Binds layout_score, exposing its ConstraintLayout root and five ImageViews named ivStart1 to
 * ivStart5. The five views are separate fields with no array or index accessor, so code working by
 * count must pick the field itself. bind resolves iv_start1 through iv_start5 in ascending order
 * and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hy.gb.happyplanet.R;

/**
 * 对应 {@link R.layout#layout_score}
 */
public final class LayoutScoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivStart1;

    @NonNull
    public final ImageView ivStart2;

    @NonNull
    public final ImageView ivStart3;

    @NonNull
    public final ImageView ivStart4;

    @NonNull
    public final ImageView ivStart5;

    /**
     * Parameter order matches the numbered ids. All five are ImageViews, so passing them out of
     * order compiles but changes which position each field refers to.
     */
    public LayoutScoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStart1,
            @NonNull ImageView ivStart2, @NonNull ImageView ivStart3, @NonNull ImageView ivStart4,
            @NonNull ImageView ivStart5) {
        this.rootView = rootView;
        this.ivStart1 = ivStart1;
        this.ivStart2 = ivStart2;
        this.ivStart3 = ivStart3;
        this.ivStart4 = ivStart4;
        this.ivStart5 = ivStart5;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach; addView below does that and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutScoreBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Lookups run from 1 to 5, and that order fixes which id is reported when several are
            // missing.
            id = R.id.iv_start1;
            ImageView ivStart1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStart1 == null) {
                break missingId;
            }

            id = R.id.iv_start2;
            ImageView ivStart2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStart2 == null) {
                break missingId;
            }

            id = R.id.iv_start3;
            ImageView ivStart3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStart3 == null) {
                break missingId;
            }

            id = R.id.iv_start4;
            ImageView ivStart4 = ViewBindings.findChildViewById(rootView, id);
            if (ivStart4 == null) {
                break missingId;
            }

            id = R.id.iv_start5;
            ImageView ivStart5 = ViewBindings.findChildViewById(rootView, id);
            if (ivStart5 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new LayoutScoreBinding((ConstraintLayout) rootView, ivStart1, ivStart2,
                    ivStart3, ivStart4, ivStart5);
        }
        // Example: a layout with iv_start1 and iv_start2 but neither iv_start3 nor iv_start5
        // leaves id as R.id.iv_start3, because the block exits before iv_start4 and iv_start5 are
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
