/*
 * Shows the news feed in a single-column RecyclerView. Each resume clears the news badge and
 * notifications, resets the skip counter and calls getNews, which renders the list cached in
 * Settings or, when none is cached, shows a loader and calls requestNews. requestNews stores the
 * server response as that cache, adds its size to the skip counter, toggles the empty label and
 * rebuilds the adapter through showList. Swipe-to-refresh calls requestNews directly. The cache,
 * skip count and need-to-request flag live in Settings and are saved through SettingsKeeper on
 * every pause.
 */
package demo.pixlpark.ru.ui.fragments.news;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import demo.pixlpark.mylibrary.BottomOffsetDecoration;
import demo.pixlpark.mylibrary.Lib0;
import demo.pixlpark.mylibrary.LogMy;
import demo.pixlpark.mylibrary.MyConsts;
import demo.pixlpark.mylibrary.Settings;
import demo.pixlpark.mylibrary.dialoger.Dialoger;
import demo.pixlpark.mylibrary.models.news.News;
import demo.pixlpark.mylibrary.models.shipping.Shipping;
import demo.pixlpark.mylibrary.network.ErrorResponse;
import demo.pixlpark.mylibrary.network.NetworkServiceHelper;
import demo.pixlpark.mylibrary.network.ResponseListener;
import demo.pixlpark.ru.R;
import demo.pixlpark.ru.ui.MainActivity;
import demo.pixlpark.ru.ui.fragments.BaseFragment;
import demo.pixlpark.ru.utils.DateFormat;
import demo.pixlpark.ru.utils.SettingsKeeper;

import java.util.ArrayList;

import retrofit2.Response;

