/*
 * Binds the fragment_main layout: a CoordinatorLayout root holding an ad container, an app bar
 * with a collapsing toolbar, a ScrollTabLayout, a Toolbar, a ViewPager2 and an included history
 * layout. Both inflate overloads lead into bind, which resolves the seven children in a fixed
 * order and stops at the first one missing. The included layout is not kept as a View. bind passes
 * it to IncludeHistoryBinding.bind and stores the nested binding that returns, so its children are
 * reached through includeHistory.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hy.gb.happyplanet.R;
import com.hy.gb.happyplanet.views.ScrollTabLayout;

/**
 * 对应 {@link R.layout#fragment_main}
 */
public final class FragmentMainBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * This is a nested binding rather than a raw view; the included layout's children are reached
     * through it.
     */
    @NonNull
    public final IncludeHistoryBinding includeHistory;

    @NonNull
    public final AppBarLayout mainAppbar;

    @NonNull
    public final CollapsingToolbarLayout mainCollapsing;

    @NonNull
    public final ScrollTabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Filled from the id vp, which does not match the field name.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentMainBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout adContainer, @NonNull IncludeHistoryBinding includeHistory,
            @NonNull AppBarLayout mainAppbar, @NonNull CollapsingToolbarLayout mainCollapsing,
            @NonNull ScrollTabLayout tabLayout, @NonNull Toolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.includeHistory = includeHistory;
        this.mainAppbar = mainAppbar;
        this.mainCollapsing = mainCollapsing;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public CoordinatorLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; attachToParent is honoured by addView below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.include_history;
            // Kept as a plain View because it is the root of an included layout;
            // IncludeHistoryBinding works out its concrete type.
            View includeHistory = ViewBindings.findChildViewById(rootView, id);
            if (includeHistory == null) {
                break missingId;
            }
            // The include is bound before the remaining lookups, so anything that call throws
            // surfaces before main_appbar and the later ids are checked.
            IncludeHistoryBinding binding_includeHistory = IncludeHistoryBinding.bind(includeHistory);

            id = R.id.main_appbar;
            AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
            if (mainAppbar == null) {
                break missingId;
            }

            id = R.id.main_collapsing;
            CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
            if (mainCollapsing == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            ScrollTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Every lookup succeeded here. The root is cast to CoordinatorLayout, which throws
            // ClassCastException for any other root type.
            return new FragmentMainBinding((CoordinatorLayout) rootView, adContainer,
                    binding_includeHistory, mainAppbar, mainCollapsing, tabLayout, toolbar,
                    viewPager);
        }
        // id names the first failed lookup in the order ad_container, include_history,
        // main_appbar, main_collapsing, tab_layout, toolbar, vp. For example, a layout lacking
        // both toolbar and vp reports toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
