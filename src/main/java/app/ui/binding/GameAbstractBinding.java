/*
 * Wraps the root ConstraintLayout of layout_game_abstract as a view binding that holds no child
 * views, so getRoot hands back the same view that bind was given.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hy.gb.happyplanet.R;

/**
 * 对应 {@link R.layout#layout_game_abstract}
 */
public final class GameAbstractBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The constructor only stores the root; it looks up no child views and checks nothing.
     */
    public GameAbstractBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The included layout's root is the whole binding; it throws ClassCastException if it is not
     * a ConstraintLayout.
     */
    @NonNull
    public static GameAbstractBinding bind(@NonNull View rootView) {
        return new GameAbstractBinding((ConstraintLayout) rootView);
    }
}
