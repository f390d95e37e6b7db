/*
 * Binds layout_progress_btn: a ConstraintLayout root with a MaterialButton under the id progress,
 * a CardView under progress_bg and a TextView under tv_progress. The binding holds references only
 * and sets no state on them. bind checks the three ids in that order and either returns the
 * binding or throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hy.gb.happyplanet.R;

/**
 * 对应 {@link R.layout#layout_progress_btn}
 */
public final class ProgressButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as MaterialButton; bind's lookup of the id progress casts the found view to that type.
     */
    @NonNull
    public final MaterialButton progress;

    @NonNull
    public final CardView progressBg;

    @NonNull
    public final TextView tvProgress;

    /**
     * Stores the three views unchecked, in the same order bind looks them up.
     */
    public ProgressButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton progress, @NonNull CardView progressBg,
            @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.progress = progress;
        this.progressBg = progressBg;
        this.tvProgress = tvProgress;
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
    public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation only borrows parent for layout params; attaching happens through addView below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_progress_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressButtonBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.progress;
            MaterialButton progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progress_bg;
            CardView progressBg = ViewBindings.findChildViewById(rootView, id);
            if (progressBg == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // All three lookups succeeded here; the cast throws ClassCastException unless the root
            // is a ConstraintLayout.
            return new ProgressButtonBinding((ConstraintLayout) rootView, progress, progressBg,
                    tvProgress);
        }
        // If progress_bg is missing, the progress button already found is discarded and the
        // message names progress_bg; tv_progress is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
