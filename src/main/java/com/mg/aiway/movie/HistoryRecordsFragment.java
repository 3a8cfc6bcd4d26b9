/*
 * Shows a pageable list of stored history records of one type, read from AppDatabase's history DAO
 * 10 rows at a time. newInstance puts the type into the arguments, and initView calls
 * initRecordList, which reads it, wires the refresh layout and adapter, and then starts an
 * automatic refresh. A pull-to-refresh replaces the list with the latest rows, and a load-more
 * appends the next rows; each query runs on TaskExecutor and its result is applied through post.
 * Tapping a row opens ShowHistoryRecordsActivity for its record id, and a child click deletes the
 * record before its row is dropped.
 */
package com.mg.aiway.movie;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mg.aiway.R;
import com.mg.aiway.adapter.MovieHistoryAdapter;
import com.mg.aiway.aiui.activity.ShowHistoryRecordsActivity;
import com.mg.aiway.aiui.fragment.BaseVBFragment;
import com.mg.aiway.binding.MovieHistoryRecordsFragmentBinding;
import com.mg.aiway.config.TaskExecutor;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.db.model.RecordEntity;
import com.mg.aiway.network.bean.HistoryRecords;
import com.mg.aiway.utils.GsonUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import logging.core.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class HistoryRecordsFragment extends BaseVBFragment<MovieHistoryRecordsFragmentBinding> {
    /**
     * The type given to newInstance, which initRecordList reads back. It is passed unchanged as
     * the first argument of every query.
     */
    private int type = 1;
    /**
     * Created in initRecordList; both showRecords helpers, the observers and the click listeners
     * all read it, so none of them may run before initView.
     */
    MovieHistoryAdapter historyAdapter;
    List<RecordEntity> records = new ArrayList<>();
    /**
     * Replaces the whole adapter list with the delivered rows and ends the refresh as successful;
     * there is no empty branch, so an empty list just shows the adapter's empty view.
     */
    private Observer<List<RecordEntity>> refreshListener = new Observer<List<RecordEntity>>() {
        @Override
        public void onChanged(List<RecordEntity> recordEntities) {
            Logger.log("setOnRefreshListener2");
            historyAdapter.setNewInstance(recordEntities);
            getBinding().refreshLayout.finishRefresh(true);

        }
    };
    private Observer<List<RecordEntity>> loadMoreListener = new Observer<List<RecordEntity>>() {
        @Override
        public void onChanged(List<RecordEntity> recordEntities) {
            Logger.log("setOnLoadMoreListener2");
            if (recordEntities.isEmpty()) {
                getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                historyAdapter.addData(recordEntities);
                getBinding().refreshLayout.finishLoadMore(true);

            }

        }
    };

    private final OnItemChildClickListener childClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull final BaseQuickAdapter<?, ?> adapter, @NonNull View view, final int position) {
            RecordEntity recordResult = (RecordEntity) adapter.getItem(position);
            HistoryRecords historyRecords = new HistoryRecords();
            historyRecords.recordID = recordResult.recordId;
            // The row leaves the adapter only after the database delete signals completion. That
            // listener runs on the thread that completes the delete, so the removal goes through
            // post before touching the adapter, looking the row up again in the list.
            AppDatabase.getHistoryDao().deleteRecord(recordResult.recordId).addListener(new Runnable() {
                @Override
                public void run() {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.log("position = " + position);
                            int index = adapter.getData().indexOf(recordResult);
                            // -1 means the row is no longer in the adapter, for example after a
                            // refresh replaced the list while the delete ran, so nothing is
                            // removed.
                            if (index >= 0) {
                                adapter.removeAt(index);
                            }
                        }
                    });
                }
            }, Runnable::run);


        }
    };
    /**
     * Only recordId is passed on, under "KEY_SHOW_HISTORY_RECORD"; the whole entity is logged as
     * JSON first.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            RecordEntity recordResult = (RecordEntity) adapter.getItem(position);
            Logger.log("position = " + position);
            Logger.log("recordResult = " + GsonUtils.beanToJson(recordResult));
            Intent intent = new Intent(requireActivity(), ShowHistoryRecordsActivity.class);
            intent.putExtra("KEY_SHOW_HISTORY_RECORD", recordResult.recordId);
            startActivity(intent);
        }
    };

    /**
     * The value is stored under "key"; initRecordList reads it back into type.
     */
    public static HistoryRecordsFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("key", type);
        HistoryRecordsFragment fragment = new HistoryRecordsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initRecordList() {
        Bundle args = getArguments();
        // Without arguments type keeps its initial 1.
        if (args != null) {
            type = args.getInt("key", 1);
        }
        // The refresh and load-more callbacks are set before historyAdapter exists; the first load
        // only starts with the autoRefresh call at the end.
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        getBinding().refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));

        historyAdapter = new MovieHistoryAdapter();

        historyAdapter.setOnItemClickListener(itemClickListener);


        historyAdapter.setOnItemChildClickListener(childClickListener);

        // Inflated without a parent and shown by the adapter while its list is empty, for example
        // after a refresh that returns no rows.
        View emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.item_empty_advanced_original, null);
        historyAdapter.setEmptyView(emptyView);
        getBinding().recyclerView.setAdapter(historyAdapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));


        // Called last, so historyAdapter and the layout manager already exist when the triggered
        // onRefresh posts its rows.
        getBinding().refreshLayout.autoRefresh();
    }


    private void onLoadMore(RefreshLayout refreshLayout) {
        Logger.log("setOnLoadMoreListener1");
        // The number of rows already shown is passed as lastId; with 10 rows on screen the query
        // gets lastId 10 and a limit of 10.
        loadRecords(historyAdapter.getData().size(), loadMoreListener);
    }


    /**
     * The query runs on TaskExecutor and the result is applied through post. An empty result takes
     * the finishLoadMoreWithNoMoreData branch instead of appending, so the adapter stays as it is.
     */
    private void loadRecords(long lastId, Observer<List<RecordEntity>> observer) {
        TaskExecutor.getInstance().execute(new Runnable() {
            private void showRecords(List<RecordEntity> obj) {
                Logger.log("setOnLoadMoreListener3");
                if (obj.isEmpty()) {
                    getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    historyAdapter.addData(obj);
                    getBinding().refreshLayout.finishLoadMore(true);

                }
            }

            @Override
            public void run() {
                // type is read here on the executor thread; initRecordList sets it before any load
                // can start.
                List<RecordEntity> obj = AppDatabase.getHistoryDao().queryRecords(type, lastId, 10);
                post(() -> showRecords(obj));
            }
        });

    }

    /**
     * Always asks for the newest 10 rows of type and replaces the adapter contents, so a refresh
     * after several load-mores shrinks the list back to one page.
     */
    private void loadLatestRecords(Observer<List<RecordEntity>> observer) {

        TaskExecutor.getInstance().execute(new Runnable() {
            private void showRecords(List<RecordEntity> recordEntities) {
                Logger.log("setOnRefreshListener3");
                historyAdapter.setNewInstance(recordEntities);
                getBinding().refreshLayout.finishRefresh(true);
            }

            @Override
            public void run() {
                List<RecordEntity> obj = AppDatabase.getHistoryDao().queryLatestRecords(type, 10);
                post(() -> showRecords(obj));
            }
        });

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        Logger.log("setOnRefreshListener1");
        loadLatestRecords(refreshListener);
    }

    @Override
    protected void initView() {
        initRecordList();
    }


}
