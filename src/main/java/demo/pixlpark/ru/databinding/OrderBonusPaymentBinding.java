/*
 * Wraps the order_bonus_payment layout, a ConstraintLayout root with ten TextViews and one pay
 * Button, as public final fields. Every child is required. bind looks them up in the same order
 * the fields are declared, from BonusAmount through toPayValue, stops at the first null, and
 * throws a NullPointerException naming that id. The private constructor is reached only through
 * bind, so every field of a returned instance is non-null. inflate inflates unattached, optionally
 * adds the view to a parent, and then binds. The class holds view references only and sets no text
 * or listeners.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class OrderBonusPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalized field name matches the resource id R.id.BonusAmount as written.
   */
  @NonNull
  public final TextView BonusAmount;

  @NonNull
  public final TextView BonusAmountValue;

  @NonNull
  public final TextView bonusTitle;

  /**
   * The only child typed as Button; a view with id payButton of another class fails the lookup's
   * assignment with ClassCastException.
   */
  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView payByBonus;

  @NonNull
  public final TextView payByBonusValue;

  @NonNull
  public final TextView productsToPayBonus;

  @NonNull
  public final TextView remainderTextView;

  @NonNull
  public final TextView remainderValue;

  @NonNull
  public final TextView toPayBonus;

  @NonNull
  public final TextView toPayValue;

  /**
   * Private, so instances come only from bind, after all eleven lookups have succeeded.
   */
  private OrderBonusPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView BonusAmount, @NonNull TextView BonusAmountValue,
      @NonNull TextView bonusTitle, @NonNull Button payButton, @NonNull TextView payByBonus,
      @NonNull TextView payByBonusValue, @NonNull TextView productsToPayBonus,
      @NonNull TextView remainderTextView, @NonNull TextView remainderValue,
      @NonNull TextView toPayBonus, @NonNull TextView toPayValue) {
    this.rootView = rootView;
    this.BonusAmount = BonusAmount;
    this.BonusAmountValue = BonusAmountValue;
    this.bonusTitle = bonusTitle;
    this.payButton = payButton;
    this.payByBonus = payByBonus;
    this.payByBonusValue = payByBonusValue;
    this.productsToPayBonus = productsToPayBonus;
    this.remainderTextView = remainderTextView;
    this.remainderValue = remainderValue;
    this.toPayBonus = toPayBonus;
    this.toPayValue = toPayValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBonusPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated view gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBonusPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; when attachToParent is true, addView attaches the
    // view afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.order_bonus_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBonusPaymentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run top to bottom, and the block exits at the first null. Example: if both payButton
    // and remainderValue are absent, the break happens at payButton, and the message names that id
    // only.
    missingId: {
      id = R.id.BonusAmount;
      TextView BonusAmount = rootView.findViewById(id);
      if (BonusAmount == null) {
        break missingId;
      }

      id = R.id.BonusAmountValue;
      TextView BonusAmountValue = rootView.findViewById(id);
      if (BonusAmountValue == null) {
        break missingId;
      }

      id = R.id.bonusTitle;
      TextView bonusTitle = rootView.findViewById(id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.payButton;
      // findViewById's result is cast by assignment, here to Button, so a mismatched view type
      // throws before the null check.
      Button payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payByBonus;
      TextView payByBonus = rootView.findViewById(id);
      if (payByBonus == null) {
        break missingId;
      }

      id = R.id.payByBonusValue;
      TextView payByBonusValue = rootView.findViewById(id);
      if (payByBonusValue == null) {
        break missingId;
      }

      id = R.id.productsToPayBonus;
      TextView productsToPayBonus = rootView.findViewById(id);
      if (productsToPayBonus == null) {
        break missingId;
      }

      id = R.id.remainderTextView;
      TextView remainderTextView = rootView.findViewById(id);
      if (remainderTextView == null) {
        break missingId;
      }

      id = R.id.remainderValue;
      TextView remainderValue = rootView.findViewById(id);
      if (remainderValue == null) {
        break missingId;
      }

      id = R.id.toPayBonus;
      TextView toPayBonus = rootView.findViewById(id);
      if (toPayBonus == null) {
        break missingId;
      }

      id = R.id.toPayValue;
      TextView toPayValue = rootView.findViewById(id);
      if (toPayValue == null) {
        break missingId;
      }

      // Root cast last; a layout whose root is not a ConstraintLayout passes every lookup and then
      // fails here with ClassCastException.
      return new OrderBonusPaymentBinding((ConstraintLayout) rootView, BonusAmount, BonusAmountValue,
          bonusTitle, payButton, payByBonus, payByBonusValue, productsToPayBonus, remainderTextView,
          remainderValue, toPayBonus, toPayValue);
    }
    // Only reachable via break; id is the last id assigned before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
