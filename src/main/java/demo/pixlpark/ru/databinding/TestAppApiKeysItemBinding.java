/*
 * View binding for the test_app_api_keys_item layout, whose root LinearLayout holds a TextView
 * with id apikeyTextView. inflate builds the tree and passes it to bind. bind looks up the text
 * view and throws a NullPointerException naming the id if it is absent.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class TestAppApiKeysItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apikeyTextView;

  private TestAppApiKeysItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView apikeyTextView) {
    this.rootView = rootView;
    this.apikeyTextView = apikeyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestAppApiKeysItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestAppApiKeysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies the parent's layout params, and the view is
    // added by hand afterwards. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.test_app_api_keys_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestAppApiKeysItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to a single error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.apikeyTextView;
      TextView apikeyTextView = rootView.findViewById(id);
      if (apikeyTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TestAppApiKeysItemBinding((LinearLayout) rootView, apikeyTextView);
    }
    // getResourceName turns the int id into its full resource name, so the message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
