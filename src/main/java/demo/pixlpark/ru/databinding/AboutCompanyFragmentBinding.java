/*
 * Holds typed references to the about_company_fragment layout: its FrameLayout root and the
 * WebView with id about_webview. Both inflate overloads end in bind. bind looks the WebView up
 * under the root and either returns a complete holder or throws an exception naming the missing
 * id, so no caller ever receives a half-filled binding.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class AboutCompanyFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView aboutWebview;

  private AboutCompanyFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull WebView aboutWebview) {
    this.rootView = rootView;
    this.aboutWebview = aboutWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutCompanyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutCompanyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout itself and not the parent, which bind needs
    // for its lookup and cast. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.about_company_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutCompanyFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // The labelled block lets any failed lookup jump straight past the return. id still holds
      // the id that was not found, and getResourceName turns it into a readable name for the
      // message.
      id = com.pixlpark.printbucket.android.R.id.about_webview;
      WebView aboutWebview = rootView.findViewById(id);
      if (aboutWebview == null) {
        break missingId;
      }

      return new AboutCompanyFragmentBinding((FrameLayout) rootView, aboutWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
