/*
 * Shows stored history records from the app database in a pull-to-refresh list, opens a detail
 * screen when a row is tapped, and deletes a record when a child view of a row is clicked.
 * onCreateView binds the views; initViews then reads the "key" argument into page, wires the
 * listeners and adapter, and starts an automatic refresh. Refresh and load-more each query the
 * history DAO on an AppExecutors thread and post the rows back to the UI thread, where the adapter
 * and refresh layout are updated. The adapter's current row count is passed into each load-more
 * query.
 */
package com.mg.aiway.movie;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.ShowHistoryRecordsActivity;
import com.mg.aiway.aiui.adapter.tools.HistoryRecordsAdapter;
import com.mg.aiway.aiui.fragment.BaseFragment;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.db.entity.RecordEntity;
import com.mg.aiway.network.bean.HistoryRecords;
import com.mg.aiway.executor.AppExecutors;
import com.mg.aiway.utils.GsonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import logging.core.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class MovieHistoryRecordsFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    HistoryRecordsAdapter adapter;
    /**
     * Stays 1 when the fragment has no arguments bundle, and is passed as the first argument to
     * both DAO queries.
     */
    private int page = 1;
    List<RecordEntity> records = new ArrayList<>();

    /**
     * Replaces the adapter's whole list with the given rows and ends the refresh state.
     */
    private Observer<List<RecordEntity>> refreshListener = new Observer<List<RecordEntity>>() {
        @Override
        public void onChanged(List<RecordEntity> recordEntities) {
            Logger.d("setOnRefreshListener2");
            adapter.setNewInstance(recordEntities);
            mSmartRefreshLayout.finishRefresh(true);
        }
    };
    private Observer<List<RecordEntity>> loadMoreListener = new Observer<List<RecordEntity>>() {
        @Override
        public void onChanged(List<RecordEntity> recordEntities) {
            Logger.d("setOnLoadMoreListener2");
            // An empty batch puts the footer into its no-more-data state instead of appending
            // nothing.
            if (recordEntities.isEmpty()) {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                adapter.addData(recordEntities);
                mSmartRefreshLayout.finishLoadMore(true);
            }
        }
    };


    /**
     * The page value goes into the "key" argument, which initViews reads back. Passing it in the
     * arguments bundle rather than a constructor keeps it when the system recreates the fragment.
     */
    public static MovieHistoryRecordsFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("key", page);
        MovieHistoryRecordsFragment fragment = new MovieHistoryRecordsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        Logger.d("setOnRefreshListener1");
        loadLatest(refreshListener);
    }

    private void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        Logger.d("setOnLoadMoreListener1");
        // The number of rows already shown is passed as the query's second argument. For example,
        // after a first refresh that returned 10 rows, this call passes 10.
        loadRecords(adapter.getData().size(), loadMoreListener);
    }

    /**
     * The query runs on a background thread, and its rows are handed back through runOnUiThread,
     * because adapter and refresh-layout calls must happen on the UI thread.
     */
    private void loadRecords(long now, Observer<List<RecordEntity>> uiCallback) {
        AppExecutors.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final List<RecordEntity> recordEntityList = AppDatabase.getHistoryDao().queryRecordsAfter(page, now, 10L);
                runOnUiThread(() -> onLoaded(recordEntityList));
            }

            private void onLoaded(List<RecordEntity> recordEntityList) {
                Logger.d("setOnLoadMoreListener3");
                // An empty result marks the end of the data; otherwise the rows are appended and
                // load-more finishes as successful.
                if (recordEntityList.isEmpty()) {
                    mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.addData(recordEntityList);
                    mSmartRefreshLayout.finishLoadMore(true);
                }
            }
        });
    }

    /**
     * Refresh replaces the list through setNewInstance, so rows added by earlier load-more calls
     * are dropped.
     */
    private void loadLatest(Observer<List<RecordEntity>> uiCallback) {
        AppExecutors.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final List<RecordEntity> recordEntityList = AppDatabase.getHistoryDao().queryLatestRecords(page, 10L);
                runOnUiThread(() -> onLoaded(recordEntityList));
            }

            private void onLoaded(List<RecordEntity> recordEntityList) {
                Logger.d("setOnRefreshListener3");
                adapter.setNewInstance(recordEntityList);
                mSmartRefreshLayout.finishRefresh(true);
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // getArguments returns null when the fragment was created without newInstance, and page
        // then keeps its default of 1.
        Bundle arguments = getArguments();
        if (arguments != null) {
            page = arguments.getInt("key", 1);
        }

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        adapter = new HistoryRecordsAdapter();
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemChildClickListener(childClickListener);
        // The adapter shows this view whenever its list is empty, for example when a refresh finds
        // no records or the last record is deleted.
        adapter.setEmptyView(LayoutInflater.from(requireContext()).inflate(R.layout.item_empty_advanced_original, null));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // autoRefresh fires the refresh listener, so the first load takes the same path as a
        // pull-down. It comes last because that path writes to the adapter set up above.
        mSmartRefreshLayout.autoRefresh();
    }

    // Deletes the record, then removes the item on the UI thread.
    private final OnItemChildClickListener childClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseAdapter, @NonNull View view, int position) {
            // The cast holds because the adapter is only filled from DAO lists of RecordEntity.
            final RecordEntity recordEntity = (RecordEntity) baseAdapter.getItem(position);
            HistoryRecords historyRecords = new HistoryRecords();
            historyRecords.recordID = recordEntity.recordId;
            // The item is removed from the adapter only after the delete's listener fires. Because
            // that listener runs on the thread that completes the delete, it posts back to the UI
            // thread.
            AppDatabase.getHistoryDao().deleteRecord(recordEntity.recordId).addListener(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Logger.d("position = " + position);
                            // Looks up the record's current position, as the list may have shifted.
                            int current = adapter.getData().indexOf(recordEntity);
                            // indexOf returns -1 when the record is no longer in the list, for
                            // example after a refresh replaced the list before the delete
                            // finished; nothing is removed then.
                            if (current >= 0) {
                                baseAdapter.removeAt(current);
                            }
                        }
                    });
                }
            }, Runnable::run);
        }
    };

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // Opens the detail activity with the record's id under "KEY_SHOW_HISTORY_RECORD",
            // after logging the record as JSON.
            final RecordEntity recordEntity = (RecordEntity) adapter.getItem(position);
            Logger.d("position = " + position);
            Logger.d("recordResult = " + GsonUtils.beanToJson(recordEntity));
            Intent intent = new Intent(requireActivity(), ShowHistoryRecordsActivity.class);
            intent.putExtra("KEY_SHOW_HISTORY_RECORD", recordEntity.recordId);
            startActivity(intent);
        }
    };

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout root's layout_* attributes are not resolved against any
        // container.
        View view = inflater.inflate(R.layout.fragment_movie_history_records, null);
        // Binding must come before initViews, which uses mSmartRefreshLayout and mRecyclerView at
        // once.
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initViews();
        return view;
    }
}
