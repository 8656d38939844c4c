/*
 * A LinearLayout that inflates news_view and renders one news item's markdown through Markwon,
 * with HTML, linkified web, email and phone text, and Glide images, plus its date. After setNews,
 * getHeight polls every 400 ms until the markdown TextView has a measured height, and
 * checkContentHeight then decides whether the item is tall enough to need an expand/collapse
 * toggle. Tapping the toggle flips isShowedFullNews, scrolls the grid to this item and reapplies
 * the height through checkAndChangeStateNews. Each instance keeps its own toggle state.
 */
package demo.pixlpark.ru.ui.fragments.news;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import demo.pixlpark.mylibrary.Lib0;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.models.config.localization.Localization;
import demo.pixlpark.ru.R;

import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.html.HtmlPlugin;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableLoader;
import io.noties.markwon.image.glide.GlideImagesPlugin;
import io.noties.markwon.linkify.LinkifyPlugin;

public class NewsView extends LinearLayout {

    private static final String LOG_TAG = "OrderFormingView";

    private TextView markdownView;

    public TextView showAllTextView;
    public TextView dateTextView;

    private final Context context;

    private Markwon markwon;
    /**
     * True selects the clipped height with the expand label and false selects full height with the
     * collapse label, so new items start clipped.
     */
    private boolean isShowedFullNews = true;
    /**
     * Set only inside the click handler, so the listener is installed again on each call until the
     * first tap.
     */
    private boolean isHasListener = false;

    public NewsView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public NewsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public NewsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        String inflaterService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(inflaterService);
        View view = inflater.inflate(R.layout.news_view, this, true);

        markdownView = view.findViewById(R.id.markdown_view);
        showAllTextView = view.findViewById(R.id.showAllTextView);
        // Color.parseColor throws IllegalArgumentException if the configured string is not a valid
        // color.
        showAllTextView.setTextColor(Color.parseColor(Settings.getInstance().getConfiguration().getColors().getFilled()));
        dateTextView =  view.findViewById(R.id.dateTextView);

        markwon = getMarkwon();
    }

    private Markwon getMarkwon() {
        GlideImagesPlugin plugin = GlideImagesPlugin.create(context);
        // The loader given here only logs each image's destination on load and on cancel, and its
        // placeholder returns null, so no placeholder drawable is supplied.
        plugin.configureConfiguration( MarkwonConfiguration.builder()
                .asyncDrawableLoader(new AsyncDrawableLoader() {
                    @Override
                    public void load(AsyncDrawable drawable) {
                        Log.i("Load Image", drawable.getDestination());
                    }

                    @Override
                    public void cancel(AsyncDrawable drawable) {
                        Log.i("Cancel Image", drawable.getDestination());
                    }

                    @Override
                    public Drawable placeholder(AsyncDrawable drawable) {
                        Log.i("Placeholder", drawable.getDestination());
                        return null;
                    }
                }));

        return Markwon.builder(context)
                .usePlugin(HtmlPlugin.create())
                .usePlugin(LinkifyPlugin.create(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS))
                .usePlugin(plugin)
                .build();
    }

    private void getHeight(int parentHeight, GridLayoutManager gridLayoutManager, final int position) {
        // Height stays 0 until the view is laid out, so the check is reposted every 400 ms on the
        // current thread's looper until it turns positive.
        if (markdownView.getHeight() <= 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getHeight(parentHeight, gridLayoutManager, position);
                }
            }, 400);
        } else {
            checkContentHeight(parentHeight, gridLayoutManager, position);
        }
    }

    private void checkContentHeight(int parentHeight, GridLayoutManager gridLayoutManager, int position) {
        // With parentHeight 1600 the threshold is 800: content 900 px tall gets the toggle,
        // content 500 px tall does not.
        if (markdownView.getHeight() >= parentHeight / 2) {
            // нужно отображать кнопку "свернуть/развернуть"
            showAllTextView.setVisibility(View.VISIBLE);
            checkAndChangeStateNews(parentHeight, gridLayoutManager, position);

        } else {
            // контент небольшой, поэтому ничего дополнительно отображать не нужно
            markdownView.setVisibility(View.VISIBLE);
            showAllTextView.setVisibility(View.GONE);
        }
    }

    private void checkAndChangeStateNews(int parentHeight, GridLayoutManager gridLayoutManager, int position) {
        Localization localization = Settings.getLocalization();
        String collapsText = localization.getNews().getCollaps();
        String expandText = localization.getNews().getExpand();

        if (isShowedFullNews == false) {
            showAllTextView.setText(collapsText);
            changeSizeNews(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else {
            // The clipped height depends on display width, not parentHeight: a 1080 px wide
            // display gives 540 px.
            changeSizeNews(Lib0.displayWidth / 2);
            showAllTextView.setText(expandText);
        }
        markdownView.setVisibility(View.VISIBLE);
        setListenerForShowOrHideFullNewsBtn(parentHeight, gridLayoutManager, position);
    }

    private void setListenerForShowOrHideFullNewsBtn(int parentHeight, GridLayoutManager gridLayoutManager, final int position) {
        if (isHasListener == false) {
            showAllTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    isHasListener = true;
                    isShowedFullNews = !isShowedFullNews;
                    // Scrolling to the item before resizing keeps the toggled card in view as its
                    // height changes.
                    gridLayoutManager.scrollToPosition(position);
                    checkAndChangeStateNews(parentHeight, gridLayoutManager, position);
                }
            });
        }
    }

    private void changeSizeNews(int newHeight) {
        // New ConstraintLayout params carry only width and height, replacing any constraints or
        // margins the view had from XML.
        markdownView.setLayoutParams(new ConstraintLayout.LayoutParams(markdownView.getWidth(), newHeight));
    }

    public void setNews(String markdown, String date, int parentHeight, GridLayoutManager gridLayoutManager, final int position) {
        // Trimming drops the blank lines the fragment adds after a title, so a title with empty
        // text renders only the heading.
        markwon.setMarkdown(markdownView, markdown.trim());
        getHeight(parentHeight, gridLayoutManager, position);

        // A null date leaves whatever text the view already holds.
        if (date != null) dateTextView.setText(date);
    }
}
