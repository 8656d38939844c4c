package demo.pixlpark.mylibrary.models.cities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A frontend (city). chosen is set by the app only. Cities are equal when their ids are equal,
 * so a saved city matches its entry in a freshly loaded list.
 */
public class City {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("preferred")
    @Expose
    private boolean preferred;
    private transient boolean chosen;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public boolean getPreferred() {
        return preferred;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof City)) return false;
        return Objects.equals(id, ((City) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
