/*
 * Holds five message strings that Gson reads from keys equal to the field names, since no
 * @SerializedName is given. Three keys therefore keep their trailing underscore, while the getters
 * drop it. There are no setters.
 */
package demo.pixlpark.mylibrary.models.config.localization.store;

import com.google.gson.annotations.Expose;

public class Dialog {

    @Expose
    private String emptyRequired;
    @Expose
    private String minQuantityError_;
    @Expose
    private String maxQuantityError_;

    /**
     * These two defaults come from the initializers, which Gson keeps when the key is absent.
     * Their "$count" token is returned as is.
     */
    @Expose
    private String circulationExceeded_ = ".Превышено количество копий на $count";
    @Expose
    private String circulationNotEnough_ = ".Недостаточное количество копий. Добавьте еще $count";

    public String getMinQuantityError() {
        return minQuantityError_;
    }

    public String getMaxQuantityError() {
        return maxQuantityError_;
    }

    public String getEmptyRequired() {
        return emptyRequired;
    }

    public String getCirculationExceeded() {
        return circulationExceeded_;
    }

    public String getCirculationNotEnough() {
        return circulationNotEnough_;
    }

    /**
     * Prints only emptyRequired.
     */
    @Override
    public String toString() {
        return "Dialog{" +
                "emptyRequired='" + emptyRequired + '\'' +
                '}';
    }
}
