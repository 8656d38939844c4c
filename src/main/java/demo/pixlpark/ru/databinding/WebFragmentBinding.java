/*
 * View binding for the web_fragment layout. It covers a ConstraintLayout root with a header part
 * (its own ConstraintLayout, a title text view and a close button), a progress bar and a WebView.
 * inflate builds the tree and passes it to bind. bind looks up the five child views by id in a
 * fixed order and constructs the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class WebFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeWebImageButton;

  @NonNull
  public final TextView titleWebTextView;

  @NonNull
  public final ConstraintLayout topPartWebLayout;

  @NonNull
  public final ProgressBar webProgressBar;

  @NonNull
  public final WebView webWebView;

  private WebFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeWebImageButton, @NonNull TextView titleWebTextView,
      @NonNull ConstraintLayout topPartWebLayout, @NonNull ProgressBar webProgressBar,
      @NonNull WebView webWebView) {
    this.rootView = rootView;
    this.closeWebImageButton = closeWebImageButton;
    this.titleWebTextView = titleWebTextView;
    this.topPartWebLayout = topPartWebLayout;
    this.webProgressBar = webProgressBar;
    this.webWebView = webWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies the parent's layout params; the view is
    // added only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the failed view. For example, if the
    // close button and title are found but top_part_web_layout is missing, the error names
    // top_part_web_layout and the progress bar and WebView are never looked up.
    missingId: {
      id = R.id.close_web_image_button;
      ImageButton closeWebImageButton = rootView.findViewById(id);
      if (closeWebImageButton == null) {
        break missingId;
      }

      id = R.id.title_web_text_view;
      TextView titleWebTextView = rootView.findViewById(id);
      if (titleWebTextView == null) {
        break missingId;
      }

      id = R.id.top_part_web_layout;
      // Found by id like the other children, even though it is the same ConstraintLayout type as
      // the root.
      ConstraintLayout topPartWebLayout = rootView.findViewById(id);
      if (topPartWebLayout == null) {
        break missingId;
      }

      id = R.id.web_progressBar;
      ProgressBar webProgressBar = rootView.findViewById(id);
      if (webProgressBar == null) {
        break missingId;
      }

      id = R.id.web_webView;
      WebView webWebView = rootView.findViewById(id);
      if (webWebView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new WebFragmentBinding((ConstraintLayout) rootView, closeWebImageButton,
          titleWebTextView, topPartWebLayout, webProgressBar, webWebView);
    }
    // Reached only through a break; the resource name makes the message identify which required
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
