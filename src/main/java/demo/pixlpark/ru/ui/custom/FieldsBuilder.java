/*
 * Builds a form inside a given container from a list of field descriptions, turning each one into
 * a single-line input, a multi-line input, an on/off switch, a pick list or a numeric copies
 * input, chosen by its type. Each input built from a field gets a FieldView in fieldViewsSet, and
 * the input's listeners keep that FieldView's value current as the user types, toggles or picks,
 * so callers read answers from that set or from getCopies. Pick lists open a dialog listing the
 * choices in a RecyclerView and write the picked choice back into the input. Text and copies
 * inputs share one Handler and one pending Runnable, which clears focus and hides the keyboard
 * 2500 ms after the last change; for copies it also resets empty or non-positive input to 1.
 */
package demo.pixlpark.ru.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import demo.pixlpark.mylibrary.Lib0;
import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.docs_photos.FieldView;
import demo.pixlpark.mylibrary.models.products.Field;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.custom.dropdownlist.DropdownItem;
import demo.pixlpark.ru.ui.custom.dropdownlist.DropdownListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class FieldsBuilder {
    /**
     * Appended to the hint of required inputs, for example a label "Name" becomes the hint
     * "Name*".
     */
    private static final String REQUIRED_FIELD = "*";
    private String LOG_TAG = getClass().getSimpleName();
    Context context;
    LinearLayout linearLayout;
    private LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
    /**
     * FieldViews in insertion order, one per input built from a field; getCopies depends on this
     * order to find the first copies entry.
     */
    private LinkedHashSet<FieldView> fieldViewsSet = new LinkedHashSet<>();

    /**
     * Set only when a field of type -1 is built; stays null if none was.
     */
    private TextInputLayout copiesView;

    /**
     * Shared by every extended dropdown this builder creates, so they share one observer and one
     * chosen position, and the position persists between dialog openings.
     */
    private DropdownItem dropdownListItem = new DropdownItem();
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs the
     * builder, and posted runnables run there.
     */
    private Handler handler = new Handler();
    /**
     * Single pending action shared by all text and copies inputs; whichever input changed last
     * replaces it, and any text change cancels the one already posted.
     */
    private Runnable runnable;

    /**
     * The container must already have LinearLayout.LayoutParams, because the constructor casts its
     * current params to that type before setting margins.
     */
    public FieldsBuilder(Context context, LinearLayout linearLayout) {
        this.context = context;
        this.linearLayout = linearLayout;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // Horizontal margins use the 8sdp dimension and vertical margins the 4sdp dimension,
        // converted to pixels for the current screen.
        layoutParams.setMargins(
                context.getResources().getDimensionPixelSize(R.dimen._8sdp),
                context.getResources().getDimensionPixelSize(R.dimen._4sdp),
                context.getResources().getDimensionPixelSize(R.dimen._8sdp),
                context.getResources().getDimensionPixelSize(R.dimen._4sdp));
        this.linearLayout.setLayoutParams(layoutParams);
    }

    /**
     * Adds one view per field in list order and returns the builder, so calls can be chained.
     */
    public FieldsBuilder addFieldsToLayout(List<Field> fields, @IdRes int zPosition) {
        for (Field field : fields) {
            // Every field in this call receives the same id, zPosition, before its view is built,
            // and the FieldViews copy that id.
            field.setId(zPosition);
            View view = getViewFromFieldType(field);
            linearLayout.addView(view);
        }
        return this;
    }

    /**
     * Adds a row holding a label on the left and a dropdown on the right; nothing is added when
     * both lists are empty.
     */
    public FieldsBuilder addExtendedDropDown(String labelTv,
                                             List<String> choices,
                                             List<String> choicesDescriptions,
                                             int selectedItemIndex,
                                             DropdownItem.Observer observer) {
        // With only one list empty the row is still built, but createDropdownList wires selection
        // only when the two lists have equal sizes.
        if (choices.isEmpty() && choicesDescriptions.isEmpty()) {
            return this;
        }
        LinearLayout wrapper = new LinearLayout(context);
        wrapper.setOrientation(LinearLayout.HORIZONTAL);

        TextView textView = new TextView(context);
        textView.setText(labelTv);
        textView.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen._4sdp), 0,
                context.getResources().getDimensionPixelSize(R.dimen._4sdp),
                0);
        textView.setLayoutParams(layoutParams);

        // Index 0 puts the label before the dropdown added next.
        wrapper.addView(textView, 0);
        wrapper.addView(createDropdownList(choices, choicesDescriptions, selectedItemIndex));
        // The observer goes on the shared dropdownListItem, so a later call replaces the observer
        // for every extended dropdown.
        dropdownListItem.setObserver(observer);
        linearLayout.addView(wrapper);
        return this;
    }

    /**
     * Picks the builder by field type: -1 gives the copies input, 0 and 1 a text input, 2 a
     * switch, 3 a pick list; any other type leaves the result null.
     */
    private View getViewFromFieldType(Field field) {
        View view = null;
        switch (field.getType()) {
            case -1:
                // Kept in copiesView so callers can reach the copies input through getCopiesView.
                copiesView = createCopiesEditText(field);
                view = copiesView;
                break;
            case 0:
            case 1:
                view = createEditText(field);
                break;
            case 2:
                view = createToggleButton(field);
                break;
            case 3:
                view = createList(field);
                break;
        }
        return view;
    }

    public TextInputLayout getCopiesView() {
        return copiesView;
    }

    private FrameLayout createFrameLayout() {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return frameLayout;
    }

    /**
     * Builds a row with the field label in a read-only text box on the left and a switch on the
     * right, and registers a FieldView whose value is "true" or "false".
     */
    private FrameLayout createToggleButton(final Field field) {

        final FieldView fieldView = new FieldView(field);
        fieldView.setId(field.getId());
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Switch switchToggle = new Switch(context);
        switchToggle.setLayoutParams(params);
        switchToggle.invalidate();

        // ColorStateList takes the first matching state set, so a disabled switch gets the first
        // color even if checked, a checked one the configured fill color, and the empty set
        // catches all other states.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{}  // default
        };

        int[] colors = new int[]{
                Color.parseColor("#CCCBCB"),
                Color.parseColor(Settings.getInstance().getConfiguration().getColors().getFilled()),
                Color.parseColor("#CCCBCB")
        };

        ColorStateList myList = new ColorStateList(states, colors);
        // The same list tints both thumb and track.
        switchToggle.getThumbDrawable().setTintList(myList);
        switchToggle.getTrackDrawable().setTintList(myList);


        // The help text box is only a label: its hint is cleared, it shows the field label as
        // text, and input type 0 keeps the soft keyboard from opening while it stays focusable.
        TextInputLayout textInputEditText = createHelpEditText(field);
        textInputEditText.setHint("");
        textInputEditText.getEditText().setHint("");
        textInputEditText.getEditText().setText(field.getLabel());
        textInputEditText.getEditText().setFocusable(true);
        textInputEditText.getEditText().setFocusableInTouchMode(true);
        textInputEditText.getEditText().setInputType(0);
        textInputEditText.getEditText().setBackground(null);


        String value = field.getValue();
        // Only the exact string "true" checks the switch; null, empty, "TRUE" or "1" leave it
        // unchecked.
        boolean posBoolean =
                TextUtils.isEmpty(value) || !value.equals("true") ? false : true;
        switchToggle.setChecked(posBoolean);
        // Each toggle writes "true" or "false" into the FieldView.
        switchToggle.setOnCheckedChangeListener((compoundButton, b) -> {
            fieldView.setValue(String.valueOf(b));
        });


        FrameLayout.LayoutParams switchParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER_VERTICAL | Gravity.LEFT);


        // Right-aligned and vertically centered over the full-width label, with a fixed 15 pixel
        // top margin.
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        params3.topMargin = 15;

        FrameLayout frameLayout = createFrameLayout();
        frameLayout.addView(textInputEditText, switchParams);
        frameLayout.addView(switchToggle, params3);

        // When the FieldView has no label its value is forced to "false".
        if (TextUtils.isEmpty(fieldView.getLabel())) {
            fieldView.setValue("false");
        }
        // Added without the duplicate check used by the other builders.
        fieldViewsSet.add(fieldView);
        return frameLayout;
    }

    /**
     * Builds a read-only input that shows the current choice and opens a choice dialog on tap; the
     * choices come from the field's choice strings or, when those are null, from its value split
     * on commas.
     */
    private TextInputLayout createList(Field field) {

        final FieldView fieldView = new FieldView(field);
        fieldView.setId(field.getId());

        // For example a value "A4, A5" splits into "A4" and " A5".
        String[] choices = field.getChoiceStrings() != null
                ? field.getChoiceStrings() : field.getValue().split(",");
        // items and choices refer to the same array, so the trim below also changes the strings
        // the dialog will show, turning " A5" into "A5".
        CharSequence[] items = choices;
        if (field.getChoiceStrings() != null) {
            choices = field.getChoiceStrings();
            items = choices;
        }
        fieldView.setChoiceStrings(choices);
        for (int i = 0; i < choices.length; i++) {
            String value = choices[i];
            choices[i] = value.toString().trim();
        }
        // createEditText registers its own FieldView for this field; the one built here replaces
        // it below if FieldView.equals treats the two as equal.
        final TextInputLayout textInputLayout = createEditText(field);


        Drawable dropdownPic = DrawableCompat.wrap(
                AppCompatResources.getDrawable(context, R.drawable.ic_arrow_drop_down_black_24dp));
        DrawableCompat.setTint(dropdownPic,
                Color.parseColor(Settings.getInstance().getConfiguration().getColors().getFilled()));

        // Outline box with 5 pixel corners and a tinted arrow icon at the end of the text.
        textInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
        textInputLayout.setBoxCornerRadii(5f, 5f, 5f, 5f);
        textInputLayout.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, dropdownPic, null);

        // Shows the localized pick hint until a selected choice exists on the field.
        String selectItem = Settings.getLocalization().getStore().getDropListHint();
        if (field.getSelectedChoice() != null) {
            selectItem = field.getSelectedChoice();
        }
        textInputLayout.getEditText().setText(selectItem);

        textInputLayout.getEditText().setFocusable(true);
        textInputLayout.getEditText().setFocusableInTouchMode(true);
        // Input type 0 keeps the soft keyboard closed while the box can still take focus.
        textInputLayout.getEditText().setInputType(0);

        CharSequence[] finalItems = items;

        // The focus listener covers the first tap, which only gives focus to a view focusable in
        // touch mode, and the click listener covers later taps while the box already has focus.
        textInputLayout.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    showDropdownDialog(finalItems, textInputLayout);
                }

            }
        });

        textInputLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDropdownDialog(finalItems, textInputLayout);
            }
        });

        // Added after the initial text is set, so only later changes, such as a pick from the
        // dialog, update the FieldView.
        textInputLayout.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The shown text is stored both as value and as selected choice; before any pick
                // this is the hint text if no choice was set.
                fieldView.setValue(String.valueOf(textInputLayout.getEditText().getText()));
                fieldView.setSelectedChoice(String.valueOf(textInputLayout.getEditText().getText()));

            }
        });

        fieldView.setView(textInputLayout);
        // Removing an equal entry first lets the new FieldView, which holds this input's view and
        // choices, take the old entry's place.
        FieldView savedFieldView = getFieldViewIfExist(fieldView);
        if (savedFieldView != null) {
            fieldViewsSet.remove(savedFieldView);
        }
        fieldViewsSet.add(fieldView);

        return textInputLayout;
    }

    /**
     * Builds the dropdown for addExtendedDropDown; it is not registered in fieldViewsSet, and
     * picks are reported through the shared dropdownListItem.
     */
    private TextInputLayout createDropdownList(List<String> choices, List<String> choicesDescriptions, int fromItemIndex) {
        // An empty string makes createEditText show a single space until selectItem below replaces
        // it.
        TextInputLayout textInputLayout = createEditText("");

        // The arrow appears only when there is more than one choice to pick from.
        if (choices.size() > 1) {
            Drawable dropdownPic = DrawableCompat.wrap(
                    AppCompatResources.getDrawable(context, R.drawable.ic_arrow_drop_down_black_24dp));
            DrawableCompat.setTint(dropdownPic,
                    Color.parseColor(Settings.getInstance().getConfiguration().getColors().getFilled()));

            textInputLayout.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null, dropdownPic, null);
        }

        textInputLayout.getEditText().setFocusable(true);
        textInputLayout.getEditText().setFocusableInTouchMode(true);
        textInputLayout.getEditText().setInputType(0);

        // Selection and the dialog are wired only when each choice has a description; otherwise
        // the box keeps its placeholder and does not react to taps.
        if (choices.size() == choicesDescriptions.size()) {
            // Shows the starting choice at once, for example index 0 of ["A4"] with ["small"]
            // gives "A4 - small".
            selectItem(fromItemIndex, choices, choicesDescriptions, textInputLayout);
            // With a single choice nothing opens on tap, as there is nothing else to pick.
            if (choices.size() > 1) {
                textInputLayout.getEditText().setOnFocusChangeListener((view, b) -> {
                    if (b) {
                        showExtendedDropdownDialog(choices, choicesDescriptions, textInputLayout);
                    }
                });

                textInputLayout.getEditText().setOnClickListener(view -> showExtendedDropdownDialog(choices, choicesDescriptions, textInputLayout));
            }
        }


        return textInputLayout;
    }

    /**
     * Builds a bare outlined text box with no label, used for dropdowns not tied to a field.
     */
    private TextInputLayout createEditText(String value) {
        TextInputLayout textInputLayout = new TextInputLayout(context, null,
                R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox);
        textInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);

        TextInputEditText textInputEditText = new TextInputEditText(context);
        textInputLayout.setCounterMaxLength(1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // Empty or null input becomes a single space.
        String text = TextUtils.isEmpty(value) ? " " : value;
        textInputLayout.setLayoutParams(params);
        textInputLayout.setHintEnabled(false);


        textInputEditText.setText(text);

        textInputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        textInputLayout.addView(textInputEditText);

        // Gaining focus clears any error shown on the box.
        textInputEditText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                textInputLayout.setError("");
            }
        });
        return textInputLayout;
    }

    /**
     * Builds the required numeric copies input, type -1, which limits input to six digits and
     * falls back to 1 for empty or non-positive entries after a pause.
     */
    private TextInputLayout createCopiesEditText(Field field) {
        LogMy.d(LOG_TAG, "createCopiesEditText" + field);
        final FieldView fieldView = new FieldView();
        fieldView.setId(field.getId());
        fieldView.setRequired(true);
        fieldView.setType(-1);
        final TextInputLayout textInputLayout = new TextInputLayout(context, null,
                R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox);
        textInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);

        final TextInputEditText textInputEditText = new TextInputEditText(context);
        textInputLayout.setCounterMaxLength(1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // The hint is the localized copies label, or empty when there is none, followed by the
        // required mark.
        String name = Settings.getLocalization().getCustomEditor().getCopies();
        String hint = "";
        if (!TextUtils.isEmpty(name)) {
            hint = name;
        }

        String copies = "";
        if (field.getValue() != null && !TextUtils.isEmpty(field.getValue())) {
            copies = field.getValue();
        } else {
            copies = "";
        }

        textInputLayout.setLayoutParams(params);

        textInputEditText.setText("");
        // The watcher is attached later, so setting the starting value does not trigger the
        // checks.
        textInputEditText.setText(copies);
        textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        textInputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        textInputEditText.setHint(hint + REQUIRED_FIELD);
        textInputEditText.setMaxLines(1);
        textInputEditText.setSingleLine();
        textInputEditText.setLines(1);

        textInputLayout.addView(textInputEditText);

        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each new edit cancels the pending action, so the 2500 ms delay restarts from the
                // last keystroke.
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keep at most six digits
                String text = textInputEditText.getText().toString().trim();
                // Setting the cut text runs the watcher again; the second pass finds six
                // characters and stops, and six digits, at most 999999, stay within int range.
                if (text.length() > 6) {
                    text = text.substring(0, 6);
                    textInputEditText.setText(text);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change, including one made by the reset, goes through the validity check.
                checkCorrectValues(textInputLayout, fieldView);
            }
        });

        textInputEditText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                textInputLayout.setError("");
            }
        });

        // The FieldView starts with the field's value, or empty when it had none.
        fieldView.setValue(copies);
        checkDuplicateAndAdd(fieldView, textInputLayout);
        return textInputLayout;
    }

    /**
     * Replaces an entry equal to fieldView, as FieldView.equals decides, so each field keeps one
     * FieldView bound to its latest view.
     */
    private void checkDuplicateAndAdd(FieldView fieldView, TextInputLayout textInputLayout) {
        FieldView savedFieldView = getFieldViewIfExist(fieldView);
        if (savedFieldView != null) {
            fieldViewsSet.remove(savedFieldView);
        }
        fieldViewsSet.add(fieldView);
        // The view is attached after insertion; the set holds the same object, so it sees the
        // change.
        fieldView.setView(textInputLayout);
    }

    // Empty or non-positive input is reset to 1 after a delay
    private synchronized void checkCorrectValues(final TextInputLayout textInputLayout,
                                                 FieldView fieldView) {
        // The tag appears twice in the message, once as the tag and once as its prefix.
        LogMy.d(LOG_TAG, LOG_TAG + "checkCorrectValues ");
        String copies = textInputLayout.getEditText().getText().toString().trim();
        if (!TextUtils.isEmpty(copies)) {
            int parseInt = Integer.parseInt(copies);
            // For example "0" schedules a reset to "1"; that setText runs this check again with
            // "1", which stores 1 and schedules the focus clear.
            if (parseInt <= 0) {
                handler.removeCallbacks(runnable);
                changeValue((TextInputEditText) textInputLayout.getEditText(), 1);
            } else {
                handler.removeCallbacks(runnable);
                // A positive entry such as "12" is stored at once and only focus and keyboard wait
                // for the delay.
                runnable = () -> {
                    textInputLayout.clearFocus();
                    hideKeyboard(textInputLayout);
                };
                fieldView.setValue(parseInt + "");
            }
        } else {
            handler.removeCallbacks(runnable);
            changeValue((TextInputEditText) textInputLayout.getEditText(), 1);
        }
        // Posts whichever runnable the branch above left in place, replacing any previous post.
        handler.postDelayed(runnable, 2500);
    }

    /**
     * Only prepares the reset; it runs when checkCorrectValues posts the shared runnable, and then
     * sets the text, hides the keyboard and clears focus.
     */
    private void changeValue(TextInputEditText input, final int copies) {
        runnable = () -> {
            correctValue(input, copies + "");
            hideKeyboard(input);
            input.clearFocus();
        };
    }

    private void correctValue(EditText input, String copies) {
        input.setText(copies);
    }

    /**
     * Closes the soft keyboard attached to the given view's window.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Only the first FieldView of type -1 counts. The result is null when there is none or when
     * its value is null or empty.
     */
    public Integer getCopies() {
        // The first entry of type -1 follows the set's insertion order.
        for (final FieldView fieldView : fieldViewsSet) {
            if (fieldView.getType() != -1) {
                continue;
            }
            if (!TextUtils.isEmpty(fieldView.getValue())) {
                return Integer.parseInt(fieldView.getValue());
            }
            break;
        }
        return null;
    }

    /**
     * Linear search using FieldView.equals; returns the stored instance rather than the argument,
     * so the caller can remove it.
     */
    private FieldView getFieldViewIfExist(FieldView fieldViewNew) {
        for (FieldView fieldView : fieldViewsSet) {
            if (fieldView.equals(fieldViewNew)) {
                return fieldView;
            }
        }
        return null;
    }

    /**
     * Opens a simple choice dialog for a pick list, marking the currently shown text as chosen
     * when it matches one of the items.
     */
    private void showDropdownDialog(final CharSequence[] items, final TextInputLayout textInputLayout) {
        // A fresh DropdownItem per opening, so the marked position comes only from the current
        // text.
        DropdownItem dropdownItem = new DropdownItem();

        String selectedItemValue = textInputLayout.getEditText().getText().toString();
        // Array order gives list positions, so indexOf finds the index the adapter shows, for
        // example "A5" in ["A4","A5"] gives 1.
        List<CharSequence> itemsListChar = Arrays.asList(items);
        if (itemsListChar.contains(selectedItemValue)) {
            dropdownItem.setChosenPosition(itemsListChar.indexOf(selectedItemValue));
        }
        final Dialog alertDialog = createDropdownDialog(context);
        final ArrayList<String> itemsList = new ArrayList<>();
        for (CharSequence itemChar : items) {
            itemsList.add(itemChar.toString());
        }
        setDropdownRecycler(alertDialog,
                new DropdownListAdapter(context, itemsList, null,
                        (itemPosition) -> {
                            dropdownItem.setChosenPosition(itemPosition);
                            selectItem(dropdownItem.getChosenPosition(), items, textInputLayout);
                            alertDialog.dismiss();
                            return null;
                        }, dropdownItem));
        alertDialog.show();
    }


    /**
     * Same flow as showDropdownDialog but with descriptions, and using the shared dropdownListItem
     * so the last pick stays marked.
     */
    private void showExtendedDropdownDialog(List<String> choices, List<String> choicesDescriptions, TextInputLayout textInputLayout) {
        final Dialog alertDialog = createDropdownDialog(context);
        setDropdownRecycler(alertDialog,
                new DropdownListAdapter(context, choices, choicesDescriptions,
                        (itemPosition) -> {
                            dropdownListItem.setChosenPosition(itemPosition);
                            selectItem(dropdownListItem.getChosenPosition(), choices, choicesDescriptions, textInputLayout);
                            alertDialog.dismiss();
                            return null;
                        }, dropdownListItem));
        alertDialog.show();
    }

    /**
     * The dialog has no title, closes on outside touch, and takes its list from the dropdown
     * layout.
     */
    private Dialog createDropdownDialog(Context context) {
        Dialog alertDialog = new Dialog(context);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setContentView(R.layout.dropdown_list_dialog_list);

        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        // Width is 95 percent of the stored display width, for example 1080 pixels gives 1026.
        lp.width = (int) ((double) Lib0.displayWidth * 0.95);
        alertDialog.getWindow().setAttributes(lp);

        return alertDialog;
    }

    /**
     * The layout must contain dropdownItemsListRv; items are listed vertically with a divider
     * between rows.
     */
    private void setDropdownRecycler(Dialog alertDialog, DropdownListAdapter dropdownListAdapter) {
        RecyclerView itemsList = (RecyclerView) alertDialog.findViewById(R.id.dropdownItemsListRv);
        itemsList.setAdapter(dropdownListAdapter);
        LinearLayoutManager concatLays = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        itemsList.setLayoutManager(concatLays);
        itemsList.addItemDecoration(new DividerItemDecoration(context, concatLays.getOrientation()));
    }

    /**
     * Writes the chosen item into the box, keeping it focusable but with no keyboard.
     */
    private void selectItem(int chosenPosition, CharSequence[] items, TextInputLayout textInputLayout) {
        // chosenPosition must be a valid index into items.
        String selectedItem = items[chosenPosition].toString();
        if (textInputLayout.getEditText() != null) {
            textInputLayout.getEditText().setFocusable(true);
            textInputLayout.getEditText().setFocusableInTouchMode(true);
            textInputLayout.getEditText().setInputType(0);
            textInputLayout.getEditText().setText(selectedItem);
        }
    }

    /**
     * Writes "choice - description" into the box with the description part grey, and stores the
     * position on the shared dropdownListItem.
     */
    private void selectItem(int chosenPosition, List<String> choices, List<String> choicesDescriptions, TextInputLayout textInputLayout) {
        String selectedItem = choices.get(chosenPosition);
        String selectedItemDesc = choicesDescriptions.get(chosenPosition);
        dropdownListItem.setChosenPosition(chosenPosition);

        String spannable = selectedItem + " - " + selectedItemDesc;
        ForegroundColorSpan f = new ForegroundColorSpan(Color.GRAY);

        SpannableStringBuilder span = new SpannableStringBuilder(spannable);
        // The grey span runs from the end of the choice to the end of the text, for example "A4"
        // and "21x29" give "A4 - 21x29" with grey from index 2 to 10, covering the separator too.
        span.setSpan(f, selectedItem.length(), spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


        if (textInputLayout.getEditText() != null) {
            textInputLayout.getEditText().setFocusable(true);
            textInputLayout.getEditText().setFocusableInTouchMode(true);
            textInputLayout.getEditText().setInputType(0);
            textInputLayout.getEditText().setText(span);
        }
    }

    /**
     * Builds the outlined input for field types 0 and 1 and registers its FieldView, which every
     * later text change updates.
     */
    private TextInputLayout createEditText(Field field) {
        final FieldView fieldView = new FieldView(field);
        fieldView.setId(field.getId());
        final TextInputLayout textInputLayout = new TextInputLayout(context, null,
                R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox);
        textInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);

        TextInputEditText textInputEditText = new TextInputEditText(context);
        textInputLayout.setCounterMaxLength(1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        String name = field.getLabel();
        String hint = name;

        String text;
        // A missing or empty value is shown as a single space.
        if (field.getValue() != null && !TextUtils.isEmpty(field.getValue())) {
            text = field.getValue();
        } else {
            text = " ";
        }

        textInputLayout.setLayoutParams(params);

        textInputEditText.setText(text);
        // The hint is the label, with the required mark when the field is required.
        textInputEditText.setHint(field.isRequired() ? hint + REQUIRED_FIELD : hint);

        // Type 0 is kept to one line; other types may wrap up to 1000 lines.
        if (field.getType() == 0) {
            textInputEditText.setMaxLines(1);
            textInputEditText.setMaxEms(1);
            textInputEditText.setSingleLine();
            textInputEditText.setLines(1);
        } else {
            textInputEditText.setMaxLines(1000);
            textInputEditText.setMaxEms(1000);
        }

        textInputEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        textInputLayout.addView(textInputEditText);
        // Hidden fields are still built and registered, only not displayed.
        if (field.isHidden()) {
            textInputLayout.setVisibility(View.GONE);
        } else {
            textInputLayout.setVisibility(View.VISIBLE);
        }
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Cancels the shared pending action, so typing in any field restarts the delay.
                handler.removeCallbacks(runnable);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Value is stored on every change; focus and keyboard close 2500 ms after the last
                // one.
                runnable = () -> {
                    textInputEditText.clearFocus();
                    hideKeyboard(textInputEditText);
                };
                String value = String.valueOf(textInputEditText.getText());
                fieldView.setValue(value);
                handler.postDelayed(runnable, 2500);
            }
        });

        textInputEditText.setOnFocusChangeListener((view, b) -> {
            if (b) {
                textInputLayout.setError("");
            }
        });
        // Added directly, without the duplicate check; createList may later replace this entry.
        fieldView.setView(textInputLayout);
        fieldViewsSet.add(fieldView);
        return textInputLayout;
    }

    /**
     * Builds a label-style text box with no background and no FieldView, used by the switch row to
     * show the field label.
     */
    private TextInputLayout createHelpEditText(Field field) {
        TextInputLayout textInputLayout = new TextInputLayout(context, null,
                R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox);
        textInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_NONE);

        TextInputEditText textInputEditText = new TextInputEditText(context);
        textInputLayout.setCounterMaxLength(1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textInputEditText.setLayoutParams(params);

        String name = field.getLabel();
        String hint = name;

        // Same hint rule as createEditText: label plus the required mark when required.
        textInputEditText.setHint(field.isRequired() ? hint + REQUIRED_FIELD : hint);

        if (field.getType() == 0) {
            textInputEditText.setMaxLines(1);
            textInputEditText.setMaxEms(1);
            textInputEditText.setSingleLine();
            textInputEditText.setLines(1);
        } else {
            textInputEditText.setMaxLines(1000);
            textInputEditText.setMaxEms(1000);
        }

        textInputLayout.addView(textInputEditText);
        // A hidden field hides the label box, though the switch beside it stays visible.
        if (field.isHidden()) {
            textInputLayout.setVisibility(View.GONE);
        } else {
            textInputLayout.setVisibility(View.VISIBLE);
        }
        return textInputLayout;
    }

    public LinkedHashMap<String, String> getHashMap() {
        return hashMap;
    }

    /**
     * Returns the live set, so callers see values as the user edits and any change they make
     * affects this builder.
     */
    public LinkedHashSet<FieldView> getFieldViewsSet() {
        return fieldViewsSet;
    }

    @Override
    public String toString() {
        return "FieldsBuilder{" +
                "LOG_TAG='" + LOG_TAG + '\'' +
                ", context=" + context +
                ", linearLayout=" + linearLayout +
                ", hashMap=" + hashMap +
                '}';
    }
}
