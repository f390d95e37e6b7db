/*
 * Binds the pop_exit_app layout: a frame container with id ad_container, a cancel text view, a
 * confirm button, a card, a close image and a title. inflate creates the layout and passes its
 * root to bind, and bind can also be called on a root inflated elsewhere. bind resolves all six
 * children by id before constructing, so a missing child surfaces at once as an exception naming
 * it, not later as a null field.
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

import com.google.android.material.button.MaterialButton;
import com.hy.gb.happyplanet.R;

public final class ExitAppDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Typed as TextView, not MaterialButton like btnConfirm, so only the TextView API is available
   * on it.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  public ExitAppDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull TextView btnCancel,
      @NonNull MaterialButton btnConfirm, @NonNull CardView cardMain, @NonNull ImageView ivClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardMain = cardMain;
    this.ivClose = ivClose;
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
   * Shortcut for inflating with no parent: the root gets no container layout params and is left
   * unattached.
   */
  @NonNull
  public static ExitAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the flag false, the inflater returns the inflated root even when a parent is given,
    // which bind requires; parent only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.pop_exit_app, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitAppDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if both btn_cancel and iv_close
    // were absent, id still holds btn_cancel's value at the break, and only that one is reported.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_main;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ExitAppDialogBinding((ConstraintLayout) rootView, adContainer, btnCancel,
          btnConfirm, cardMain, ivClose, tvTitle);
    }
    // getResourceName turns the numeric id left by the failed lookup into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
