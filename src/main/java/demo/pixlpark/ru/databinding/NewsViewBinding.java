/*
 * Wraps the news_view layout, a ConstraintLayout root holding a date TextView, a TextView with id
 * markdown_view and a show-all TextView. inflate inflates without attaching, optionally adds the
 * view to a parent, and delegates to bind. bind requires all three children, checking them in
 * order. Both newView and rootView hold the root itself, and the first missing child is named in a
 * NullPointerException.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class NewsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView markdownView;

  /**
   * Same instance as rootView; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout newView;

  @NonNull
  public final TextView showAllTextView;

  private NewsViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTextView,
      @NonNull TextView markdownView, @NonNull ConstraintLayout newView,
      @NonNull TextView showAllTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.markdownView = markdownView;
    this.newView = newView;
    this.showAllTextView = showAllTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.news_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      // Resource id markdown_view feeds the field markdownView, which is typed as a plain
      // TextView.
      id = R.id.markdown_view;
      TextView markdownView = rootView.findViewById(id);
      if (markdownView == null) {
        break missingId;
      }

      // Taking the root between lookups does not change which id gets reported, since this cast
      // can fail only by ClassCastException.
      ConstraintLayout newView = (ConstraintLayout) rootView;

      // Checked last: if both markdown_view and showAllTextView are missing, the message names
      // markdown_view.
      id = R.id.showAllTextView;
      TextView showAllTextView = rootView.findViewById(id);
      if (showAllTextView == null) {
        break missingId;
      }

      return new NewsViewBinding((ConstraintLayout) rootView, dateTextView, markdownView, newView,
          showAllTextView);
    }
    // id holds whichever lookup broke out of the block; getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
