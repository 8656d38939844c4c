/*
 * Binds the photo_fragment layout, a CoordinatorLayout root, to typed fields for its buttons,
 * labels, panels and the included photo_layout. inflate creates the view tree and hands it to
 * bind. bind looks up each required child by id and builds a PhotoLayoutBinding from the view
 * found under photo_layout_include. If a lookup fails, no binding is returned and the exception
 * carries the missing id's resource name.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class PhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button bottomAddBtn;

  @NonNull
  public final Button bottomToCartBtn;

  @NonNull
  public final Button button1;

  @NonNull
  public final LinearLayout buttonsPanel;

  /**
   * Same object as the root view; it is never looked up by id.
   */
  @NonNull
  public final CoordinatorLayout catBottomsheetCoordinatorLayout;

  @NonNull
  public final TextView choosePhotoLabel;

  @NonNull
  public final TextView maxTextView;

  @NonNull
  public final TextView minTextView;

  /**
   * Nested binding for the included layout; the include's own views are reached through it, not
   * through fields of this class.
   */
  @NonNull
  public final PhotoLayoutBinding photoLayoutInclude;

  @NonNull
  public final FrameLayout startAddPhotoPanel;

  private PhotoFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull Button bottomAddBtn,
      @NonNull Button bottomToCartBtn, @NonNull Button button1,
      @NonNull LinearLayout buttonsPanel,
      @NonNull CoordinatorLayout catBottomsheetCoordinatorLayout,
      @NonNull TextView choosePhotoLabel, @NonNull TextView maxTextView,
      @NonNull TextView minTextView, @NonNull PhotoLayoutBinding photoLayoutInclude,
      @NonNull FrameLayout startAddPhotoPanel) {
    this.rootView = rootView;
    this.bottomAddBtn = bottomAddBtn;
    this.bottomToCartBtn = bottomToCartBtn;
    this.button1 = button1;
    this.buttonsPanel = buttonsPanel;
    this.catBottomsheetCoordinatorLayout = catBottomsheetCoordinatorLayout;
    this.choosePhotoLabel = choosePhotoLabel;
    this.maxTextView = maxTextView;
    this.minTextView = minTextView;
    this.photoLayoutInclude = photoLayoutInclude;
    this.startAddPhotoPanel = startAddPhotoPanel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached; with attachToParent true the
    // root is added afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found; the first missing view in this order is the one reported. E.g. if
    // bottomAddBtn exists but bottomToCartBtn does not, the block exits with id equal to
    // R.id.bottomToCartBtn.
    missingId: {
      id = R.id.bottomAddBtn;
      Button bottomAddBtn = rootView.findViewById(id);
      if (bottomAddBtn == null) {
        break missingId;
      }

      id = R.id.bottomToCartBtn;
      Button bottomToCartBtn = rootView.findViewById(id);
      if (bottomToCartBtn == null) {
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

      // The root doubles as this view, so it is taken by casting rather than findViewById; a root
      // that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout catBottomsheetCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.choosePhotoLabel;
      TextView choosePhotoLabel = rootView.findViewById(id);
      if (choosePhotoLabel == null) {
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

      id = R.id.photo_layout_include;
      View photoLayoutInclude = rootView.findViewById(id);
      if (photoLayoutInclude == null) {
        break missingId;
      }
      // The included view must also pass PhotoLayoutBinding's lookups; a child missing there
      // throws from that call and reports the inner id, not one of this layout's.
      PhotoLayoutBinding binding_photoLayoutInclude = PhotoLayoutBinding.bind(photoLayoutInclude);

      id = R.id.startAddPhotoPanel;
      FrameLayout startAddPhotoPanel = rootView.findViewById(id);
      if (startAddPhotoPanel == null) {
        break missingId;
      }

      return new PhotoFragmentBinding((CoordinatorLayout) rootView, bottomAddBtn, bottomToCartBtn,
          button1, buttonsPanel, catBottomsheetCoordinatorLayout, choosePhotoLabel, maxTextView,
          minTextView, binding_photoLayoutInclude, startAddPhotoPanel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
