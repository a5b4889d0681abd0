/*
 * Binds the assign-order fragment layout, holding typed references to its root ConstraintLayout
 * and thirteen child views such as the card, map container, image tags and action buttons.
 * inflate() expands the layout without attaching, adds it to the parent only when asked, then
 * calls bind(). bind() looks up each required child by id in a fixed order inside a labelled
 * block; the first missing view breaks out, and the id still held in the variable becomes the
 * resource name in the exception message. Only when every lookup succeeds is the binding built.
 */
package com.didi.sdk.business.core.broadorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.didi.sdk.business.core.broadorder.R;
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton;
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderGrabButton;
import com.didi.sdk.business.core.broadorder.view.view.OrderCardInfoView;
import com.didi.sdk.tools.widgets.AutoFitNetImageView;
import com.didi.sdk.tools.widgets.NetImageView;
import com.didi.sdk.tools.widgets.RoundImageView;

public final class HhBroadorderFragmentBroadAssignOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardAnimalBg;

  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final BroadOrderButton continueButton;

  @NonNull
  public final AutoFitNetImageView topCategory;

  @NonNull
  public final AutoFitNetImageView topCategory1;

  @NonNull
  public final OrderCardInfoView cardInfoView;

  @NonNull
  public final LottieAnimationView cardLottieView;

  @NonNull
  public final RoundImageView cardBg;

  @NonNull
  public final BroadOrderGrabButton grabButton;

  @NonNull
  public final Space marginSpacer;

  @NonNull
  public final FrameLayout showOrderMap;

  @NonNull
  public final NetImageView topBigTag;

  @NonNull
  public final BroadOrderButton refuseButton;

  /**
   * Parameter order differs from field declaration order, and bind() passes arguments in parameter
   * order, so adding a view means updating the parameters, fields and the call in bind() together.
   */
  public HhBroadorderFragmentBroadAssignOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView cardBg, @NonNull FrameLayout showOrderMap,
      @NonNull NetImageView topBigTag, @NonNull FrameLayout cardAnimalBg,
      @NonNull FrameLayout cardLayout, @NonNull LottieAnimationView cardLottieView,
      @NonNull BroadOrderGrabButton grabButton, @NonNull BroadOrderButton continueButton,
      @NonNull BroadOrderButton refuseButton, @NonNull Space marginSpacer,
      @NonNull AutoFitNetImageView topCategory, @NonNull AutoFitNetImageView topCategory1,
      @NonNull OrderCardInfoView cardInfoView) {
    this.rootView = rootView;
    this.cardAnimalBg = cardAnimalBg;
    this.cardLayout = cardLayout;
    this.continueButton = continueButton;
    this.topCategory = topCategory;
    this.topCategory1 = topCategory1;
    this.cardInfoView = cardInfoView;
    this.cardLottieView = cardLottieView;
    this.cardBg = cardBg;
    this.grabButton = grabButton;
    this.marginSpacer = marginSpacer;
    this.showOrderMap = showOrderMap;
    this.topBigTag = topBigTag;
    this.refuseButton = refuseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HhBroadorderFragmentBroadAssignOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HhBroadorderFragmentBroadAssignOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so it returns the layout root itself; attaching
    // to the parent is done by hand below.
    View root = inflater.inflate(R.layout.hh_broadorder_fragment_broad_assign_order, parent, false);
    // parent is nullable, yet attaching needs a real parent, so callers that pass true must also
    // pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HhBroadorderFragmentBroadAssignOrderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; it is reassigned before each lookup so the error path reports
    // the view that was actually missing.
    int id;
    // Labelled block: break missingId jumps straight to the error code after the block, skipping
    // the constructor call.
    missingId: {
      id = R.id.broad_order_card_bg;
      // findChildViewById searches the root's children and returns null when no view has the id,
      // which is treated as a missing required view.
      RoundImageView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.broad_order_show_order_map;
      FrameLayout showOrderMap = ViewBindings.findChildViewById(rootView, id);
      if (showOrderMap == null) {
        break missingId;
      }

      id = R.id.broad_order_top_big_tag;
      NetImageView topBigTag = ViewBindings.findChildViewById(rootView, id);
      if (topBigTag == null) {
        break missingId;
      }

      id = R.id.broadorder_card_animal_bg;
      FrameLayout cardAnimalBg = ViewBindings.findChildViewById(rootView, id);
      if (cardAnimalBg == null) {
        break missingId;
      }

      id = R.id.broadorder_card_layout;
      FrameLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.broadorder_card_lottie_view;
      LottieAnimationView cardLottieView = ViewBindings.findChildViewById(rootView, id);
      if (cardLottieView == null) {
        break missingId;
      }

      id = R.id.btn_broad_order_grab;
      BroadOrderGrabButton grabButton = ViewBindings.findChildViewById(rootView, id);
      if (grabButton == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      BroadOrderButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      BroadOrderButton refuseButton = ViewBindings.findChildViewById(rootView, id);
      if (refuseButton == null) {
        break missingId;
      }

      id = R.id.marginSpacer;
      Space marginSpacer = ViewBindings.findChildViewById(rootView, id);
      if (marginSpacer == null) {
        break missingId;
      }

      id = R.id.niv_top_category;
      AutoFitNetImageView topCategory = ViewBindings.findChildViewById(rootView, id);
      if (topCategory == null) {
        break missingId;
      }

      id = R.id.niv_top_category1;
      AutoFitNetImageView topCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (topCategory1 == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, every local is non-null when the constructor below runs.
      id = R.id.view_broad_order_card;
      OrderCardInfoView cardInfoView = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new HhBroadorderFragmentBroadAssignOrderBinding((ConstraintLayout) rootView,
              cardBg, showOrderMap, topBigTag, cardAnimalBg, cardLayout, cardLottieView,
              grabButton, continueButton, refuseButton, marginSpacer, topCategory, topCategory1,
              cardInfoView);
    }
    // Reached only via a break; for example, if btn_continue is absent, id still holds
    // R.id.btn_continue, and getResourceName turns it into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // concat never sees null here, since getResourceName throws Resources.NotFoundException
    // instead of returning null for an unknown id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
