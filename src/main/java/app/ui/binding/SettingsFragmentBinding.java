package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hy.gb.happyplanet.R;

/**
 * View binding for {@code R.layout.fragment_settings}
 */
public final class SettingsFragmentBinding implements ViewBinding {
  /**
   * Set once by the constructor. bind() passes the inflated root itself here and only non-null
   * children for the other fields.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is found by id under the root, so it is a different view from rootLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView settingsList;

  public SettingsFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView logo,
      @NonNull RecyclerView settingsList) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.logo = logo;
    this.settingsList = settingsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Gets the root {@link ConstraintLayout} for this binding, casted to the appropriate type.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflates a new instance of {@link SettingsFragmentBinding} from the given {@link
   * LayoutInflater}.
   */
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link SettingsFragmentBinding} from the given {@link
   * LayoutInflater}, optionally adding the newly inflated view to a parent.
   *
   * <p>If {@code attachToParent} is true, then the given {@code parent} must be non-null.</p>
   */
  @NonNull
  public static SettingsFragmentBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View rootView = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds an already-inflated {@link View} to a new instance of {@link SettingsFragmentBinding}.
   */
  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break names the first view not found. Checks run in
    // field order and stop at the first failure.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rl_settings;
      RecyclerView settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      return new SettingsFragmentBinding((ConstraintLayout) rootView, contentLayout, logo,
          settingsList);
    }
    // getResourceName turns the int id into its name for the message. Callers see a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
