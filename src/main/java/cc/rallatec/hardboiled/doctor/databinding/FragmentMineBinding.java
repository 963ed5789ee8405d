/*
 * Binds the fragment_mine layout, giving callers typed access to its twenty-five child views plus
 * the root. inflate builds the tree from LayoutIds.fragment_mine and passes its root to bind. bind
 * checks each id in a fixed sequence and either returns a fully populated binding or throws
 * NullPointerException naming the first id it could not find. The constructor is private and is
 * reached only once every lookup succeeds, so no field of a returned instance is null.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the very view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and assigned once, so a caller reads them directly but cannot swap
   * in another view.
   */
  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ImageView ivData;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPriceIcon;

  @NonNull
  public final ImageView ivPriceIndicator;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llWithdraw;

  /**
   * Looked up under ViewIds.svMine, so a missing scroll view is reported by that id, not by this
   * field's name.
   */
  @NonNull
  public final NestedScrollView mineScrollView;

  /**
   * Looked up under ViewIds.swipeRefreshMine; the field name drops the suffix.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView aboutUsText;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView incomeSumText;

  @NonNull
  public final TextView incomeSumTitleText;

  @NonNull
  public final TextView incomeTodayText;

  @NonNull
  public final TextView incomeTodayTitleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceOneText;

  @NonNull
  public final TextView priceOneTitleText;

  @NonNull
  public final TextView pricePackText;

  @NonNull
  public final TextView pricePackTitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView withdrawText;

  /**
   * Typed as plain View, so whatever view class carries ViewIds.viewMineBg satisfies the lookup
   * without a type mismatch.
   */
  @NonNull
  public final View mineBgView;

  /**
   * Private, so its only caller is bind, after all twenty-five lookups have returned non-null
   * views.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrice, @NonNull ImageView ivData, @NonNull ImageView ivHead,
      @NonNull ImageView ivPriceIcon, @NonNull ImageView ivPriceIndicator,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llWithdraw,
      @NonNull NestedScrollView mineScrollView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView aboutUsText, @NonNull TextView feedbackText, @NonNull TextView incomeSumText,
      @NonNull TextView incomeSumTitleText, @NonNull TextView incomeTodayText,
      @NonNull TextView incomeTodayTitleText, @NonNull TextView nameText,
      @NonNull TextView priceOneText, @NonNull TextView priceOneTitleText,
      @NonNull TextView pricePackText, @NonNull TextView pricePackTitleText,
      @NonNull TextView titleText, @NonNull TextView withdrawText, @NonNull View mineBgView) {
    this.rootView = rootView;
    this.clPrice = clPrice;
    this.ivData = ivData;
    this.ivHead = ivHead;
    this.ivPriceIcon = ivPriceIcon;
    this.ivPriceIndicator = ivPriceIndicator;
    this.llAboutUs = llAboutUs;
    this.llFeedback = llFeedback;
    this.llSetting = llSetting;
    this.llWithdraw = llWithdraw;
    this.mineScrollView = mineScrollView;
    this.swipeRefresh = swipeRefresh;
    this.aboutUsText = aboutUsText;
    this.feedbackText = feedbackText;
    this.incomeSumText = incomeSumText;
    this.incomeSumTitleText = incomeSumTitleText;
    this.incomeTodayText = incomeTodayText;
    this.incomeTodayTitleText = incomeTodayTitleText;
    this.nameText = nameText;
    this.priceOneText = priceOneText;
    this.priceOneTitleText = priceOneTitleText;
    this.pricePackText = pricePackText;
    this.pricePackTitleText = pricePackTitleText;
    this.titleText = titleText;
    this.withdrawText = withdrawText;
    this.mineBgView = mineBgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; ViewBinding declares View, and this override narrows
    // the type to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching and makes it return the layout root itself,
    // while the parent still shapes the layout params. With attachToParent true, parent must not
    // be null, because addView is called on it.
    View root = inflater.inflate(LayoutIds.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first lookup that fails, so when several views are missing only the earliest in
   * this sequence is named. For example, if both tvName and tvTitle were absent, the message would
   * name tvName, since it is checked first.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.clPrice;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A view of another class under clPrice raises ClassCastException rather than the
      // NullPointerException below.
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = ViewIds.ivData;
      ImageView ivData = ViewBindings.findChildViewById(rootView, id);
      if (ivData == null) {
        break missingId;
      }

      id = ViewIds.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ViewIds.ivPriceIcon;
      ImageView ivPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceIcon == null) {
        break missingId;
      }

      id = ViewIds.ivPriceIndicator;
      ImageView ivPriceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceIndicator == null) {
        break missingId;
      }

      id = ViewIds.llAboutUs;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = ViewIds.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = ViewIds.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = ViewIds.llWithdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      id = ViewIds.svMine;
      NestedScrollView mineScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mineScrollView == null) {
        break missingId;
      }

      id = ViewIds.swipeRefreshMine;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.tvAboutUs;
      TextView aboutUsText = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsText == null) {
        break missingId;
      }

      id = ViewIds.tvFeedback;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = ViewIds.tvIncomeSum;
      TextView incomeSumText = ViewBindings.findChildViewById(rootView, id);
      if (incomeSumText == null) {
        break missingId;
      }

      id = ViewIds.tvIncomeSumTitle;
      TextView incomeSumTitleText = ViewBindings.findChildViewById(rootView, id);
      if (incomeSumTitleText == null) {
        break missingId;
      }

      id = ViewIds.tvIncomeToday;
      TextView incomeTodayText = ViewBindings.findChildViewById(rootView, id);
      if (incomeTodayText == null) {
        break missingId;
      }

      id = ViewIds.tvIncomeTodayTitle;
      TextView incomeTodayTitleText = ViewBindings.findChildViewById(rootView, id);
      if (incomeTodayTitleText == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.tvPriceOne;
      TextView priceOneText = ViewBindings.findChildViewById(rootView, id);
      if (priceOneText == null) {
        break missingId;
      }

      id = ViewIds.tvPriceOneTitle;
      TextView priceOneTitleText = ViewBindings.findChildViewById(rootView, id);
      if (priceOneTitleText == null) {
        break missingId;
      }

      id = ViewIds.tvPricePack;
      TextView pricePackText = ViewBindings.findChildViewById(rootView, id);
      if (pricePackText == null) {
        break missingId;
      }

      id = ViewIds.tvPricePackTitle;
      TextView pricePackTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pricePackTitleText == null) {
        break missingId;
      }

      // ViewIds.tvTitle is a shared constant that IncludePickerviewTopbarBinding also uses. The
      // lookup is confined to rootView's subtree, so only this layout's view can match.
      id = ViewIds.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.tvWithdraw;
      TextView withdrawText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawText == null) {
        break missingId;
      }

      id = ViewIds.viewMineBg;
      View mineBgView = ViewBindings.findChildViewById(rootView, id);
      if (mineBgView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; many share a type, so a
      // swapped pair would still compile but bind the wrong view.
      return new FragmentMineBinding((ConstraintLayout) rootView, clPrice, ivData, ivHead,
          ivPriceIcon, ivPriceIndicator, llAboutUs, llFeedback, llSetting, llWithdraw,
          mineScrollView, swipeRefresh, aboutUsText, feedbackText, incomeSumText,
          incomeSumTitleText, incomeTodayText, incomeTodayTitleText, nameText, priceOneText,
          priceOneTitleText, pricePackText, pricePackTitleText, titleText, withdrawText, mineBgView);
    }
    // id still holds the constant from the lookup that failed, because each step assigns it before
    // searching. getResourceName turns that constant into the package-qualified resource name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a layout lacking an id,
    // so the message carries the detail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
