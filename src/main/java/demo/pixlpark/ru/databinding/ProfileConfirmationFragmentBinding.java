/*
 * Wraps the inflated profile confirmation layout as a ViewBinding. inflate builds the view tree,
 * and bind looks up the code input, its TextInputLayout, the next button and the resend label by
 * id and keeps each in a final field. Instances come only from bind, which throws a
 * NullPointerException naming the first view it cannot find.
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

public final class ProfileConfirmationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText code;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView resendTextView;

  @NonNull
  public final TextInputLayout textInputLayout;

  private ProfileConfirmationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText code, @NonNull Button nextButton, @NonNull TextView resendTextView,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.code = code;
    this.nextButton = nextButton;
    this.resendTextView = resendTextView;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params here; the
    // addView below does the attaching, and the value returned by inflate stays this layout's own
    // root.
    View root = inflater.inflate(R.layout.profile_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileConfirmationFragmentBinding bind(@NonNull View rootView) {
    // id holds the view whose lookup failed, for the error message.
    int id;
    // Lookups run in field order; the first null breaks out of the block with id still holding
    // that view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.code;
      TextInputEditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.resendTextView;
      TextView resendTextView = rootView.findViewById(id);
      if (resendTextView == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ProfileConfirmationFragmentBinding((ConstraintLayout) rootView, code, nextButton,
          resendTextView, textInputLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
