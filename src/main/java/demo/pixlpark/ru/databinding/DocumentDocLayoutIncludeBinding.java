/*
 * Holds the views of a RelativeLayout that contains a RecyclerView, a min/max row with two labels,
 * a LinearLayout and an included field layout. bind checks each required id in order and throws
 * for the first one that is absent. The included view is wrapped in its own
 * DocumentFieldIncludeBinding, so its children are reached through docFieldInclude.
 */
package demo.pixlpark.ru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import demo.pixlpark.ru.R;

public final class DocumentDocLayoutIncludeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout constraintLayoutId;

  @NonNull
  public final DocumentFieldIncludeBinding docFieldInclude;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout minMax;

  @NonNull
  public final TextView topMaxTextView;

  @NonNull
  public final TextView topMinTextView;

  private DocumentDocLayoutIncludeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout constraintLayoutId,
      @NonNull DocumentFieldIncludeBinding docFieldInclude, @NonNull RecyclerView list,
      @NonNull LinearLayout minMax, @NonNull TextView topMaxTextView,
      @NonNull TextView topMinTextView) {
    this.rootView = rootView;
    this.constraintLayoutId = constraintLayoutId;
    this.docFieldInclude = docFieldInclude;
    this.list = list;
    this.minMax = minMax;
    this.topMaxTextView = topMaxTextView;
    this.topMinTextView = topMinTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentDocLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentDocLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout parameters. The view is then added
    // manually when attachToParent is true, and a null parent in that case throws on addView.
    View root = inflater.inflate(R.layout.document_doc_layout_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentDocLayoutIncludeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // The checks run in field order. The exception reports only the first absent id, even if
    // others are also absent.
    missingId: {
      id = R.id.constraintLayoutId;
      LinearLayout constraintLayoutId = rootView.findViewById(id);
      if (constraintLayoutId == null) {
        break missingId;
      }

      id = R.id.doc_field_include;
      // The include is looked up as a plain View by the id given to the include tag. It is then
      // handed to the nested binding.
      View docFieldInclude = rootView.findViewById(id);
      if (docFieldInclude == null) {
        break missingId;
      }
      // The nested bind treats the included root as a LinearLayout. A different root type fails
      // there with ClassCastException before the lookups below run.
      DocumentFieldIncludeBinding binding_docFieldInclude = DocumentFieldIncludeBinding.bind(docFieldInclude);

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.minMax;
      LinearLayout minMax = rootView.findViewById(id);
      if (minMax == null) {
        break missingId;
      }

      id = R.id.topMaxTextView;
      TextView topMaxTextView = rootView.findViewById(id);
      if (topMaxTextView == null) {
        break missingId;
      }

      id = R.id.topMinTextView;
      TextView topMinTextView = rootView.findViewById(id);
      if (topMinTextView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DocumentDocLayoutIncludeBinding((RelativeLayout) rootView, constraintLayoutId,
          binding_docFieldInclude, list, minMax, topMaxTextView, topMinTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
