/*
 * Shows movie text samples in a two-column grid under three horizontal filter rows (type, area,
 * year), with pull-to-refresh and load-more driven by a SmartRefreshLayout. Choosing a filter
 * stores its value and calls autoRefresh, which goes through reloadFirstPage to loadPage(1), so
 * every request sends the current type, area and year filters together. loadPage sends request
 * code 1131 and loadTypes sends 1130, both through ApiClient. The adapters are given the
 * fragment's own lists and are told to redraw after those lists change in place, so the lists and
 * the adapters must stay paired. onCreateView must bind the views before setupViews runs, because
 * setupViews uses the bound fields.
 */
package com.mg.aiway.movie;

import logging.core.util.Logger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.adapter.MovieAdapter;
import com.mg.aiway.adapter.MovieTypeAdapter;
import com.mg.aiway.aiui.fragment.BaseFragment;
import com.mg.aiway.network.bean.MovieTextSampleResult;
import com.mg.aiway.network.bean.MovieTextTypeResult;
import com.mg.aiway.network.bean.MovieTypeBean;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.callback.ApiCallbacks;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.utils.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MovieFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.type_rv)
    RecyclerView mTypeRv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.area_rv)
    RecyclerView mAreaRv;
    @BindView(R.id.years_rv)
    RecyclerView mYearsRv;

    /**
     * Created in setupViews and read in the request callbacks and openMovieInfo.
     */
    private MovieAdapter movieAdapter;

    /**
     * The grid's backing list: cleared when page 1 succeeds and extended by each later page that
     * succeeds.
     */
    private List<MovieTextSampleResult.ImgmovietextsDTO> samples = new ArrayList<>();
    private List<MovieTypeBean> typeList = new ArrayList<>();
    private List<MovieTypeBean> regionList = new ArrayList<>();
    private List<MovieTypeBean> yearList = new ArrayList<>();

    /**
     * Each filter row has its own adapter instance, but all three use MovieTypeAdapter and its
     * setSelectedPosition for the highlight.
     */
    private MovieTypeAdapter typeAdapter;
    private MovieTypeAdapter areaAdapter;
    private MovieTypeAdapter yearsAdapter;
    /**
     * Page most recently loaded; 1 on refresh, then raised by one for each load-more that succeeds.
     */
    private int page = 1;

    @SuppressLint("ClickableViewAccessibility")
    private void setupViews() {

        movieAdapter = new MovieAdapter();
        // samples is passed in, not copied, by this code, and later changes are followed only by
        // notifyDataSetChanged, so the adapter must keep showing this same list object.
        movieAdapter.setNewInstance(samples);
        // An item click and a click on a child view of the item both open the same detail screen.
        movieAdapter.setOnItemClickListener((adapter, view, position) -> openMovieInfo(position));
        movieAdapter.setOnItemChildClickListener((adapter, view, position) -> openMovieInfo(position));
        mRecyclerView.setAdapter(movieAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        // A refresh always restarts from page 1, and a load-more asks for the page after the last
        // one that succeeded.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        loadTypes();

        // autoRefresh fires the refresh listener set above, so the first page is loaded through
        // reloadFirstPage and not by a direct call.
        mSmartRefreshLayout.autoRefresh();


        typeAdapter = new MovieTypeAdapter();
        // typeList is still empty here and is filled in place when the 1130 response arrives.
        typeAdapter.setNewInstance(typeList);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> onTypeSelected(adapter, view, position));
        mTypeRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mTypeRv.setAdapter(typeAdapter);


        areaAdapter = new MovieTypeAdapter();
        // buildRegionTypes fills regionList and returns that same list, so the adapter shares it.
        // It is called once; a second call would append a duplicate set of entries.
        areaAdapter.setNewInstance(buildRegionTypes());
        areaAdapter.setOnItemClickListener((adapter, view, position) -> onAreaSelected(adapter, view, position));
        mAreaRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mAreaRv.setAdapter(areaAdapter);


        yearsAdapter = new MovieTypeAdapter();
        yearsAdapter.setNewInstance(buildYearTypes());
        yearsAdapter.setOnItemClickListener((adapter, view, position) -> onYearSelected(adapter, view, position));
        mYearsRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        mYearsRv.setAdapter(yearsAdapter);
    }

    private List<MovieTypeBean> buildRegionTypes() {
        // The first entry, 全部, is preselected, matching areaFilter's empty start value; loadPage
        // strips this label, so choosing it sends an empty area.
        MovieTypeBean typeBean = new MovieTypeBean("全部", 0);
        typeBean.setSelected(true);
        regionList.add(typeBean);

        typeBean = new MovieTypeBean("华语", 1);
        regionList.add(typeBean);

        typeBean = new MovieTypeBean("欧美", 2);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("韩国", 3);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("日本", 4);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("中国", 5);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("美国", 6);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("英国", 7);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("法国", 8);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("德国", 9);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("意大利", 10);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("印度", 11);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("西班牙", 12);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("泰国", 13);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("俄罗斯", 14);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("加拿大", 15);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("澳大利亚", 16);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("爱尔兰", 17);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("瑞典", 18);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("巴西", 19);
        regionList.add(typeBean);
        typeBean = new MovieTypeBean("丹麦", 20);
        regionList.add(typeBean);

        return regionList;
    }

    private List<MovieTypeBean> buildYearTypes() {
        // Year entries carry a display label and a separate value to send. The first entry sends
        // an empty value, and decade entries send a three-character prefix such as 201 for the
        // 2010年代 label.
        MovieTypeBean typeBean = new MovieTypeBean("全部", "", 0);
        typeBean.setSelected(true);
        yearList.add(typeBean);

        typeBean = new MovieTypeBean("2023", "2023", 1);
        yearList.add(typeBean);

        typeBean = new MovieTypeBean("2022", "2022", 2);
        yearList.add(typeBean);
        typeBean = new MovieTypeBean("2021", "2021", 3);
        yearList.add(typeBean);
        typeBean = new MovieTypeBean("2020", "2020", 4);
        yearList.add(typeBean);
        typeBean = new MovieTypeBean("2019", "2019", 5);
        yearList.add(typeBean);
        typeBean = new MovieTypeBean("2010年代", "201", 6);
        yearList.add(typeBean);
        typeBean = new MovieTypeBean("2000年代", "200", 7);
        yearList.add(typeBean);
        typeBean = new MovieTypeBean("90年代", "199", 8);
        yearList.add(typeBean);
        typeBean = new MovieTypeBean("80年代", "198", 9);
        yearList.add(typeBean);
        typeBean = new MovieTypeBean("70年代", "197", 10);
        yearList.add(typeBean);
        typeBean = new MovieTypeBean("60年代", "196", 11);
        yearList.add(typeBean);

        return yearList;
    }

    private void onTypeSelected(BaseQuickAdapter<?, ?> adapter, View view21, int position) {
        // Only the type filter changes; the current area and year filters stay and go out with the
        // page 1 request that autoRefresh starts.
        typeAdapter.setSelectedPosition(position);
        typeFilter = typeAdapter.getItem(position).getMovieType();
        mSmartRefreshLayout.autoRefresh();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // With page at 1, the next request asks for page 2; page is raised once it arrives.
        loadPage(page + 1);
    }

    private void onAreaSelected(BaseQuickAdapter<?, ?> adapter, View view21, int position) {
        // The area sent is what getMovieType returns for the chosen entry, the same getter that
        // the type row uses.
        areaAdapter.setSelectedPosition(position);
        areaFilter = areaAdapter.getItem(position).getMovieType();
        mSmartRefreshLayout.autoRefresh();
    }

    private void reloadFirstPage(RefreshLayout refreshLayout) {
        // page is reset before the request, so a load-more that starts after a failed refresh
        // still asks for page 2.
        page = 1;
        loadPage(page);
    }

    /**
     * All filters start as empty strings, so the first request sends every key with an empty
     * value.
     */
    private String typeFilter = "";
    private String titleFilter = "";
    private String areaFilter = "";
    private String yearFilter = "";

    /**
     * page is set only when a response with status "0" arrives. For example, with page at 3, a
     * load-more asks for 4; if that fails, page stays 3 and the next load-more asks for 4 again.
     */
    private void loadPage(final int pageNumber) {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", titleFilter);
        // replace removes the 全部 label wherever it appears in the value, so a filter of exactly 全部
        // is sent as an empty string.
        map.put("area", areaFilter.replace("全部", ""));
        map.put("year", yearFilter.replace("全部", ""));
        map.put("type", typeFilter.replace("全部", ""));
        map.put("page", pageNumber + "");
        ApiClient.request(requireActivity(), "1131", GsonUtils.beanToJson(map), new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Returns without touching any view when the refresh layout field is null.
                if (mSmartRefreshLayout == null) {
                    return;
                }
                dismissLoading();
                MovieTextSampleResult movieTextSampleResult = GsonUtils.jsonToBean(response, MovieTextSampleResult.class);
                // Only a status of "0" changes page, the list or the refresh indicators.
                if ("0".equals(movieTextSampleResult.getStatus())) {
                    page = pageNumber;
                    // Page 1 replaces the list and ends the refresh indicator; any other page
                    // appends and ends the load-more indicator.
                    if (pageNumber == 1) {
                        samples.clear();
                        mSmartRefreshLayout.finishRefresh(true);
                    } else {
                        mSmartRefreshLayout.finishLoadMore(true);
                    }

                    // An empty or null page 1 leaves the list cleared and redraws it as empty. An
                    // empty later page also marks that no more data remains, which disables
                    // further load-more.
                    if (movieTextSampleResult.getImgmovietexts() == null || movieTextSampleResult.getImgmovietexts().isEmpty()) {
                        if (pageNumber != 1) {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        movieAdapter.notifyDataSetChanged();
                        return;
                    }

                    int oldCount = samples.size();
                    samples.addAll(movieTextSampleResult.getImgmovietexts());
                    if (pageNumber == 1) {
                        movieAdapter.notifyDataSetChanged();
                    } else {
                        movieAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFailed(String message) {
                dismissLoading();
                // A failure ends whichever indicator the request started, refresh for page 1 and
                // load-more otherwise, and marks it as failed.
                if (pageNumber == 1) {
                    mSmartRefreshLayout.finishRefresh(false);
                } else {
                    mSmartRefreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onError(String code, String message) {
                ApiCallbacks.defaultOnError(this, code, message);
            }
        });
    }

    /**
     * Reads the item at the clicked position from the adapter and passes its content and title,
     * plus a fixed key_type of 2, to MovieInfoActivity.
     */
    private void openMovieInfo(int position) {
        Logger.d(GsonUtils.beanToJson(movieAdapter.getItem(position)));
        Intent intent = new Intent(requireActivity(), MovieInfoActivity.class);
        intent.putExtra("key", movieAdapter.getItem(position).getContent());
        intent.putExtra("key_index", movieAdapter.getItem(position).getTitle());
        intent.putExtra("key_type", 2);
        startActivity(intent);
    }

    private void loadTypes() {
        HashMap<String, String> map = new HashMap<>();
        ApiClient.request(requireActivity(), "1130", GsonUtils.beanToJson(map), new ResultCallback() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String response) {
                MovieTextTypeResult movieTextTypeResult = GsonUtils.jsonToBean(response, MovieTextTypeResult.class);

                if ("0".equals(movieTextTypeResult.getStatus())) {
                    // The list is filled only while empty, so a repeated response cannot add the
                    // types twice.
                    if (typeList.isEmpty()) {
                        typeList.addAll(movieTextTypeResult.getTypes());
                        MovieTypeBean typeBean = new MovieTypeBean();
                        typeBean.setMovieType("全部");
                        typeBean.setSelected(true);
                        // A preselected 全部 entry is put at index 0 ahead of the server's types,
                        // matching typeFilter's empty start value.
                        typeList.add(0, typeBean);
                        typeAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ApiCallbacks.defaultOnError(this, code, message);
            }

            @Override
            public void onFailed(String message) {
                ApiCallbacks.defaultOnFailed(this, message);
            }
        });
    }

    private void onYearSelected(BaseQuickAdapter<?, ?> adapter, View view21, int position) {
        yearsAdapter.setSelectedPosition(position);
        // Unlike the type and area rows, the year row sends getMovieTypeSend, so a decade choice
        // sends its prefix and not its label.
        yearFilter = yearsAdapter.getItem(position).getMovieTypeSend();
        mSmartRefreshLayout.autoRefresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent; binding must follow at once, because setupViews
        // reads the bound fields.
        View view = inflater.inflate(R.layout.fragment_movie, null);
        ButterKnife.bind(MovieFragment.this, view);
        // Registers this fragment with the RxBus shared bus.
        RxBus.get().register(this);
        setupViews();
        return view;
    }
}
