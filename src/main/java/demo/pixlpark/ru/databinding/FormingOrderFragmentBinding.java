/*
 * Gives typed, non-null access to every view of the forming_order_fragment layout, so each view is
 * found once instead of at each use. A caller either passes an existing view tree to bind, or
 * calls inflate, which inflates R.layout.forming_order_fragment, optionally adds it to a parent
 * and hands the new root to bind. bind looks up each required id inside the root, stops at the
 * first one that is absent and throws with that id's name, so a built instance always has all
 * fields set. The sections with ids courier and couriersList are wrapped in their own binding
 * classes through those classes' bind methods, and the root itself must be a NestedScrollView.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.custom.phoneResponder.PhoneResponderView;
import demo.pixlpark.ru.ui.fragments.shippings.companies.ShippingView;

/**
 * Генерируемый ViewBinding, Используется для одновременного доступа ко всем view-компонентам в xml верстке
 */
public final class FormingOrderFragmentBinding implements ViewBinding {
  /**
   * The view given to bind, kept with its concrete type. It is the same object as
   * orderFormingScrollView, because bind fills that field from the root instead of searching for
   * it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText Surname;

  @NonNull
  public final TextView adressName;

  @NonNull
  public final TextInputEditText afiliateCode;

  @NonNull
  public final TextInputLayout afiliateCodeLayout;

  @NonNull
  public final Button chooseAnotherButton;

  @NonNull
  public final Button comfirmAndOrder;

  @NonNull
  public final TextInputEditText comment;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final TextInputLayout commentLayout;

  @NonNull
  public final TextView costAmount;

  /**
   * Binding over the subtree whose top view has id courier. Its fields reach the views inside that
   * subtree, so callers get those views through courier rather than through this class.
   */
  @NonNull
  public final FormingOrderFragmentCourierIncludeBinding courier;

  /**
   * Binding over the subtree with id couriersList, built the same way as courier. Its top view
   * must be a LinearLayout, because FormingOrderFragmentCouriersListBinding.bind casts it to one.
   */
  @NonNull
  public final FormingOrderFragmentCouriersListBinding couriersList;

  @NonNull
  public final TextView customerData;

  @NonNull
  public final TextView delivery;

  @NonNull
  public final TextView deliveryAmount;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout formingEmailLayout;

  @NonNull
  public final TextInputLayout formingNameLayout;

  @NonNull
  public final PhoneResponderView formingPhoneResponder;

  @NonNull
  public final TextInputLayout formingSurnameLayout;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final View orderFormingDivider;

  /**
   * Same instance as rootView and as getRoot(); no separate view with this id is searched.
   */
  @NonNull
  public final NestedScrollView orderFormingScrollView;

  @NonNull
  public final ShippingView orderFormingShippingSv;

  @NonNull
  public final TextView paymentInfo;

  @NonNull
  public final LinearLayout paymentStatus;

  @NonNull
  public final LinearLayout points;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProgressBar priceProgressBar;

  @NonNull
  public final ProgressBar shippingProgressBar;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView summaryAmount;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView taxAmount;

  @NonNull
  public final FrameLayout taxGroup;

