/*
 * Binds the categories_list layout, a CardView root that holds one CategoryView with id view1. The
 * root doubles as the back field. inflate always passes through bind, which either returns the
 * filled holder or throws a NullPointerException naming view1 when that view is absent.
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
import demo.pixlpark.ru.ui.fragments.category.CategoryView;

public final class CategoriesListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView back;

  @NonNull
  public final CategoryView view1;

  private CategoriesListBinding(@NonNull CardView rootView, @NonNull CardView back,
      @NonNull CategoryView view1) {
    this.rootView = rootView;
    this.back = back;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the CardView root that bind needs. A later attach
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.categories_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // back is the root cast, taken before any lookup. A root that is not a CardView throws
      // ClassCastException rather than the missing-view error.
      CardView back = (CardView) rootView;

      id = R.id.view1;
      // Only this lookup can fail, so the message can only ever name view1.
      CategoryView view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      return new CategoriesListBinding((CardView) rootView, back, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
