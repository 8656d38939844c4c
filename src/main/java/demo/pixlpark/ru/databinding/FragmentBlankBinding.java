/*
 * Wraps the fragment_blank layout in a typed holder whose root is a FrameLayout and whose
 * blankLogo field is the ImageView with id blank_logo. Both inflate overloads inflate the layout
 * unattached, add it to the parent only when asked, and then pass the root to bind. bind fails
 * with a NullPointerException naming the id when the logo view is absent.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class FragmentBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView blankLogo;

  private FragmentBlankBinding(@NonNull FrameLayout rootView, @NonNull ImageView blankLogo) {
    this.rootView = rootView;
    this.blankLogo = blankLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the view detached, and no parent layout params are applied
    // to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching is done by addView afterwards. If attachToParent is true while parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.blank_logo;
      ImageView blankLogo = rootView.findViewById(id);
      if (blankLogo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentBlankBinding((FrameLayout) rootView, blankLogo);
    }
    // getResourceName turns the numeric id that failed into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
