/*
 * Wraps the dropdown_list_dialog_list layout, a LinearLayout root that contains a RecyclerView
 * with id dropdownItemsListRv. The root is exposed both by getRoot and as dropdownDialogList.
 * inflate creates the tree unattached, optionally adds it to the parent and passes it to bind,
 * which throws NullPointerException with the resource name when the RecyclerView is missing.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class DropdownListDialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dropdownDialogList;

  @NonNull
  public final RecyclerView dropdownItemsListRv;

  private DropdownListDialogListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dropdownDialogList, @NonNull RecyclerView dropdownItemsListRv) {
    this.rootView = rootView;
    this.dropdownDialogList = dropdownDialogList;
    this.dropdownItemsListRv = dropdownItemsListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownListDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownListDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the list's root for bind; attaching follows
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.dropdown_list_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownListDialogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast without a check, so a root of a different type throws ClassCastException instead of
      // the missing-id error.
      LinearLayout dropdownDialogList = (LinearLayout) rootView;

      id = R.id.dropdownItemsListRv;
      RecyclerView dropdownItemsListRv = rootView.findViewById(id);
      if (dropdownItemsListRv == null) {
        break missingId;
      }

      return new DropdownListDialogListBinding((LinearLayout) rootView, dropdownDialogList,
          dropdownItemsListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
