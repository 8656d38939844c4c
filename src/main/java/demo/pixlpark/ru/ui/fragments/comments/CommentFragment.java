/*
 * Shows the discussion thread of the chosen order and lets the client post new comments to it.
 * Each onResume fetches the comments through NetworkServiceHelper into commentsArrayList, the one
 * list the fragment edits and every CommentsAdapter it builds reads. showComment rebuilds the
 * adapter after each change. A sent comment is appended and shown at once, then flagged as failed
 * or not when the server answers, and a failed one offers a dialog to resend or discard it.
 * onCreateView must run before any fetch or send, because it sets recyclerView and noNewsTextView;
 * onPause empties the list and saves settings.
 */
package demo.pixlpark.ru.ui.fragments.comments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import demo.pixlpark.mylibrary.BottomOffsetDecoration;
import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.dialoger.OkClickListener;
import demo.pixlpark.mylibrary.models.notifications.CommentAppNotification;
import demo.pixlpark.mylibrary.models.orders.OrderComment;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.NetworkServiceHelper;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.MainActivity;
import demo.pixlpark.ru.ui.fragments.BaseFragment;
import demo.pixlpark.ru.utils.DateFormat;
import demo.pixlpark.ru.utils.SettingsKeeper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class CommentFragment extends BaseFragment {
    private static final String LOG_TAG = "CommentFragment";

    private View commentView;
    private NestedScrollView nestedScrollView;
    private TextInputEditText message_text;
    private CommentsAdapter commentsAdapter;
    private Context context;
    private RecyclerView recyclerView;
    private TextView noNewsTextView;
    private ImageView sendImageView;
    /**
     * Replaced by a new instance on every showComment call; it is still null when initRecycler
     * first attaches it, so the list has no adapter until showComment runs.
     */
    private CommentsAdapter adapter;
    private String author="client";
    /**
     * Shared with every adapter built in showComment; fetched comments are stored reversed and new
     * ones are appended, so the latest local comment is always last.
     */
    private ArrayList<OrderComment> commentsArrayList=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentId = MyConsts.COMMENT_FRAGMENT;
        // Captured once here and reused for network helpers and dialogs for the fragment's
        // lifetime.
        context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        commentView = inflater.inflate(R.layout.comment_fragment, container, false);
        sendImageView = (ImageView) commentView.findViewById(R.id.sendImageView);
        noNewsTextView=commentView.findViewById(R.id.noNewsTextView);
        noNewsTextView.setText(Settings.getLocalization().getOrders().getDiscuss().getEmpty());
        sendImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });
        message_text = (TextInputEditText) commentView.findViewById(R.id.message_text);
        message_text.setHint(Settings.getLocalization().getOrders().getDiscuss().getSendHint());


        // Must follow inflation, since initRecycler looks up the RecyclerView inside commentView.
        initRecycler();
        return commentView;
    }

    /**
     * Whitespace-only input is ignored; otherwise the trimmed text becomes the body of a new
     * OrderComment. For example, "  hi  " is sent as "hi", while "   " sends nothing.
     */
    private void sendMessage() {

        final OrderComment comment=new OrderComment();

        if (!"".equals(message_text.getText().toString().trim())) {
            comment.setBody(message_text.getText().toString().trim());
            commentsArrayList.add(comment);
            sendCommentToServer(comment);
            // Shown before the server answers, with no created date yet, so its row displays the
            // current date until the list is refetched.
            showComment();
            clearMessageInput();
        }
    }

    /**
     * Shows the loader, then replaces the list contents with the server's comments. On an error
     * response, a dialog whose OK button retries the whole fetch; on a failure, only the loader is
     * hidden and the list is kept.
     */
    public void getComments() {
        showLoader(true);

        new NetworkServiceHelper(context).getComments(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                showLoader(false);

                // The listener gets a raw Response, so the body is cast; a null body keeps the
                // current list and shows the empty text.
                List<OrderComment> comments = (List<OrderComment>) response.body();

                if (comments != null) {
                    commentsArrayList.clear();
                    commentsArrayList.trimToSize();
                    commentsArrayList.addAll(comments);
                    if(commentsArrayList.size()>0) noNewsTextView.setVisibility(View.INVISIBLE);
                    else    noNewsTextView.setVisibility(View.VISIBLE);
                    // Reverses the order the server sent, so [c3, c2, c1] becomes [c1, c2, c3]
                    // before display.
                    Collections.reverse(commentsArrayList);
                    showComment();
                } else   noNewsTextView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                showLoader(false);
                Dialoger.showErrorResponseDialog(getActivity(), errorResponse.getCode(), errorResponse.getError(), new OkClickListener() {
                    @Override
                    public void clickOK() {
                        // Each OK starts a new request, which shows the loader again.
                        getComments();
                    }
                });
            }

            @Override
            public void onFailure() {
                showLoader(false);

            }
        });
    }

    /**
     * The same comment object is passed to each callback, so its error flag is changed in place
     * and the rebuilt list redraws its row. Used both for the first send and for a resend, so a
     * resent comment keeps its position.
     */
    private void sendCommentToServer(final OrderComment comment) {
        new NetworkServiceHelper(context).sendCommentToServer(comment, new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                comment.setError(false);
                showComment();
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                comment.setError(true);
                showComment();
            }

            @Override
            public void onFailure() {
                comment.setError(true);
                showComment();
            }
        });
    }

    private void clearMessageInput() {
        message_text.getText().clear();
    }

    /**
     * Builds a fresh adapter over the shared list instead of notifying the old one, attaches it
     * and scrolls to the last index. With three comments it scrolls to position 2.
     */
    private void showComment() {

        adapter= new CommentsAdapter(commentsArrayList) {
            @Override
            protected void populateViewHolder(CommentsAdapter.CommentsViewHolder viewHolder, final int position) {
                // This runs only when a row is bound, so it hides the empty text whenever at least
                // one comment exists.
                noNewsTextView.setVisibility(commentsArrayList.size()>0?View.INVISIBLE:View.VISIBLE);
                TextView messageView = (TextView) viewHolder.getMessageView();
                TextView dateView = (TextView) viewHolder.getDateView();
                TextView authorView = (TextView) viewHolder.getAuthorView();
                ImageView errorImage=(ImageView) viewHolder.getErrorImage();

                // position indexes the same list the adapter counts, so the two stay in step.
                final OrderComment comment=commentsArrayList.get(position);

                messageView.setText(comment.getBody());
                authorView.setText(comment.getCreatedUser());
                // A comment without a created date, such as one just sent, shows the current date
                // instead.
                dateView.setText(!TextUtils.isEmpty(comment.getCreatedDate())?DateFormat.formatDate( comment.getCreatedDate()):DateFormat.formatCurrentDate());
                if (comment.isError()){

                    messageView.setEnabled(false);
                    errorImage.setVisibility(View.VISIBLE);
                    // Tapping the error icon offers to resend or discard the failed comment
                    errorImage.setOnClickListener((View v) -> {
                        Dialoger.createDialog(context, Settings.getLocalization().getErrors().getAlert().trim(),
                                Settings.getLocalization().getOrders().getDiscuss().getSendError().trim());
                        Dialoger.setPositiveButton(Settings.getLocalization().getOrders().getDiscuss().getReapetSend());
                        Dialoger.setNegativeButton(Settings.getLocalization().getOrders().getDiscuss().getCancelSend());
                        // Dialoger keeps its listeners in static fields, so they are set for this
                        // comment right before showDialog. A resend reuses the object, and success
                        // clears its error flag.
                        Dialoger.okListener = () -> {
                            sendCommentToServer(comment);
                        };

                        Dialoger.cancelListener = () -> {
                            // Discarding a failed comment drops it from the shared list and
                            // redraws.
                            commentsArrayList.remove(comment);
                            showComment();
                        };
                        Dialoger.showDialog();
                    });
                }else {
                    // Holders are recycled, so a row that once showed a failed comment must have
                    // its message re-enabled and its icon hidden and unbound.
                    messageView.setEnabled(true);
                    if (errorImage != null) {
                        errorImage.setEnabled(true);
                        errorImage.setVisibility(View.GONE);
                        errorImage.setOnClickListener(null);
                    }
                }

            }

        };

        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
        // Keeps the newest, last, comment in view after each rebuild.
        recyclerView.scrollToPosition(commentsArrayList.size()-1);
    }

    private void initRecycler() {
        recyclerView = commentView.findViewById(R.id.comment_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setReverseLayout(false);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        int items = 160;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        // This one-column GridLayoutManager replaces the LinearLayoutManager set above, so it is
        // the layout manager in effect.
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        BottomOffsetDecoration bottomOffsetDecoration = new BottomOffsetDecoration(items);
        recyclerView.addItemDecoration(bottomOffsetDecoration);
    }

    @Override
    public void onResume() {

        super.onResume();
        getComments();
        CommentAppNotification comment = Settings.getInstance().getNotificationList().getCommentNotiication(Settings.getInstance().getChosenOrderId());
        if (comment != null) {
            notificationBadge(MainActivity.ORDER_ITEM, MainActivity.DELETE_BADGE_OPERATION);
            Settings.getInstance().getNotificationList().remove(comment);
        }
        Log_d(LOG_TAG, "onResume---001 ");
        bottomMenuVisible(false);
        appBarLayoutVisible(true);
        getActivity().invalidateOptionsMenu();
        setToolbarTitle(Settings.getLocalization().getOrders().getItem().getTitle() + Settings.getInstance().getChosenOrderId(), true, false, "", true);
        selectBottomMenu(3, 2);
        setMenuItem(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Empties the shared list that the current adapter also reads; the next onResume refills
        // it from the server.
        commentsArrayList.clear();
        showLoader(false);
        SettingsKeeper.save( getContext());
    }
    /**
     * Logs through LogMy under a fixed tag with "CommentFragment " prepended; the first argument
     * is not used.
     */
    static void Log_d(String string1, String string) {

        LogMy.d("KEY01", "CommentFragment "+ string);
            }



}
