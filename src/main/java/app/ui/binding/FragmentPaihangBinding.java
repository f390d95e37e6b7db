/*
 * Binds the fragment_paihang layout, giving typed access to its ConstraintLayout root, a TabLayout
 * and a ViewPager2. Inflation goes through bind, which checks tab_layout and then viewpager and
 * throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hy.gb.happyplanet.R;

/**
 * 对应 {@link R.layout#fragment_paihang}
 */
public final class FragmentPaihangBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Filled from the id viewpager, while FragmentMainBinding looks up its pager under vp, so the
     * two layouts do not share this id.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentPaihangBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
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
    public static FragmentPaihangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaihangBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater build layout params from it.
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_paihang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaihangBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // FragmentMainBinding also looks up tab_layout; each binding resolves it only among
            // the descendants of its own rootView.
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentPaihangBinding((ConstraintLayout) rootView, tabLayout, viewPager);
        }
        // If both views are missing, id is still R.id.tab_layout, because the block is left before
        // viewpager is searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
