package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hy.gb.happyplanet.R;

/**
 * View binding for {@code R.layout.item_custom_tag}
 */
public final class CustomTagItemBinding implements ViewBinding {
  /**
   * Set once. bind() supplies the root itself here and only non-null children for the other three
   * fields.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  public CustomTagItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView backgroundImage, @NonNull ImageView iconImage,
      @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.backgroundImage = backgroundImage;
    this.iconImage = iconImage;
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
   * Inflates a new instance of {@link CustomTagItemBinding} from the given {@link
   * LayoutInflater}.
   */
  @NonNull
  public static CustomTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link CustomTagItemBinding} from the given {@link
   * LayoutInflater}, optionally adding the newly inflated view to a parent.
   *
   * <p>If {@code attachToParent} is true, then the given {@code parent} must be non-null.</p>
   */
  @NonNull
  public static CustomTagItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. When attachToParent is true, addView runs and
    // parent must be non-null.
    View rootView = inflater.inflate(R.layout.item_custom_tag, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds an already-inflated {@link View} to a new instance of {@link CustomTagItemBinding}.
   */
  @NonNull
  public static CustomTagItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out reports the first view not found. A
    // view of the wrong class throws ClassCastException at the assignment.
    missingId: {
      id = R.id.iv_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CustomTagItemBinding((ConstraintLayout) rootView, backgroundImage, iconImage,
          titleText);
    }
    // Resolves the missing id to its resource name and throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
