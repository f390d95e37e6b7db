/*
 * Binds the activity_game_detail_ad layout: a logo image, an open button, an icon card and an icon
 * frame, a close image, and description and title text. Both inflate overloads end in bind, and
 * bind resolves all seven children before it calls the constructor, so none of the public fields
 * is null on an instance that bind returns. The public constructor itself performs no checks.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeImageView;
import com.google.android.material.button.MaterialButton;
import com.hy.gb.happyplanet.R;

public final class GameDetailAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ATNativeImageView adLogo;

  @NonNull
  public final MaterialButton btnOpen;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the given views as they are; callers using this constructor directly must supply
   * non-null views themselves, since only bind checks for missing ones.
   */
  public GameDetailAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ATNativeImageView adLogo, @NonNull MaterialButton btnOpen,
      @NonNull CardView cardIcon, @NonNull FrameLayout flIcon, @NonNull ImageView ivClose,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adLogo = adLogo;
    this.btnOpen = btnOpen;
    this.cardIcon = cardIcon;
    this.flIcon = flIcon;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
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

  /**
   * Inflates detached with no parent; the caller adds the root to a hierarchy later if needed.
   */
  @NonNull
  public static GameDetailAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; the returned view is always this layout's own
    // top view because the attach flag passed to the inflater is false.
    View root = inflater.inflate(R.layout.activity_game_detail_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailAdBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // ad_logo is checked first and tv_title last, so when several views are missing the message
    // names the earliest in this list.
    missingId: {
      id = R.id.ad_logo;
      ATNativeImageView adLogo = ViewBindings.findChildViewById(rootView, id);
      if (adLogo == null) {
        break missingId;
      }

      id = R.id.btn_open;
      MaterialButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.card_icon;
      CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GameDetailAdBinding((ConstraintLayout) rootView, adLogo, btnOpen, cardIcon,
          flIcon, ivClose, tvDesc, tvTitle);
    }
    // Only reached through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
