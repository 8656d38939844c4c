/*
 * Binds photo_layout, a RelativeLayout root, to its field panel, RecyclerView list,
 * NestedScrollView and two text views. inflate builds the tree and passes it to bind. bind finds
 * each child by id in a fixed order, stops at the first one missing and throws with that id's
 * resource name. PhotoFragmentBinding calls this bind on the view included under
 * photo_layout_include.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class PhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout field;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView photoScrollView;

  @NonNull
  public final TextView topMaxTextView;

  @NonNull
  public final TextView topMinTextView;

  private PhotoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout field,
      @NonNull RecyclerView list, @NonNull NestedScrollView photoScrollView,
      @NonNull TextView topMaxTextView, @NonNull TextView topMinTextView) {
    this.rootView = rootView;
    this.field = field;
    this.list = list;
    this.photoScrollView = photoScrollView;
    this.topMaxTextView = topMaxTextView;
    this.topMinTextView = topMinTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; the addView below handles attaching and
    // fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run field, list, photoScrollView, topMaxTextView, topMinTextView; e.g. if the first
    // two are found but photoScrollView is not, the break leaves id at R.id.photoScrollView and
    // the message names that resource.
    missingId: {
      id = R.id.field;
      LinearLayout field = rootView.findViewById(id);
      if (field == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.photoScrollView;
      NestedScrollView photoScrollView = rootView.findViewById(id);
      if (photoScrollView == null) {
        break missingId;
      }

      id = R.id.topMaxTextView;
      TextView topMaxTextView = rootView.findViewById(id);
      if (topMaxTextView == null) {
        break missingId;
      }

      id = R.id.topMinTextView;
      TextView topMinTextView = rootView.findViewById(id);
      if (topMinTextView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of the wrong type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new PhotoLayoutBinding((RelativeLayout) rootView, field, list, photoScrollView,
          topMaxTextView, topMinTextView);
    }
    // Converts the id left by the break into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
