/*
 * View binding for the test_app_dialog layout: a LinearLayout root containing two RecyclerViews, a
 * continue button and two text views. inflate builds the tree and passes it to bind. bind looks up
 * each of the five child views in a fixed order and constructs the binding only when all of them
 * are found. The first missing id is reported by resource name in a NullPointerException, so a
 * layout edit that removes or renames one of these ids fails as soon as bind runs.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class TestAppDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView apikeysRecycle;

  @NonNull
  public final Button continueDialogButton;

  @NonNull
  public final RecyclerView sitesRecycle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  private TestAppDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView apikeysRecycle, @NonNull Button continueDialogButton,
      @NonNull RecyclerView sitesRecycle, @NonNull TextView textView,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.apikeysRecycle = apikeysRecycle;
    this.continueDialogButton = continueDialogButton;
    this.sitesRecycle = sitesRecycle;
    this.textView = textView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies the parent's layout params; the manual
    // addView runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.test_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestAppDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the failed view. For
    // example, if apikeys_recycle is found but continue_dialog_button is not, the message names
    // continue_dialog_button and the remaining lookups are skipped.
    missingId: {
      id = R.id.apikeys_recycle;
      RecyclerView apikeysRecycle = rootView.findViewById(id);
      if (apikeysRecycle == null) {
        break missingId;
      }

      id = R.id.continue_dialog_button;
      Button continueDialogButton = rootView.findViewById(id);
      if (continueDialogButton == null) {
        break missingId;
      }

      id = R.id.sites_recycle;
      RecyclerView sitesRecycle = rootView.findViewById(id);
      if (sitesRecycle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new TestAppDialogBinding((LinearLayout) rootView, apikeysRecycle, continueDialogButton,
          sitesRecycle, textView, textView3);
    }
    // Reached only through a break; the id is turned into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
