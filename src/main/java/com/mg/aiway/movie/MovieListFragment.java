/*
 * Shows a two-column grid of movies fetched page by page through ApiClient request "1131",
 * filtered by type, area and year picked from three horizontal chip rows. The type row is filled
 * from request "1130", while the area and year rows come from fixed lists whose first entry, "全部",
 * starts selected. Picking a chip stores its value in selectedType, selectedArea or selectedYear
 * and calls autoRefresh, which reaches onRefresh, resets page to 1 and reloads; load-more raises
 * page instead. loadMovies sends the current filters with the page, and its callback clears or
 * extends movieList and ends the matching refresh or load-more state.
 */
package com.mg.aiway.movie;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mg.aiway.adapter.MovieAdapter;
import com.mg.aiway.adapter.MovieTypeAdapter;
import com.mg.aiway.aiui.fragment.BaseVBFragment;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.binding.FragmentMovieBinding;
import com.mg.aiway.network.bean.MovieTextSampleResult;
import com.mg.aiway.network.bean.MovieTextTypeResult;
import com.mg.aiway.network.bean.MovieTypeBean;
import com.mg.aiway.utils.GsonUtils;
import logging.core.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovieListFragment extends BaseVBFragment<FragmentMovieBinding> {
    private MovieAdapter movieAdapter;
    /**
     * Handed to movieAdapter in initMovieList; loadMovies clears and appends to this list and then
     * only notifies the adapter, so the two must stay the same list object.
     */
    private List<MovieTextSampleResult.ImgmovietextsDTO> movieList = new ArrayList<>();

    private List<MovieTypeBean> typeList = new ArrayList<>();
    private MovieTypeAdapter typeAdapter;

    private List<MovieTypeBean> areaList = new ArrayList<>();

    private MovieTypeAdapter areaAdapter;

    private List<MovieTypeBean> yearList = new ArrayList<>();

    private MovieTypeAdapter yearAdapter;

    /**
     * Number of the last requested page, starting at 1: onRefresh resets it, onLoadMore raises it
     * before the request, and a failed later page lowers it again.
     */
    private int page = 1;

    /**
     * Filter values read by loadMovies; each starts empty, and a value of "全部" is sent as an empty
     * string.
     */
    private String selectedType = "";
    private String searchTitle = "";

    private String selectedArea = "";
    private String selectedYear = "";


    @SuppressLint("ClickableViewAccessibility")
    private void initMovieList() {
        movieAdapter = new MovieAdapter();
        movieAdapter.setNewInstance(movieList);
        movieAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openMovieDetail(position);
            }
        });
        movieAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openMovieDetail(position);
            }
        });
        getBinding().recyclerView.setAdapter(movieAdapter);
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));

        getBinding().smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        getBinding().smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);

        loadTypes();

        // Triggers onRefresh, which requests page 1 with the current filters.
        getBinding().smartRefreshLayout.autoRefresh();


        typeAdapter = new MovieTypeAdapter();
        typeAdapter.setNewInstance(typeList);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> onTypeClick(adapter, view, position));
        getBinding().typeRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().typeRv.setAdapter(typeAdapter);


        areaAdapter = new MovieTypeAdapter();
        areaAdapter.setNewInstance(buildAreaList());
        areaAdapter.setOnItemClickListener((adapter, view, position) -> onAreaClick(adapter, view, position));
        getBinding().areaRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().areaRv.setAdapter(areaAdapter);


        yearAdapter = new MovieTypeAdapter();
        yearAdapter.setNewInstance(buildYearList());
        yearAdapter.setOnItemClickListener((adapter, view, position) -> onYearClick(adapter, view, position));
        getBinding().yearsRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().yearsRv.setAdapter(yearAdapter);


    }

    /**
     * Year chips send getMovieTypeSend, while area and type chips send getMovieType.
     */
    private void onYearClick(BaseQuickAdapter adapter, View view, int position) {
        yearAdapter.setSelectedPosition(position);
        selectedYear = yearAdapter.getItem(position).getMovieTypeSend();
        getBinding().smartRefreshLayout.autoRefresh();
    }

    /**
     * Appends to yearList and returns it, so each call would add the chips again; initMovieList
     * calls it once. Decade chips pass a shorter second value than their label, for example
     * "2010年代" with "201".
     */
    private List<MovieTypeBean> buildYearList() {
        MovieTypeBean year = new MovieTypeBean("全部", "", 0);
        year.setSelected(true);
        yearList.add(year);
        yearList.add(new MovieTypeBean("2023", "2023", 1));
        yearList.add(new MovieTypeBean("2022", "2022", 2));
        yearList.add(new MovieTypeBean("2021", "2021", 3));
        yearList.add(new MovieTypeBean("2020", "2020", 4));
        yearList.add(new MovieTypeBean("2019", "2019", 5));
        yearList.add(new MovieTypeBean("2010年代", "201", 6));
        yearList.add(new MovieTypeBean("2000年代", "200", 7));
        yearList.add(new MovieTypeBean("90年代", "199", 8));
        yearList.add(new MovieTypeBean("80年代", "198", 9));
        yearList.add(new MovieTypeBean("70年代", "197", 10));
        yearList.add(new MovieTypeBean("60年代", "196", 11));

        return yearList;
    }

    /**
     * The area's getMovieType becomes selectedArea, and autoRefresh reloads from page 1.
     */
    private void onAreaClick(BaseQuickAdapter adapter, View view, int position) {
        areaAdapter.setSelectedPosition(position);
        selectedArea = areaAdapter.getItem(position).getMovieType();
        getBinding().smartRefreshLayout.autoRefresh();
    }

    /**
     * Like buildYearList, this appends to its field and returns it; these beans use the
     * two-argument constructor, and the first one, "全部", starts selected.
     */
    private List<MovieTypeBean> buildAreaList() {
        MovieTypeBean areaName = new MovieTypeBean("全部", 0);
        areaName.setSelected(true);
        areaList.add(areaName);
        areaList.add(new MovieTypeBean("华语", 1));
        areaList.add(new MovieTypeBean("欧美", 2));
        areaList.add(new MovieTypeBean("韩国", 3));
        areaList.add(new MovieTypeBean("日本", 4));
        areaList.add(new MovieTypeBean("中国", 5));
        areaList.add(new MovieTypeBean("美国", 6));
        areaList.add(new MovieTypeBean("英国", 7));
        areaList.add(new MovieTypeBean("法国", 8));
        areaList.add(new MovieTypeBean("德国", 9));
        areaList.add(new MovieTypeBean("意大利", 10));
        areaList.add(new MovieTypeBean("印度", 11));
        areaList.add(new MovieTypeBean("西班牙", 12));
        areaList.add(new MovieTypeBean("泰国", 13));
        areaList.add(new MovieTypeBean("俄罗斯", 14));
        areaList.add(new MovieTypeBean("加拿大", 15));
        areaList.add(new MovieTypeBean("澳大利亚", 16));
        areaList.add(new MovieTypeBean("爱尔兰", 17));
        areaList.add(new MovieTypeBean("瑞典", 18));
        areaList.add(new MovieTypeBean("巴西", 19));
        areaList.add(new MovieTypeBean("丹麦", 20));


        return areaList;
    }

    /**
     * Passes the item's content under "key", its title under "key_index" and the fixed value 2
     * under "key_type"; getItem is called again for each extra.
     */
    private void openMovieDetail(int position) {
        Logger.log(GsonUtils.beanToJson(movieAdapter.getItem(position)));
        Intent intent = new Intent(requireActivity(), MovieInfoActivity.class);
        intent.putExtra("key", movieAdapter.getItem(position).getContent());
        intent.putExtra("key_index", movieAdapter.getItem(position).getTitle());
        intent.putExtra("key_type", 2);
        startActivity(intent);
    }

    /**
     * The synthetic first chip has movieType "全部", which loadMovies turns into an empty type.
     */
    private void onTypeClick(BaseQuickAdapter adapter, View view, int position) {
        typeAdapter.setSelectedPosition(position);
        selectedType = typeAdapter.getItem(position).getMovieType();
        getBinding().smartRefreshLayout.autoRefresh();
    }

    /**
     * Sends request "1130" with an empty parameter map serialized to JSON; the callback fills
     * typeList, the list given to typeAdapter.
     */
    private void loadTypes() {
        Map<String, String> params = new HashMap<>();
        ApiClient.request(requireActivity(), "1130", GsonUtils.beanToJson(params), new ResultCallback() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSuccess(String result) {
                MovieTextTypeResult typeResult = GsonUtils.jsonToBean(result, MovieTextTypeResult.class);
                if ("0".equals(typeResult.getStatus())) {
                    // Only fills an empty list, so a repeated success does not duplicate chips;
                    // the synthetic "全部" bean goes to index 0 and starts selected.
                    if (typeList.isEmpty()) {
                        typeList.addAll(typeResult.getTypes());
                        MovieTypeBean allType = new MovieTypeBean();
                        allType.setMovieType("全部");
                        allType.setSelected(true);
                        typeList.add(0, allType);
                        typeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    /**
     * Raises page before requesting it; if page 3 fails, onFailed sets page back to 2, so the next
     * load-more asks for 3 again.
     */
    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        page = page + 1;
        loadMovies(page);
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        page = 1;
        loadMovies(page);
    }

    /**
     * The parameter page shadows the field, so both callbacks compare the page this request asked
     * for, even if the field has moved on since.
     */
    private void loadMovies(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("title", searchTitle);
        // replace removes "全部" anywhere in the value, so a selected "全部" goes out as an empty
        // filter.
        params.put("area", selectedArea.replace("全部", ""));
        params.put("year", selectedYear.replace("全部", ""));
        params.put("type", selectedType.replace("全部", ""));
        params.put("page", "" + page);

        ApiClient.request(requireActivity(), "1131", GsonUtils.beanToJson(params), new ResultCallback() {
            @Override
            public void onFailed(String message) {
                dismissLoading();
                // Page 1 means a refresh failed, so only the refresh state ends; for later pages
                // the field is rolled back by one.
                if (page == 1) {
                    getBinding().smartRefreshLayout.finishRefresh(false);
                } else {
                    MovieListFragment.this.page = page - 1;
                    getBinding().smartRefreshLayout.finishLoadMore(false);

                }
            }

            @Override
            public void onSuccess(String result) {
                // Returns before touching the UI or dismissing loading when the binding's refresh
                // layout is null.
                if (getBinding().smartRefreshLayout == null) {
                    return;
                }

                dismissLoading();
                MovieTextSampleResult movieResult = GsonUtils.jsonToBean(result, MovieTextSampleResult.class);
                // Only status "0" changes anything; any other status leaves movieList and the
                // layout state as they were.
                if ("0".equals(movieResult.getStatus())) {
                    if (page == 1) {
                        // A refresh empties the list first, so page-1 rows replace the old rows
                        // instead of following them.
                        movieList.clear();
                        movieAdapter.notifyDataSetChanged();
                        getBinding().smartRefreshLayout.finishRefresh(true);
                    } else {
                        // Load-more first finishes as successful; an empty page then switches it
                        // to the no-more-data state below.
                        getBinding().smartRefreshLayout.finishLoadMore(true);

                    }
                    // For a null or empty result, page 1 shows the "暂无数据" message over the already
                    // cleared list, while later pages call finishLoadMoreWithNoMoreData.
                    if (movieResult.getImgmovietexts() == null || movieResult.getImgmovietexts().isEmpty()) {
                        if (page != 1) {
                            getBinding().smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            showMessage("暂无数据");
                        }
                    } else {
                        int begin = movieList.size();
                        // Appends to the shared list; with 20 rows shown and 10 returned,
                        // movieList holds 30 and the whole grid is redrawn.
                        movieList.addAll(movieResult.getImgmovietexts());
                        // 刷新适配器数据
                        movieAdapter.notifyDataSetChanged();

                    }
                }
            }
        });


    }

    @Override
    protected void initView() {
        initMovieList();
    }

}
