/*
 * View binding for comment_fragment that holds its ConstraintLayout root and six child views. The
 * inflate overloads inflate the layout and hand the view to bind, which looks up each child by id
 * in a fixed order. It either builds the binding or throws, naming the first id it could not find.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import demo.pixlpark.ru.R;

public final class CommentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commentRecycle;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final TextInputEditText messageText;

  @NonNull
  public final TextView noNewsTextView;

  @NonNull
  public final ImageView sendImageView;

  private CommentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commentRecycle, @NonNull Guideline guideline10,
      @NonNull ConstraintLayout linearLayout4, @NonNull TextInputEditText messageText,
      @NonNull TextView noNewsTextView, @NonNull ImageView sendImageView) {
    this.rootView = rootView;
    this.commentRecycle = commentRecycle;
    this.guideline10 = guideline10;
    this.linearLayout4 = linearLayout4;
    this.messageText = messageText;
    this.noNewsTextView = noNewsTextView;
    this.sendImageView = sendImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it;
    // the explicit addView attaches it, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.comment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block; only when all six views are found does
    // the constructor run and the method return.
    missingId: {
      id = R.id.comment_recycle;
      RecyclerView commentRecycle = rootView.findViewById(id);
      if (commentRecycle == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextInputEditText messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.noNewsTextView;
      TextView noNewsTextView = rootView.findViewById(id);
      if (noNewsTextView == null) {
        break missingId;
      }

      id = R.id.sendImageView;
      ImageView sendImageView = rootView.findViewById(id);
      if (sendImageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with another root type
      // throws ClassCastException here.
      return new CommentFragmentBinding((ConstraintLayout) rootView, commentRecycle, guideline10,
          linearLayout4, messageText, noNewsTextView, sendImageView);
    }
    // Example: if sendImageView is absent, id is R.id.sendImageView, getResourceName yields a name
    // of the form package:id/sendImageView, and the exception message is that name after the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
