/*
 * Binds photo_fragment_without_scrollview, a CoordinatorLayout root, to typed fields for its
 * buttons, labels, panels, a TabLayout and an included layout. bind looks up each child by id in a
 * fixed order and wraps the included view with PhotoLayoutWithoutScrollviewBinding.bind. That call
 * in turn wraps its own include with PhotoFieldBinding, so one bind call builds a chain of three
 * bindings. The first missing id stops the lookups, and the exception carries that id's resource
 * name.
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

import com.google.android.material.tabs.TabLayout;

import demo.pixlpark.ru.R;

public final class PhotoFragmentWithoutScrollviewBinding implements ViewBinding {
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
   * The root itself under a second name, taken by cast rather than by id.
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
   * Nested binding; its fieldInclude in turn holds the PhotoFieldBinding for the innermost
   * photo_field views.
   */
  @NonNull
  public final PhotoLayoutWithoutScrollviewBinding photoLayoutInclude;

  @NonNull
  public final FrameLayout startAddPhotoPanel;

  /**
   * Looked up last, so it is checked only once every other required view has been found.
   */
  @NonNull
  public final TabLayout tabLayout;

  private PhotoFragmentWithoutScrollviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button bottomAddBtn, @NonNull Button bottomToCartBtn, @NonNull Button button1,
      @NonNull LinearLayout buttonsPanel,
      @NonNull CoordinatorLayout catBottomsheetCoordinatorLayout,
      @NonNull TextView choosePhotoLabel, @NonNull TextView maxTextView,
      @NonNull TextView minTextView, @NonNull PhotoLayoutWithoutScrollviewBinding photoLayoutInclude,
      @NonNull FrameLayout startAddPhotoPanel, @NonNull TabLayout tabLayout) {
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
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoFragmentWithoutScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoFragmentWithoutScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below runs when attachToParent
    // is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_fragment_without_scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoFragmentWithoutScrollviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was missing; the first
    // gap in this order is the one reported. E.g. with all views present except choosePhotoLabel,
    // id ends as R.id.choosePhotoLabel and the later lookups never run.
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

      // Cast instead of lookup because the field is the root; a root of another type throws
      // ClassCastException here.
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
      // Errors inside the nested bind, such as a missing list or a non-LinearLayout field_include,
      // escape from this call with the inner id rather than breaking out of this block.
      PhotoLayoutWithoutScrollviewBinding binding_photoLayoutInclude = PhotoLayoutWithoutScrollviewBinding.bind(photoLayoutInclude);

      id = R.id.startAddPhotoPanel;
      FrameLayout startAddPhotoPanel = rootView.findViewById(id);
      if (startAddPhotoPanel == null) {
        break missingId;
      }

      // If only this view is absent, every earlier check passes and the exception names
      // R.id.tabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new PhotoFragmentWithoutScrollviewBinding((CoordinatorLayout) rootView, bottomAddBtn,
          bottomToCartBtn, button1, buttonsPanel, catBottomsheetCoordinatorLayout, choosePhotoLabel,
          maxTextView, minTextView, binding_photoLayoutInclude, startAddPhotoPanel, tabLayout);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
