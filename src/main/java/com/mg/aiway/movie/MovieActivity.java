/*
 * Shows a searchable, paged list of movie text entries that can be filtered by category, area and
 * year, and opens a detail screen for a tapped entry. Category options come from request code
 * "1130". Area and year options are fixed lists, built the first time their popups open. Choosing
 * any filter stores it in a field and calls autoRefresh, which runs onRefresh, sets the page back
 * to 1 and calls loadMovies; load-more raises the page instead. loadMovies sends the keyword, the
 * three filters and the page with request code "1131", then replaces or extends the list shared
 * with MovieAdapter and closes the refresh or load-more state, rolling the page field back when a
 * later page fails.
 */
package com.mg.aiway.movie;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mg.aiway.ui.popup.MoviePopup;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseActivity;
import com.mg.aiway.aiui.activity.HistoryRecordsActivity;
import com.mg.aiway.adapter.MovieAdapter;
import com.mg.aiway.adapter.MovieTypeAdapter;
import com.mg.aiway.network.bean.MovieTextSampleResult;
import com.mg.aiway.network.bean.MovieTextTypeResult;
import com.mg.aiway.network.bean.MovieTypeBean;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import logging.core.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class MovieActivity extends BaseActivity {

    /**
     * Panel holding the category grid; the category label toggles it, and choosing any filter or
     * tapping the panel or the title hides it.
     */
    @BindView(R.id.more_cl)
    ConstraintLayout mMoreCl;

    /**
     * Anchor that the area and year popups drop down below.
     */
    @BindView(R.id.more_ll)
    LinearLayout mMoreLl;

    @BindView(R.id.area_tv)
    TextView mAreaTv;

    @BindView(R.id.years_tv)
    TextView mYearsTv;

    @BindView(R.id.search_et)
    EditText mSearchEt;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.type_tv)
    TextView mTypeTv;

    @BindView(R.id.type_rv)
    RecyclerView mTypeRV;

    /**
     * Shows the movies list, which it receives through setNewInstance in initView.
     */
    private MovieAdapter movieAdapter;

    /**
     * The same list object stays with the adapter: loadMovies clears it or appends to it and then
     * calls notifyDataSetChanged, so it is never reassigned.
     */
    private List<MovieTextSampleResult.ImgmovietextsDTO> movies = new ArrayList<>();

    /**
     * Each popup is built on its first tap and reused after that, so areaAdapter and yearAdapter
     * stay null until their popup has opened once.
     */
    MoviePopup.Builder areaPopup, yearPopup;

    private MovieTypeAdapter typeAdapter, areaAdapter, yearAdapter;

    /**
     * Filled once from the server, with a selected 全部 entry put first.
     */
    private List<MovieTypeBean> types = new ArrayList<>();

    /**
     * Filled on the first area tap; entry 0 is 全部 and starts selected.
     */
    private List<MovieTypeBean> areas = new ArrayList<>();

    /**
     * Filled on the first year tap; each entry has a display label and a separate value to send.
     */
    private List<MovieTypeBean> years = new ArrayList<>();

    /**
     * One-based page of the last movie request; onLoadMore raises it before requesting and
     * onFailed may lower it again.
     */
    private int page = 1;

    /**
     * An empty string means no filter. Type and area keep display labels, year keeps the value to
     * send, and loadMovies strips 全部 from each.
     */
    private String selectedType = "", keyword = "", selectedArea = "", selectedYear = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie;
    }


    @Override
    protected void initView() {
        // Must run first, since every later step uses the bound views.
        ButterKnife.bind(this);
        setTitleView(findViewById(R.id.title_ll));
        movieAdapter = new MovieAdapter();
        movieAdapter.setNewInstance(movies);

        // A tap on a row or on one of its child views opens the same entry at that position.
        movieAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openMovieInfo(position);
            }
        });
        movieAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openMovieInfo(position);
            }
        });

        mRecyclerView.setAdapter(movieAdapter);
        // The movie list has one column, while the category grid below uses four.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        typeAdapter = new MovieTypeAdapter();
        typeAdapter.setNewInstance(types);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onTypeSelected(adapter, view, position);
        });

        mTypeRV.setLayoutManager(new GridLayoutManager(this, 4));
        mTypeRV.setAdapter(typeAdapter);

        // autoRefresh calls, both here and in the selection handlers, end up in onRefresh through
        // this listener.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Categories load on their own; the movie request started below does not wait for them.
        loadTypes();

        // Shown while movies is empty, for example after a first page that returns no entries.
        movieAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_empty_movie, null));

        // Starts the first load: onRefresh then requests page 1 with every filter empty.
        mSmartRefreshLayout.autoRefresh();
    }


    private void openMovieInfo(int position) {
        // Logs the tapped entry as JSON before leaving the screen.
        Logger.printJson(GsonUtils.beanToJson(movieAdapter.getItem(position)));
        Intent intent = new Intent(this, MovieInfoActivity.class);
        // The entry's content goes under "key" and its title under "key_index".
        intent.putExtra("key", movieAdapter.getItem(position).getContent());
        intent.putExtra("key_index", movieAdapter.getItem(position).getTitle());
        startActivity(intent);
    }

    /**
     * 选择年代
     */
    private void onYearSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Moves the highlight to the tapped cell. The send value, not the label, is stored, so
        // choosing 2010年代 sends "201", and choosing 全部 sends "".
        yearAdapter.setSelectedPosition(position);
        MovieTypeBean bean = yearAdapter.getItem(position);
        selectedYear = bean.getMovieTypeSend();
        mYearsTv.setText(bean.getMovieType());

        // The reload starts first; the panel is hidden afterwards through runDelayed with 200.
        mSmartRefreshLayout.autoRefresh();

        runDelayed(new Runnable() {
            @Override
            public void run() {
                mMoreCl.setVisibility(View.GONE);
            }
        }, 200);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1 and takes whatever is in the search box now, even if
        // the search button was never pressed.
        page = 1;
        keyword = mSearchEt.getText().toString();
        loadMovies(page);
    }

    /**
     * 选择地区
     */
    private void onAreaSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        areaAdapter.setSelectedPosition(position);
        // Area keeps the label itself, so 华语 is sent as it is, and 全部 becomes "" in loadMovies.
        String select = areaAdapter.getItem(position).getMovieType();
        selectedArea = select;
        mAreaTv.setText(select);

        mSmartRefreshLayout.autoRefresh();

        runDelayed(new Runnable() {
            @Override
            public void run() {
                mMoreCl.setVisibility(View.GONE);
            }
        }, 200);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Example: page 2 becomes 3. If the search text changed since the last request, the page
        // goes back to 1 and load-more is closed, so loadMovies treats the answer as a new first
        // page, clears the list and calls finishRefresh.
        page++;
        String keywordNew = mSearchEt.getText().toString();
        if (!keyword.equals(keywordNew)) {
            keyword = keywordNew;
            page = 1;
            mSmartRefreshLayout.finishLoadMore(true);
        }

        loadMovies(page);
    }

    /**
     * 选择影视分类
     */
    private void onTypeSelected(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Highlights the tapped cell; entry 0 is the 全部 item added by loadTypes.
        typeAdapter.setSelectedPosition(position);
        String select = typeAdapter.getItem(position).getMovieType();
        selectedType = select;
        mTypeTv.setText(select);

        mSmartRefreshLayout.autoRefresh();
        runDelayed(new Runnable() {
            @Override
            public void run() {
                mMoreCl.setVisibility(View.GONE);
            }
        }, 200);
    }


    private void loadTypes() {
        Map<String, Object> params = new HashMap<>();
        // Sends request code "1130" with an empty parameter map.
        ApiClient.request(MovieActivity.this, "1130", GsonUtils.beanToJson(params), new ResultCallback() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String result) {
                MovieTextTypeResult textTypeResult = GsonUtils.jsonToBean(result, MovieTextTypeResult.class);
                // Any status other than "0" is dropped without feedback.
                if ("0".equals(textTypeResult.getStatus())) {
                    // The isEmpty check stops a second response from adding every category again.
                    // 全部 goes in at index 0, already selected, so it is the first cell of the
                    // grid.
                    if (types.isEmpty()) {
                        types.addAll(textTypeResult.getTypes());
                        MovieTypeBean bean = new MovieTypeBean();
                        bean.setMovieType("全部");
                        bean.setSelected(true);
                        types.add(0, bean);

                        typeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * The page parameter hides the field of the same name; the failure callback compares the two.
     */
    private void loadMovies(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("title", keyword);
        // replace turns a 全部 choice into an empty filter, and the page is sent as a string.
        params.put("area", selectedArea.replace("全部",""));
        params.put("year", selectedYear.replace("全部",""));
        params.put("type", selectedType.replace("全部",""));
        params.put("page", page + "");

        ApiClient.request(MovieActivity.this, "1131", GsonUtils.beanToJson(params), new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Runs on success and on failure, so the loading dialog opened by a search always
                // closes.
                hideLoading();
                MovieTextSampleResult sampleResult = GsonUtils.jsonToBean(result, MovieTextSampleResult.class);
                if ("0".equals(sampleResult.getStatus())) {
                    // Page 1 replaces the list and ends the refresh, while later pages only end
                    // the load-more; a status other than "0" skips all of this.
                    if (page == 1) {
                        movies.clear();
                        mSmartRefreshLayout.finishRefresh(true);
                    } else {
                        mSmartRefreshLayout.finishLoadMore(true);
                    }
                    // A null or empty later page marks the end of the data. An empty page 1 leaves
                    // the list cleared, so the empty view appears.
                    if (sampleResult.getImgmovietexts() == null || sampleResult.getImgmovietexts().isEmpty()) {
                        if (page != 1) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        movieAdapter.notifyDataSetChanged();
                        return;
                    }

                    int insertPosition = movies.size();
                    // New entries go after the ones already shown, and the whole list is then
                    // redrawn.
                    movies.addAll(sampleResult.getImgmovietexts());

                    movieAdapter.notifyDataSetChanged();
                }
            }


            @Override
            public void onFailed(String message) {
                hideLoading();
                // A failed first page ends the refresh as failed and keeps the entries already
                // shown.
                if (page == 1) {
                    mSmartRefreshLayout.finishRefresh(false);
                } else {
                    // Rollback example: the field is 3 and page 3 fails, so the field goes back to
                    // 2 and the next load-more asks for 3 again. If a refresh has meanwhile set
                    // the field to 1, the two differ and the field is left alone.
                    if (MovieActivity.this.page == page) {
                        MovieActivity.this.page--;
                    }
                    mSmartRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Sends each bound click to its branch by view id.
     */
    @OnClick({R.id.m_back_iv, R.id.search_tv, R.id.historical_record, R.id.area_tv,R.id.years_tv, R.id.title_ll, R.id.more_cl, R.id.type_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                finish();
                break;

            // Tapping the title bar or the panel background closes the category panel.
            case R.id.title_ll:
            case R.id.more_cl:
                mMoreCl.setVisibility(View.GONE);
                break;

            case R.id.area_tv:
                // The category panel is closed before the area popup opens, so both never show at
                // once.
                mMoreCl.setVisibility(View.GONE);

                // Built only once; 21 entries with indexes 0 to 20, the first being 全部.
                if (areas.isEmpty()) {
                    MovieTypeBean all = new MovieTypeBean("全部", 0);
                    all.setSelected(true);
                    areas.add(all);
                    areas.add(new MovieTypeBean("华语", 1));
                    areas.add(new MovieTypeBean("欧美", 2));
                    areas.add(new MovieTypeBean("韩国", 3));
                    areas.add(new MovieTypeBean("日本", 4));
                    areas.add(new MovieTypeBean("中国", 5));
                    areas.add(new MovieTypeBean("美国", 6));
                    areas.add(new MovieTypeBean("英国", 7));
                    areas.add(new MovieTypeBean("法国", 8));
                    areas.add(new MovieTypeBean("德国", 9));
                    areas.add(new MovieTypeBean("意大利", 10));
                    areas.add(new MovieTypeBean("印度", 11));
                    areas.add(new MovieTypeBean("西班牙", 12));
                    areas.add(new MovieTypeBean("泰国", 13));
                    areas.add(new MovieTypeBean("俄罗斯", 14));
                    areas.add(new MovieTypeBean("加拿大", 15));
                    areas.add(new MovieTypeBean("澳大利亚", 16));
                    areas.add(new MovieTypeBean("爱尔兰", 17));
                    areas.add(new MovieTypeBean("瑞典", 18));
                    areas.add(new MovieTypeBean("巴西", 19));
                    areas.add(new MovieTypeBean("丹麦", 20));
                }
                Logger.printJson(GsonUtils.beanToJson(areas));

                // Popup, grid and adapter are created on the first tap; the adapter is handed the
                // areas list built above.
                if (areaPopup == null) {
                    areaPopup = new MoviePopup.Builder(this);

                    RecyclerView recyclerView = areaPopup.findViewById(R.id.recycler_view);
                    areaAdapter = new MovieTypeAdapter();
                    areaAdapter.setNewInstance(areas);
                    areaAdapter.setOnItemClickListener((adapter, view12, position) -> {
                        onAreaSelected(adapter, view12, position);
                    });

                    recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                    recyclerView.setAdapter(areaAdapter);
                }

                // Each opening sets the animation again, dismisses on popup_cl and drops below
                // mMoreLl.
                areaPopup.setAnimStyle(R.style.IOSAnimStyle)
                        .setOnClickListener(R.id.popup_cl, (baseQuickPopup, view1) -> baseQuickPopup.dismiss())
                        .setGravity(Gravity.BOTTOM)
                        .showAsDropDown(mMoreLl);
                break;


            case R.id.years_tv:
                mMoreCl.setVisibility(View.GONE);

                // Built only once; the decade entries send short values, such as "199" for 90年代,
                // and 全部 sends "".
                if (years.isEmpty()) {
                    MovieTypeBean all = new MovieTypeBean("全部", "" , 0);
                    all.setSelected(true);
                    years.add(all);
                    years.add(new MovieTypeBean("2023", "2023",1));
                    years.add(new MovieTypeBean("2022", "2022",2));
                    years.add(new MovieTypeBean("2021", "2021",3));
                    years.add(new MovieTypeBean("2020", "2020", 4));
                    years.add(new MovieTypeBean("2019", "2019",5));
                    years.add(new MovieTypeBean("2010年代", "201",6));
                    years.add(new MovieTypeBean("2000年代", "200",7));
                    years.add(new MovieTypeBean("90年代", "199",8));
                    years.add(new MovieTypeBean("80年代", "198",9));
                    years.add(new MovieTypeBean("70年代", "197",10));
                    years.add(new MovieTypeBean("60年代", "196",11));
                }
                Logger.printJson(GsonUtils.beanToJson(years));

                // Same lazy setup as the area popup, with yearAdapter handed the years list.
                if (yearPopup == null) {
                    yearPopup = new MoviePopup.Builder(this);

                    RecyclerView recyclerView = yearPopup.findViewById(R.id.recycler_view);
                    yearAdapter = new MovieTypeAdapter();
                    yearAdapter.setNewInstance(years);
                    yearAdapter.setOnItemClickListener((adapter, view12, position) -> {
                        onYearSelected(adapter, view12, position);
                    });

                    recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                    recyclerView.setAdapter(yearAdapter);
                }

                yearPopup.setAnimStyle(R.style.IOSAnimStyle)
                        .setOnClickListener(R.id.popup_cl, (baseQuickPopup, view1) -> baseQuickPopup.dismiss())
                        .setGravity(Gravity.BOTTOM)
                        .showAsDropDown(mMoreLl);
                break;


            case R.id.type_tv:
                // The category label opens the panel if it is hidden and closes it otherwise.
                if (mMoreCl.getVisibility() == View.GONE) {
                    mMoreCl.setVisibility(View.VISIBLE);
                } else {
                    mMoreCl.setVisibility(View.GONE);
                }
                break;

            case R.id.search_tv:
                // An empty box shows a toast and returns without requesting or changing the page.
                // Otherwise page 1 is loaded directly rather than through autoRefresh, and that
                // path still calls finishRefresh on success.
                keyword = mSearchEt.getText().toString();
                if (StringUtil.isEmpty(keyword)) {
                    showToast("请输入影视名称");
                    return;
                }

                page = 1;
                showLoading("搜索中...");

                loadMovies(page);
                break;

            case R.id.historical_record:
                // Opens the history screen; this screen stays on the back stack.
                Intent intent = new Intent(this, HistoryRecordsActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }
}
