/*
 * Tracks a running total quantity against a min and max taken from circulation settings, either a
 * fixed list of allowed quantities or a floating range. changeQuantity, add and remove update the
 * total under the instance lock and report it to the callback. getCheckError or checkAndShowError
 * then compare the total with the bounds and fill $count with the gap. In fixed mode the selected
 * rule sets min and max to the same value.
 */
package demo.pixlpark.ru.utils;

import android.content.Context;

import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.models.products.CirculationSettings;
import demo.pixlpark.mylibrary.models.products.FixedRule;
import demo.pixlpark.mylibrary.models.products.FloatRule;

import java.math.BigDecimal;

public class CirculationController {
    private Callback callback;
    private CirculationSettings settings;
    private int current = 0;
    private int min;
    private int max;

    public CirculationController(CirculationSettings settings, Integer mandatoryQuantity, Callback callback) {
        this.settings = settings;
        this.callback = callback;

        // A mandatory quantity pins both bounds only in fixed mode and only when it matches a rule
        // quantity; otherwise, null included, the settings' range is used.
        if (mandatoryQuantity != null && settings.getType() == CirculationSettings.FIXED_TYPE) {
            for (FixedRule fixedRule : settings.getFixedRules()) {
                if (mandatoryQuantity.equals(fixedRule.getQuantity())) {
                    min = max = mandatoryQuantity;
                    return;
                }
            }
        }
        min = settings.getMinQuantity();
        max = settings.getMaxQuantity();
    }

    public Type getType() {
        if (settings.getType() == CirculationSettings.FLOAT_TYPE) return Type.Float;
        else return Type.Fixed;
    }

    public int getCurrent() {
        return current;
    }

    public void clearCurrent() {
        current = 0;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getLeftToMin() {
        return min - current;
    }

    public int getLeftToMax() {
        return max - current;
    }

    /**
     * Applies an item's edit from oldValue to newValue and returns what the item should show, with
     * newValue floored at 1. The branch test reduces to growth past max. In that case the item
     * grows only by what is left to max (the local max is that step), but not below 1. Example:
     * max 50, current 45, old 5, new 12: diff 7, temp 52, step max(5, -4) = 5, current 50, returns
     * 10. Everything else, shrinking below min included, is applied as is.
     */
    public synchronized int changeQuantity(int oldValue, int newValue) {
        newValue = Math.max(newValue, 1);
        int diff = newValue - oldValue;
        int temp = current + diff;
        if ((temp < min || temp > max) && diff >= 0 && temp >= min) {
            int max = Math.max(getLeftToMax(), 1 - oldValue);
            current += max;
            callChangedCallback();
            return oldValue + max;
        } else {
            current = temp;
            callChangedCallback();
            return newValue;
        }
    }

    /**
     * No bounds check here; out-of-range totals are reported later by the check methods.
     */
    public synchronized void add(int newValue) {
        current += newValue;
        callChangedCallback();
    }

    public synchronized void remove(int newValue) {
        current -= newValue;
        callChangedCallback();
    }

    public void callChangedCallback() {
        if (callback != null) {
            callback.changed(current);
        }
    }

    /**
     * Reads the selection back by finding the first rule whose quantity equals min; 0 when not
     * fixed or when nothing matches.
     */
    public int getFixedIndex() {
        if (getType() != Type.Fixed) return 0;

        for (int i = 0; i < settings.getFixedRules().size(); i++) {
            if (min == settings.getFixedRules().get(i).getQuantity()) return i;
        }
        return 0;
    }

    public void setFixedIndex(int value) {
        if (getType() != Type.Fixed) return;
        // Out-of-range indexes fall back to the first rule.
        if (value < 0 || value >= settings.getFixedRules().size()) value = 0;
        min = max = settings.getFixedRules().get(value).getQuantity();
    }

    /**
     * Fixed mode gives each rule's total price, float mode each rule's per-item price, in rule
     * order.
     */
    public BigDecimal[] getPriceArray() {
        int size;
        BigDecimal[] result = null;
        switch (getType()) {
            case Fixed:
                size = settings.getFixedRules().size();
                result = new BigDecimal[size];
                for (int i = 0; i < size; i++) {
                    result[i] = settings.getFixedRules().get(i).getTotalPrice();
                }
                break;
            case Float:
                size = settings.getFloatRules().size();
                result = new BigDecimal[size];
                for (int i = 0; i < size; i++) {
                    result[i] = settings.getFloatRules().get(i).getItemPrice();
                }
                break;
        }
        return result;
    }

    public int[] getFixedQuantity() {
        if (getType() != Type.Fixed) return null;
        int[] result = new int[settings.getFixedRules().size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = settings.getFixedRules().get(i).getQuantity();
        }
        return result;
    }

    public interface Callback {
        void changed(int newValue);
    }

    public enum Type {
        Float,
        Fixed
    }

    public String getCheckError() {
        if (current < min) {
            return Settings.getLocalization().getStore().getDialog().getCirculationNotEnough().replace("$count", String.valueOf(getLeftToMin()));
        } else if (current > max) {
            // Negating leftToMax gives the excess: max 50, current 53 gives 3.
            return Settings.getLocalization().getStore().getDialog().getCirculationExceeded().replace("$count", String.valueOf(-getLeftToMax()));
        } else {
            return null;
        }
    }

    /**
     * Returns true only when the total lies within both bounds; otherwise shows the message in a
     * dialog.
     */
    public boolean checkAndShowError(Context context) {
        if (current < min) {
            showError(context, Settings.getLocalization().getStore().getDialog().getCirculationNotEnough().replace("$count", String.valueOf(getLeftToMin())));
            return false;
        } else if (current > max) {
            showMaxError(context);
            return false;
        } else {
            return true;
        }
    }

    public void showMaxError(Context context) {
        showError(context, Settings.getLocalization().getStore().getDialog().getCirculationExceeded().replace("$count", String.valueOf(-getLeftToMax())));
    }

    private void showError(Context context, String message) {

        Dialoger.show(context,
                Settings.getLocalization().getErrors().getAlert(),
                message,
                Settings.getLocalization().getErrors().getOkButton(),
                null,
                true,
                null
        );
    }

}