  @NonNull
  public final TextView taxLabel;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed the
   * null checks there. Each field is final and is set once here.
   */
  private FormingOrderFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText Surname, @NonNull TextView adressName,
      @NonNull TextInputEditText afiliateCode, @NonNull TextInputLayout afiliateCodeLayout,
      @NonNull Button chooseAnotherButton, @NonNull Button comfirmAndOrder,
      @NonNull TextInputEditText comment, @NonNull TextView commentLabel,
      @NonNull TextInputLayout commentLayout, @NonNull TextView costAmount,
      @NonNull FormingOrderFragmentCourierIncludeBinding courier,
      @NonNull FormingOrderFragmentCouriersListBinding couriersList,
      @NonNull TextView customerData, @NonNull TextView delivery,
      @NonNull TextView deliveryAmount, @NonNull TextView discount,
      @NonNull TextView discountAmount, @NonNull TextInputEditText emailEt,
      @NonNull TextInputLayout formingEmailLayout, @NonNull TextInputLayout formingNameLayout,
      @NonNull PhoneResponderView formingPhoneResponder,
      @NonNull TextInputLayout formingSurnameLayout, @NonNull TextView infoMessage,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull TextInputEditText name,
      @NonNull View orderFormingDivider, @NonNull NestedScrollView orderFormingScrollView,
      @NonNull ShippingView orderFormingShippingSv, @NonNull TextView paymentInfo,
      @NonNull LinearLayout paymentStatus, @NonNull LinearLayout points, @NonNull TextView price,
      @NonNull ProgressBar priceProgressBar, @NonNull ProgressBar shippingProgressBar,
      @NonNull TextView summary, @NonNull TextView summaryAmount, @NonNull TabLayout tabLayout,
      @NonNull TextView taxAmount, @NonNull FrameLayout taxGroup, @NonNull TextView taxLabel) {
    this.rootView = rootView;
    this.Surname = Surname;
    this.adressName = adressName;
    this.afiliateCode = afiliateCode;
    this.afiliateCodeLayout = afiliateCodeLayout;
    this.chooseAnotherButton = chooseAnotherButton;
    this.comfirmAndOrder = comfirmAndOrder;
    this.comment = comment;
    this.commentLabel = commentLabel;
    this.commentLayout = commentLayout;
    this.costAmount = costAmount;
    this.courier = courier;
    this.couriersList = couriersList;
    this.customerData = customerData;
    this.delivery = delivery;
    this.deliveryAmount = deliveryAmount;
    this.discount = discount;
    this.discountAmount = discountAmount;
    this.emailEt = emailEt;
    this.formingEmailLayout = formingEmailLayout;
    this.formingNameLayout = formingNameLayout;
    this.formingPhoneResponder = formingPhoneResponder;
    this.formingSurnameLayout = formingSurnameLayout;
    this.infoMessage = infoMessage;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.name = name;
    this.orderFormingDivider = orderFormingDivider;
    this.orderFormingScrollView = orderFormingScrollView;
    this.orderFormingShippingSv = orderFormingShippingSv;
    this.paymentInfo = paymentInfo;
    this.paymentStatus = paymentStatus;
    this.points = points;
    this.price = price;
    this.priceProgressBar = priceProgressBar;
    this.shippingProgressBar = shippingProgressBar;
    this.summary = summary;
    this.summaryAmount = summaryAmount;
    this.tabLayout = tabLayout;
    this.taxAmount = taxAmount;
    this.taxGroup = taxGroup;
    this.taxLabel = taxLabel;
  }

  /**
   * Returns the root with its concrete type, narrowing the ViewBinding return type, so callers can
   * use NestedScrollView methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With a null parent, the
   * inflater builds no layout params for the root from its layout attributes.
   */
  @NonNull
  public static FormingOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. The returned binding wraps the new root, never the parent,
   * whether or not the root was attached. When attachToParent is true the parent must be non-null,
   * because it is then dereferenced to add the view.
   */
  @NonNull
  public static FormingOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so a non-null parent still supplies layout
    // params for the root while the attaching is left to the step below.
    View root = inflater.inflate(R.layout.forming_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required view is missing from the inflated tree, bind throws here, even though the
    // root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Builds a binding over an existing tree. Each lookup calls findViewById on rootView, which
   * searches rootView and all its descendants, and assigns the result to a typed local, so a view
   * of another class under that id raises ClassCastException. A null result jumps out of the
   * labelled block to the throw at the end, so either every view is found or nothing is returned.
   */
  @NonNull
  public static FormingOrderFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Control leaves this block only by the return at its end or by a break. A break skips the
    // return and goes straight to building the error message.
    missingId: {
      // id is set before every lookup, so at a break it still holds the id of the view just found
      // missing, which the code after the block reports.
      id = R.id.Surname;
      TextInputEditText Surname = rootView.findViewById(id);
      if (Surname == null) {
        break missingId;
      }

      id = R.id.adressName;
      TextView adressName = rootView.findViewById(id);
      if (adressName == null) {
        break missingId;
      }

      id = R.id.afiliateCode;
      TextInputEditText afiliateCode = rootView.findViewById(id);
      if (afiliateCode == null) {
        break missingId;
      }

      id = R.id.afiliateCodeLayout;
      TextInputLayout afiliateCodeLayout = rootView.findViewById(id);
      if (afiliateCodeLayout == null) {
        break missingId;
      }

      id = R.id.chooseAnotherButton;
      Button chooseAnotherButton = rootView.findViewById(id);
      if (chooseAnotherButton == null) {
        break missingId;
      }

      id = R.id.comfirmAndOrder;
      Button comfirmAndOrder = rootView.findViewById(id);
      if (comfirmAndOrder == null) {
        break missingId;
      }

      id = R.id.comment;
      TextInputEditText comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = rootView.findViewById(id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      TextInputLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.costAmount;
      TextView costAmount = rootView.findViewById(id);
      if (costAmount == null) {
        break missingId;
      }

      id = R.id.courier;
      // Found as a plain View because the included layout's own binding class, not this class,
      // knows the views inside it.
      View courier = rootView.findViewById(id);
      if (courier == null) {
        break missingId;
      }
      // The nested bind checks the views inside the include and throws its own
      // NullPointerException naming an inner id if one is absent. That happens before any of the
      // views looked up below are checked.
      FormingOrderFragmentCourierIncludeBinding binding_courier = FormingOrderFragmentCourierIncludeBinding.bind(courier);

      id = R.id.couriersList;
      View couriersList = rootView.findViewById(id);
      if (couriersList == null) {
        break missingId;
      }
      FormingOrderFragmentCouriersListBinding binding_couriersList = FormingOrderFragmentCouriersListBinding.bind(couriersList);

      id = R.id.customerData;
      TextView customerData = rootView.findViewById(id);
      if (customerData == null) {
        break missingId;
      }

      id = R.id.delivery;
      TextView delivery = rootView.findViewById(id);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.deliveryAmount;
      TextView deliveryAmount = rootView.findViewById(id);
      if (deliveryAmount == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      TextView discountAmount = rootView.findViewById(id);
      if (discountAmount == null) {
        break missingId;
      }

      // The lookup uses the layout id email_et; the field name emailEt is only its camel-case
      // form, and the other underscored ids here follow the same pattern.
      id = R.id.email_et;
      TextInputEditText emailEt = rootView.findViewById(id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.forming_email_layout;
      TextInputLayout formingEmailLayout = rootView.findViewById(id);
      if (formingEmailLayout == null) {
        break missingId;
      }

      id = R.id.forming_name_layout;
      TextInputLayout formingNameLayout = rootView.findViewById(id);
      if (formingNameLayout == null) {
        break missingId;
      }

      // PhoneResponderView is looked up like the framework widgets, so the view under
      // forming_phone_responder must be that class or a subclass of it.
      id = R.id.forming_phone_responder;
      PhoneResponderView formingPhoneResponder = rootView.findViewById(id);
      if (formingPhoneResponder == null) {
        break missingId;
      }

      id = R.id.forming_surname_layout;
      TextInputLayout formingSurnameLayout = rootView.findViewById(id);
      if (formingSurnameLayout == null) {
        break missingId;
      }

      id = R.id.infoMessage;
      TextView infoMessage = rootView.findViewById(id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = rootView.findViewById(id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderFormingDivider;
      View orderFormingDivider = rootView.findViewById(id);
      if (orderFormingDivider == null) {
        break missingId;
      }

      // Not searched: the root itself fills this field. The cast throws ClassCastException if the
      // root is not a NestedScrollView, and it does so before the remaining views are checked.
      NestedScrollView orderFormingScrollView = (NestedScrollView) rootView;

      id = R.id.order_forming_shipping_sv;
      ShippingView orderFormingShippingSv = rootView.findViewById(id);
      if (orderFormingShippingSv == null) {
        break missingId;
      }

      id = R.id.paymentInfo;
      TextView paymentInfo = rootView.findViewById(id);
      if (paymentInfo == null) {
        break missingId;
      }

      id = R.id.paymentStatus;
      LinearLayout paymentStatus = rootView.findViewById(id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.points;
      LinearLayout points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceProgressBar;
      ProgressBar priceProgressBar = rootView.findViewById(id);
      if (priceProgressBar == null) {
        break missingId;
      }

      id = R.id.shippingProgressBar;
      ProgressBar shippingProgressBar = rootView.findViewById(id);
      if (shippingProgressBar == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.summaryAmount;
      TextView summaryAmount = rootView.findViewById(id);
      if (summaryAmount == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.taxAmount;
      TextView taxAmount = rootView.findViewById(id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.taxGroup;
      FrameLayout taxGroup = rootView.findViewById(id);
      if (taxGroup == null) {
        break missingId;
      }

      id = R.id.taxLabel;
      TextView taxLabel = rootView.findViewById(id);
      if (taxLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again for rootView
      // and is the same object already passed as orderFormingScrollView.
      return new FormingOrderFragmentBinding((NestedScrollView) rootView, Surname, adressName,
          afiliateCode, afiliateCodeLayout, chooseAnotherButton, comfirmAndOrder, comment,
          commentLabel, commentLayout, costAmount, binding_courier, binding_couriersList,
          customerData, delivery, deliveryAmount, discount, discountAmount, emailEt,
          formingEmailLayout, formingNameLayout, formingPhoneResponder, formingSurnameLayout,
          infoMessage, linearLayout, linearLayout1, linearLayout2, name, orderFormingDivider,
          orderFormingScrollView, orderFormingShippingSv, paymentInfo, paymentStatus, points, price,
          priceProgressBar, shippingProgressBar, summary, summaryAmount, tabLayout, taxAmount,
          taxGroup, taxLabel);
    }
    // id now holds the first missing id in lookup order. getResourceName returns the full
    // package:type/entry form, so a missing taxLabel gives a name ending in id/taxLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. A view missing inside courier or
    // couriersList is reported by the nested bind instead, with the inner id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
