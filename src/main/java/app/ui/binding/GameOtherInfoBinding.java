/*
 * Binds layout_game_other_info: a ConstraintLayout holding eleven TextViews, namely tv_title plus
 * five stems (apk, language, manufacture, update_time, version), each with a plain id and an id
 * ending in _title. The binding only exposes the views and sets no text. bind searches the eleven
 * ids in alphabetical order and throws with the resource name of the first one missing, so a
 * binding comes out of bind only when all eleven were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hy.gb.happyplanet.R;

/**
 * 对应 {@link R.layout#layout_game_other_info}
 */
public final class GameOtherInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvApk;

    @NonNull
    public final TextView tvApkTitle;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvLanguageTitle;

    @NonNull
    public final TextView tvManufacture;

    @NonNull
    public final TextView tvManufactureTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpdateTime;

    @NonNull
    public final TextView tvUpdateTimeTitle;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvVersionTitle;

    /**
     * Arguments follow the same order as the lookups in bind. Every one is a TextView, so swapping
     * two still compiles; anyone building a binding directly must keep that order.
     */
    public GameOtherInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvApk,
            @NonNull TextView tvApkTitle, @NonNull TextView tvLanguage,
            @NonNull TextView tvLanguageTitle, @NonNull TextView tvManufacture,
            @NonNull TextView tvManufactureTitle, @NonNull TextView tvTitle,
            @NonNull TextView tvUpdateTime, @NonNull TextView tvUpdateTimeTitle,
            @NonNull TextView tvVersion, @NonNull TextView tvVersionTitle) {
        this.rootView = rootView;
        this.tvApk = tvApk;
        this.tvApkTitle = tvApkTitle;
        this.tvLanguage = tvLanguage;
        this.tvLanguageTitle = tvLanguageTitle;
        this.tvManufacture = tvManufacture;
        this.tvManufactureTitle = tvManufactureTitle;
        this.tvTitle = tvTitle;
        this.tvUpdateTime = tvUpdateTime;
        this.tvUpdateTimeTitle = tvUpdateTimeTitle;
        this.tvVersion = tvVersion;
        this.tvVersionTitle = tvVersionTitle;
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
    public static GameOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the root is added below, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_game_other_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameOtherInfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.tv_apk;
            // Each assignment casts the found view to TextView, so a view of another type under
            // one of these ids throws ClassCastException instead of reaching the null check.
            TextView tvApk = ViewBindings.findChildViewById(rootView, id);
            if (tvApk == null) {
                break missingId;
            }

            id = R.id.tv_apk_title;
            TextView tvApkTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvApkTitle == null) {
                break missingId;
            }

            id = R.id.tv_language;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.tv_language_title;
            TextView tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguageTitle == null) {
                break missingId;
            }

            id = R.id.tv_manufacture;
            TextView tvManufacture = ViewBindings.findChildViewById(rootView, id);
            if (tvManufacture == null) {
                break missingId;
            }

            id = R.id.tv_manufacture_title;
            TextView tvManufactureTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvManufactureTitle == null) {
                break missingId;
            }

            // tv_title falls between the manufacture and update_time ids in the lookup order. A
            // layout missing both tv_title and tv_update_time therefore reports tv_title.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_update_time;
            TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTime == null) {
                break missingId;
            }

            id = R.id.tv_update_time_title;
            TextView tvUpdateTimeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateTimeTitle == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tv_version_title;
            TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionTitle == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast throws ClassCastException
            // unless the root is a ConstraintLayout.
            return new GameOtherInfoBinding((ConstraintLayout) rootView, tvApk, tvApkTitle,
                    tvLanguage, tvLanguageTitle, tvManufacture, tvManufactureTitle, tvTitle,
                    tvUpdateTime, tvUpdateTimeTitle, tvVersion, tvVersionTitle);
        }
        // If only tv_version_title is absent, the ten earlier lookups succeed and id ends as
        // R.id.tv_version_title, the last id in the sequence.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
