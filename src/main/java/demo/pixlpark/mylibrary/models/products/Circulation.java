package demo.pixlpark.mylibrary.models.products;

import java.math.BigDecimal;

/**
 * One quantity range with a per-item price, fixed when the object is built, plus an optional
 * FixedRule.
 */
public class Circulation {

    /**
     * These zero initializers are always overwritten by the constructor.
     */
    private int minQuantity = 0;
    private int maxQuantity = 0;
    private BigDecimal itemPrice;
    /**
     * Stays null until setFixedRule is called.
     */
    private FixedRule fixedRule;

    public Circulation(int min, int max, BigDecimal price) {
        minQuantity = min; maxQuantity = max; itemPrice = price;
    }

    public FixedRule getFixedRule() {
        return fixedRule;
    }

    public void setFixedRule(FixedRule fixRule) {
        this.fixedRule = fixRule;
    }

    public int getMinQuantity() {
        return minQuantity;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

}
