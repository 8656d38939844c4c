/*
 * Wraps the news_card layout, whose root is a CardView holding a NewsView with id newsView. The
 * inflate overloads inflate the layout without attaching, optionally add it to the parent, and
 * delegate to bind. bind casts the root to CardView and then requires the NewsView. newsCard and
 * the private rootView therefore hold the same object, and a missing NewsView is reported by
 * resource name in a NullPointerException.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.news.NewsView;

public final class NewsCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same CardView instance as rootView, because the layout's root card is the card
   * itself and is never looked up by id.
   */
  @NonNull
  public final CardView newsCard;

  @NonNull
  public final NewsView newsView;

  private NewsCardBinding(@NonNull CardView rootView, @NonNull CardView newsCard,
      @NonNull NewsView newsView) {
    this.rootView = rootView;
    this.newsCard = newsCard;
    this.newsView = newsView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for addView so that bind
    // receives the card and not the parent.
    View root = inflater.inflate(R.layout.news_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCardBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    CardView newsCard = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.newsView;
      // findViewById searches the root and its descendants, and its result is typed by assignment.
      // A view with this id that is not a NewsView therefore throws ClassCastException rather than
      // reaching the null check.
      NewsView newsView = rootView.findViewById(id);
      if (newsView == null) {
        break missingId;
      }

      return new NewsCardBinding((CardView) rootView, newsCard, newsView);
    }
    // This is reached only after the break; id still holds R.id.newsView, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
