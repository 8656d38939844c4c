/*
 * Wraps the dropdown_list_dialog_item layout: a LinearLayout root that holds a radio button and
 * title and price text views. inflate builds the tree unattached, optionally adds it to the
 * parent, and hands it to bind. bind checks the three children in a fixed order and throws
 * NullPointerException naming the first id it cannot find.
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

import com.google.android.material.radiobutton.MaterialRadioButton;

import demo.pixlpark.ru.R;

public final class DropdownListDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view as the private root; bind assigns it by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout dropdownDialogListItem;

  @NonNull
  public final TextView dropdownPriceDialogTextView;

  @NonNull
  public final MaterialRadioButton dropdownRadioButton;

  @NonNull
  public final TextView dropdownTitleDialogTextView;

  private DropdownListDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dropdownDialogListItem,
      @NonNull TextView dropdownPriceDialogTextView,
      @NonNull MaterialRadioButton dropdownRadioButton,
      @NonNull TextView dropdownTitleDialogTextView) {
    this.rootView = rootView;
    this.dropdownDialogListItem = dropdownDialogListItem;
    this.dropdownPriceDialogTextView = dropdownPriceDialogTextView;
    this.dropdownRadioButton = dropdownRadioButton;
    this.dropdownTitleDialogTextView = dropdownTitleDialogTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is the item's own root. When attachToParent
    // is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dropdown_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownListDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root that is not a LinearLayout fails with ClassCastException before any
      // id is checked.
      LinearLayout dropdownDialogListItem = (LinearLayout) rootView;

      // The child ids in this method come from the com.pixlpark.printbucket.android.R class, not
      // from the demo.pixlpark.ru.R class imported above.
      id = com.pixlpark.printbucket.android.R.id.dropdownPriceDialogTextView;
      TextView dropdownPriceDialogTextView = rootView.findViewById(id);
      if (dropdownPriceDialogTextView == null) {
        break missingId;
      }

      id = com.pixlpark.printbucket.android.R.id.dropdownRadioButton;
      MaterialRadioButton dropdownRadioButton = rootView.findViewById(id);
      if (dropdownRadioButton == null) {
        break missingId;
      }

      id = com.pixlpark.printbucket.android.R.id.dropdownTitleDialogTextView;
      TextView dropdownTitleDialogTextView = rootView.findViewById(id);
      if (dropdownTitleDialogTextView == null) {
        break missingId;
      }

      return new DropdownListDialogItemBinding((LinearLayout) rootView, dropdownDialogListItem,
          dropdownPriceDialogTextView, dropdownRadioButton, dropdownTitleDialogTextView);
    }
    // Reached only through a break, with id holding the first missing child. Example: if the radio
    // button is absent, the message names dropdownRadioButton and the title lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
