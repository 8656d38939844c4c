/*
 * Holds typed references to the order_view layout: its ConstraintLayout root plus every named
 * child, each as a final public field. inflate loads the layout and hands its root to bind. bind
 * looks up each child by id in a fixed sequence and keeps the id being tried in one local. On the
 * first null it jumps out of a labeled block and throws a NullPointerException naming that
 * resource. Only a fully resolved set of views reaches the private constructor, so no field of a
 * returned binding is null.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class OrderViewBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and orderView points to the same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final RelativeLayout chatContainer;

  @NonNull
  public final ImageView commentImageView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView deliveryAddress;

  @NonNull
  public final TextView deliveryCost;

  @NonNull
  public final TextView deliveryCostTextView;

  @NonNull
  public final TextView deliveryTextView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountTextView;

  /**
   * Typed as plain View, so bind accepts whatever widget carries the divider id without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView duplicateTextView;

  /**
   * Both Guideline fields are required like any other child; a layout that drops either one makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView itemCostTextView;

  @NonNull
  public final TextView itemsCost;

  @NonNull
  public final TextView mainCost;

  @NonNull
  public final TextView mainCostTextView;

  @NonNull
  public final TextView nds;

  @NonNull
  public final TextView ndsTextView;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final ImageView orderMenuImageView;

  @NonNull
  public final LinearLayout orderPanelControl;

  /**
   * Not a child: bind fills it by casting the root, so it equals rootView.
   */
  @NonNull
  public final ConstraintLayout orderView;

  @NonNull
  public final TextView paidCost;

  @NonNull
  public final TextView paidCostTextView;

  @NonNull
  public final TextView pay;

  @NonNull
  public final RelativeLayout payContainer;

  @NonNull
  public final ImageView paymentImageView;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final TextView paymentTextView;

  @NonNull
  public final LinearLayout productsLinearLayout;

  @NonNull
  public final TextView readyDate;

  @NonNull
  public final TextView readyDateTextView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toPay;

  @NonNull
  public final TextView toPayTextView;

  /**
   * Parameter order must match the positional call in bind; since most arguments are TextView,
   * swapping two of them still compiles but wires each field to the other's view.
   */
  private OrderViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTextView,
      @NonNull RelativeLayout chatContainer, @NonNull ImageView commentImageView,
      @NonNull TextView commentTextView, @NonNull TextView dateTextView,
      @NonNull TextView deliveryAddress, @NonNull TextView deliveryCost,
      @NonNull TextView deliveryCostTextView, @NonNull TextView deliveryTextView,
      @NonNull TextView discount, @NonNull TextView discountTextView, @NonNull View divider,
      @NonNull TextView duplicateTextView, @NonNull Guideline guideline,
      @NonNull Guideline guideline4, @NonNull TextView itemCostTextView,
      @NonNull TextView itemsCost, @NonNull TextView mainCost, @NonNull TextView mainCostTextView,
      @NonNull TextView nds, @NonNull TextView ndsTextView, @NonNull TextView orderDate,
      @NonNull ImageView orderMenuImageView, @NonNull LinearLayout orderPanelControl,
      @NonNull ConstraintLayout orderView, @NonNull TextView paidCost,
      @NonNull TextView paidCostTextView, @NonNull TextView pay,
      @NonNull RelativeLayout payContainer, @NonNull ImageView paymentImageView,
      @NonNull TextView paymentStatus, @NonNull TextView paymentTextView,
      @NonNull LinearLayout productsLinearLayout, @NonNull TextView readyDate,
      @NonNull TextView readyDateTextView, @NonNull TextView status,
      @NonNull TextView statusTextView, @NonNull TextView title, @NonNull TextView toPay,
      @NonNull TextView toPayTextView) {
    // Each field is assigned once here and, being final, cannot be rebound; the views themselves
    // stay mutable.
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.chatContainer = chatContainer;
    this.commentImageView = commentImageView;
    this.commentTextView = commentTextView;
    this.dateTextView = dateTextView;
    this.deliveryAddress = deliveryAddress;
    this.deliveryCost = deliveryCost;
    this.deliveryCostTextView = deliveryCostTextView;
    this.deliveryTextView = deliveryTextView;
    this.discount = discount;
    this.discountTextView = discountTextView;
    this.divider = divider;
    this.duplicateTextView = duplicateTextView;
    this.guideline = guideline;
    this.guideline4 = guideline4;
    this.itemCostTextView = itemCostTextView;
    this.itemsCost = itemsCost;
    this.mainCost = mainCost;
    this.mainCostTextView = mainCostTextView;
    this.nds = nds;
    this.ndsTextView = ndsTextView;
    this.orderDate = orderDate;
    this.orderMenuImageView = orderMenuImageView;
    this.orderPanelControl = orderPanelControl;
    this.orderView = orderView;
    this.paidCost = paidCost;
    this.paidCostTextView = paidCostTextView;
    this.pay = pay;
    this.payContainer = payContainer;
    this.paymentImageView = paymentImageView;
    this.paymentStatus = paymentStatus;
    this.paymentTextView = paymentTextView;
    this.productsLinearLayout = productsLinearLayout;
    this.readyDate = readyDate;
    this.readyDateTextView = readyDateTextView;
    this.status = status;
    this.statusTextView = statusTextView;
    this.title = title;
    this.toPay = toPay;
    this.toPayTextView = toPayTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Declared to return ConstraintLayout rather than View, narrowing the ViewBinding contract so
    // callers need no cast.
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout
   * width and height attributes are not applied until some container adds it.
   */
  @NonNull
  public static OrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so parent only supplies layout params; the attach step is
    // done separately below.
    View root = inflater.inflate(R.layout.order_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on any root view, so callers that inflate order_view by other means can call it
    // directly.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of an order_view tree, or an equivalent tree
   * containing all the ids below.
   */
  @NonNull
  public static OrderViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break lands after this block, where id still holds the lookup that failed; reaching the
    // return inside it skips the throw.
    missingId: {
      // id is set before each lookup so the failure path reports exactly the view that was
      // missing.
      id = R.id.cancelTextView;
      // findViewById searches rootView and all its descendants and casts the result to the
      // declared type, so a view with this id but a different class throws ClassCastException
      // rather than the missing-view error.
      TextView cancelTextView = rootView.findViewById(id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.chatContainer;
      RelativeLayout chatContainer = rootView.findViewById(id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.commentImageView;
      ImageView commentImageView = rootView.findViewById(id);
      if (commentImageView == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = rootView.findViewById(id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.deliveryAddress;
      TextView deliveryAddress = rootView.findViewById(id);
      if (deliveryAddress == null) {
        break missingId;
      }

      id = R.id.deliveryCost;
      TextView deliveryCost = rootView.findViewById(id);
      if (deliveryCost == null) {
        break missingId;
      }

      id = R.id.deliveryCostTextView;
      TextView deliveryCostTextView = rootView.findViewById(id);
      if (deliveryCostTextView == null) {
        break missingId;
      }

      id = R.id.deliveryTextView;
      TextView deliveryTextView = rootView.findViewById(id);
      if (deliveryTextView == null) {
        break missingId;
      }

      // Lookups run in field-name order: if both discount and nds are absent, the check here fails
      // first and the message names discount, never nds.
      id = R.id.discount;
      TextView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = rootView.findViewById(id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.duplicateTextView;
      TextView duplicateTextView = rootView.findViewById(id);
      if (duplicateTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.itemCostTextView;
      TextView itemCostTextView = rootView.findViewById(id);
      if (itemCostTextView == null) {
        break missingId;
      }

      id = R.id.itemsCost;
      TextView itemsCost = rootView.findViewById(id);
      if (itemsCost == null) {
        break missingId;
      }

      id = R.id.mainCost;
      TextView mainCost = rootView.findViewById(id);
      if (mainCost == null) {
        break missingId;
      }

      id = R.id.mainCostTextView;
      TextView mainCostTextView = rootView.findViewById(id);
      if (mainCostTextView == null) {
        break missingId;
      }

      id = R.id.nds;
      TextView nds = rootView.findViewById(id);
      if (nds == null) {
        break missingId;
      }

      id = R.id.ndsTextView;
      TextView ndsTextView = rootView.findViewById(id);
      if (ndsTextView == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = rootView.findViewById(id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderMenuImageView;
      ImageView orderMenuImageView = rootView.findViewById(id);
      if (orderMenuImageView == null) {
        break missingId;
      }

      id = R.id.orderPanelControl;
      LinearLayout orderPanelControl = rootView.findViewById(id);
      if (orderPanelControl == null) {
        break missingId;
      }

      // This cast sits between orderPanelControl and paidCost to keep the alphabetical sequence.
      // It comes after 24 lookups, so if the root has the wrong type and an earlier view is
      // missing, the missing view is reported. Only otherwise does it fail with
      // ClassCastException.
      ConstraintLayout orderView = (ConstraintLayout) rootView;

      // Lookups resume after the root cast; from here on a failure still reports the id being
      // searched, not orderView.
      id = R.id.paidCost;
      TextView paidCost = rootView.findViewById(id);
      if (paidCost == null) {
        break missingId;
      }

      id = R.id.paidCostTextView;
      TextView paidCostTextView = rootView.findViewById(id);
      if (paidCostTextView == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      // payContainer is a RelativeLayout, as is chatContainer; if either container's class changes
      // in the layout, its field type must follow or the lookup throws ClassCastException.
      id = R.id.payContainer;
      RelativeLayout payContainer = rootView.findViewById(id);
      if (payContainer == null) {
        break missingId;
      }

      id = R.id.paymentImageView;
      ImageView paymentImageView = rootView.findViewById(id);
      if (paymentImageView == null) {
        break missingId;
      }

      id = R.id.paymentStatus;
      TextView paymentStatus = rootView.findViewById(id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.paymentTextView;
      TextView paymentTextView = rootView.findViewById(id);
      if (paymentTextView == null) {
        break missingId;
      }

      // productsLinearLayout is only required to exist; whatever children it holds are not
      // inspected here.
      id = R.id.productsLinearLayout;
      LinearLayout productsLinearLayout = rootView.findViewById(id);
      if (productsLinearLayout == null) {
        break missingId;
      }

      id = R.id.readyDate;
      TextView readyDate = rootView.findViewById(id);
      if (readyDate == null) {
        break missingId;
      }

      id = R.id.readyDateTextView;
      TextView readyDateTextView = rootView.findViewById(id);
      if (readyDateTextView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toPay;
      TextView toPay = rootView.findViewById(id);
      if (toPay == null) {
        break missingId;
      }

      // Last of the 39 lookups; passing it means every child resolved and the constructor call
      // below cannot receive null.
      id = R.id.toPayTextView;
      TextView toPayTextView = rootView.findViewById(id);
      if (toPayTextView == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as orderView, so both fields hold the same
      // ConstraintLayout.
      return new OrderViewBinding((ConstraintLayout) rootView, cancelTextView, chatContainer,
          commentImageView, commentTextView, dateTextView, deliveryAddress, deliveryCost,
          deliveryCostTextView, deliveryTextView, discount, discountTextView, divider,
          duplicateTextView, guideline, guideline4, itemCostTextView, itemsCost, mainCost,
          mainCostTextView, nds, ndsTextView, orderDate, orderMenuImageView, orderPanelControl,
          orderView, paidCost, paidCostTextView, pay, payContainer, paymentImageView, paymentStatus,
          paymentTextView, productsLinearLayout, readyDate, readyDateTextView, status, statusTextView,
          title, toPay, toPayTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so it propagates unchecked out of inflate as well as bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
