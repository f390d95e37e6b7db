/*
 * Wraps one inflated ad layout in a holder of typed, final references to its root and child views,
 * so callers reach them without repeated lookups. Creation flows one way: inflate calls
 * inflateAttached, which inflates the layout and passes its root to bind. bind resolves each child
 * by id and either builds the holder or throws. The fields are set once in the constructor, and
 * the root also serves as the ad container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * View binding for {@code R.layout.layout_self_render1}
 */
public final class AdSelfRender1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ATNativeImageView adLogo;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * Not looked up by id: bind fills this with the root itself, so it is the same object as
   * rootLayout.
   */
  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final FrameLayout adContentContainer;

  @NonNull
  public final FrameLayout adImageContainer;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView adDesc;

  @NonNull
  public final TextView adTitle;

  public AdSelfRender1Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull ATNativeImageView adLogo, @NonNull MaterialButton ctaButton,
      @NonNull ConstraintLayout adContainer, @NonNull FrameLayout adContentContainer,
      @NonNull FrameLayout adImageContainer, @NonNull ImageView closeIcon,
      @NonNull TextView adDesc, @NonNull TextView adTitle) {
    this.rootLayout = rootLayout;
    this.adLogo = adLogo;
    this.ctaButton = ctaButton;
    this.adContainer = adContainer;
    this.adContentContainer = adContentContainer;
    this.adImageContainer = adImageContainer;
    this.closeIcon = closeIcon;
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
   * Inflates a new instance of {@link AdSelfRender1Binding} from the given {@link
   * LayoutInflater}.
   */
  @NonNull
  public static AdSelfRender1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and stays unattached.
    return inflateAttached(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link AdSelfRender1Binding} from the given {@link
   * LayoutInflater}, optionally adding the newly inflated view to a parent.
   *
   * <p>If {@code attachToParent} is true, then the given {@code parent} must be non-null.</p>
   */
  @NonNull
  public static AdSelfRender1Binding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params and the
    // view is added by hand below. If attachToParent is true and parent is null, the addView call
    // throws a NullPointerException.
    View rootView = inflater.inflate(R.layout.layout_self_render1, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds an already-inflated {@link View} to a new instance of {@link AdSelfRender1Binding}.
   */
  @NonNull
  public static AdSelfRender1Binding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it identifies the first view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this block to the error path below, so reaching the return
    // inside means every view was found.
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

      // The root is cast here, before the remaining lookups, so a root that is not a
      // ConstraintLayout fails with a ClassCastException rather than a missing-view error.
      ConstraintLayout adContainer = (ConstraintLayout) rootView;

      id = R.id.fl_ad_content_image;
      FrameLayout adContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContentContainer == null) {
        break missingId;
      }

      id = R.id.fl_ad_image;
      FrameLayout adImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (adImageContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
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

      return new AdSelfRender1Binding((ConstraintLayout) rootView, adLogo, ctaButton, adContainer,
          adContentContainer, adImageContainer, closeIcon, adDesc, adTitle);
    }
    // For example, if iv_close is absent, id still holds R.id.iv_close, and the name comes back in
    // package:type/entry form ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
