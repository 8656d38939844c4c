package demo.pixlpark.mylibrary.models.payments.YandexKassa;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Amount of the Yandex.Kassa init reply, e.g. {"value": 1500.00, "currency": "RUB"}. Gson reads
 * the currency from its ISO code.
 */
public class Amount {
    private BigDecimal value;
    private Currency currency;

    public BigDecimal getValue() {
        return value;
    }

    public Currency getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return "Amount{value=" + value + ", currency=" + currency + '}';
    }
}
