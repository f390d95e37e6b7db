/*
 * Binds the activity_game_detail layout: two frame containers, a start button, two constraint
 * layouts (ids cl and cl_error), an error image, three included game sub-layouts and an included
 * progress button, two RecyclerViews, a scroll container, a toolbar with a divider, and four text
 * views. For each included layout, bind finds the included root by id and passes it to that
 * sub-layout's own bind, so callers reach nested views through gameAbstract, gameIntroduction,
 * gameOtherInfo and progressBtn. All nineteen children are resolved before construction, and a
 * miss at this level throws with the missing id's name.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.hy.gb.happyplanet.R;

public final class GameDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The two frame containers are told apart only by their ids, ad_container1 and ad_container2.
   */
  @NonNull
  public final FrameLayout adContainer1;

  @NonNull
  public final FrameLayout adContainer2;

  @NonNull
  public final MaterialButton btnStart;

  /**
   * Named clGame but bound from R.id.cl.
   */
  @NonNull
  public final ConstraintLayout clGame;

  @NonNull
  public final ConstraintLayout clError;

  /**
   * Holds the binding built from the included view with id game_abstract, not that view itself.
   */
  @NonNull
  public final GameAbstractBinding gameAbstract;

  @NonNull
  public final GameIntroductionBinding gameIntroduction;

  @NonNull
  public final GameOtherInfoBinding gameOtherInfo;

  @NonNull
  public final ImageView ivError;

  /**
   * Like the other nested fields, wraps the included view found under progress_btn.
   */
  @NonNull
  public final ProgressButtonBinding progressBtn;

  @NonNull
  public final RecyclerView recyclerviewGameImg;

  @NonNull
  public final RecyclerView recyclerviewOthersPlaying;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed as plain View, so bind accepts any View subclass at toolbar_divider and only checks that
   * it exists.
   */
  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextView tvFoot;

  @NonNull
  public final TextView tvOthersPlaying;

  @NonNull
  public final TextView tvPostError;

  @NonNull
  public final TextView tvSucceed;

  /**
   * Takes nested bindings, not raw views, for the four included layouts; bind builds those before
   * calling here.
   */
  public GameDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer1, @NonNull FrameLayout adContainer2,
      @NonNull MaterialButton btnStart, @NonNull ConstraintLayout clGame,
      @NonNull ConstraintLayout clError, @NonNull GameAbstractBinding gameAbstract,
      @NonNull GameIntroductionBinding gameIntroduction,
      @NonNull GameOtherInfoBinding gameOtherInfo, @NonNull ImageView ivError,
      @NonNull ProgressButtonBinding progressBtn, @NonNull RecyclerView recyclerviewGameImg,
      @NonNull RecyclerView recyclerviewOthersPlaying, @NonNull NestedScrollView scrollContainer,
      @NonNull MaterialToolbar toolbar, @NonNull View toolbarDivider, @NonNull TextView tvFoot,
      @NonNull TextView tvOthersPlaying, @NonNull TextView tvPostError,
      @NonNull TextView tvSucceed) {
    this.rootView = rootView;
    this.adContainer1 = adContainer1;
    this.adContainer2 = adContainer2;
    this.btnStart = btnStart;
    this.clGame = clGame;
    this.clError = clError;
    this.gameAbstract = gameAbstract;
    this.gameIntroduction = gameIntroduction;
    this.gameOtherInfo = gameOtherInfo;
    this.ivError = ivError;
    this.progressBtn = progressBtn;
    this.recyclerviewGameImg = recyclerviewGameImg;
    this.recyclerviewOthersPlaying = recyclerviewOthersPlaying;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
    this.tvFoot = tvFoot;
    this.tvOthersPlaying = tvOthersPlaying;
    this.tvPostError = tvPostError;
    this.tvSucceed = tvSucceed;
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
  public static GameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_game_detail with the attach flag off, so the returned view is this
    // layout's root and can be passed to bind.
    View root = inflater.inflate(R.layout.activity_game_detail, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Plain views are checked in the order below, and each sub-layout binding is built as soon as
    // its root is found, so any exception from a nested bind propagates from here before later ids
    // are looked up.
    missingId: {
      id = R.id.ad_container1;
      FrameLayout adContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer1 == null) {
        break missingId;
      }

      id = R.id.ad_container2;
      FrameLayout adContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer2 == null) {
        break missingId;
      }

      id = R.id.btn_start;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout clGame = ViewBindings.findChildViewById(rootView, id);
      if (clGame == null) {
        break missingId;
      }

      id = R.id.cl_error;
      ConstraintLayout clError = ViewBindings.findChildViewById(rootView, id);
      if (clError == null) {
        break missingId;
      }

      id = R.id.game_abstract;
      // Found as a plain View because only the included root is needed at this level; it is then
      // handed to GameAbstractBinding.bind on the next line.
      View gameAbstract = ViewBindings.findChildViewById(rootView, id);
      if (gameAbstract == null) {
        break missingId;
      }
      GameAbstractBinding binding_gameAbstract = GameAbstractBinding.bind(gameAbstract);

      id = R.id.game_introduction;
      View gameIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (gameIntroduction == null) {
        break missingId;
      }
      GameIntroductionBinding binding_gameIntroduction = GameIntroductionBinding.bind(gameIntroduction);

      id = R.id.game_other_info;
      View gameOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameOtherInfo == null) {
        break missingId;
      }
      GameOtherInfoBinding binding_gameOtherInfo = GameOtherInfoBinding.bind(gameOtherInfo);

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.progress_btn;
      // progress_btn is another included layout; its root is wrapped in ProgressButtonBinding in
      // the same way as the three game sub-layouts.
      View progressBtn = ViewBindings.findChildViewById(rootView, id);
      if (progressBtn == null) {
        break missingId;
      }
      ProgressButtonBinding binding_progressBtn = ProgressButtonBinding.bind(progressBtn);

      id = R.id.recyclerview_game_img;
      RecyclerView recyclerviewGameImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewGameImg == null) {
        break missingId;
      }

      id = R.id.recyclerview_others_playing;
      RecyclerView recyclerviewOthersPlaying = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewOthersPlaying == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The generic lookup is cast on assignment, so the view at toolbar must be a MaterialToolbar
      // or a subclass of it, or a ClassCastException is thrown here.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.tv_foot;
      TextView tvFoot = ViewBindings.findChildViewById(rootView, id);
      if (tvFoot == null) {
        break missingId;
      }

      id = R.id.tv_others_playing;
      TextView tvOthersPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvOthersPlaying == null) {
        break missingId;
      }

      id = R.id.tv_post_error;
      TextView tvPostError = ViewBindings.findChildViewById(rootView, id);
      if (tvPostError == null) {
        break missingId;
      }

      id = R.id.tv_succeed;
      TextView tvSucceed = ViewBindings.findChildViewById(rootView, id);
      if (tvSucceed == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root must be a ConstraintLayout or
      // this cast throws.
      return new GameDetailBinding((ConstraintLayout) rootView, adContainer1, adContainer2, btnStart,
          clGame, clError, binding_gameAbstract, binding_gameIntroduction, binding_gameOtherInfo,
          ivError, binding_progressBtn, recyclerviewGameImg, recyclerviewOthersPlaying,
          scrollContainer, toolbar, toolbarDivider, tvFoot, tvOthersPlaying, tvPostError, tvSucceed);
    }
    // If a top-level view is missing, id is the last one assigned above; for example, a layout
    // lacking tv_succeed passes every earlier check and reports tv_succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
