/*
 * Feeds a list of OrderComment to a RecyclerView. It picks one of two row layouts, one for the
 * client's own comments and one for others, and leaves filling each row to the subclass's
 * populateViewHolder. The constructor keeps the caller's list reference rather than a copy, so
 * changes the owner makes to it show up in getItemCount. CommentsViewHolder looks up the row's
 * views once, so populateViewHolder can reach them through getters.
 */
package demo.pixlpark.ru.ui.fragments.comments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import demo.pixlpark.mylibrary.models.orders.OrderComment;
import demo.pixlpark.ru.R;

import java.util.ArrayList;
import java.util.List;

public abstract class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentsViewHolder> {
    private int size = 0;
    /**
     * Returned by getItemViewType and read in onCreateViewHolder to choose the layout.
     */
    private static final int TYPE_MY_COMMENT = 0;
    private static final int TYPE_ANOTHER_COMMENT = 1;
    private List<OrderComment> comments = new ArrayList<>();

    public CommentsAdapter(List<OrderComment> comments) {
        this.comments = comments;
    }

    /**
     * Clears and refills the held list in place without notifying observers, so the caller has to.
     * Passing the held list itself leaves it empty, because clearing happens before adding.
     */
    public void update(List<OrderComment> orderComments) {
        comments.clear();
        comments.addAll(orderComments);
    }

    public List<OrderComment> getComments() {
        return comments;
    }

    /**
     * Swaps the list reference without notifying observers.
     */
    public void setComments(List<OrderComment> comments) {
        this.comments = comments;
    }

    @Override
    public CommentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_MY_COMMENT: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_client, parent, false);
                break;
            }
            // Any type other than TYPE_MY_COMMENT, including TYPE_ANOTHER_COMMENT, gets the
            // comment_other layout.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_other, parent, false);
                break;
        }
        return new CommentsAdapter.CommentsViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        OrderComment comment = comments.get(position);
        // A comment without the user flag is shown as the client's own
        if (comment.isUser() == null ? true : comment.isUser()) {
            return TYPE_MY_COMMENT;
        } else {
            return TYPE_ANOTHER_COMMENT;
        }
    }

    @Override
    public void onBindViewHolder(CommentsViewHolder viewHolder, int position) {
        TextView messageView = (TextView) viewHolder.getMessageView();
        TextView dateView = (TextView) viewHolder.getDateView();
        TextView authorView = (TextView) viewHolder.getAuthorView();
        ImageView errorImage=(ImageView) viewHolder.getErrorImage();

        populateViewHolder(viewHolder,position);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Implementations must set every view in the holder, because holders are recycled between
     * positions.
     */
    protected abstract void populateViewHolder(CommentsViewHolder viewHolder, int position);

    class CommentsViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewTextOfMessage;
        private TextView textViewAuthor;
        private TextView dateTextView;
        private ImageView errorImage;
        private TextView authorTextView;
        private TextView retryTextView;

        public CommentsViewHolder(View v) {
            super(v);
            // findViewById returns null when the inflated layout lacks the id, so any of these
            // fields can be null for one of the two layouts.
            errorImage = v.findViewById(R.id.errorImage);
            textViewTextOfMessage = v.findViewById(R.id.textViewTextOfMessage);
            dateTextView  = v.findViewById(R.id.dateTextView);
            authorTextView  = v.findViewById(R.id.autorTextView);
            retryTextView =v.findViewById(R.id.retryTextView);


        }

        public View getMessageView() {
            return textViewTextOfMessage;
        }

        public View getDateView() {
            return dateTextView;
        }

        public View getAuthorView() {
            return authorTextView;
        }
        public View getErrorImage() {
            return errorImage;
        }

        public View getRetryTextView() {
            return retryTextView;
        }
    }
}
