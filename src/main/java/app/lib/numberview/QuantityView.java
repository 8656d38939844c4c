/*
 * Quantity picker built from an inflated layout: a display text view, a numeric entry field that
 * replaces it while editing, and increment/decrement buttons, all working on the shared int value.
 * Tapping the display swaps in the field and shows the keyboard. Buttons and typing change value,
 * and afterTextChanged passes it through the listener, then schedules a click on the root view,
 * either at once after a button press or after 3.5 seconds. That click clamps value to at least 1,
 * passes it through the listener again, shows value plus suffix and swaps the display back.
 */
package app.lib.numberview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.SizeHelper;


public class QuantityView extends ConstraintLayout {
  private View view;
  private LinearLayout linearLayout, linearLayoutContainer;
  private ImageView buttonInc, buttonDec;
  private EditText editText;
  private TextView editTextView;
  /**
   * Set through setListener before any edit or root click, since the text watcher and the root
   * click handler call it without a null check.
   */
  MyListener myListener;
  /**
   * Current quantity shared by the buttons, the text watcher, setValue and the root click handler,
   * which normalises it.
   */
  int value = 0;
  /**
   * Appended to the displayed number. It is localized in init and emptied by setBoxForEditText, so
   * afterwards only the bare number shows.
   */
  private String suffix;
  private final Context context;
  /**
   * Set by a button press so that the resulting afterTextChanged commits at once instead of after
   * the delay; the watcher then resets it to false.
   */
  private boolean isClick = false;

  public QuantityView(Context context) {
    super(context);
    this.context = context;
    init();
  }

