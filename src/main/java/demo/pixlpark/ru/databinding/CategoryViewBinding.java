/*
 * Binds the category_view layout: a LinearLayout root with an image button, an image and a text
 * view. Each inflate ends in bind. bind finds the three children by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find; a holder is returned only when all
 * three are present.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class CategoryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButton3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private CategoryViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imageButton3,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageButton3 = imageButton3;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root. Attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.category_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The order of the lookups decides the error. If imageButton3 and the text view are both
    // absent, only imageButton3 is reported.
    missingId: {
      id = R.id.imageButton3;
      ImageButton imageButton3 = rootView.findViewById(id);
      if (imageButton3 == null) {
        break missingId;
      }

      // The imageView field comes from the imageViewФотоТовара id, and textView from
      // textViewНазвание, so the field names and id names differ.
      id = R.id.imageViewФотоТовара;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewНазвание;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new CategoryViewBinding((LinearLayout) rootView, imageButton3, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
