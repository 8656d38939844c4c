/*
 * Binds the phone_responder_view layout: a LinearLayout root with a flag Spinner, a LinearLayout
 * under phone_input_layout, and two input groups named phone and standard. Each group is a
 * TextInputEditText with a TextInputLayout. inflate loads the layout and passes its root to bind.
 * bind resolves the six children in order and throws a NullPointerException naming the first
 * absent id.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import demo.pixlpark.ru.R;

public final class PhoneResponderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only resolves the Spinner; it attaches no adapter, so items must be supplied after
   * binding.
   */
  @NonNull
  public final Spinner flagSpinner;

  @NonNull
  public final TextInputEditText phoneInputEditText;

  /**
   * Despite its name this is a LinearLayout, unlike phoneTextInputLayout, which is the Material
   * TextInputLayout; the two are looked up by different ids.
   */
  @NonNull
  public final LinearLayout phoneInputLayout;

  @NonNull
  public final TextInputLayout phoneTextInputLayout;

  @NonNull
  public final TextInputEditText standardInputEditText;

  @NonNull
  public final TextInputLayout standardInputLayout;

  private PhoneResponderViewBinding(@NonNull LinearLayout rootView, @NonNull Spinner flagSpinner,
      @NonNull TextInputEditText phoneInputEditText, @NonNull LinearLayout phoneInputLayout,
      @NonNull TextInputLayout phoneTextInputLayout,
      @NonNull TextInputEditText standardInputEditText,
      @NonNull TextInputLayout standardInputLayout) {
    this.rootView = rootView;
    this.flagSpinner = flagSpinner;
    this.phoneInputEditText = phoneInputEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneTextInputLayout = phoneTextInputLayout;
    this.standardInputEditText = standardInputEditText;
    this.standardInputLayout = standardInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneResponderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneResponderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the attach on the next lines
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.phone_responder_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneResponderViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.flag_spinner;
      Spinner flagSpinner = rootView.findViewById(id);
      if (flagSpinner == null) {
        break missingId;
      }

      // Each edit text is resolved separately from its TextInputLayout; bind does not check that
      // one sits inside the other.
      id = R.id.phone_input_edit_text;
      TextInputEditText phoneInputEditText = rootView.findViewById(id);
      if (phoneInputEditText == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      LinearLayout phoneInputLayout = rootView.findViewById(id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_text_input_layout;
      TextInputLayout phoneTextInputLayout = rootView.findViewById(id);
      if (phoneTextInputLayout == null) {
        break missingId;
      }

      id = R.id.standard_input_edit_text;
      TextInputEditText standardInputEditText = rootView.findViewById(id);
      if (standardInputEditText == null) {
        break missingId;
      }

      id = R.id.standard_input_layout;
      TextInputLayout standardInputLayout = rootView.findViewById(id);
      if (standardInputLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all six lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new PhoneResponderViewBinding((LinearLayout) rootView, flagSpinner, phoneInputEditText,
          phoneInputLayout, phoneTextInputLayout, standardInputEditText, standardInputLayout);
    }
    // getResourceName gives the package:type/entry form of the failed id, for example ending in
    // id/flag_spinner when the spinner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
