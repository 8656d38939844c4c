/*
 * Holds four colour strings in #RRGGBB form, with defaults set by field initializers. Because the
 * class has a no-arg constructor, Gson keeps the default for any key missing from the JSON. With
 * no setters, the values are otherwise read-only.
 */
package demo.pixlpark.mylibrary.models.config;

import com.google.gson.annotations.Expose;

public class Colors {
    @Expose
    private String top = "#64BB46";
    @Expose
    private String startScreen = "#FFFFFF";
    @Expose
    private String filled = "#64BB46";
    @Expose
    private String onWhite = "#64BB46";

    public String getTop() {
        return top;
    }

    public String getStartScreen() {
        return startScreen;
    }

    public String getFilled() {
        return filled;
    }

    public String getOnWhite() {
        return onWhite;
    }

    @Override
    public String toString() {
        return "Colors{" +
                "top='" + top + '\'' +
                ", startScreen='" + startScreen + '\'' +
                ", filled='" + filled + '\'' +
                ", onWhite='" + onWhite + '\'' +
                '}';
    }
}
