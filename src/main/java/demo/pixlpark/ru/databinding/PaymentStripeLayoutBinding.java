/*
 * Binds the payment_stripe_layout layout: a LinearLayout root holding a Stripe CardInputWidget, a
 * pay Button and three price TextViews. inflate loads it and passes the root to bind. bind
 * resolves the five children in order and throws a NullPointerException naming the first absent
 * id.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.stripe.android.view.CardInputWidget;

import demo.pixlpark.ru.R;

public final class PaymentStripeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CardInputWidget comes from the Stripe Android library; a layout using another card input class
   * under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView stripePriceLabelTv;

  @NonNull
  public final TextView stripePriceTv;

  @NonNull
  public final TextView stripeTitlePriceTv;

  /**
   * Arguments are positional, and the three price TextViews share a type, so mixing up their order
   * still compiles but binds each field to the wrong label.
   */
  private PaymentStripeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardInputWidget cardInputWidget, @NonNull Button payButton,
      @NonNull TextView stripePriceLabelTv, @NonNull TextView stripePriceTv,
      @NonNull TextView stripeTitlePriceTv) {
    this.rootView = rootView;
    this.cardInputWidget = cardInputWidget;
    this.payButton = payButton;
    this.stripePriceLabelTv = stripePriceLabelTv;
    this.stripePriceTv = stripePriceTv;
    this.stripeTitlePriceTv = stripeTitlePriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentStripeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentStripeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching happens on the next
    // lines and then requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_stripe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentStripeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Resource ids here are snake_case, such as card_input_widget, while the fields are
      // camelCase; renaming an id in the layout means changing the matching R.id constant here.
      id = R.id.card_input_widget;
      CardInputWidget cardInputWidget = rootView.findViewById(id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.payButton;
      Button payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.stripe_price_label_tv;
      TextView stripePriceLabelTv = rootView.findViewById(id);
      if (stripePriceLabelTv == null) {
        break missingId;
      }

      id = R.id.stripe_price_tv;
      TextView stripePriceTv = rootView.findViewById(id);
      if (stripePriceTv == null) {
        break missingId;
      }

      id = R.id.stripe_title_price_tv;
      TextView stripeTitlePriceTv = rootView.findViewById(id);
      if (stripeTitlePriceTv == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all five lookups, so a missing child is reported before
      // a wrong root type.
      return new PaymentStripeLayoutBinding((LinearLayout) rootView, cardInputWidget, payButton,
          stripePriceLabelTv, stripePriceTv, stripeTitlePriceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
