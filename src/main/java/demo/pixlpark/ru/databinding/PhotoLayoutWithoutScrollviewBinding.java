/*
 * Binds photo_layout_without_scrollview, a RelativeLayout root with a list, min and max labels, a
 * divider and an included photo_field layout. bind looks up the children by id in order and wraps
 * the included view with PhotoFieldBinding.bind, which only casts it to LinearLayout. The first
 * missing id is reported by name in the exception. PhotoFragmentWithoutScrollviewBinding uses this
 * bind on its own include.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class PhotoLayoutWithoutScrollviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the field_include view itself, since PhotoFieldBinding treats that view as both its root
   * and its field.
   */
  @NonNull
  public final PhotoFieldBinding fieldInclude;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView topMaxTextView;

  /**
   * Held as a plain View: only its presence is checked, never its type.
   */
  @NonNull
  public final View topMinMaxDivider;

  @NonNull
  public final TextView topMinTextView;

  private PhotoLayoutWithoutScrollviewBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoFieldBinding fieldInclude, @NonNull RecyclerView list,
      @NonNull TextView topMaxTextView, @NonNull View topMinMaxDivider,
      @NonNull TextView topMinTextView) {
    this.rootView = rootView;
    this.fieldInclude = fieldInclude;
    this.list = list;
    this.topMaxTextView = topMaxTextView;
    this.topMinMaxDivider = topMinMaxDivider;
    this.topMinTextView = topMinTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoLayoutWithoutScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoLayoutWithoutScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the parent only contributes layout params here;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_layout_without_scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoLayoutWithoutScrollviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.field_include;
      View fieldInclude = rootView.findViewById(id);
      if (fieldInclude == null) {
        break missingId;
      }
      // A field_include that is not a LinearLayout throws ClassCastException here, before the
      // remaining lookups run.
      PhotoFieldBinding binding_fieldInclude = PhotoFieldBinding.bind(fieldInclude);

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.topMaxTextView;
      TextView topMaxTextView = rootView.findViewById(id);
      if (topMaxTextView == null) {
        break missingId;
      }

      id = R.id.topMinMaxDivider;
      View topMinMaxDivider = rootView.findViewById(id);
      if (topMinMaxDivider == null) {
        break missingId;
      }

      id = R.id.topMinTextView;
      TextView topMinTextView = rootView.findViewById(id);
      if (topMinTextView == null) {
        break missingId;
      }

      return new PhotoLayoutWithoutScrollviewBinding((RelativeLayout) rootView, binding_fieldInclude,
          list, topMaxTextView, topMinMaxDivider, topMinTextView);
    }
    // The resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
