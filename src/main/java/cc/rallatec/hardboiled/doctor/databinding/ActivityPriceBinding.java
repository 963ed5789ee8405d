/*
 * Binds the price settings layout: a LinearLayout root with a title bar, two RelativeLayout rows
 * and four price TextViews. Either inflate method builds the tree and passes it to bind, which
 * first wraps the appBar view in a TitleHeadBackBinding and then looks up the remaining ids in
 * order. The first absent id is named in a NullPointerException and no binding is returned. The
 * private constructor is called only from bind once every lookup has succeeded.
 */
package cc.rallatec.hardboiled.doctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ActivityPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Nested binding built from the view with the appBar id; it holds that view's own child views
   * rather than being a view itself.
   */
  @NonNull
  public final TitleHeadBackBinding titleHead;

  /**
   * rl_packet and rl_tuwen are RelativeLayouts, so a caller can attach listeners to a whole row as
   * well as read its price text.
   */
  @NonNull
  public final RelativeLayout rlPacket;

  @NonNull
  public final RelativeLayout rlTuwen;

  @NonNull
  public final TextView tvPacketPrice;

  @NonNull
  public final TextView tvTextPrice;

  @NonNull
  public final TextView tvTextPrice2;

  @NonNull
  public final TextView tvTuwenPrice;

  private ActivityPriceBinding(@NonNull LinearLayout root, @NonNull TitleHeadBackBinding titleHead,
      @NonNull RelativeLayout rlPacket, @NonNull RelativeLayout rlTuwen,
      @NonNull TextView tvPacketPrice, @NonNull TextView tvTextPrice, @NonNull TextView tvTextPrice2,
      @NonNull TextView tvTuwenPrice) {
    this.root = root;
    this.titleHead = titleHead;
    this.rlPacket = rlPacket;
    this.rlTuwen = rlTuwen;
    this.tvPacketPrice = tvPacketPrice;
    this.tvTextPrice = tvTextPrice;
    this.tvTextPrice2 = tvTextPrice2;
    this.tvTuwenPrice = tvTuwenPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false and adding the view is handled
    // by the branch below.
    View root = inflater.inflate(LayoutIds.activity_price, parent, false);
    // If attachToParent is true the parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id left in id.
    int id;
    missingId: {
      id = ViewIds.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      // A missing appBar skips the whole body, leaving id as appBar for the error message after
      // the block.
      if (appBar != null) {
        // The nested binding is created before the rows are checked, so it is built even when a
        // later lookup fails.
        TitleHeadBackBinding titleHead = TitleHeadBackBinding.bind(appBar);
        id = ViewIds.rl_packet;
        RelativeLayout rlPacket = ViewBindings.findChildViewById(rootView, id);
        if (rlPacket == null) {
          break missingId;
        }

        id = ViewIds.rl_tuwen;
        RelativeLayout rlTuwen = ViewBindings.findChildViewById(rootView, id);
        if (rlTuwen == null) {
          break missingId;
        }

        id = ViewIds.tv_packet_price;
        TextView tvPacketPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPacketPrice == null) {
          break missingId;
        }

        // Lookups run in this order, so if tv_text_price and tv_tuwen_price are both absent, only
        // tv_text_price is reported.
        id = ViewIds.tv_text_price;
        TextView tvTextPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvTextPrice == null) {
          break missingId;
        }

        id = ViewIds.tv_text_price2;
        TextView tvTextPrice2 = ViewBindings.findChildViewById(rootView, id);
        if (tvTextPrice2 == null) {
          break missingId;
        }

        id = ViewIds.tv_tuwen_price;
        TextView tvTuwenPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvTuwenPrice == null) {
          break missingId;
        }

        // Casts the root to LinearLayout, which must match the layout's root element.
        return new ActivityPriceBinding((LinearLayout) rootView, titleHead, rlPacket, rlTuwen,
            tvPacketPrice, tvTextPrice, tvTextPrice2, tvTuwenPrice);
      }
    }
    // The resource name comes from the root's Resources, so it includes the package and the id
    // type before the entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
