/*
 * Builds and runs the orders screen: it loads orders from the cache or the server, splits them
 * into active orders followed by a header and the inactive ones, and shows them through a new
 * OrderAdapter with a sticky header. Each order row binds comment, payment, cancel and duplicate
 * actions; cancel and duplicate go through a confirmation dialog and a network call, then reload
 * the list. Pending notifications select the row to scroll to and force a server reload. A Handler
 * runs delayed reloads, and onDestroyView drops any still pending.
 */
package demo.pixlpark.ru.ui.fragments.orders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import demo.pixlpark.mylibrary.BottomOffsetDecoration;
import demo.pixlpark.mylibrary.Lib0;
import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.config.Configuration;
import demo.pixlpark.mylibrary.models.config.MenuElements;
import demo.pixlpark.mylibrary.models.config.ProfileElements;
import demo.pixlpark.mylibrary.models.config.localization.Localization;
import demo.pixlpark.mylibrary.models.notifications.CommentAppNotification;
import demo.pixlpark.mylibrary.models.notifications.NotificationList;
import demo.pixlpark.mylibrary.models.notifications.OrderStatusAppNotification;
import demo.pixlpark.mylibrary.models.orders.CancelResponse;
import demo.pixlpark.mylibrary.models.orders.Order;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.NetworkServiceHelper;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.MainActivity;
import demo.pixlpark.ru.ui.fragments.BaseFragment;
import demo.pixlpark.ru.utils.SettingsKeeper;
import demo.pixlpark.ru.utils.StatusSnackbar;
import demo.pixlpark.ru.utils.paymentsCreator.PaymentController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class OrderFragment extends BaseFragment implements OrderCallback {

    private Context context;

    private final String LOG_TAG = getClass().getSimpleName();
    private static final String ARG_COLUMN_COUNT = "column-count";

    private SwipeRefreshLayout swipeRefresh;

    private ArrayList<Order> shippingsArrayList;

    private RecyclerView recyclerView;
    private int mColumnCount = 1;

    /**
     * Backing model for the adapter; it is refilled on each load and read by index while binding.
     */
    private OrdersList ordersList = new OrdersList();
    private NotificationList notificationList;

    private OrderAdapter adapter;

    private View orderView;
    private TextView noOrdersTextView;

    private StatusSnackbar paymentSnackbar;
    private PaymentController paymentController;

    private Configuration configuration;

    private Localization localization;

    public OrderFragment() {
    }

    @SuppressWarnings("unused")
    public static OrderFragment newInstance() {
        OrderFragment fragment = new OrderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentId = MyConsts.ORDERS_FRAGMENT;

        context = getContext();
    }


    /**
     * Snackbar titles come from the loaded localization and fall back to string resources when
     * empty; the success, processing and error colours are fixed. orderView must already be
     * inflated, since the snackbar is attached to it.
     */
    private StatusSnackbar createStatusSnackbar() {
        String title = Settings.getLocalization().getPayments().getDialog().getSuccseddTitle();
        if (TextUtils.isEmpty(title))
            title = getResources().getString(R.string.paymentSuccessTitle);
        String colorHex = "#4CAF50";

        String titleProcessing = Settings.getLocalization().getPayments().getDialog().getProcessingTitle();
        if (TextUtils.isEmpty(titleProcessing))
            titleProcessing = getResources().getString(R.string.paymentProcessingTitle);
        String colorHexProcessing = "#00BCD4";

        int colorError = getResources().getColor(R.color.red);

        StatusSnackbar.Data data = new StatusSnackbar.Data(title, Color.parseColor(colorHex),  colorError, titleProcessing, Color.parseColor(colorHexProcessing));
        StatusSnackbar statusSnackbar = new StatusSnackbar(orderView, data);
        return statusSnackbar;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        orderView = inflater.inflate(R.layout.order_fragment, container, false);

        swipeRefresh = (SwipeRefreshLayout)orderView.findViewById(R.id.swipeRefresh);

        // Created here and not in onCreate because it needs orderView, and the payment controller
        // in turn needs the snackbar.
        paymentSnackbar = createStatusSnackbar();
        paymentController = new PaymentController(getActivity(), paymentSnackbar, this);


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrders();
                // Undoes the showLoader(true) that getOrders makes; the swipe indicator itself is
                // stopped in getOrders' callbacks.
                showLoader(false);
            }
        });


        configuration = Settings.getInstance().getConfiguration();

        localization = configuration.getLocalization();

        notificationList = Settings.getInstance().getNotificationList();

        noOrdersTextView = (TextView)orderView.findViewById(R.id.noOrdersTextView);
        // The $store placeholder in the empty-list text is replaced with the localized store name.
        noOrdersTextView.setText(localization.getOrders().getEmptyAll().replace("$store", localization.getBottom().getStore()));
        initRecycler();

        return orderView;
    }


    private final long delayTime = 500;
    private Handler updateOrdersHandler = new Handler();
    private Runnable updateOrdersRunnable = new Runnable() {
        @Override
        public void run() {
            getOrders();
        }
    };

    /**
     * A forced update waits 500 ms on the handler before loading; otherwise the load starts at
     * once on the calling thread.
     */
    public void updateOrders(boolean forseUpdateFromServer) {

        if (forseUpdateFromServer) {
            updateOrdersHandler.postDelayed(updateOrdersRunnable, delayTime);
        } else
            updateOrdersRunnable.run();
    }


    private void initRecycler() {
        recyclerView = (RecyclerView) orderView.findViewById(R.id.order_recycle);
        recyclerView.setHasFixedSize(true);

        // set a LinearLayoutManager to handle Android
        // RecyclerView behavior
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        // set GridLayoutManager
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 1);
        // This one-column grid manager replaces the manager set just above, so it is the one the
        // list uses.
        recyclerView.setLayoutManager(linearLayoutManager);

        float offsetPx = 16;
        // Adds a 16-pixel bottom offset through the library decoration.
        BottomOffsetDecoration bottomOffsetDecoration = new BottomOffsetDecoration((int)offsetPx);
        recyclerView.addItemDecoration(bottomOffsetDecoration);
    }

    /**
     * Popup used when an order can be both cancelled and duplicated; item 0 and item 1 of the menu
     * resource take the localized cancel and duplicate titles, so their order in the menu must
     * match.
     */
    private void initOrderMenu(OrderAdapter.ViewHolder holder, Order order) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.PopUpTheme);
        PopupMenu popupMenu = new PopupMenu(wrapper, holder.itemView.findViewById(R.id.OrderView), Gravity.RIGHT);


        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.order_menu, popupMenu.getMenu());
        popupMenu.show();

        popupMenu.getMenu().getItem(0).setTitle( localization.getOrders().getItem().getCancelOrder());
        popupMenu.getMenu().getItem(1).setTitle( localization.getOrders().getItem().getDuplicate());

        popupMenu.setOnMenuItemClickListener(
                item -> {
                    if (item.getItemId() == R.id.order_cancel)
                        showCancelOrderDialog(order);
                    if (item.getItemId() == R.id.order_duplicate)
                        showDuplicateOrderDialog(order.getId());
                    return true;
                }
        );
    }

    /**
     * Rebuilds the adapter from ordersList each time, because the adapter's item count is fixed
     * when it is constructed.
     */
    private void showOrdersList() {
        Log_d("showOrdersList---001 OrderAdapter OrdersList.size()=" + ordersList.size());
        if (ordersList.size() > 0) {
            noOrdersTextView.setVisibility(View.INVISIBLE);
        } else {
            noOrdersTextView.setVisibility(View.VISIBLE);
        }

        adapter = new OrderAdapter(ordersList.size(), R.layout.orders_list_view, ordersList.getList()) {
            @Override
            protected void populateViewHolder(final OrderAdapter.ViewHolder holder, Object item, int position) {

                final Order order =  ordersList.getOrder(position);

                // Only real orders get actions; the header row built in
                // unionActiveHeaderAndInactiveOrders has the header type and skips this block.
                if ("ORDER_TYPE".equals(order.getType())) {


                    // Binding an order that has a status notification clears the orders badge in
                    // the main activity.
                    if (notificationList.getOrderStatusNotiicationByOrderId(order.getId()) != null)
                        notificationBadge(MainActivity.ORDER_ITEM, MainActivity.DELETE_BADGE_OPERATION);

                    OrderView orderView = (OrderView) item;

                    orderView.getCommentTextView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chosen order id is stored in Settings before the comment screen
                            // opens.
                            Settings.getInstance().setChosenOrderId(order.getId());
                            runCommentFragment();
                        }
                    });

                    View.OnClickListener onClickPaymentItem = v -> {
                        List<String> availablePayments = order.getPrices().getAvailablePayments();
                        // Payment names are passed on with their first letter in lower case, for
                        // example "Card" becomes "card".
                        ArrayList<String> paymentTypeList = convertFirstCharacterToLowCase(availablePayments);
                        Log_d("setOrder paymentTypeList "+paymentTypeList);
                        hideKeyboard();
                        paymentController.showPaymentDialog(paymentTypeList, order);
                    };
                    orderView.getPaymentImageView().setOnClickListener(onClickPaymentItem);
                    orderView.getPayTextView().setOnClickListener(onClickPaymentItem);

                    // When this order was marked for payment, the pay button is clicked on its
                    // first bind and the mark is replaced, so the dialog does not reopen on the
                    // next bind.
                    if (order.getId().intValue() == Settings.getInstance().getOrderForPayment()) {
                        orderView.getPayTextView().performClick();
                        Settings.getInstance().setOrderForPayment(-111);
                    }

                    orderView.setOrder(order);

                    // All three controls are hidden first because holders are recycled and may
                    // still show another order's buttons.
                    orderView.getCancelTextView().setVisibility(View.GONE);
                    orderView.getDuplicateTextView().setVisibility(View.GONE);
                    orderView.getOrderMenuImageView().setVisibility(View.GONE);

                    // With both actions allowed a single menu icon opens the popup; otherwise each
                    // allowed action gets its own text button.
                    if (order.getCanBeCancelled() && configuration.getIsDuplicateAvailable()) {
                        orderView.getOrderMenuImageView().setVisibility(View.VISIBLE);
                        View.OnClickListener onClick = v -> initOrderMenu(holder, order);
                        orderView.getOrderMenuImageView().setOnClickListener(onClick);

                    } else{

                        if (order.getCanBeCancelled()) {
                            orderView.getCancelTextView().setVisibility(View.VISIBLE);
                            orderView.getCancelTextView().setOnClickListener(v -> showCancelOrderDialog(order));
                        }

                        if (configuration.getIsDuplicateAvailable()) {
                            orderView.getDuplicateTextView().setVisibility(View.VISIBLE);
                            orderView.getDuplicateTextView().setOnClickListener(v -> showDuplicateOrderDialog(order.getId()));
                        }
                    }
                }

                // Hides the header content when the header order was marked not visible.
                if (!order.isVisible() && order.getType().contains("HEADER_TYPE")) {
                    holder.getHeaderView().setVisibility(View.GONE);
                }
            }

        };
        // Removes any sticky header decoration added by an earlier call, walking backward so
        // removals do not shift the indices still to visit.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof OrderStickHeaderItemDecoration)
                recyclerView.removeItemDecorationAt(i);
        }
        OrderStickHeaderItemDecoration mStickyHeadersItemDecoration = new OrderStickHeaderItemDecoration(adapter);
        recyclerView.addItemDecoration(mStickyHeadersItemDecoration);
        recyclerView.setAdapter(adapter);
        // Scrolls to the order named by a pending notification, or to position 0 when there is
        // none.
        recyclerView.scrollToPosition(getItemPosition());

    } // showOrdersList()


    /**
     * On success the list is reloaded from the server; on an error response the dialog's OK
     * repeats the same request; a failure is ignored.
     */
    private void duplicateOrder(Integer orderId) {
        new NetworkServiceHelper(context).duplicateOrder(orderId, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                adapter.notifyDataSetChanged();
                getOrders();
            }
            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        duplicateOrder(orderId);
                    }
                });
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Returns 0 when there is no notification id or no order with that id, else that order's index
     * in the current list.
     */
    private int getItemPosition() {

        int notificationId = getNotificationId(-1);

        if (notificationId == -1)
            return 0;

        Order notificationOrder = getNotificationOrder(notificationId);

        if (notificationOrder == null)
            return 0;

        int position = ordersList.getList().indexOf(notificationOrder);

        return position;
    }

    /**
     * Orders without an id are skipped; if several orders share the id, the last one found is
     * returned.
     */
    private Order getNotificationOrder(int notificayionOrderId) {

        Order resultOrder = null;

        ArrayList<Order> ordersList = this.ordersList.getList();

        for (Order order: ordersList) {
            if (order == null || order.getId() == null)
                continue;
            if (order.getId().intValue() == notificayionOrderId)
                resultOrder = order;
        }

        return resultOrder;
    }

    /**
     * Starts from the given default, is replaced by a comment notification's order id, and both
     * are replaced by an order status notification's id; with both notifications present the
     * status one wins, and with neither the default comes back.
     */
    private int getNotificationId(int notificaionOrderId) {

        int result;

        OrderStatusAppNotification orderStatusAppNotification = notificationList.getOrderStatusNotification();
        CommentAppNotification commentAppNotification = notificationList.getCommentNotiication();

        int commentAppNotificationorderId = notificaionOrderId;

        if (commentAppNotification != null)
            commentAppNotificationorderId = commentAppNotification.getOrderId();

        result = commentAppNotificationorderId;

        if (orderStatusAppNotification != null) {
            result = orderStatusAppNotification.getOrderId();
        }

        return result;
    }


    /**
     * Each entry must be non-empty, since substring(0, 1) needs at least one character.
     */
    private ArrayList<String> convertFirstCharacterToLowCase(List<String> paymentTypeList) {
        ArrayList<String> availablePayments = new ArrayList<>();
        for (String payment: paymentTypeList) {
            payment = payment.substring(0, 1).toLowerCase(Locale.ENGLISH) + payment.substring(1);
            availablePayments.add(payment);
        }
        return availablePayments;
    }


    /**
     * Cancellation runs only after the user confirms the localized dialog.
     */
    private void showCancelOrderDialog(Order order) {
        Dialoger.show(context, localization.getOrders().getDialog().getCancelTitle(),
                localization.getOrders().getDialog().getCancelMessage(),
                localization.getCommon().getYes(),
                localization.getCommon().getNo(),
                true,
                () -> cancelOrder(order.getId()));
    }

    private void showDuplicateOrderDialog(Integer orderId) {
        Dialoger.show(context, localization.getOrders().getDialog().getDuplicateTitle(),
                localization.getOrders().getDialog().getDuplicateMessage(),
                localization.getCommon().getYes(),
                localization.getCommon().getNo(),
                true,
                () -> duplicateOrder(orderId));
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(orderView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        paymentController.checkActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns the loader on, then each callback turns it and the swipe indicator off. A successful
     * body is cached in Settings before the list is formed, so the next resume can reuse it; an
     * error response offers a retry through its dialog.
     */
    public void getOrders() {

        showLoader(true);
        NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);

        networkServiceHelper.getOrders(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);

                showLoader(false);

                ArrayList<Order> arrayList = (ArrayList<Order>) response.body();

                Settings.getInstance().setCachedOrdersList(arrayList);

                formOrdersList(arrayList);
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                showLoader(false);
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);

                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        getOrders();
                    }
                });
            }

            @Override
            public void onFailure() {
                showLoader(false);
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * An empty result only shows the no-orders text and leaves the current adapter in place.
     */
    private void formOrdersList(ArrayList<Order> arrayList) {
        if (arrayList.size() > 0) {
            ArrayList<Order> activeOrdersList = getActiveOrderList(arrayList);

            ArrayList<Order> inctiveOrdersList = getInctiveOrderList(arrayList);

            unionActiveHeaderAndInactiveOrders(activeOrdersList, inctiveOrdersList);

            showOrdersList();

        } else {
            noOrdersTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the server order, so active orders appear in the sequence they arrived.
     */
    private ArrayList<Order> getActiveOrderList(ArrayList<Order> arrayList) {
        ArrayList<Order> activeOrdersList = new ArrayList();
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getIsActive()) {
                activeOrdersList.add(arrayList.get(i));
            }
        }
        return activeOrdersList;
    }

    private ArrayList<Order> getInctiveOrderList(ArrayList<Order> arrayList) {
        ArrayList<Order> inctiveOrdersList = new ArrayList();
        for (int i = 0; i < arrayList.size(); i++) {
            if (!arrayList.get(i).getIsActive()) {
                inctiveOrdersList.add(arrayList.get(i));
            }
        }
        return inctiveOrdersList;
    }


    /**
     * Appends the header and then the inactive orders to the active list itself. For 2 active and
     * 3 inactive orders the result has 6 rows with the header at index 2; with no inactive orders
     * the header is left out and only the active orders remain.
     */
    private void unionActiveHeaderAndInactiveOrders(ArrayList<Order> activeOrdersList, ArrayList<Order> inctiveOrdersList) {
        Order header =  new Order();
        header.setType("HEADER_TYPE");
        boolean headerVisiblity = true;
        if (inctiveOrdersList.size() == 0) {
            headerVisiblity = false;
        }
        header.setVisible(headerVisiblity);
        if (headerVisiblity) {
            activeOrdersList.add(header);
            activeOrdersList.addAll(inctiveOrdersList);
        }
        ordersList.setOrdersList(activeOrdersList);
    }


    /**
     * Reloads the list only when the server reports success; on failure the confirmation dialog is
     * shown again, so confirming retries the cancel.
     */
    private void cancelOrder(final int orderId) {
        NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);
        networkServiceHelper.cancelOrder(orderId, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                showLoader(false);
                CancelResponse cancelResponse = (CancelResponse) response.body();
                if (cancelResponse.getIsSuccess())
                    getOrders();
            }
            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                showLoader(false);
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        cancelOrder(orderId);
                    }
                });
            }

            @Override
            public void onFailure() {
                showLoader(false);
                Dialoger.show(context, localization.getOrders().getDialog().getCancelTitle(),
                        localization.getOrders().getDialog().getCancelMessage(),
                        localization.getCommon().getYes(),
                        localization.getCommon().getNo(),
                        true,
                        () -> cancelOrder(orderId));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log_d("onResume---001 ");
        appBarLayoutVisible(true);
        getActivity().invalidateOptionsMenu();
        setToolbar();
        setBottomMenu();
        // Runs last, after the toolbar and bottom menu are configured.
        loadIfNeededAndShowOrders();
    }

    private void setBottomMenu() {
        setBottomMenuVisibility();
        setBottomMenuSelection();
    }

    /**
     * Selects item 2 when orders are in the bottom menu, else the last item when they are only in
     * the profile; with a bottom menu of 5 items that is index 4.
     */
    private void setBottomMenuSelection() {

        MenuElements menuElements = configuration.getMenuElements();
        ProfileElements profileElements = configuration.getProfileElements();

        if (menuElements == null || profileElements == null)
            return;

        Boolean isOrdersMenu = menuElements.isOrders();
        Boolean isOrdersProfile = profileElements.isOrders();

        if (isOrdersMenu) {
            selectBottomMenu(0, 2);
        } else if (!isOrdersMenu && isOrdersProfile) {
            selectBottomMenu(0, Settings.getInstance().getBottomMenuSize()-1);
        }
    }

    private void setBottomMenuVisibility() {
        MenuElements menuElements = configuration.getMenuElements();
        if (menuElements == null)
            return;

        // The bottom menu shows only when the screen was not reached from the profile step and
        // orders are in the menu.
        if (Lib0.step != MyConsts.PROFILE_STEP && menuElements.isOrders())
            bottomMenuVisible(true);
        else
            bottomMenuVisible(false);
    }

    private void setToolbar() {
        MenuElements menuElements = configuration.getMenuElements();
        if (menuElements == null)
            return;

        Boolean isOrdersMenu = menuElements.isOrders();
        // The last argument is true when reached from the profile step or when orders are not in
        // the bottom menu.
        setToolbarTitle(localization.getOrders().getTitle(), true, "", Lib0.step == MyConsts.PROFILE_STEP || !isOrdersMenu);
    }


    private void loadIfNeededAndShowOrders() {

        // Unsigned users see only the no-orders text and no request is made.
        if (Settings.getInstance().isSigned())
        {
            ArrayList<Order> cachedOrderList = Settings.getInstance().getCachedOrdersList();
            // The cache is used only when no order is waiting for payment; a pending payment
            // forces a server load so its row can open the payment dialog.
            if (cachedOrderList != null && Settings.getInstance().getOrderForPayment() <= 0) {
                OrderStatusAppNotification orderStatusAppNotification = notificationList.getOrderStatusNotification();
                CommentAppNotification commentAppNotification = notificationList.getCommentNotiication();

                // The cached orders are copied into the model before any reload so it is not left
                // empty while the request runs.
                ordersList.clear();
                ordersList.getList().trimToSize();

                ordersList.getList().addAll(cachedOrderList);

                // Any pending notification forces a server load so the row it points to has fresh
                // data.
                if (orderStatusAppNotification != null || commentAppNotification != null)
                    getOrders();
                else
                    formOrdersList(cachedOrderList);

            } else {
                getOrders();
            }
        } else {
            noOrdersTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Schedules a load 100 ms later on the same handler as updateOrders.
     */
    public void requestOrders() {
        updateOrdersHandler.postDelayed(updateOrdersRunnable, 100);
    }

    @Override
    public void onPause() {

        super.onPause();

        // Hides the loader on pause so it does not stay on while the screen is away, then persists
        // the settings.
        showLoader(false);

        SettingsKeeper.save(getContext());
    }

    @Override
    public void onDestroyView() {
        // Drops pending delayed loads so none runs after the view is gone.
        updateOrdersHandler.removeCallbacks(updateOrdersRunnable);
        super.onDestroyView();
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // A zero resource id means no custom animation, so the default handling applies.
        if (nextAnim == 0) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }

        Animation anim = AnimationUtils.loadAnimation(getContext(), nextAnim);

        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };

        anim.setAnimationListener(listener);

        return anim;
    }

    @Override
    public void log(String text) {
        Log_d(text);
    }

    /**
     * Prefixes every message with the class name before logging under that tag.
     */
    void Log_d (String text) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + text);
    }
}
