/*
 * Wraps the news_fragment layout: a SwipeRefreshLayout root containing an empty-state TextView, a
 * RecyclerView and a LinearLayout with id order. inflate always inflates unattached and then calls
 * bind. bind looks up the three children in a fixed order, stops at the first that is missing and
 * reports it by resource name. The root is cast once for rootView and again for swipeRefreshNews,
 * so both fields refer to the same SwipeRefreshLayout.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class NewsFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView emptyNewsTextView;

  @NonNull
  public final RecyclerView newsRecycle;

  @NonNull
  public final LinearLayout order;

  /**
   * Same object as rootView: the root itself is the swipe container and has no separate lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshNews;

  private NewsFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView emptyNewsTextView, @NonNull RecyclerView newsRecycle,
      @NonNull LinearLayout order, @NonNull SwipeRefreshLayout swipeRefreshNews) {
    this.rootView = rootView;
    this.emptyNewsTextView = emptyNewsTextView;
    this.newsRecycle = newsRecycle;
    this.order = order;
    this.swipeRefreshNews = swipeRefreshNews;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the view is added afterwards, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id that failed,
    // so the code after the block reports exactly that view. A full match returns from inside the
    // block and never reaches the throw.
    missingId: {
      id = R.id.emptyNewsTextView;
      TextView emptyNewsTextView = rootView.findViewById(id);
      if (emptyNewsTextView == null) {
        break missingId;
      }

      // Example: if emptyNewsTextView is found but news_recycle is absent, id equals
      // R.id.news_recycle at the break, and the lookup for order is never tried.
      id = R.id.news_recycle;
      RecyclerView newsRecycle = rootView.findViewById(id);
      if (newsRecycle == null) {
        break missingId;
      }

      id = R.id.order;
      LinearLayout order = rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      // A non-SwipeRefreshLayout root fails this cast with ClassCastException, not with the
      // missing-view message.
      SwipeRefreshLayout swipeRefreshNews = (SwipeRefreshLayout) rootView;

      return new NewsFragmentBinding((SwipeRefreshLayout) rootView, emptyNewsTextView, newsRecycle,
          order, swipeRefreshNews);
    }
    // Converts the failing numeric id into its resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
