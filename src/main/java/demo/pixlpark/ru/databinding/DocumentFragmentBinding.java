/*
 * Wraps the view tree inflated from the document_fragment layout and exposes each required child
 * as a typed public field. The inflate overloads inflate the layout unattached, optionally add it
 * to the parent, then hand the root to bind. bind looks up each id in a fixed order and throws a
 * NullPointerException naming the first id not found. The root must be a CoordinatorLayout, and
 * the doc_layout_include view is wrapped by DocumentDocLayoutIncludeBinding.bind.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import demo.pixlpark.ru.R;

public final class DocumentFragmentBinding implements ViewBinding {
  /**
   * The same view that was passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button bottomAddBtn;

  @NonNull
  public final Button bottomDocToCartBtn;

  @NonNull
  public final Button button1;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot refer to the same
   * view object.
   */
  @NonNull
  public final CoordinatorLayout catBottomsheetCoordinatorLayout;

  @NonNull
  public final TextView choosePhotoLabel;

  /**
   * Holds a nested binding built from the view with id doc_layout_include, so that view's children
   * are reached through this field.
   */
  @NonNull
  public final DocumentDocLayoutIncludeBinding docLayoutInclude;

  @NonNull
  public final LinearLayout documentBottomLayout;

  @NonNull
  public final ImageView infoSuppotedFilesTextView;

  @NonNull
  public final TextView maxTextView;

  @NonNull
  public final TextView minTextView;

  @NonNull
  public final LinearLayout startAddPhotoPanel;

  @NonNull
  public final ImageView startrInfoSuppotedFilesTextView;

  @NonNull
  public final TabLayout tabLayout;

  private DocumentFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull Button bottomAddBtn,
      @NonNull Button bottomDocToCartBtn, @NonNull Button button1,
      @NonNull CoordinatorLayout catBottomsheetCoordinatorLayout,
      @NonNull TextView choosePhotoLabel, @NonNull DocumentDocLayoutIncludeBinding docLayoutInclude,
      @NonNull LinearLayout documentBottomLayout, @NonNull ImageView infoSuppotedFilesTextView,
      @NonNull TextView maxTextView, @NonNull TextView minTextView,
      @NonNull LinearLayout startAddPhotoPanel, @NonNull ImageView startrInfoSuppotedFilesTextView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.bottomAddBtn = bottomAddBtn;
    this.bottomDocToCartBtn = bottomDocToCartBtn;
    this.button1 = button1;
    this.catBottomsheetCoordinatorLayout = catBottomsheetCoordinatorLayout;
    this.choosePhotoLabel = choosePhotoLabel;
    this.docLayoutInclude = docLayoutInclude;
    this.documentBottomLayout = documentBottomLayout;
    this.infoSuppotedFilesTextView = infoSuppotedFilesTextView;
    this.maxTextView = maxTextView;
    this.minTextView = minTextView;
    this.startAddPhotoPanel = startAddPhotoPanel;
    this.startrInfoSuppotedFilesTextView = startrInfoSuppotedFilesTextView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself. With true,
    // inflate would return the parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.document_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id in id before searching, so a break leaves id holding
    // the first missing view's id for the message below. Example: if bottomAddBtn is found but
    // bottomDocToCartBtn is not, id equals R.id.bottomDocToCartBtn at the break.
    missingId: {
      id = R.id.bottomAddBtn;
      Button bottomAddBtn = rootView.findViewById(id);
      if (bottomAddBtn == null) {
        break missingId;
      }

      id = R.id.bottomDocToCartBtn;
      Button bottomDocToCartBtn = rootView.findViewById(id);
      if (bottomDocToCartBtn == null) {
        break missingId;
      }

      // The public field button1 is read from this id, so the field name and the id name differ.
      id = R.id.buttonДобавитьФото1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      // Cast without a check: a root of another type throws ClassCastException here instead of the
      // missing-id error.
      CoordinatorLayout catBottomsheetCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.choosePhotoLabel;
      TextView choosePhotoLabel = rootView.findViewById(id);
      if (choosePhotoLabel == null) {
        break missingId;
      }

      id = R.id.doc_layout_include;
      View docLayoutInclude = rootView.findViewById(id);
      if (docLayoutInclude == null) {
        break missingId;
      }
      // Wrapping happens only after the included view is found, so the nested bind never receives
      // null.
      DocumentDocLayoutIncludeBinding binding_docLayoutInclude = DocumentDocLayoutIncludeBinding.bind(docLayoutInclude);

      id = R.id.documentBottomLayout;
      LinearLayout documentBottomLayout = rootView.findViewById(id);
      if (documentBottomLayout == null) {
        break missingId;
      }

      id = R.id.infoSuppotedFilesTextView;
      ImageView infoSuppotedFilesTextView = rootView.findViewById(id);
      if (infoSuppotedFilesTextView == null) {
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

      id = R.id.startrInfoSuppotedFilesTextView;
      ImageView startrInfoSuppotedFilesTextView = rootView.findViewById(id);
      if (startrInfoSuppotedFilesTextView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new DocumentFragmentBinding((CoordinatorLayout) rootView, bottomAddBtn,
          bottomDocToCartBtn, button1, catBottomsheetCoordinatorLayout, choosePhotoLabel,
          binding_docLayoutInclude, documentBottomLayout, infoSuppotedFilesTextView, maxTextView,
          minTextView, startAddPhotoPanel, startrInfoSuppotedFilesTextView, tabLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
