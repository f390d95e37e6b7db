/*
 * Holds typed, final references to the views of one inflated ad layout: a logo, an open button, an
 * icon card, an icon frame, and title and description text. inflate delegates to inflateAttached,
 * and both paths end in bind. bind finds each child by id in a fixed order and either builds the
 * holder or throws, naming the first id it could not find. The root is cast only once every child
 * has been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.google.android.material.button.MaterialButton;
import com.hy.gb.happyplanet.R;

/**
 * View binding for {@code R.layout.layout_self_render4}
 */
public final class AdSelfRender4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ATNativeImageView adLogo;

  @NonNull
  public final MaterialButton openButton;

  @NonNull
  public final CardView iconCard;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as given; nothing here checks for null, so callers other than bind must
   * supply every view.
   */
  public AdSelfRender4Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull ATNativeImageView adLogo, @NonNull MaterialButton openButton,
      @NonNull CardView iconCard, @NonNull FrameLayout iconContainer, @NonNull TextView descText,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.adLogo = adLogo;
    this.openButton = openButton;
    this.iconCard = iconCard;
    this.iconContainer = iconContainer;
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
   * Inflates a new instance of {@link AdSelfRender4Binding} from the given {@link
   * LayoutInflater}.
   */
  @NonNull
  public static AdSelfRender4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached
    // anywhere.
    return inflateAttached(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link AdSelfRender4Binding} from the given {@link
   * LayoutInflater}, optionally adding the newly inflated view to a parent.
   *
   * <p>If {@code attachToParent} is true, then the given {@code parent} must be non-null.</p>
   */
  @NonNull
  public static AdSelfRender4Binding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while the view is
    // added explicitly below. A true flag with a null parent throws a NullPointerException at
    // addView.
    View rootView = inflater.inflate(R.layout.layout_self_render4, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds an already-inflated {@link View} to a new instance of {@link AdSelfRender4Binding}.
   */
  @NonNull
  public static AdSelfRender4Binding bind(@NonNull View rootView) {
    // After a break, this still holds the id that failed, which the error path turns into a
    // resource name.
    int id;
    missingId: {
      // Lookups run in this order; if both btn_open and tv_title were missing, the message would
      // name btn_open because the first break wins.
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

      id = R.id.card_icon;
      CardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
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

      // The cast happens only after all six lookups succeed, so a root of another type throws a
      // ClassCastException here instead of the missing-view error.
      return new AdSelfRender4Binding((ConstraintLayout) rootView, adLogo, openButton, iconCard,
          iconContainer, descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller ever gets a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
