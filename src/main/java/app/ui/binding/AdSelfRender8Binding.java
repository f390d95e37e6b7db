/*
 * Gives typed, final access to the views of one inflated ad layout, including a close icon, a mask
 * view and a content frame. inflate delegates to inflateAttached, which inflates the layout and
 * passes the root to bind. bind fetches seven children by id in a fixed order; the first one
 * missing aborts the build with an exception that names it. The constructor just stores what bind
 * found, and getRoot and getRootLayout return the same root object.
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
 * View binding for {@code R.layout.layout_self_render8}
 */
public final class AdSelfRender8Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ATNativeImageView adLogo;

  @NonNull
  public final MaterialButton openButton;

  @NonNull
  public final FrameLayout adContentContainer;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed as a plain View, so a view of any class carrying the mask id satisfies the lookup.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  public AdSelfRender8Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull ATNativeImageView adLogo, @NonNull MaterialButton openButton,
      @NonNull FrameLayout adContentContainer, @NonNull ImageView closeIcon,
      @NonNull View maskView, @NonNull TextView descText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.adLogo = adLogo;
    this.openButton = openButton;
    this.adContentContainer = adContentContainer;
    this.closeIcon = closeIcon;
    this.maskView = maskView;
    this.descText = descText;
    this.titleText = titleText;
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
   * Inflates a new instance of {@link AdSelfRender8Binding} from the given {@link
   * LayoutInflater}.
   */
  @NonNull
  public static AdSelfRender8Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflateAttached with no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflateAttached(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link AdSelfRender8Binding} from the given {@link
   * LayoutInflater}, optionally adding the newly inflated view to a parent.
   *
   * <p>If {@code attachToParent} is true, then the given {@code parent} must be non-null.</p>
   */
  @NonNull
  public static AdSelfRender8Binding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the parent's layout params without
    // letting the inflater attach. With attachToParent true, parent must not be null, or addView
    // throws a NullPointerException.
    View rootView = inflater.inflate(R.layout.layout_self_render8, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds an already-inflated {@link View} to a new instance of {@link AdSelfRender8Binding}.
   */
  @NonNull
  public static AdSelfRender8Binding bind(@NonNull View rootView) {
    // Records which id is being looked up, so the error path knows which view was missing.
    int id;
    // Every failed lookup breaks to the code after this block; only a full set of views reaches
    // the return.
    missingId: {
      id = R.id.ad_logo;
      ATNativeImageView adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.btn_open;
      MaterialButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.fl_ad_content;
      FrameLayout adContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // For example, a layout with every view except mask breaks here with id equal to R.id.mask,
      // so the message ends in id/mask.
      id = R.id.mask;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout throws a
      // ClassCastException only after all seven children were found.
      return new AdSelfRender8Binding((ConstraintLayout) rootView, adLogo, openButton,
          adContentContainer, closeIcon, maskView, descText, titleText);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
