/*
 * Holds the views of the exit dialog layout: a LinearLayout root, a caption and two text-view
 * buttons. inflate creates the layout, and bind looks up each child by id and fails on the first
 * one that is absent.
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

import demo.pixlpark.ru.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonNo1;

  @NonNull
  public final TextView buttonYes1;

  @NonNull
  public final TextView dialogTextViewCaption;

  @NonNull
  public final LinearLayout myCustDBack;

  private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonNo1,
      @NonNull TextView buttonYes1, @NonNull TextView dialogTextViewCaption,
      @NonNull LinearLayout myCustDBack) {
    this.rootView = rootView;
    this.buttonNo1 = buttonNo1;
    this.buttonYes1 = buttonYes1;
    this.dialogTextViewCaption = dialogTextViewCaption;
    this.myCustDBack = myCustDBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters. The root is
    // added by hand when attachToParent is true, and a null parent then throws on addView.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Each lookup stores its id before the search. A break leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.buttonNo1;
      TextView buttonNo1 = rootView.findViewById(id);
      if (buttonNo1 == null) {
        break missingId;
      }

      id = R.id.buttonYes1;
      TextView buttonYes1 = rootView.findViewById(id);
      if (buttonYes1 == null) {
        break missingId;
      }

      id = R.id.dialogTextViewCaption;
      TextView dialogTextViewCaption = rootView.findViewById(id);
      if (dialogTextViewCaption == null) {
        break missingId;
      }

      // myCustDBack is the root view itself. If the root is not a LinearLayout, the cast throws
      // ClassCastException.
      LinearLayout myCustDBack = (LinearLayout) rootView;

      return new DialogExitBinding((LinearLayout) rootView, buttonNo1, buttonYes1,
          dialogTextViewCaption, myCustDBack);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
