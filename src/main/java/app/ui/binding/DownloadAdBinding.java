/*
 * Holds typed references to the views of the activity_download_ad layout: a logo image, a
 * call-to-action button, a frame for the content image, and description and title text. Both
 * inflate overloads end in bind, which looks up each child by id and throws if any is absent, so
 * every instance that bind returns has its root and all five children filled in.
 */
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

public final class DownloadAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ATNativeImageView adLogo;

  @NonNull
  public final MaterialButton btnAdCta;

  @NonNull
  public final FrameLayout flAdContentImage;

  @NonNull
  public final TextView tvAdDesc;

  @NonNull
  public final TextView tvAdTitle;

  public DownloadAdBinding(@NonNull ConstraintLayout rootView, @NonNull ATNativeImageView adLogo,
      @NonNull MaterialButton btnAdCta, @NonNull FrameLayout flAdContentImage,
      @NonNull TextView tvAdDesc, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.adLogo = adLogo;
    this.btnAdCta = btnAdCta;
    this.flAdContentImage = flAdContentImage;
    this.tvAdDesc = tvAdDesc;
    this.tvAdTitle = tvAdTitle;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag false lets the inflater build layout params from parent
    // while still returning the layout's own root, which bind needs; attaching, if requested,
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_download_ad, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadAdBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before searching, and a null result breaks out to the throw, so the error
    // names the first missing view in this order: logo, button, image frame, description, title.
    missingId: {
      id = R.id.ad_logo;
      ATNativeImageView adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.btn_ad_cta;
      MaterialButton btnAdCta = ViewBindings.findChildViewById(rootView, id);
      if (btnAdCta == null) {
        break missingId;
      }

      id = R.id.fl_ad_content_image;
      FrameLayout flAdContentImage = ViewBindings.findChildViewById(rootView, id);
      if (flAdContentImage == null) {
        break missingId;
      }

      id = R.id.tv_ad_desc;
      TextView tvAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DownloadAdBinding((ConstraintLayout) rootView, adLogo, btnAdCta,
          flAdContentImage, tvAdDesc, tvAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
