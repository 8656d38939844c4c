/*
 * Binds the product_fragment layout, whose root is a SwipeRefreshLayout, to typed fields. inflate
 * creates the tree and delegates to bind, which finds six children by id in a fixed order and
 * throws, naming the first one that is missing. swipeRefreshProducts is not looked up: it is the
 * root view itself, so it and getRoot() return the same object.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class ProductFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView afterText;

  @NonNull
  public final LinearLayout atrrContainer;

  @NonNull
  public final TextView beforeText;

  /**
   * Looked up under an id whose name differs from this field's name.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshProducts;

  private ProductFragmentBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView afterText,
      @NonNull LinearLayout atrrContainer, @NonNull TextView beforeText, @NonNull Button button,
      @NonNull RecyclerView list, @NonNull ImageView mainImageView,
      @NonNull SwipeRefreshLayout swipeRefreshProducts) {
    this.rootView = rootView;
    this.afterText = afterText;
    this.atrrContainer = atrrContainer;
    this.beforeText = beforeText;
    this.button = button;
    this.list = list;
    this.mainImageView = mainImageView;
    this.swipeRefreshProducts = swipeRefreshProducts;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the fragment root, not parent, is returned and passed to bind;
    // attaching happens next if requested.
    View root = inflater.inflate(R.layout.product_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // id is updated before each find, so the error below reports the exact entry that was missing,
    // and only the first such entry.
    missingId: {
      id = R.id.after_text;
      TextView afterText = rootView.findViewById(id);
      if (afterText == null) {
        break missingId;
      }

      id = R.id.atrrContainer;
      LinearLayout atrrContainer = rootView.findViewById(id);
      if (atrrContainer == null) {
        break missingId;
      }

      id = R.id.before_text;
      TextView beforeText = rootView.findViewById(id);
      if (beforeText == null) {
        break missingId;
      }

      id = R.id.buttonДалее;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      ImageView mainImageView = rootView.findViewById(id);
      if (mainImageView == null) {
        break missingId;
      }

      // The root doubles as this field. A root of another class fails here with
      // ClassCastException, after all child lookups have succeeded.
      SwipeRefreshLayout swipeRefreshProducts = (SwipeRefreshLayout) rootView;

      return new ProductFragmentBinding((SwipeRefreshLayout) rootView, afterText, atrrContainer,
          beforeText, button, list, mainImageView, swipeRefreshProducts);
    }
    // Converts the failing id to its resource name for the message, e.g. an entry under id/ such
    // as id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