  public QuantityView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    init();

  }

  public QuantityView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    init();
  }

  public TextView getEditTextView() {
    return editTextView;
  }

  public EditText getEditText() {
    return editText;
  }

  public void setListener(MyListener myListener) {
    this.myListener = myListener;
  }

  public void hideButtons() {
    buttonInc.setVisibility(GONE);
    buttonDec.setVisibility(GONE);
  }

  /**
   * Only swaps the field back to the display without calling super; the back-key handler uses it
   * as well.
   */
  @Override
  public void clearFocus() {
    editTextView.setVisibility(VISIBLE);
    editText.setVisibility(GONE);
  }

  /**
   * The setText call fires the text watcher, so value becomes the listener's result for 1 before
   * both views are hidden.
   */
  public void denyToChangeAmount() {

    editText.setFocusable(true);
    editText.setFocusableInTouchMode(true);

    editText.setInputType(InputType.TYPE_NULL);
    editText.setText("1");

    editText.setVisibility(GONE);
    editTextView.setVisibility(GONE);
  }

  /**
   * Restyles the picker as a plain white boxed field with start-aligned text sized from dimension
   * resources, and removes the buttons.
   */
  public void setBoxForEditText() {
    hideButtons();



    setBackgroundColor(Color.WHITE);
    linearLayout.setBackgroundColor(Color.WHITE);
    linearLayoutContainer.setBackgroundColor(Color.WHITE);
    view.setBackgroundColor(Color.WHITE);
    editText.setBackgroundResource(R.drawable.box);
    editTextView.setBackgroundResource(R.drawable.box);



    editText.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
    // The same padding goes on the field's left and on the display's left and top.
    int padding = (int)context.getResources().getDimension(R.dimen._4sdp);
    editText.setPadding(padding,0,0,0);
    editTextView.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
    editTextView.setPadding(padding,padding,0,0);


    float size = context.getResources().getDimension(R.dimen._4ssp);
    editTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size );
    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    editText.setTextColor(Color.BLACK);
    editTextView.setTextColor(Color.BLACK);

    editTextView.requestLayout();
    editText.requestLayout();
    suffix = "";
  }

  public void setError() {
    {
      editTextView.setBackgroundColor(Color.parseColor("#FA9CAF"));
      editText.setBackgroundColor(Color.parseColor("#FA9CAF"));
    }
  }

  /**
   * Both views return to the neutral background. Because this runs before every text change and on
   * each button press, an error mark lasts only until the next edit.
   */
  public void resetError() {
    {
      editTextView.setBackgroundColor(Color.parseColor("#D1CECE"));
      editText.setBackgroundColor(Color.parseColor("#D1CECE"));
    }
    {
      editTextView.setBackgroundColor(Color.parseColor("#D1CECE"));
      editText.setBackgroundColor(Color.parseColor("#D1CECE"));
    }
  }

  private void init() {

    LayoutInflater li = (LayoutInflater) getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Attaching to this view is what lets the findViewById calls below locate the children.
    view = li.inflate(R.layout.kolichestvo_view, this, true);

    linearLayout = findViewById(R.id.ll1qv);
    linearLayoutContainer = findViewById(R.id.container);

    editText = findViewById(R.id.editText);
    editTextView = findViewById(R.id.editTextView);
    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    // Superseded by the SizeHelper-based size set at the end of init.
    editText.setTextSize(getResources().getDimensionPixelSize(R.dimen._2ssp));


    buttonDec = findViewById(R.id.buttonDec);
    buttonInc = findViewById(R.id.buttonInc);

    suffix = " " + Settings.getLocalization().getPhotoEditor().getCountSuffix();

    editTextView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        editTextView.setVisibility(GONE);
        editText.setVisibility(VISIBLE);
        editText.requestFocus();
        // Clearing fires the watcher with empty text. Value then keeps its previous number, goes
        // through the listener, and a commit is scheduled 3.5 s later unless typing restarts it.
        editText.getText().clear();
        showKeyboard(context);
      }
    });

    view.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (v.equals(editText) && v.equals(editTextView)) {
          return;
        }

        // Clamps before asking the listener. For example, decrementing from 1 to 0 commits the
        // listener's result for 1.
        if (value <= 0) value = 1;
        value = myListener.getValue(value);
        editTextView.setText(value + suffix);

        editTextView.setVisibility(VISIBLE);
        editText.setVisibility(GONE);
      }
    });

    buttonDec.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Value may drop below zero here; the commit clamps it. Writing the text triggers the
        // watcher, which commits immediately because isClick is set.
        value--;
        isClick = true;
        resetError();
        editText.setText(value + "");

        hideKeyboard();
      }
    });

    buttonInc.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        value++;
        isClick = true;
        resetError();
        editText.setText(value + "");

        hideKeyboard();
      }
    });


    editText.setOnKeyListener(new OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes both down and up back-key events so the key does not propagate, and swaps views
        // on the down event only.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          if (event.getAction() == KeyEvent.ACTION_DOWN) {
            clearFocus();
          }
          return true;
        }
        return false;
      }
    });

    editText.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        resetError();
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newCount;
        if (!editText.getText().toString().matches("[0-9]+")) {
          newCount = editText.getText().toString().trim();
        } else {
          newCount = "";
        }

        if (!TextUtils.isEmpty(newCount)) {
          value = Integer.parseInt(newCount);
        }

      }

      @Override
      public void afterTextChanged(Editable s) {
        String newCount = editText.getText().toString().trim();

        if (!TextUtils.isEmpty(newCount)) {
          // Keeps at most six leading characters, so "1234567" parses as 123456 and stays within
          // int range.
          if (newCount.length() > 6) {
            newCount = newCount.substring(0, 6);
          }

          value = Integer.parseInt(newCount);
        }

        value = myListener.getValue(value);

        // Cancelling the pending commit first means only the latest edit's commit runs, and each
        // keystroke restarts the 3.5 s wait.
        handler.removeCallbacks(clickAndHideRunnable);
        if (!isClick) {
          handler.postDelayed(clickAndHideRunnable, 3500);
        } else {
          handler.post(clickAndHideRunnable);
          isClick = !isClick;
        }


      }
    });

    editText.setOnFocusChangeListener(new OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
          editTextView.setBackgroundColor(Color.parseColor("#D1CECE"));
          editText.setBackgroundColor(Color.parseColor("#D1CECE"));
        } else {
          // Losing focus commits through the root click but leaves the keyboard as it is.
          handler.post(clickRunnable);
        }
      }
    });

    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(20.0));
    editTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeHelper.getY(20.0));
  }

  /**
   * Field initializers run before the constructor body, so the handler and runnables exist when
   * init wires the listeners. The no-argument Handler binds to the constructing thread's looper.
   */
  private Handler handler = new Handler();
  private Runnable clickAndHideRunnable = new Runnable() {
    @Override
    public void run() {
      // performClick runs the root view's click listener, which is the commit step.
      view.performClick();
      hideKeyboard();
    }
  };
  private Runnable clickRunnable = new Runnable() {
    @Override
    public void run() {
      view.performClick();
    }
  };

  public void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // Uses this view's window token, so it only has an effect while the view is attached.
    imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
  }

  public void showKeyboard(Context context) {
    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    // toggleSoftInput shows the keyboard when hidden but hides it if it is already visible.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);//Flag. Provides additional operating flags. Currently may be 0 or have the InputMethodManager.HIDE_IMPLICIT_ONLY bit set.
  }

  /**
   * Updates only the display and value; the field text is untouched and the listener is not
   * consulted.
   */
  public void setValue(int v) {
    value = v;
    editTextView.setText(value + suffix);
    editTextView.requestLayout();
  }

  // Custom methods
  private static final String LOG_TAG = "ProductViewLT";

  /**
   * The TAG parameter is not used; every message goes out under the fixed class tag, followed by
   * the text.
   */
  public void Log_d(String TAG, String text) {
    String CLASS_TAG = "ProductViewLT";
    LogMy.d(CLASS_TAG, CLASS_TAG + " " + text);
  }


}
