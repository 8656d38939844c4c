package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

/**
 * The type Sheet alert dialog binding.
 */
public final class SheetAlertDialogBinding implements ViewBinding {
  /**
   * Holds the layout root that getRoot returns; sheetAlertDialogBase refers to this same
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button sheetAlertDialogAlertButton;

  @NonNull
  public final LinearLayout sheetAlertDialogBase;

  @NonNull
  public final LinearLayout sheetAlertDialogBottom;

  @NonNull
  public final LinearLayout sheetAlertDialogButtons;

  @NonNull
  public final Button sheetAlertDialogCancelButton;

  @NonNull
  public final Button sheetAlertDialogNormalButton;

  @NonNull
  public final TextView sheetAlertDialogTitle;

  @NonNull
  public final LinearLayout sheetAlertDialogTop;

  @NonNull
  public final Space space;

  /**
   * Each argument is a view already found in one hierarchy. The constructor only stores them and
   * checks nothing.
   */
  private SheetAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button sheetAlertDialogAlertButton, @NonNull LinearLayout sheetAlertDialogBase,
      @NonNull LinearLayout sheetAlertDialogBottom,
      @NonNull LinearLayout sheetAlertDialogButtons,
      @NonNull Button sheetAlertDialogCancelButton,
      @NonNull Button sheetAlertDialogNormalButton,
      @NonNull TextView sheetAlertDialogTitle, @NonNull LinearLayout sheetAlertDialogTop,
      @NonNull Space space) {
    this.rootView = rootView;
    this.sheetAlertDialogAlertButton = sheetAlertDialogAlertButton;
    this.sheetAlertDialogBase = sheetAlertDialogBase;
    this.sheetAlertDialogBottom = sheetAlertDialogBottom;
    this.sheetAlertDialogButtons = sheetAlertDialogButtons;
    this.sheetAlertDialogCancelButton = sheetAlertDialogCancelButton;
    this.sheetAlertDialogNormalButton = sheetAlertDialogNormalButton;
    this.sheetAlertDialogTitle = sheetAlertDialogTitle;
    this.sheetAlertDialogTop = sheetAlertDialogTop;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate for the given {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @return the sheet alert dialog binding.
   */
  @NonNull
  public static SheetAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate for the given {@link LayoutInflater}.
   *
   * @param inflater The layout inflater used to inflate the view.
   * @param parent A parent view to get layout params.
   * @param attachToParent Whether to attach the inflated hierarchy to the parent.
   * @return the sheet alert dialog binding.
   */
  @NonNull
  public static SheetAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, and
    // bind needs that root. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.sheet_alert_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind for the given sheet alert dialog view.
   *
   * @param rootView     The view to bind the sheet alert dialog to.
   * @return the sheet alert dialog binding.
   */
  @NonNull
  public static SheetAlertDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each findViewById call, so after a break it still holds the view that was
    // not found. Lookups run in field order, and only the first absent view is reported.
    missingId: {
      id = R.id.sheet_alert_dialog_alert_button;
      Button sheetAlertDialogAlertButton = rootView.findViewById(id);
      if (sheetAlertDialogAlertButton == null) {
        break missingId;
      }

      // The base needs no lookup because it is the root itself. This cast throws
      // ClassCastException if rootView is not a LinearLayout.
      LinearLayout sheetAlertDialogBase = (LinearLayout) rootView;

      id = R.id.sheet_alert_dialog_bottom;
      LinearLayout sheetAlertDialogBottom = rootView.findViewById(id);
      if (sheetAlertDialogBottom == null) {
        break missingId;
      }

      id = R.id.sheet_alert_dialog_buttons;
      LinearLayout sheetAlertDialogButtons = rootView.findViewById(id);
      if (sheetAlertDialogButtons == null) {
        break missingId;
      }

      id = R.id.sheet_alert_dialog_cancel_button;
      Button sheetAlertDialogCancelButton = rootView.findViewById(id);
      if (sheetAlertDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.sheet_alert_dialog_normal_button;
      Button sheetAlertDialogNormalButton = rootView.findViewById(id);
      if (sheetAlertDialogNormalButton == null) {
        break missingId;
      }

      id = R.id.sheet_alert_dialog_title;
      TextView sheetAlertDialogTitle = rootView.findViewById(id);
      if (sheetAlertDialogTitle == null) {
        break missingId;
      }

      id = R.id.sheet_alert_dialog_top;
      LinearLayout sheetAlertDialogTop = rootView.findViewById(id);
      if (sheetAlertDialogTop == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      return new SheetAlertDialogBinding((LinearLayout) rootView, sheetAlertDialogAlertButton,
          sheetAlertDialogBase, sheetAlertDialogBottom, sheetAlertDialogButtons,
          sheetAlertDialogCancelButton, sheetAlertDialogNormalButton, sheetAlertDialogTitle,
          sheetAlertDialogTop, space);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
