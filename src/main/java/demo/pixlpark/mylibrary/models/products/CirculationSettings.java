/*
 * Deserialized circulation settings whose integer type picks which rule list applies: floatRules
 * for FLOAT_TYPE, fixedRules for FIXED_TYPE. getMinQuantity and getMaxQuantity derive the quantity
 * range from that list. getMinCost calls getMinQuantity and returns the price of the rule that
 * starts at that quantity.
 */
package demo.pixlpark.mylibrary.models.products;

import com.google.gson.annotations.Expose;

import java.math.BigDecimal;
import java.util.List;

public class CirculationSettings {

    /**
     * Values compared against the type field; any other value falls through every switch below.
     */
    public static final int FLOAT_TYPE = 0;
    public static final int FIXED_TYPE  = 1;

    @Expose
    private Integer defaultQuantity;
    @Expose
    private Integer type;
    @Expose
    private Boolean lockCirculation;
    @Expose
    private List<FixedRule> fixedRules = null;
    @Expose
    private List<FloatRule> floatRules = null;

    public Integer getDefaultQuantity() {
        return defaultQuantity;
    }

    public Integer getType() {
        return type;
    }

    public List<FixedRule> getFixedRules() {
        return fixedRules;
    }

    public List<FloatRule> getFloatRules() {
        return floatRules;
    }

    /**
     * return:  minimal quantity
     */
    public int getMinQuantity(){

        // Starts at Integer.MAX_VALUE so the first rule always lowers it; with an empty float list
        // or an unknown type, MAX_VALUE is what gets returned. Example: float minimums 10, 50, 100
        // give 10.
        int res = Integer.MAX_VALUE;
        switch (type){
            case FLOAT_TYPE://float type
                for (FloatRule fr : floatRules) {
                    if(res > fr.getQuantityMinimum()) res = fr.getQuantityMinimum();
                }
            break;
            case FIXED_TYPE://fixed type
                // Fixed type reads only the first rule's quantity, not the smallest of the list.
                res = fixedRules.get(0).getQuantity();
            break;
        }

        return res;
    }

    public int getMaxQuantity(){
        // Starts at 0, which is returned for an empty float list or an unknown type; float
        // maximums 20, 80, 500 give 500.
        int res = 0;
        switch (type){
            case FLOAT_TYPE://float
                for (FloatRule fr : floatRules) {
                    if(res < fr.getQuantityMaximum()) res = fr.getQuantityMaximum();
                }
                break;
            case FIXED_TYPE://fixed
                res = fixedRules.get(0).getQuantity();
                break;
        }
        return res;
    }

    /**
     * Float type returns the item price of the first rule whose minimum equals getMinQuantity;
     * fixed type returns the total price of the first rule with that quantity. An unknown type
     * returns 0 at once.
     */
    public BigDecimal getMinCost(){
        int minQuant = getMinQuantity();

        switch (type){
            case FLOAT_TYPE://floatType
                for (FloatRule fr : floatRules) {
                    if(fr.getQuantityMinimum() == minQuant) {
                        return fr.getItemPrice();
                    }
                }
            break;

            case FIXED_TYPE://fixedType
                for (FixedRule fr : fixedRules) {
                    if(fr.getQuantity() == minQuant) {
                        return fr.getTotalPrice();
                    }
                }
            break;
            default: return new BigDecimal(0);
        }
        // Reached only when the float or fixed branch found no matching rule; it scans the fixed
        // rules once more before falling back to 0.
        for (FixedRule fr : fixedRules) {
            if(fr.getQuantity() == minQuant) {
                return fr.getTotalPrice();
            }
        }

        return new BigDecimal(0);
    }

    @Override
    public String toString() {
        return new StringBuffer("CirculationSettings{")
                .append("defaultQuantity=").append(defaultQuantity)
                .append(", type=").append(type)
                .append(", lockCirculation=").append(lockCirculation)
                .append(", fixedRules=").append(fixedRules)
                .append(", floatRules=").append(floatRules)
                .append('}').toString();
    }
}
