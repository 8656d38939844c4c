/*
 * A text view that also carries a Description and two flags, chosen and blocked, which callers set
 * and read; the view itself never changes them.
 */
package demo.pixlpark.ru.mvp.model.product;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import demo.pixlpark.mylibrary.models.products.Description;

import java.util.Objects;

public class Attribute extends AppCompatTextView {
    /**
     * Starts false; only setChosen changes it.
     */
    private boolean isChosen = false;
    private Description description;

    private boolean isBlocked;


    public Attribute(Context context) {
        super(context);
    }

    public Attribute(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Attribute(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public boolean isChosen() {
        return isChosen;
    }

    public void setChosen(boolean chosen) {
        isChosen = chosen;
    }


    /**
     * Lists the chosen flag and the description but not the blocked flag, and ends with a newline.
     */
    @NonNull
    @Override
    public String toString() {
        return "Attribute{" +
                "isChosen=" + isChosen +
                ", description=" + description +
                '}'+'\n';
    }

    /**
     * Two attributes are equal when they have the same class and equal descriptions, with two
     * nulls counting as equal. The chosen and blocked flags and the shown text are ignored, so the
     * same Description in two views compares equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Attribute attribute = (Attribute) obj;
        return Objects.equals(description, attribute.description);
    }
}
