/*
 * Renders one order as a card. The localized layout is inflated and labelled once when the view is
 * built, and setOrder then fills it with one order's data. setOrder runs a fixed sequence: header,
 * status and dates, one row per item, price block, footer buttons, then the notification
 * highlight. Each step reads the Order together with shared state from Settings: the configured
 * text colour, the localization and the pending notifications. The same view can be bound again,
 * because item rows are cleared first and visibility, typeface and colours are set on both
 * branches of each check, so nothing carries over from an earlier order. Action views such as pay,
 * comment, cancel, duplicate and the menu icon are exposed through getters.
 */
package demo.pixlpark.ru.ui.fragments.orders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.config.localization.Localization;
import demo.pixlpark.mylibrary.models.config.localization.orders.Item;
import demo.pixlpark.mylibrary.models.config.localization.payment.Payments;
import demo.pixlpark.mylibrary.models.notifications.CommentAppNotification;
import demo.pixlpark.mylibrary.models.notifications.OrderStatusAppNotification;
import demo.pixlpark.mylibrary.models.orders.Order;
import demo.pixlpark.mylibrary.models.shoppingCart.Prices;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.utils.DateFormat;
import demo.pixlpark.ru.utils.DecimalFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderView extends LinearLayout {
    /**
     * Label views, filled once from localization in setLocalization, sit beside value views that
     * setOrder refreshes; all of them are looked up from the inflated layout in init.
     */
    private TextView orderTitle, commentTextView, payTextView, orderDate, status, payment, deliveryAddress, deliveryTextView, readyDateTextview,
    paidCostTextView, toPayTextView, paidCost, toPay, tax, taxTextView, itemCost, deliveryCost, discount, mainCost,
            dateTextView, paymentTextView, deliveryCostTextView, itemCostTextView, discountTextView, mainCostTextView, statusTextView;
    public TextView getCommentTextView() {
        return commentTextView;
    }

    public TextView getPayTextView() {
        return payTextView;
    }
    private ImageView commentImageView;

    public ImageView getPaymentImageView() {
        return paymentImageView;
    }

    private ImageView paymentImageView;
    private Order order;
    private TextView cancelTextView;

    public TextView getCancelTextView() {
        return cancelTextView;
    }

    private TextView duplicateTextView;

    public TextView getDuplicateTextView() {
        return duplicateTextView;
    }

    public ImageView getOrderMenuImageView() {
        return orderMenuImageView;
    }

    private ImageView orderMenuImageView;
    private static final String LOG_TAG = "OrderViewLT";
    private RelativeLayout payContainer, chatContainer;
    private LinearLayout productsLinearLayout;
    private View view;
    /**
     * Kept so createOrderViewItems can build child views for the item rows.
     */
    private final Context context;
    private ArrayList<String> printTypes;
    private TextView readyDate;
    /**
     * Read once per instance by the field initializer, which runs before any constructor body, so
     * init can already use it; a later change to the localization in Settings reaches only views
     * created afterwards.
     */
    private Localization localization = Settings.getLocalization();

    public OrderView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public OrderView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public OrderView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's views become children of this OrderView and inflate
        // returns this view itself, so view is this OrderView and a background set on it later
        // colours the whole card.
        view = inflater.inflate(R.layout.order_view, this, true);

        orderTitle = view.findViewById(R.id.title);

        commentImageView = view.findViewById(R.id.commentImageView);

        paymentImageView = view.findViewById(R.id.paymentImageView);

        payContainer = view.findViewById(R.id.payContainer);

        chatContainer = view.findViewById(R.id.chatContainer);

        readyDate = view.findViewById(R.id.readyDate);
        readyDateTextview = view.findViewById(R.id.readyDateTextView);

        String formatDate = localization.getOrders().getItem().getReadyDate();
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the bundled
        // string resource.
        String readyDateText = TextUtils.isEmpty(formatDate) ? getContext().getString(R.string.orderReadyDate) : formatDate;
        readyDateTextview.setText(readyDateText);

        orderDate = view.findViewById(R.id.orderDate);
        commentTextView = view.findViewById(R.id.commentTextView);
        payTextView = view.findViewById(R.id.pay);
        cancelTextView = view.findViewById(R.id.cancelTextView);
        duplicateTextView = view.findViewById(R.id.duplicateTextView);
        orderMenuImageView = view.findViewById(R.id.orderMenuImageView);
        status = view.findViewById(R.id.status);
        payment = view.findViewById(R.id.paymentStatus);
        deliveryAddress = view.findViewById(R.id.deliveryAddress);
        deliveryTextView = view.findViewById(R.id.deliveryTextView);

        paidCostTextView = view.findViewById(R.id.paidCostTextView);
        toPayTextView = view.findViewById(R.id.toPayTextView);

        paidCost = view.findViewById(R.id.paidCost);
        toPay = view.findViewById(R.id.toPay);
        tax = view.findViewById(R.id.nds);
        taxTextView = view.findViewById(R.id.ndsTextView);
        itemCost = view.findViewById(R.id.itemsCost);
        deliveryCost = view.findViewById(R.id.deliveryCost);
        discount = view.findViewById(R.id.discount);
        mainCost = view.findViewById(R.id.mainCost);
        dateTextView = view.findViewById(R.id.dateTextView);
        statusTextView = view.findViewById(R.id.statusTextView);
        paymentTextView = view.findViewById(R.id.paymentTextView);
        deliveryCostTextView = view.findViewById(R.id.deliveryCostTextView);
        itemCostTextView = view.findViewById(R.id.itemCostTextView);
        discountTextView = view.findViewById(R.id.discountTextView);
        mainCostTextView = view.findViewById(R.id.mainCostTextView);

        productsLinearLayout = view.findViewById(R.id.productsLinearLayout);

        // Labels are set only here; setOrder changes values, colours and visibility but never
        // these captions.
        setLocalization(localization);
    }

    /**
     * Copies label strings from the orders-item and payments sections of the localization into the
     * caption views. Only the pay, to-pay and paid captions fall back to string resources when
     * blank; the others are set exactly as given, even when empty.
     */
    private void setLocalization(Localization localization) {
        Item orderLocalization = localization.getOrders().getItem();
        Payments paymentsLocalization = localization.getPayments();

        String cancelOrder  = orderLocalization.getCancelOrder();
        cancelTextView.setText(cancelOrder);

        String createdDate = orderLocalization.getCreatedDate();
        dateTextView.setText(createdDate);

        String delivery = orderLocalization.getShipping();
        deliveryTextView.setText(delivery);

        String status = orderLocalization.getStatus();
        statusTextView.setText(status);

        String paymentStatus = orderLocalization.getPaymentStatus();
        paymentTextView.setText(paymentStatus);

        String deliveryPrice = paymentsLocalization.getShippingCost();
        deliveryCostTextView.setText(deliveryPrice);

        String itemsCost = paymentsLocalization.getItemsCost();
        itemCostTextView.setText(itemsCost);

        String discountCost = paymentsLocalization.getDiscount();
        discountTextView.setText(discountCost);

        String totalPrice = paymentsLocalization.getTotal();
        mainCostTextView.setText(totalPrice);

        String payText = localization.getOrders().getPayButton();
        String reorderButtonText = orderLocalization.getDuplicate();
        duplicateTextView.setText(reorderButtonText);
        if (TextUtils.isEmpty(payText)) {
            payTextView.setText(R.string.order_pay_btn);
        } else {
            payTextView.setText(payText);
        }

        String toPayLabel = localization.getPayments().getAmountToPay();
        if (TextUtils.isEmpty(toPayLabel)) {
            toPayLabel = getContext().getString(R.string.toPayString);
        }

        String paidLabel = localization.getPayments().getPaid();
        if (TextUtils.isEmpty(paidLabel)) {
            paidLabel = getContext().getString(R.string.paidString);
        }

        toPayTextView.setText(toPayLabel);
        paidCostTextView.setText(paidLabel);
    }

    /**
     * Expects a non-null order whose item list and delivery title are also non-null, since both
     * are used without checks; prices may be null and are handled by setPricesInfo and the footer.
     * The configured colour is resolved once and passed to both header and footer.
     */
    public void setOrder(Order order) {
        this.order  = order;

        Prices prices = order.getPrices();

        String textColor = Settings.getInstance().getConfiguration().getColors().getOnWhite();
        int onWhiteColor = getOnWhiteColor(textColor);

        setOrderViewHeader(order, onWhiteColor);

        setOrderViewMainInfo(order);

        createOrderViewItems(order.getItems());

        setPricesInfo(prices);

        setOrderViewFooter(order, onWhiteColor);

        checkOrderNotification(order);
    }

    /**
     * Starts from Color.LTGRAY and keeps it when the string is null, empty or rejected by
     * Color.parseColor. For example, "#1E88E5" yields that colour, while "bluish" throws inside
     * parseColor, the exception is swallowed and light gray is returned.
     */
    private int getOnWhiteColor(String colorString) {
        int onWhiteColor = Color.LTGRAY;
        if (!TextUtils.isEmpty(colorString)) {

            try {
                onWhiteColor = Color.parseColor(colorString);
            } catch (Exception e) {
                // unparsable colour: keep the default
            }
        }
        return onWhiteColor;
    }

    /**
     * Looks up a pending status-change notification for this order id. If one exists, the status
     * texts take the configured colour, the card gets a fixed highlight background, and the
     * notification is removed from the shared list. The next bind of the same order therefore
     * finds nothing and takes the else branch, which restores black and gray text and removes the
     * background.
     */
    private void checkOrderNotification(Order order) {
        OrderStatusAppNotification orderStatusAppNotification = Settings.getInstance().getNotificationList().getOrderStatusNotiicationByOrderId(order.getId());
        if (orderStatusAppNotification != null) {
            int onWhiteColor = getOnWhiteColor(Settings.getInstance().getConfiguration().getColors().getOnWhite());
            status.setTextColor(onWhiteColor);
            statusTextView.setTextColor(onWhiteColor);
            view.setBackgroundColor(Color.parseColor("#ADCCA3"));
            Settings.getInstance().getNotificationList().remove(orderStatusAppNotification);
        } else {
            status.setTextColor(Color.parseColor("#000000"));
            statusTextView.setTextColor(Color.parseColor("#808080"));
            view.setBackground(null);
        }
    }

    /**
     * An unread comment notification adds a "+" after the count and makes the button bold. For
     * example, a discuss label of "Discuss" with 3 comments gives "Discuss (3+)" in bold, and
     * "Discuss (3)" in normal weight otherwise. Unlike the status notification, the comment
     * notification is only read here and is not removed.
     */
    private void setOrderViewFooter(Order order, int onWhiteColor) {
        CommentAppNotification comment = Settings.getInstance().getNotificationList().getCommentNotiication(order.getId());
        String discussButtonText;
        if (comment != null) {
            discussButtonText = localization
                    .getOrders().getDiscussButton() + " (" + order.getCommentsCount() + "+" + ")";
            commentTextView.setTypeface(null, Typeface.BOLD);
        } else {
            discussButtonText = localization
                    .getOrders().getDiscussButton() + " (" + order.getCommentsCount() + ")";
            commentTextView.setTypeface(null, Typeface.NORMAL);
        }

        // True means the pay area is hidden. That happens when the order is not payable, has no
        // prices or no payment methods, or its only method is "cash" in any letter case.
        boolean isVisibile = !order.getAvailablePayment() || order.getPrices() == null || (order.getPrices().getAvailablePayments().size() == 0 || (
                order.getPrices().getAvailablePayments().size() == 1 && order.getPrices().getAvailablePayments().get(0).toLowerCase().equals("cash")));
        payContainer.setVisibility(isVisibile ? GONE : VISIBLE);

        commentTextView.setText(discussButtonText);
        commentTextView.setTextColor(onWhiteColor);
        // Tints the icon drawable in place so it matches the text colour used for the button
        // label.
        commentImageView.getDrawable().setTint(onWhiteColor);

        String payText = localization.getOrders().getPayButton();
        if (TextUtils.isEmpty(payText)) {
            payTextView.setText(R.string.order_pay_btn);
        } else {
            payTextView.setText(payText);
        }
        payTextView.setTextColor(onWhiteColor);

        paymentImageView.getDrawable().setTint(onWhiteColor);
    }

    /**
     * The title joins the localized prefix and the order number with no separator, so "Order #"
     * and "1024" give "Order #1024". Cancel is made INVISIBLE rather than GONE for inactive
     * orders, so it still takes up its layout space.
     */
    private void setOrderViewHeader(Order order, int onWhiteColor) {
        String orderTitleText = localization.getOrders().getItem()
                .getTitle() + order.getNumber();
        orderMenuImageView.getDrawable().setTint(onWhiteColor);
        duplicateTextView.setTextColor(onWhiteColor);

        orderTitle.setText(orderTitleText);

        cancelTextView.setVisibility(order.getIsActive() ? VISIBLE : View.INVISIBLE);
    }

    /**
     * Status and payment status are shown as raw strings from the order. Both dates go through
     * DateFormat.formatDate.
     */
    private void setOrderViewMainInfo(Order order) {
        this.status.setText(order.getStatus());
        this.payment.setText(order.getPaymentStatus());

        String readyDateText = order.getReadyDate();
        Log_d(LOG_TAG, "setOrder readyDateText " + readyDateText);
        // The ready date and its caption appear only when the order is active and the date string
        // is non-empty. Any other case hides both with GONE, so the row takes no space.
        if (!TextUtils.isEmpty(readyDateText) && order.getIsActive()) {
            readyDate.setVisibility(VISIBLE);
            readyDateTextview.setVisibility(VISIBLE);
            readyDateText = DateFormat.formatDate(readyDateText);
            readyDate.setText(readyDateText);
        } else {
            readyDate.setVisibility(GONE);
            readyDateTextview.setVisibility(GONE);
        }

        String orderDateText = DateFormat.formatDate(order.getCreatedDate());
        this.orderDate.setText(orderDateText);

        // Surrounding whitespace is trimmed before display; a null delivery title would throw
        // here.
        this.deliveryAddress.setText(order.getDeliveryTitle().trim());
    }

    /**
     * With null prices, only the tax row and the paid and to-pay rows are hidden; the item,
     * delivery, discount and total values are left as they were.
     */
    private void setPricesInfo(Prices prices) {
        boolean isPay = prices != null;
        if (isPay) {
            String taxPrice = prices.getTaxPrice();
            // The tax caption and value are shown together only when the tax price string is
            // non-empty; otherwise both are hidden.
            if (!TextUtils.isEmpty(taxPrice)) {
                String taxString = localization.getPayments().getTax();

                taxTextView.setText(taxString);
                this.tax.setText(taxPrice);
                taxTextView.setVisibility(VISIBLE);
                this.tax.setVisibility(VISIBLE);
            } else {
                this.tax.setVisibility(GONE);
                taxTextView.setVisibility(GONE);
            }

            // The paid amount is parsed to a BigDecimal and compared with zero. For example, paid
            // "500" and to-pay "300" show both rows with those strings, while paid "0" hides all
            // four views through hideAdditionalPriceInfo.
            if (DecimalFormatter.getPriceFromString(prices.getPaidPrice()).compareTo(BigDecimal.valueOf(0)) > 0) {
                toPay.setText(prices.getAmountToPay());
                paidCost.setText(prices.getPaidPrice());
                toPay.setVisibility(VISIBLE);
                paidCost.setVisibility(VISIBLE);
                toPayTextView.setVisibility(VISIBLE);
                paidCostTextView.setVisibility(VISIBLE);
            } else {
                hideAdditionalPriceInfo();
            }

            // The price strings are displayed exactly as Prices returns them, with no formatting
            // here.
            String deliveryPrice = prices.getDeliveryPrice();
            deliveryCost.setText(deliveryPrice);

            String discountCost = prices.getDiscountPrice();
            discount.setText(discountCost);

            String itemsCost = prices.getItemsPrice();
            itemCost.setText(itemsCost);

            String totalPrice = prices.getTotalPrice();
            mainCost.setText(totalPrice);
        } else {
            tax.setVisibility(GONE);
            taxTextView.setVisibility(GONE);
            hideAdditionalPriceInfo();
        }
    }

    /**
     * Hides the values and their captions together, so the paid and to-pay rows disappear entirely
     * and keep no space.
     */
    private void hideAdditionalPriceInfo() {
        toPay.setVisibility(GONE);
        paidCost.setVisibility(GONE);
        toPayTextView.setVisibility(GONE);
        paidCostTextView.setVisibility(GONE);
    }

    /**
     * Clears earlier rows first so that binding again replaces the items instead of adding to
     * them. Each item becomes one row with its title at the start edge and its price at the end
     * edge.
     */
    private void createOrderViewItems(List<demo.pixlpark.mylibrary.models.orders.Item> items) {
        productsLinearLayout.removeAllViews();

        for (demo.pixlpark.mylibrary.models.orders.Item orderItem : items) {
            RelativeLayout itemLinearLayout = new RelativeLayout(context);

            String quantityString = orderItem.getTitle();
            String productString = localization.getOrders().getItem().getProduct();
            if (!TextUtils.isEmpty(productString)) {
                // Substitutes the localized product word for the literal "$product" placeholder.
                // For example, the title "3 pcs $product" with the word "photo" becomes "3 pcs
                // photo". When the localized word is empty, the placeholder stays in the text.
                quantityString = quantityString.replace("$product", productString);
            }

            TextView quantityEditText  = createTextView(quantityString);
            TextView itemPriceTextView = createTextView(orderItem.getPrice());

            itemPriceTextView.setTextColor(Color.BLACK);

            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // These RelativeLayout params replace the LinearLayout params that createTextView
            // assigned. Inside the row, the title is therefore _180sdp wide at the start edge and
            // the price wraps its content at the end edge.
            RelativeLayout.LayoutParams quantityParam = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen._180sdp), RelativeLayout.LayoutParams.WRAP_CONTENT);
            quantityParam.addRule(RelativeLayout.ALIGN_PARENT_START);
            quantityEditText.setLayoutParams(quantityParam);

            RelativeLayout.LayoutParams priceParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            priceParam.addRule(RelativeLayout.ALIGN_PARENT_END);
            itemPriceTextView.setLayoutParams(priceParam);

            itemLinearLayout.setLayoutParams(param);
            itemLinearLayout.addView(quantityEditText);
            itemLinearLayout.addView(itemPriceTextView);

            productsLinearLayout.addView(itemLinearLayout);
        }
    }

    /**
     * Builds a TextView holding the given text, with LinearLayout params _114sdp wide and an
     * 8-pixel left margin. setMargins takes raw pixels, not dp.
     */
    private TextView createTextView(String quantityString) {
        float textWidth = getResources().getDimension(R.dimen._114sdp);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) textWidth, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(8, 0, 0, 0);
        TextView quantityTextView = new TextView(context);
        quantityTextView.setLayoutParams(layoutParams);
        quantityTextView.setText(quantityString);
        return quantityTextView;
    }

    /**
     * Writes through LogMy under LOG_TAG and also puts LOG_TAG plus a space in front of the
     * message; the TAG argument plays no part.
     */
    public void Log_d(String TAG , String message) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + message);
    }

    private void Log_e(String TAG , String message) {
        LogMy.e(LOG_TAG, LOG_TAG +  " " + message);
    }

    private void Log_i(String TAG , String message) {
        LogMy.i(LOG_TAG, LOG_TAG +  " " + message);
    }
}
