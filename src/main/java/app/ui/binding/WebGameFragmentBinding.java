/*
 * Collects typed, final references to the views of one inflated game screen: a web view, a loading
 * animation, a linear progress indicator, a message text, images, and a retry button. inflate
 * delegates to inflateAttached, which inflates the layout and hands the root to bind. bind looks
 * up eight children by id in a fixed order. It returns a fully populated holder or throws, naming
 * the first id it could not resolve. The root is exposed both as a plain View through getRoot and
 * as a ConstraintLayout through getRootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.hy.gb.happyplanet.R;

/**
 * View binding for {@code R.layout.fragment_webgame}
 */
public final class WebGameFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton retryButton;

  /**
   * A child found by its own id under the root, so it is a separate object from rootLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView defaultImage;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final WebView webView;

  public WebGameFragmentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton retryButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView defaultImage, @NonNull ImageView logo,
      @NonNull LottieAnimationView loadingAnimation,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull TextView messageText,
      @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.retryButton = retryButton;
    this.contentLayout = contentLayout;
    this.defaultImage = defaultImage;
    this.logo = logo;
    this.loadingAnimation = loadingAnimation;
    this.progressIndicator = progressIndicator;
    this.messageText = messageText;
    this.webView = webView;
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
   * Inflates a new instance of {@link WebGameFragmentBinding} from the given {@link
   * LayoutInflater}.
   */
  @NonNull
  public static WebGameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent layout params until someone adds it
    // to a container.
    return inflateAttached(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link WebGameFragmentBinding} from the given {@link
   * LayoutInflater}, optionally adding the newly inflated view to a parent.
   *
   * <p>If {@code attachToParent} is true, then the given {@code parent} must be non-null.</p>
   */
  @NonNull
  public static WebGameFragmentBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so the parent only shapes layout params;
    // attaching happens explicitly below.
    View rootView = inflater.inflate(R.layout.fragment_webgame, parent, false);
    // If this is true and parent is null, addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds an already-inflated {@link View} to a new instance of {@link WebGameFragmentBinding}.
   */
  @NonNull
  public static WebGameFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds the id of the first view not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.btn_retry;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_default;
      ImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // As the last lookup, a missing webview is reported only when all seven views before it were
      // found; for example, if both btn_retry and webview are absent, btn_retry is named.
      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws a
      // ClassCastException after all eight lookups succeed.
      return new WebGameFragmentBinding((ConstraintLayout) rootView, retryButton, contentLayout,
          defaultImage, logo, loadingAnimation, progressIndicator, messageText, webView);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never hold a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
