/*
 * A collapsible group for one company. init inflates shipping_company_view into the view and
 * exposes the name, count, arrow, head and row container to the fragment that fills them.
 * setExpanded keeps the container's visibility, the arrow icon and the isExpanded flag in step.
 * Each constructor stores the context before calling init, so the child fields exist before any
 * caller touches them.
 */
package demo.pixlpark.ru.ui.fragments.shippings.companies;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.ru.R;

public class CompanyView extends LinearLayout {
    private static final String LOG_TAG = CompanyView.class.getSimpleName();

    /**
     * Used to load the arrow drawables in setExpanded.
     */
    Context context;

    TextView companyName;
    TextView companySize;
    ImageView companyExpand;
    LinearLayout companiesContainer;
    FrameLayout companyHead;
    /**
     * Starts true, but the arrow icon is only set once setExpanded is called.
     */
    private boolean isExpanded = true;

    public CompanyView(Context context) {
        super(context);

        this.context = context;

        init();
    }

    public CompanyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view (third argument true) makes the inflated children reachable by
        // the findViewById calls below.
        layoutInflater.inflate(R.layout.shipping_company_view, this, true);
        companyName = findViewById(R.id.companyName);
        companySize = findViewById(R.id.companySize);
        companyExpand = findViewById(R.id.companyExpand);
        companiesContainer = findViewById(R.id.companiesContainer);
        companyHead = findViewById(R.id.company_head);
    }


    public CompanyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }


    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
        // GONE rather than INVISIBLE, so a collapsed company takes no height in the list.
        companiesContainer.setVisibility(expanded ? VISIBLE : GONE);
        Drawable arrowUp = ContextCompat.getDrawable(context, R.drawable.shipping_arrow_up_black_24dp);
        Drawable arrowDown = ContextCompat.getDrawable(context, R.drawable.shipping_arrow_down_black_24dp);

        // An expanded group shows the up arrow and a collapsed one the down arrow.
        Drawable drawable = !isExpanded ? arrowDown : arrowUp;

        companyExpand.setBackground(drawable);
    }

    void Log_d(String message) {
        LogMy.d(LOG_TAG, LOG_TAG + " " + message);
    }
}
