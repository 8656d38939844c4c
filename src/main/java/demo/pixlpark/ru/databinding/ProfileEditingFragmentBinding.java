/*
 * Wraps the inflated profile editing layout as a ViewBinding. It holds the confirm button, three
 * TextInputLayouts with their TextInputEditText fields for name, surname and email, and a
 * PhoneResponderView. inflate creates the views and then calls bind. bind looks up all eight views
 * by id and either builds the binding or throws a NullPointerException naming the first one it
 * cannot find. Callers read the public final fields directly, and getRoot returns the LinearLayout
 * root.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.custom.phoneResponder.PhoneResponderView;

public final class ProfileEditingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextInputLayout editingEmailLayout;

  @NonNull
  public final TextInputLayout editingNameLayout;

  /**
   * The app's own PhoneResponderView type means bind's lookup fails with ClassCastException if a
   * different view class has this id in the layout.
   */
  @NonNull
  public final PhoneResponderView editingPhoneResponder;

  @NonNull
  public final TextInputLayout editingSurnameLayout;

  @NonNull
  public final TextInputEditText emailEditing;

  @NonNull
  public final TextInputEditText nameEditing;

  @NonNull
  public final TextInputEditText surnameEditing;

  private ProfileEditingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull TextInputLayout editingEmailLayout,
      @NonNull TextInputLayout editingNameLayout,
      @NonNull PhoneResponderView editingPhoneResponder,
      @NonNull TextInputLayout editingSurnameLayout, @NonNull TextInputEditText emailEditing,
      @NonNull TextInputEditText nameEditing, @NonNull TextInputEditText surnameEditing) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.editingEmailLayout = editingEmailLayout;
    this.editingNameLayout = editingNameLayout;
    this.editingPhoneResponder = editingPhoneResponder;
    this.editingSurnameLayout = editingSurnameLayout;
    this.emailEditing = emailEditing;
    this.nameEditing = nameEditing;
    this.surnameEditing = surnameEditing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that it uses parent only for layout params; attaching happens
    // through addView below, leaving root as this layout's own root for bind.
    View root = inflater.inflate(R.layout.profile_editing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditingFragmentBinding bind(@NonNull View rootView) {
    // id holds the view whose lookup failed, for the error message.
    int id;
    // Each lookup stores its id in id before searching, so the first null exits the block with the
    // right id for the message and skips the remaining lookups.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.editing_email_layout;
      TextInputLayout editingEmailLayout = rootView.findViewById(id);
      if (editingEmailLayout == null) {
        break missingId;
      }

      id = R.id.editing_name_layout;
      TextInputLayout editingNameLayout = rootView.findViewById(id);
      if (editingNameLayout == null) {
        break missingId;
      }

      // Assigning the generic findViewById result to a PhoneResponderView casts it, so a view of
      // another class with this id throws ClassCastException rather than breaking out.
      id = R.id.editing_phone_responder;
      PhoneResponderView editingPhoneResponder = rootView.findViewById(id);
      if (editingPhoneResponder == null) {
        break missingId;
      }

      id = R.id.editing_surname_layout;
      TextInputLayout editingSurnameLayout = rootView.findViewById(id);
      if (editingSurnameLayout == null) {
        break missingId;
      }

      id = R.id.email_editing;
      TextInputEditText emailEditing = rootView.findViewById(id);
      if (emailEditing == null) {
        break missingId;
      }

      id = R.id.name_editing;
      TextInputEditText nameEditing = rootView.findViewById(id);
      if (nameEditing == null) {
        break missingId;
      }

      id = R.id.surname_editing;
      TextInputEditText surnameEditing = rootView.findViewById(id);
      if (surnameEditing == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ProfileEditingFragmentBinding((LinearLayout) rootView, confirmButton,
          editingEmailLayout, editingNameLayout, editingPhoneResponder, editingSurnameLayout,
          emailEditing, nameEditing, surnameEditing);
    }
    // Converts the failing numeric id into its package:type/name resource name so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
