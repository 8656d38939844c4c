/*
 * Data for starting a YandexKassa payment: shop id and name, display title and subtitle, an Amount
 * and a client application key. The fields are public and also exposed through read-only getters,
 * with no setters.
 */
package demo.pixlpark.mylibrary.models.payments.YandexKassa;

public class InitResponse {
    public String shopId;
    public String title;
    public String subTitle;
    /**
     * Amount is a separate model; its toString is embedded in this class's output.
     */
    public Amount amount;
    public String clientApplicationKey;
    public String shopName;

    public String getSubTitle() {
        return subTitle;
    }

    public String getShopId() {
        return shopId;
    }

    public String getTitle() {
        return title;
    }

    public Amount getAmount() {
        return amount;
    }

    public String getClientApplicationKey() {
        return clientApplicationKey;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Writes clientApplicationKey in full, so the whole key appears wherever this string is
     * logged.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("InitResponse{");
        sb.append("shopId='").append(shopId).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", subTitle='").append(subTitle).append('\'');
        sb.append(", amount=").append(amount);
        sb.append(", clientApplicationKey='").append(clientApplicationKey).append('\'');
        sb.append(", shopName='").append(shopName).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
