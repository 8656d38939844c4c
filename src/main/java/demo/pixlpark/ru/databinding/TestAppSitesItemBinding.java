/*
 * View binding for the test_app_sites_item layout, whose root LinearLayout holds a TextView with
 * id sitesTextView. inflate builds the tree and passes it to bind. bind finds the text view and
 * throws a NullPointerException naming the id if it is missing.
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

public final class TestAppSitesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sitesTextView;

  private TestAppSitesItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sitesTextView) {
    this.rootView = rootView;
    this.sitesTextView = sitesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestAppSitesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestAppSitesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the parent's layout params apply, then added manually; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.test_app_sites_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestAppSitesItemBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips construction, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.sitesTextView;
      TextView sitesTextView = rootView.findViewById(id);
      if (sitesTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new TestAppSitesItemBinding((LinearLayout) rootView, sitesTextView);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