public class NewsFragment extends BaseFragment {
    private final String LOG_TAG = this.getClass().getSimpleName();
    private View view;
    private Context context;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private GridLayoutManager gridLayoutManager;
    private TextView emptyNewsTextView;
    private ArrayList<News> newsList = new ArrayList<>();
    private ArrayList<Shipping> shippingsArrayList;
    private NewsAdapter adapter;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.news_fragment, container, false);
        swipeRefresh = view.findViewById(R.id.swipeRefreshNews);
        // Pull-to-refresh always goes to the network, while onResume prefers the cache.
        swipeRefresh.setOnRefreshListener(() -> requestNews());

        context = view.getContext();
        fragmentId = MyConsts.NEWS_FRAGMENT;

        emptyNewsTextView = (TextView) view.findViewById(R.id.emptyNewsTextView);
        // Only the text is set here; getNews and requestNews decide whether the label is visible.
        emptyNewsTextView.setText(Settings.getLocalization().getNews().getEmpty());

        initRecycler();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initRecycler() {
        recyclerView = (RecyclerView) view.findViewById(R.id.news_recycle);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setReverseLayout(false);
        llm.setStackFromEnd(true);
        recyclerView.setLayoutManager(llm);

        // This grid with one span is the layout manager left in place, and the same instance is
        // handed to every NewsView so a card can scroll itself into view when toggled.
        gridLayoutManager = new GridLayoutManager(context, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Keeps up to 1000 scrolled-off cards in the view cache, so returning to them reuses the
        // views already bound instead of rebinding them.
        recyclerView.setItemViewCacheSize(1000);

        BottomOffsetDecoration bottomOffsetDecoration = new BottomOffsetDecoration((int) 30.0F);
        recyclerView.addItemDecoration(bottomOffsetDecoration);
    }

    @Override
    public void onResume() {
        super.onResume();

        notificationBadge(MainActivity.NEWS_ITEM, MainActivity.DELETE_BADGE_OPERATION);
        Settings.getInstance().getNotificationList().removeNewsNotiications();
        // Reset before getNews so the count restarts per visit: a 12-item response then leaves it
        // at 12.
        Settings.getInstance().setSkipNews(0);

        // Clearing affects only newsList; if a cache exists, getNews shows that cached list, not
        // newsList.
        newsList.clear();
        getNews();

        appBarLayoutVisible(true);
        getActivity().invalidateOptionsMenu();
        setToolbarAndBottomMenu();
        setMenuItem(true);
    }

    private void setToolbarAndBottomMenu() {
        String title = Settings.getLocalization().getNews().getTitle();

        // True when Lib0.step equals PROFILE_STEP; the bottom menu is then hidden and the toolbar
        // gets that flag as its last argument.
        boolean isNewsFragment = Lib0.step == MyConsts.PROFILE_STEP;
        bottomMenuVisible(!isNewsFragment);
        setToolbarTitle(title, true, "", isNewsFragment);
    }

    private void requestNews() {
        NetworkServiceHelper networkServiceHelper = new NetworkServiceHelper(context);
        networkServiceHelper.getNews(new ResponseListener() {
            @Override
            public void onSuccessfulResponse(Response response) {
                hideLoaders();

                // Stored as the cache even when empty, so later getNews calls show the empty label
                // without any network request.
                ArrayList<News> arrayList = (ArrayList<News>) response.body();
                Settings.getInstance().setCachedNewsList(arrayList);

                    // Only a non-empty response replaces newsList; an empty one keeps the previous
                    // items and clears the need-to-request flag.
                    if (arrayList.size() > 0) {
                        newsList.clear();
                        newsList.addAll(arrayList);
                        Settings.getInstance().setNeededToRequestNews(true);
                    } else {
                        Settings.getInstance().setNeededToRequestNews(false);
                    }

                int arraySize = arrayList.size();
                // Refreshes do not reset the counter: 0 plus a 15-item response gives 15, and a
                // second 15-item refresh gives 30.
                Settings.getInstance().setSkipNews(Settings.getInstance().getSkipNews() + arraySize);

                // Decided by newsList, not by the response, so an empty response after earlier
                // items keeps the label hidden and the old list visible.
                if (newsList.size() > 0) emptyNewsTextView.setVisibility(View.INVISIBLE);
                else emptyNewsTextView.setVisibility(View.VISIBLE);

                showLoader(false);
                showList(newsList);
            }

            @Override
            public void onErrorResponse(ErrorResponse errorResponse) {
                hideLoaders();
                // The retry runs getNews, which repeats the request only while no list is cached.
                Dialoger.showErrorResponseDialog(getActivity(),
                        errorResponse.getCode(), errorResponse.getError(), () -> getNews());
            }

            @Override
            public void onFailure() {
                // A failure without an error response only stops the spinners and shows no dialog.
                hideLoaders();
            }
        });
    }

    public void getNews() {
            ArrayList<News> chachedNewsList = Settings.getInstance().getCachedNewsList();
        // Any non-null cache, even an empty one, is shown without a request; only a null cache
        // reaches the network.
        if (chachedNewsList != null) {
            if (chachedNewsList.size() > 0) {
                emptyNewsTextView.setVisibility(View.INVISIBLE);
                showList(chachedNewsList);
            } else {
                emptyNewsTextView.setVisibility(View.VISIBLE);
                showList(chachedNewsList);
            }
        } else {
            showLoader(true);
            requestNews();
        }
    }

    private void hideLoaders() {
        showLoader(false);
        // The refresh indicator is stopped only if onCreateView has already set it.
        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
    }

    private void showList(final ArrayList<News> list) {
        // A new adapter is built on each call with the list's size at this moment, so later
        // changes to that list do not change the row count.
        adapter = new NewsAdapter(list.size(), R.layout.news_card) {
            @Override
            public void populateViewHolder(ViewHolder viewHolder, Object view, int position) {
                // The cast needs the newsView id in news_card to be a NewsView, or a
                // ClassCastException is thrown.
                NewsView newsView = (NewsView) view;
                News news = list.get(position);

                // Title "Sale" and text "Up to 50%" give "## Sale\n\nUp to 50%", rendered as a
                // heading and a paragraph; a null title leaves only the text.
                String textTitle = news.getTitle() != null ? "## " + news.getTitle() + "\n\n" : "";
                String textText = news.getText() != null ? news.getText() : "";
                String date = DateFormat.formatDate(news.getCreatedDate());
                String markdown = textTitle + textText;

                // The fragment root's current height becomes parentHeight, which NewsView halves
                // to decide whether a card gets the expand/collapse toggle.
                newsView.setNews(markdown, date, NewsFragment.this.view.getHeight(), gridLayoutManager, position);
            }

            @Override
            public void load() {
            }
        };

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();

        // убираем значек загрузки, если выходим резко
        showLoader(false);
        SettingsKeeper.save(getContext());
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Zero means no animation resource was given, so the default handling applies.
        if (nextAnim == 0) return super.onCreateAnimation(transit, enter, nextAnim);
        Animation anim = AnimationUtils.loadAnimation(getContext(), nextAnim);
        // Every listener callback is empty, so the animation runs with no side effects.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return anim;
    }

    /**
     * The TAG argument is not used; every message goes under the fixed tag, prefixed with this
     * class's simple name.
     */
    void Log_d(String TAG, String Message) {
        LogMy.d("KEY01", LOG_TAG + " " + Message);
    }
}
