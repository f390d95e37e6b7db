package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.google.android.material.button.MaterialButton;
import com.hy.gb.happyplanet.R;

/**
 * View binding for {@code R.layout.layout_self_render3}
 */
public final class AdSelfRender3Binding implements ViewBinding {
  /**
   * All six views are required. bind() throws rather than build a binding with a null field, so
   * callers need no null checks.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ATNativeImageView adLogo;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final FrameLayout adContentContainer;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final TextView adTitle;

  /**
   * Stores the views as given, without checks. Only bind() enforces that each one is present.
   */
  public AdSelfRender3Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull ATNativeImageView adLogo, @NonNull MaterialButton ctaButton,
      @NonNull FrameLayout adContentContainer, @NonNull TextView adDesc,
      @NonNull TextView adTitle) {
    this.rootLayout = rootLayout;
    this.adLogo = adLogo;
    this.ctaButton = ctaButton;
    this.adContentContainer = adContentContainer;
    this.adDesc = adDesc;
    this.adTitle = adTitle;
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
   * Inflates a new instance of {@link AdSelfRender3Binding} from the given {@link
   * LayoutInflater}.
   */
  @NonNull
  public static AdSelfRender3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link AdSelfRender3Binding} from the given {@link
   * LayoutInflater}, optionally adding the newly inflated view to a parent.
   *
   * <p>If {@code attachToParent} is true, then the given {@code parent} must be non-null.</p>
   */
  @NonNull
  public static AdSelfRender3Binding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false gives the root the parent's layout params without
    // adding it. addView below does the attach and throws NullPointerException if parent is null.
    View rootView = inflater.inflate(R.layout.layout_self_render3, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds an already-inflated {@link View} to a new instance of {@link AdSelfRender3Binding}.
   */
  @NonNull
  public static AdSelfRender3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out leaves id pointing at the first absent
    // view. A child of another class throws ClassCastException at its assignment.
    missingId: {
      id = R.id.ad_logo;
      ATNativeImageView adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.btn_ad_cta;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.fl_ad_content_image;
      FrameLayout adContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_ad_desc;
      TextView adDesc = ViewBindings.findChildViewById(rootView, id);
      if (adDesc == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new AdSelfRender3Binding((ConstraintLayout) rootView, adLogo, ctaButton,
          adContentContainer, adDesc, adTitle);
    }
    // For example, a missing tv_ad_desc is reported by its full resource name, and tv_ad_title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
