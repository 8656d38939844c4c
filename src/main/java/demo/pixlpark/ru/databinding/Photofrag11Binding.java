/*
 * Holds direct references to the views of the photofrag11 layout, whose root is a
 * CoordinatorLayout. inflate builds the view tree and hands its root to bind. bind looks up eleven
 * children by id and, if any is absent, fails fast with that id's resource name; otherwise the
 * private constructor stores them. There are no observed fields and no rebinding, so callers just
 * read the public fields after creation.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class Photofrag11Binding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the ViewBinding contract hands back the root
   * with its concrete CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button bottomAddBtn;

  /**
   * Found under an id whose name differs from this field's name; see bind.
   */
  @NonNull
  public final Button button1;

  @NonNull
  public final LinearLayout buttonsPanel;

  @NonNull
  public final TextView choosePhotoLabel;

  @NonNull
  public final LinearLayout field;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView maxTextView;

  @NonNull
  public final TextView minTextView;

  @NonNull
  public final LinearLayout startAddPhotoPanel;

  @NonNull
  public final TextView topMaxTextView;

  @NonNull
  public final TextView topMinTextView;

  private Photofrag11Binding(@NonNull CoordinatorLayout rootView, @NonNull Button bottomAddBtn,
      @NonNull Button button1, @NonNull LinearLayout buttonsPanel,
      @NonNull TextView choosePhotoLabel, @NonNull LinearLayout field, @NonNull RecyclerView list,
      @NonNull TextView maxTextView, @NonNull TextView minTextView,
      @NonNull LinearLayout startAddPhotoPanel, @NonNull TextView topMaxTextView,
      @NonNull TextView topMinTextView) {
    this.rootView = rootView;
    this.bottomAddBtn = bottomAddBtn;
    this.button1 = button1;
    this.buttonsPanel = buttonsPanel;
    this.choosePhotoLabel = choosePhotoLabel;
    this.field = field;
    this.list = list;
    this.maxTextView = maxTextView;
    this.minTextView = minTextView;
    this.startAddPhotoPanel = startAddPhotoPanel;
    this.topMaxTextView = topMaxTextView;
    this.topMinTextView = topMinTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Photofrag11Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Photofrag11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true. parent still supplies layout
    // parameters, but the layout root (not parent) is returned, which is what bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.photofrag11, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Photofrag11Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step sets id before the lookup, so after a break id names the first missing view and
    // later views are never checked. Lookups search the whole subtree of rootView, not only its
    // direct children.
    missingId: {
      id = R.id.bottomAddBtn;
      Button bottomAddBtn = rootView.findViewById(id);
      if (bottomAddBtn == null) {
        break missingId;
      }

      id = R.id.buttonДобавитьФото1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.buttons_panel;
      LinearLayout buttonsPanel = rootView.findViewById(id);
      if (buttonsPanel == null) {
        break missingId;
      }

      id = R.id.choosePhotoLabel;
      TextView choosePhotoLabel = rootView.findViewById(id);
      if (choosePhotoLabel == null) {
        break missingId;
      }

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

      id = R.id.maxTextView;
      TextView maxTextView = rootView.findViewById(id);
      if (maxTextView == null) {
        break missingId;
      }

      id = R.id.minTextView;
      TextView minTextView = rootView.findViewById(id);
      if (minTextView == null) {
        break missingId;
      }

      id = R.id.startAddPhotoPanel;
      LinearLayout startAddPhotoPanel = rootView.findViewById(id);
      if (startAddPhotoPanel == null) {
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

      // Reached only when all eleven views were found. The cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new Photofrag11Binding((CoordinatorLayout) rootView, bottomAddBtn, button1,
          buttonsPanel, choosePhotoLabel, field, list, maxTextView, minTextView,
          startAddPhotoPanel, topMaxTextView, topMinTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example the
    // id/list entry when the RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either every view is found or this exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
