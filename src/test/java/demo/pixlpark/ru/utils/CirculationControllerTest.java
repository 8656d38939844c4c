/*
 * Checks CirculationController on settings parsed from JSON with Gson. A float-rule controller's
 * window runs from the lowest rule minimum to the highest rule maximum, and changes are checked
 * against that window. A fixed-rule controller is pinned to a mandatory quantity only when some
 * rule has that quantity, and otherwise falls back to the first rule.
 */
package demo.pixlpark.ru.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import demo.pixlpark.mylibrary.models.products.CirculationSettings;

import org.junit.Test;

/** The copies window that the photo editor keeps: float rules give min..max, fixed rules pin one quantity. */
public class CirculationControllerTest {

    /**
     * Gson's fromJson reads leniently, so the unquoted keys in the test strings parse.
     */
    private static CirculationSettings settings(String json) {
        return new Gson().fromJson(json, CirculationSettings.class);
    }

    @Test
    public void anIncreaseThatOvershootsMaxIsClampedToTheRoomLeft() {
        CirculationController controller = new CirculationController(settings(
                "{type:0,floatRules:[{quantityMinimum:1,quantityMaximum:50,itemPrice:3},"
                        + "{quantityMinimum:10,quantityMaximum:100,itemPrice:2.5}]}"), null, null);
        // The rules span 1..50 and 10..100, so the window is 1..100.
        assertEquals(1, controller.getMin());
        assertEquals(100, controller.getMax());
        // Starting at 95 leaves 5 below the maximum of 100.
        controller.add(95);

        // From 95, this call stops current at the maximum of 100 instead of going past it, and
        // returns 10.
        assertEquals(10, controller.changeQuantity(5, 20));
        assertEquals(100, controller.getCurrent());
        // From 100, current drops to 98 and the call returns 3.
        assertEquals(3, controller.changeQuantity(5, 3));
        assertEquals(98, controller.getCurrent());
    }

    @Test
    public void aMandatoryQuantityPinsTheFixedWindowOnlyWhenARuleHasIt() {
        String fixed = "{type:1,fixedRules:[{quantity:10,totalPrice:100},{quantity:20,totalPrice:180}]}";
        // The mandatory 20 matches the second rule, so min becomes 20 and the fixed index is 1.
        CirculationController pinned = new CirculationController(settings(fixed), 20, null);
        assertEquals(20, pinned.getMin());
        assertEquals(1, pinned.getFixedIndex());

        // The mandatory 15 matches no rule, so the controller stays on the first rule: max 10,
        // index 0.
        CirculationController unknown = new CirculationController(settings(fixed), 15, null);
        assertEquals(10, unknown.getMax());
        assertEquals(0, unknown.getFixedIndex());
    }
}
