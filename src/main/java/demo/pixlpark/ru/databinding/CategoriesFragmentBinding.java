/*
 * Binds the categories_fragment layout, whose SwipeRefreshLayout root holds a button, an image, a
 * RecyclerView named list and a text view. inflate always delegates to bind. bind finds four
 * children by id and takes the root itself as swipeRefreshCategories. It returns a full holder
 * only when every lookup succeeds; otherwise it throws a NullPointerException naming the first id
 * that failed.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class CategoriesFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshCategories;

  @NonNull
  public final TextView textView2;

  private CategoriesFragmentBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button button,
      @NonNull ImageView imageView2, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout swipeRefreshCategories, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button = button;
    this.imageView2 = imageView2;
    this.list = list;
    this.swipeRefreshCategories = swipeRefreshCategories;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout root rather than the parent. When attaching
    // afterwards, parent must be non-null.
    View root = inflater.inflate(R.layout.categories_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // Lookups run in the order written, and the first null breaks out with id still set. For
    // example, if both list and textView2 are absent, the message names only the list id.
    missingId: {
      // The field named button is bound to the buttonДалее id.
      id = R.id.buttonДалее;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Taken by casting the root, with no lookup, so swipeRefreshCategories and rootView are the
      // same object.
      SwipeRefreshLayout swipeRefreshCategories = (SwipeRefreshLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a SwipeRefreshLayout.
      return new CategoriesFragmentBinding((SwipeRefreshLayout) rootView, button, imageView2, list,
          swipeRefreshCategories, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
