/*
 * View binding for the test_app_apikey_list layout, whose root is itself an ApiKeyView. bind does
 * no lookup by id: the getRoot() result and the apikey field are the same object.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.testApp.ApiKeyView;

public final class TestAppApikeyListBinding implements ViewBinding {
  @NonNull
  private final ApiKeyView rootView;

  @NonNull
  public final ApiKeyView apikey;

  private TestAppApikeyListBinding(@NonNull ApiKeyView rootView, @NonNull ApiKeyView apikey) {
    this.rootView = rootView;
    this.apikey = apikey;
  }

  @Override
  @NonNull
  public ApiKeyView getRoot() {
    return rootView;
  }

  @NonNull
  public static TestAppApikeyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestAppApikeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent's layout params apply, then adds the view only when asked;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.test_app_apikey_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestAppApikeyListBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no findViewById call dereferences rootView here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ApiKeyView.
    ApiKeyView apikey = (ApiKeyView) rootView;

    return new TestAppApikeyListBinding((ApiKeyView) rootView, apikey);
  }
}
