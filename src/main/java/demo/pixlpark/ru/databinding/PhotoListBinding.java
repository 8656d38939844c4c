/*
 * Wraps the photo_list layout, whose root is a PhotoViewWidget exposed both through getRoot and as
 * view1. inflate builds it and passes it to bind, which null-checks and casts the root without
 * looking up any children.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.fragments.photos.PhotoViewWidget;

public final class PhotoListBinding implements ViewBinding {
  @NonNull
  private final PhotoViewWidget rootView;

  @NonNull
  public final PhotoViewWidget view1;

  private PhotoListBinding(@NonNull PhotoViewWidget rootView, @NonNull PhotoViewWidget view1) {
    this.rootView = rootView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public PhotoViewWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a PhotoViewWidget, such as a view from another layout, throws
    // ClassCastException here.
    PhotoViewWidget view1 = (PhotoViewWidget) rootView;

    return new PhotoListBinding((PhotoViewWidget) rootView, view1);
  }
}
