package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hy.gb.happyplanet.R;

/**
 * View binding for {@code R.layout.item_day}
 */
public final class DayItemBinding implements ViewBinding {
  /**
   * Set once. After bind() the root and both text views are always non-null.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView stateText;

  public DayItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView dayText,
      @NonNull TextView stateText) {
    this.rootLayout = rootLayout;
    this.dayText = dayText;
    this.stateText = stateText;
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
   * Inflates a new instance of {@link DayItemBinding} from the given {@link LayoutInflater}.
   */
  @NonNull
  public static DayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link DayItemBinding} from the given {@link
   * LayoutInflater}, optionally adding the newly inflated view to a parent.
   *
   * <p>If {@code attachToParent} is true, then the given {@code parent} must be non-null.</p>
   */
  @NonNull
  public static DayItemBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. With attachToParent true, addView needs a
    // non-null parent.
    View rootView = inflater.inflate(R.layout.item_day, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Binds an already-inflated {@link View} to a new instance of {@link DayItemBinding}.
   */
  @NonNull
  public static DayItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break reports whichever of tv_day or tv_state is
    // missing first. A view of another class throws ClassCastException.
    missingId: {
      id = R.id.tv_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DayItemBinding((ConstraintLayout) rootView, dayText, stateText);
    }
    // Turns the missing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
