/*
 * Turns layout resource ids into the binding classes for this module's twenty layouts.
 * getDataBinder works in three steps: it maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to
 * a local constant from 1 to 20, checks that the root view's tag is exactly "layout/<name>_0", and
 * then builds the matching binding. getLayoutId maps those tag strings back to resource ids
 * through InnerLayoutIdLookup, and convertBrIdToString maps BR property ids to their names. All
 * tables are static and are filled in static initializer blocks, so no setup calls are needed
 * before use.
 */
package demo.pixlpark.ru;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import demo.pixlpark.ru.databinding.ActivityMainBindingImpl;
import demo.pixlpark.ru.databinding.CommentClientBindingImpl;
import demo.pixlpark.ru.databinding.CommentOtherBindingImpl;
import demo.pixlpark.ru.databinding.ConfirmationCodeFragmentBindingImpl;
import demo.pixlpark.ru.databinding.DocumentViewBindingImpl;
import demo.pixlpark.ru.databinding.FeedbackFragmentBindingImpl;
import demo.pixlpark.ru.databinding.OrderCommentFragmentBindingImpl;
import demo.pixlpark.ru.databinding.PhotoItemViewBindingImpl;
import demo.pixlpark.ru.databinding.PhotoViewBindingImpl;
import demo.pixlpark.ru.databinding.ProfileBindingImpl;
import demo.pixlpark.ru.databinding.ProfileSignInFragmentBindingImpl;
import demo.pixlpark.ru.databinding.ProfileUserBindingImpl;
import demo.pixlpark.ru.databinding.RegistationFragmentBindingImpl;
import demo.pixlpark.ru.databinding.ShipingsListBindingImpl;
import demo.pixlpark.ru.databinding.ShippingsFragmentBindingImpl;
import demo.pixlpark.ru.databinding.ShippingsTransportFragmentBindingImpl;
import demo.pixlpark.ru.databinding.ShippingsTransportListItemBindingImpl;
import demo.pixlpark.ru.databinding.SignInEmailIncludeBindingImpl;
import demo.pixlpark.ru.databinding.SignInPhoneIncludeBindingImpl;
import demo.pixlpark.ru.databinding.UserProfileFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles only the layouts listed below. collectDependencies returns the mapper for the library's
 * base adapters alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "not one of these layouts". A constant of 0 could not be told apart from an
   * unknown layout.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_COMMENTCLIENT = 2;

  private static final int LAYOUT_COMMENTOTHER = 3;

  private static final int LAYOUT_CONFIRMATIONCODEFRAGMENT = 4;

  private static final int LAYOUT_DOCUMENTVIEW = 5;

  private static final int LAYOUT_FEEDBACKFRAGMENT = 6;

  private static final int LAYOUT_ORDERCOMMENTFRAGMENT = 7;

  private static final int LAYOUT_PHOTOITEMVIEW = 8;

  private static final int LAYOUT_PHOTOVIEW = 9;

  private static final int LAYOUT_PROFILE = 10;

  private static final int LAYOUT_PROFILESIGNINFRAGMENT = 11;

  private static final int LAYOUT_PROFILEUSER = 12;

  private static final int LAYOUT_REGISTATIONFRAGMENT = 13;

  private static final int LAYOUT_SHIPINGSLIST = 14;

  private static final int LAYOUT_SHIPPINGSFRAGMENT = 15;

  private static final int LAYOUT_SHIPPINGSTRANSPORTFRAGMENT = 16;

  private static final int LAYOUT_SHIPPINGSTRANSPORTLISTITEM = 17;

  private static final int LAYOUT_SIGNINEMAILINCLUDE = 18;

  private static final int LAYOUT_SIGNINPHONEINCLUDE = 19;

  private static final int LAYOUT_USERPROFILEFRAGMENT = 20;

  /**
   * Keyed by R.layout resource id, with a LAYOUT_ constant as the value. The capacity of 20
   * matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Adding a layout needs four matching pieces: an entry here, a LAYOUT_ constant, a switch case
    // in getDataBinder, and a tag entry in InnerLayoutIdLookup. Without the entry here,
    // getDataBinder returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_client, LAYOUT_COMMENTCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_other, LAYOUT_COMMENTOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirmation_code_fragment, LAYOUT_CONFIRMATIONCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_view, LAYOUT_DOCUMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_fragment, LAYOUT_FEEDBACKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_comment_fragment, LAYOUT_ORDERCOMMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_item_view, LAYOUT_PHOTOITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_view, LAYOUT_PHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile, LAYOUT_PROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_sign_in_fragment, LAYOUT_PROFILESIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_user, LAYOUT_PROFILEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registation_fragment, LAYOUT_REGISTATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shipings_list, LAYOUT_SHIPINGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shippings_fragment, LAYOUT_SHIPPINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shippings_transport_fragment, LAYOUT_SHIPPINGSTRANSPORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shippings_transport_list_item, LAYOUT_SHIPPINGSTRANSPORTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_email_include, LAYOUT_SIGNINEMAILINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_phone_include, LAYOUT_SIGNINPHONEINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_fragment, LAYOUT_USERPROFILEFRAGMENT);
  }

  /**
   * Builds the binding for a single root view: the layout must be known and the view's tag must
   * match it, or the method throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.profile gives 10 (LAYOUT_PROFILE), while a resource id missing from
    // the table gives the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is confirmed as known, so an unknown layout returns
      // null even when its view has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails here, before any case is tried.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with the expected string and build the
      // binding, or throw. All constants from 1 to 20 have a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Calling equals on the string literal accepts a tag of any type. A non-String tag
          // simply fails to match and leads to the IllegalArgumentException below rather than a
          // ClassCastException.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message includes the received tag, so a tag from a different layout or of the
          // wrong type shows up in the error.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTCLIENT: {
          if ("layout/comment_client_0".equals(tag)) {
            return new CommentClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_client is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTOTHER: {
          if ("layout/comment_other_0".equals(tag)) {
            return new CommentOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_other is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMATIONCODEFRAGMENT: {
          if ("layout/confirmation_code_fragment_0".equals(tag)) {
            return new ConfirmationCodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirmation_code_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTVIEW: {
          if ("layout/document_view_0".equals(tag)) {
            return new DocumentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for document_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKFRAGMENT: {
          if ("layout/feedback_fragment_0".equals(tag)) {
            return new FeedbackFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERCOMMENTFRAGMENT: {
          if ("layout/order_comment_fragment_0".equals(tag)) {
            return new OrderCommentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_comment_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOITEMVIEW: {
          if ("layout/photo_item_view_0".equals(tag)) {
            return new PhotoItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOVIEW: {
          if ("layout/photo_view_0".equals(tag)) {
            return new PhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_view is invalid. Received: " + tag);
        }
        // The expected tag is built from the layout file name plus "_0". A layout named profile
        // therefore needs exactly "layout/profile_0".
        case  LAYOUT_PROFILE: {
          if ("layout/profile_0".equals(tag)) {
            return new ProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILESIGNINFRAGMENT: {
          if ("layout/profile_sign_in_fragment_0".equals(tag)) {
            return new ProfileSignInFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_sign_in_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEUSER: {
          if ("layout/profile_user_0".equals(tag)) {
            return new ProfileUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_user is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTATIONFRAGMENT: {
          if ("layout/registation_fragment_0".equals(tag)) {
            return new RegistationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registation_fragment is invalid. Received: " + tag);
        }
        // The tag must match the layout name character for character, including its spelling. Any
        // difference throws instead of binding.
        case  LAYOUT_SHIPINGSLIST: {
          if ("layout/shipings_list_0".equals(tag)) {
            return new ShipingsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shipings_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIPPINGSFRAGMENT: {
          if ("layout/shippings_fragment_0".equals(tag)) {
            return new ShippingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shippings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIPPINGSTRANSPORTFRAGMENT: {
          if ("layout/shippings_transport_fragment_0".equals(tag)) {
            return new ShippingsTransportFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shippings_transport_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHIPPINGSTRANSPORTLISTITEM: {
          if ("layout/shippings_transport_list_item_0".equals(tag)) {
            return new ShippingsTransportListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shippings_transport_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINEMAILINCLUDE: {
          if ("layout/sign_in_email_include_0".equals(tag)) {
            return new SignInEmailIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_email_include is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINPHONEINCLUDE: {
          if ("layout/sign_in_phone_include_0".equals(tag)) {
            return new SignInPhoneIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_phone_include is invalid. Received: " + tag);
        }
        // This is the last of the twenty cases. After it the switch ends, and the method only
        // falls through to the final return when the local id is 0.
        case  LAYOUT_USERPROFILEFRAGMENT: {
          if ("layout/user_profile_fragment_0".equals(tag)) {
            return new UserProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a resource id that is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Handles a layout whose root is an array of views. The switch below has no cases, so this
   * method returns null or throws on a null tag, and never returns a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index or
    // null-pointer error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Works in the reverse direction of getDataBinder: "layout/profile_0" gives R.layout.profile. A
   * null tag or an unknown string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The value is boxed, so the null check below avoids a NullPointerException when unboxing a
    // missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * For example, 2 gives "mainViewModel". An id outside 0 to 3 gives null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new single-element list on each call. Its one entry is the base adapters mapper from
   * the data-binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so this table is built the first time convertBrIdToString touches it
   * and not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // These values mirror the constants in BR. If a BR id changes and this table does not,
      // convertBrIdToString returns the wrong name or null.
      sKeys.put(0, "_all");
      sKeys.put(1, "comment");
      sKeys.put(2, "mainViewModel");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holds the inverse of the tag checks in getDataBinder. Its keys are the same strings that the
   * switch cases compare against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Uses the fully qualified R class of this package. Each value is the same resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP uses as its key.
      sKeys.put("layout/activity_main_0", demo.pixlpark.ru.R.layout.activity_main);
      sKeys.put("layout/comment_client_0", demo.pixlpark.ru.R.layout.comment_client);
      sKeys.put("layout/comment_other_0", demo.pixlpark.ru.R.layout.comment_other);
      sKeys.put("layout/confirmation_code_fragment_0", demo.pixlpark.ru.R.layout.confirmation_code_fragment);
      sKeys.put("layout/document_view_0", demo.pixlpark.ru.R.layout.document_view);
      sKeys.put("layout/feedback_fragment_0", demo.pixlpark.ru.R.layout.feedback_fragment);
      sKeys.put("layout/order_comment_fragment_0", demo.pixlpark.ru.R.layout.order_comment_fragment);
      sKeys.put("layout/photo_item_view_0", demo.pixlpark.ru.R.layout.photo_item_view);
      sKeys.put("layout/photo_view_0", demo.pixlpark.ru.R.layout.photo_view);
      sKeys.put("layout/profile_0", demo.pixlpark.ru.R.layout.profile);
      sKeys.put("layout/profile_sign_in_fragment_0", demo.pixlpark.ru.R.layout.profile_sign_in_fragment);
      sKeys.put("layout/profile_user_0", demo.pixlpark.ru.R.layout.profile_user);
      sKeys.put("layout/registation_fragment_0", demo.pixlpark.ru.R.layout.registation_fragment);
      sKeys.put("layout/shipings_list_0", demo.pixlpark.ru.R.layout.shipings_list);
      sKeys.put("layout/shippings_fragment_0", demo.pixlpark.ru.R.layout.shippings_fragment);
      sKeys.put("layout/shippings_transport_fragment_0", demo.pixlpark.ru.R.layout.shippings_transport_fragment);
      sKeys.put("layout/shippings_transport_list_item_0", demo.pixlpark.ru.R.layout.shippings_transport_list_item);
      sKeys.put("layout/sign_in_email_include_0", demo.pixlpark.ru.R.layout.sign_in_email_include);
      sKeys.put("layout/sign_in_phone_include_0", demo.pixlpark.ru.R.layout.sign_in_phone_include);
      sKeys.put("layout/user_profile_fragment_0", demo.pixlpark.ru.R.layout.user_profile_fragment);
    }
  }
}
