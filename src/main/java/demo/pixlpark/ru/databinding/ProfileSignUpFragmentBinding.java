/*
 * Wraps the inflated profile sign-up layout as a ViewBinding. It holds the sign-up button, the
 * name, surname and mail TextInputLayouts with their TextInputEditText fields, a
 * PhoneResponderView and two text views, afiliateCode and infoMessage. inflate creates the views
 * and then calls bind. bind finds each of the ten views by id in field order and builds the
 * binding, or throws a NullPointerException naming the first id it cannot find. getRoot returns
 * the ConstraintLayout root.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.custom.phoneResponder.PhoneResponderView;

public final class ProfileSignUpFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView afiliateCode;

  @NonNull
  public final Button buttonUp;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final TextInputEditText mailUp;

  @NonNull
  public final TextInputEditText nameUp;

  @NonNull
  public final TextInputLayout signUpMailLayout;

  @NonNull
  public final TextInputLayout signUpNameLayout;

  /**
   * The app's own view type, so bind's assignment fails with ClassCastException if a different
   * view class has this id in the layout.
   */
  @NonNull
  public final PhoneResponderView signUpPhoneResponder;

  @NonNull
  public final TextInputLayout signUpSurnameLayout;

  @NonNull
  public final TextInputEditText surnameUp;

  private ProfileSignUpFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView afiliateCode, @NonNull Button buttonUp, @NonNull TextView infoMessage,
      @NonNull TextInputEditText mailUp, @NonNull TextInputEditText nameUp,
      @NonNull TextInputLayout signUpMailLayout, @NonNull TextInputLayout signUpNameLayout,
      @NonNull PhoneResponderView signUpPhoneResponder,
      @NonNull TextInputLayout signUpSurnameLayout, @NonNull TextInputEditText surnameUp) {
    this.rootView = rootView;
    this.afiliateCode = afiliateCode;
    this.buttonUp = buttonUp;
    this.infoMessage = infoMessage;
    this.mailUp = mailUp;
    this.nameUp = nameUp;
    this.signUpMailLayout = signUpMailLayout;
    this.signUpNameLayout = signUpNameLayout;
    this.signUpPhoneResponder = signUpPhoneResponder;
    this.signUpSurnameLayout = signUpSurnameLayout;
    this.surnameUp = surnameUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSignUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; parent only shapes layout params here, and the addView below
    // attaches the root so that inflate's return value stays this layout's root.
    View root = inflater.inflate(R.layout.profile_sign_up_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSignUpFragmentBinding bind(@NonNull View rootView) {
    // id holds the view whose lookup failed, for the error message.
    int id;
    // The labeled block tries each lookup in turn; the first null breaks out with id still holding
    // that view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.afiliateCode;
      TextView afiliateCode = rootView.findViewById(id);
      if (afiliateCode == null) {
        break missingId;
      }

      id = R.id.button_up;
      Button buttonUp = rootView.findViewById(id);
      if (buttonUp == null) {
        break missingId;
      }

      id = R.id.infoMessage;
      TextView infoMessage = rootView.findViewById(id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.mail_up;
      TextInputEditText mailUp = rootView.findViewById(id);
      if (mailUp == null) {
        break missingId;
      }

      id = R.id.name_up;
      TextInputEditText nameUp = rootView.findViewById(id);
      if (nameUp == null) {
        break missingId;
      }

      id = R.id.sign_up_mail_layout;
      TextInputLayout signUpMailLayout = rootView.findViewById(id);
      if (signUpMailLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_name_layout;
      TextInputLayout signUpNameLayout = rootView.findViewById(id);
      if (signUpNameLayout == null) {
        break missingId;
      }

      // The typed local makes this a checked cast, so a view of another class with this id throws
      // ClassCastException rather than breaking out.
      id = R.id.sign_up_phone_responder;
      PhoneResponderView signUpPhoneResponder = rootView.findViewById(id);
      if (signUpPhoneResponder == null) {
        break missingId;
      }

      id = R.id.sign_up_surname_layout;
      TextInputLayout signUpSurnameLayout = rootView.findViewById(id);
      if (signUpSurnameLayout == null) {
        break missingId;
      }

      id = R.id.surname_up;
      TextInputEditText surnameUp = rootView.findViewById(id);
      if (surnameUp == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ProfileSignUpFragmentBinding((ConstraintLayout) rootView, afiliateCode, buttonUp,
          infoMessage, mailUp, nameUp, signUpMailLayout, signUpNameLayout, signUpPhoneResponder,
          signUpSurnameLayout, surnameUp);
    }
    // getResourceName turns the failing numeric id into its package:type/name form so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
