package com.dalsalio.TrustDefender;

import com.dalsalio.TrustDefender.internal.gdddgd;
import com.dalsalio.TrustDefender.internal.wjjjjj;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.annotation.Nullable;

public class xxxkkk {
    public static int b04330433г0433г0433 = 1;
    public static int b0433г04330433г0433;
    public static int bг0433г0433г0433 = 86;
    public static int bгг04330433г0433 = 2;
    @Nullable
    public String bг0433ггг0433 = null;
    public String b04330433ггг0433;
    @Nullable
    public String bгг0433гг0433;
    @Nullable
    public String b0433г0433гг0433;
    @Nullable
    public String bг04330433гг0433;
    public int b043304330433гг0433;
    @Nullable
    public String bггг0433г0433;
    @Nullable
    public String b0433гг0433г0433;

    public xxxkkk() {
        try {
            // The decoder method is looked up by an encoded name and called reflectively.
            Method method = gdddgd.class.getMethod(wjjjjj.bзз043704370437ззз("", '}', '\u00a9', '\u0002'),
                    String.class, char.class, char.class, char.class);
            Object result;
            try {
                result = method.invoke(null, "", '}', '\u00a9', '\u0002');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            b04330433ггг0433 = (String) result;
            bгг0433гг0433 = null;
            b0433г0433гг0433 = null;
            bг04330433гг0433 = null;
            b043304330433гг0433 = 0;
            bггг0433г0433 = null;
            b0433гг0433г0433 = null;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static int b0438иии04380438() {
        return 32;
    }

    public static int bи0438ии04380438() {
        return 0;
    }

    public static int bииии04380438() {
        return 2;
    }

    @Nullable
    public String b043804380438и04380438() {
        return b0433г0433гг0433;
    }

    // The getters below only shuffle the shared static state before returning their field.
    @Nullable
    public String b04380438и043804380438() {
        int state = bг0433г0433г0433;
        int offset = b04330433г0433г0433;
        int modulus = bгг04330433г0433;
        if ((state + offset) * state % modulus != b0433г04330433г0433) {
            if (state * (offset + state) % modulus != 0) {
                bг0433г0433г0433 = 27;
                b0433г04330433г0433 = b0438иии04380438();
            }
            bг0433г0433г0433 = 15;
            b0433г04330433г0433 = b0438иии04380438();
        }
        return b0433гг0433г0433;
    }

    public boolean b04380438ии04380438() {
        int state = bг0433г0433г0433;
        if ((b04330433г0433г0433 + state) * state % bгг04330433г0433 != b0433г04330433г0433) {
            bг0433г0433г0433 = 53;
            b0433г04330433г0433 = 20;
        }
        state = bг0433г0433г0433;
        if (state * (b04330433г0433г0433 + state) % bгг04330433г0433 != 0) {
            bг0433г0433г0433 = 61;
            b0433г04330433г0433 = b0438иии04380438();
        }
        return false;
    }

    @Nullable
    public String b0438и0438и04380438() {
        String value = bг0433ггг0433;
        int state = bг0433г0433г0433;
        if (state * (b04330433г0433г0433 + state) % bгг04330433г0433 != 0) {
            int wordSize = b0438иии04380438();
            state = bг0433г0433г0433;
            if ((b04330433г0433г0433 + state) * state % bгг04330433г0433 != b0433г04330433г0433) {
                bг0433г0433г0433 = 24;
                b0433г04330433г0433 = 25;
            }
            bг0433г0433г0433 = wordSize;
            b04330433г0433г0433 = b0438иии04380438();
        }
        return value;
    }

    public int b0438ии043804380438() {
        int state = bг0433г0433г0433;
        if ((b04330433г0433г0433 + state) * state % bгг04330433г0433 != bи0438ии04380438()) {
            bг0433г0433г0433 = 94;
            b0433г04330433г0433 = b0438иии04380438();
            state = bг0433г0433г0433;
            if (state * (b04330433г0433г0433 + state) % bгг04330433г0433 != 0) {
                bг0433г0433г0433 = b0438иии04380438();
                b0433г04330433г0433 = b0438иии04380438();
            }
        }
        return b043304330433гг0433;
    }

    @Nullable
    public String bи04380438и04380438() {
        if ((b0438иии04380438() + b04330433г0433г0433) * b0438иии04380438() % bгг04330433г0433
                != b0433г04330433г0433) {
            bг0433г0433г0433 = b0438иии04380438();
            b0433г04330433г0433 = 68;
        }
        int state = bг0433г0433г0433;
        if (state * (b04330433г0433г0433 + state) % bгг04330433г0433 != 0) {
            bг0433г0433г0433 = b0438иии04380438();
            b0433г04330433г0433 = b0438иии04380438();
        }
        return bгг0433гг0433;
    }

    @Nullable
    public String bи0438и043804380438() {
        int state = bг0433г0433г0433;
        if (state * (b04330433г0433г0433 + state) % bгг04330433г0433 != 0) {
            bг0433г0433г0433 = b0438иии04380438();
            int check = b0433г04330433г0433 = b0438иии04380438();
            state = bг0433г0433г0433;
            if ((b04330433г0433г0433 + state) * state % bгг04330433г0433 != check) {
                bг0433г0433г0433 = 57;
                b0433г04330433г0433 = 0;
            }
        }
        return bггг0433г0433;
    }

    public void bии0438043804380438(boolean flag) {
        int state = bг0433г0433г0433;
        if ((b04330433г0433г0433 + state) * state % bгг04330433г0433 != b0433г04330433г0433) {
            bг0433г0433г0433 = b0438иии04380438();
            b0433г04330433г0433 = b0438иии04380438();
        }
    }

    public String bии0438и04380438() {
        int state = bг0433г0433г0433;
        if ((b04330433г0433г0433 + state) * state % bгг04330433г0433 != bи0438ии04380438()) {
            bг0433г0433г0433 = b0438иии04380438();
            b0433г04330433г0433 = 82;
        }
        state = bг0433г0433г0433;
        if (state * (b04330433г0433г0433 + state) % bгг04330433г0433 != 0) {
            bг0433г0433г0433 = b0438иии04380438();
            b0433г04330433г0433 = 2;
        }
        return b04330433ггг0433;
    }

    @Nullable
    public String bиии043804380438() {
        int state = bг0433г0433г0433;
        if ((b0438иии04380438() + b04330433г0433г0433) * b0438иии04380438() % bииии04380438()
                != b0433г04330433г0433) {
            bг0433г0433г0433 = 31;
            b0433г04330433г0433 = 95;
        }
        if ((state + b04330433г0433г0433) * bг0433г0433г0433 % bгг04330433г0433 != bи0438ии04380438()) {
            bг0433г0433г0433 = 84;
            b0433г04330433г0433 = 33;
        }
        return bг04330433гг0433;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
