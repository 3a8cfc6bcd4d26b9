/*
 * Lists saved records from the app database in a RecyclerView wrapped by a refresh layout that
 * supports loading more. initView builds the adapter and its listeners, then loads the first page.
 * Each load-more request uses the number of rows already shown as the offset for the next page.
 * Database reads run on TaskExecutor, and the results reach the adapter inside lambdas given to
 * post. Tapping a row opens ShowHistoryRecordsActivity with the record id, and a child-view click
 * deletes the record from the database before its row is removed.
 */
package com.mg.aiway.aiui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.mg.aiway.R;
import com.mg.aiway.binding.HistoryRecordsBinding;
import com.mg.aiway.config.TaskExecutor;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.db.model.RecordEntity;
import com.mg.aiway.adapter.HistoryRecordAdapter;
import com.mg.aiway.utils.Utils;
import logging.core.util.Logger;

import java.util.List;
import java.util.concurrent.Executors;

public class HistoryRecordsActivity extends BaseVBActivity<HistoryRecordsBinding> {
    /**
     * Created in initView. Every listener and loader below reads it, so none of them may run
     * before initView.
     */
    private HistoryRecordAdapter historyAdapter;

    /**
     * Fires for child views the adapter registers for clicks; each such click deletes that row's
     * record.
     */
    private OnItemChildClickListener deleteListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            // The record is read before the asynchronous delete starts, so the position is not
            // used again afterwards.
            RecordEntity item = (RecordEntity) adapter.getItem(position);
            // The row leaves the adapter only after the database delete completes. The listener
            // may run on a background thread, so the removal is switched back to the UI thread.
            AppDatabase.getHistoryDao().deleteRecord(item.recordId).addListener(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The row is found again by equality because rows may have been added
                            // or removed while the delete ran. If it is already gone, indexOf
                            // gives -1 and nothing is removed.
                            int index = adapter.getData().indexOf(item);
                            if (index >= 0) {
                                adapter.removeAt(index);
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
            // Only recordId is placed in the intent, not the RecordEntity object.
            RecordEntity item = (RecordEntity) adapter.getItem(position);
            Intent intent = new Intent(HistoryRecordsActivity.this, ShowHistoryRecordsActivity.class);
            intent.putExtra("KEY_SHOW_HISTORY_RECORD", item.recordId);
            startActivity(intent);
        }
    };


    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        private void handleResult(List<RecordEntity> records) {
            if (records.isEmpty()) {
                historyAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                historyAdapter.addData(records);
                historyAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }

        @Override
        public void onLoadMore() {
            // The current row count becomes the offset: with 20 rows shown, the next query starts
            // at offset 20.
            int itemCount = historyAdapter.getData().size();
            HistoryRecordsActivity.this.loadMore(itemCount, (Observer<List<RecordEntity>>) this::handleResult);
        }
    };

    /**
     * The database read happens on TaskExecutor. Adapter and refreshLayout updates happen only
     * inside the lambda given to post.
     */
    private void loadMore(long offset, final Observer<List<RecordEntity>> callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            private void showMoreRecords(List<RecordEntity> records) {
                Logger.log("setOnLoadMoreListener3");
                if (records.isEmpty()) {
                    // An empty page marks the end, so the refresh layout stops offering load-more.
                    getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // New rows go after the existing ones, so the next offset grows by the number
                    // of rows just added.
                    historyAdapter.addData(records);
                    getBinding().refreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void run() {
                // Passes the row count as offset together with 10L, the same value refresh passes
                // to queryFirstPage.
                List<RecordEntity> records = AppDatabase.getHistoryDao().queryPage(0, offset, 10L);
                post(()-> {
                    showMoreRecords(records);
                });

            }
        });
    }

    /**
     * Replaces the whole list with the first page instead of appending to it, then ends the
     * refresh animation.
     */
    private void refresh(final Observer<List<RecordEntity>> callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            private void showRefreshedRecords(List<RecordEntity> records) {
                Logger.log("setOnRefreshListener3");
                // setList drops any rows loaded earlier, so load-more offsets restart from the
                // size of the first page.
                historyAdapter.setList(records);
                getBinding().refreshLayout.finishRefresh(true);
            }

            @Override
            public void run() {
                List<RecordEntity> records = AppDatabase.getHistoryDao().queryFirstPage(0, 10L);
                post(()-> {
                    showRefreshedRecords(records);
                });

            }
        });
    }



    @Override
    protected void initView() {
        getBinding().title.titleTv.setText("历史记录");
        ImmersionBar.with(this).titleBar(getBinding().title.containerLayout)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        historyAdapter = new HistoryRecordAdapter();
        historyAdapter.setOnItemClickListener(itemClickListener);
        historyAdapter.setOnItemChildClickListener(deleteListener);
        // Inflated without a parent; the adapter shows it while the list has no rows.
        View empty = LayoutInflater.from(this).inflate(R.layout.item_empty_advanced_original, null);
        historyAdapter.setEmptyView(empty);
        getBinding().records.setAdapter(historyAdapter);
        // Load-more events from the refresh layout are forwarded to loadMoreListener, not to the
        // adapter's own load-more module.
        getBinding().refreshLayout.setOnLoadMoreListener(layout -> loadMoreListener.onLoadMore());

        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        getBinding().records.setLayoutManager(layoutManager);
        // Both spacings are 10 dp converted to pixels by Utils.dip2px. The first row gets that gap
        // above and below, and every other row gets it only below.
        getBinding().records.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int screenHeightPixels = Utils.dip2px(HistoryRecordsActivity.this, 10.0F);
                int i = Utils.dip2px(HistoryRecordsActivity.this, 10.0F);
                int position = parent.getChildAdapterPosition(view);//PS:获取当前条目位置
                if (position == 0) {
                    outRect.set(0, screenHeightPixels, 0, i);//PS:第一条item的上下间距
                } else {
                    outRect.set(0, 0, 0, i);//PS:条目之间的间距
                }
            }
        });
        // Loads the first page as soon as the view is set up.
        this.refresh(new Observer<List<RecordEntity>>(){

            @Override
            public void onChanged(List<RecordEntity> records) {
                historyAdapter.setList(records);
            }
        });

    }


}
