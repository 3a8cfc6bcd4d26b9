package com.mg.aiway.aiui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.u30070u3007oO08.Oo0.ou3007.Oo;
import com.chad.library.u30070u3007oO08.Oo0.ou3007.Ou3007Oou30070O00_2;
import com.chad.library.u30070u3007oO08.Oo0.ou3007.u3007oOOo8_2;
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

/**
 * Shows saved records in pages of 10, loaded on TaskExecutor and applied on the main thread. A tap
 * opens ShowHistoryRecordsActivity with the record id.
 */
public class HistoryRecordsActivity extends BaseVBActivity<HistoryRecordsBinding> {
    private HistoryRecordAdapter historyAdapter;

    private Oo deleteListener = new Oo() {
        @Override
        public void Oo0(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            RecordEntity item = (RecordEntity) adapter.oO〇〇o(position);
            // The row leaves the adapter only after the database delete completes. The listener
            // runs on a background executor, so the removal is switched back to the UI thread.
            AppDatabase.getHistoryDao().deleteRecord(item.recordId).addListener(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.o〇o(position);
                        }
                    });
                }
            }, Executors.newSingleThreadExecutor());
        }
    };

    private Ou3007Oou30070O00_2 itemClickListener = new Ou3007Oou30070O00_2() {
        @Override
        public void Oo0(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            RecordEntity item = (RecordEntity) adapter.oO〇〇o(position);
            Intent intent = new Intent(HistoryRecordsActivity.this, ShowHistoryRecordsActivity.class);
            intent.putExtra("KEY_SHOW_HISTORY_RECORD", item.recordId);
            startActivity(intent);
        }
    };


    private u3007oOOo8_2 loadMoreListener = new u3007oOOo8_2() {
        private void handleResult(List<RecordEntity> records) {
            if (records.isEmpty()) {
                historyAdapter.oO〇0〇888().o〇(true);
            } else {
                historyAdapter.Oo80O(records);
                historyAdapter.oO〇0〇888().〇〇〇o8oo8O();
            }
        }

        @Override
        public void Oo0() {
            // The number of rows already shown is the offset, so the next page starts after them.
            // For example, with 20 rows shown the query uses offset 20 and limit 10.
            int itemCount = historyAdapter.〇8OO〇OOo().size();
            HistoryRecordsActivity.this.loadMore(itemCount, (Observer<List<RecordEntity>>) this::handleResult);
        }
    };

    /**
     * Appends up to 10 records starting at offset. An empty page takes the empty-result branch on
     * the refresh layout instead of appending.
     */
    private void loadMore(long offset, final Observer<List<RecordEntity>> callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            private void showMoreRecords(List<RecordEntity> records) {
                Logger.log("setOnLoadMoreListener3");
                if (records.isEmpty()) {
                    getBinding().refreshLayout.OO888o〇();
                } else {
                    historyAdapter.Oo80O(records);
                    getBinding().refreshLayout.O88(true);
                }
            }

            @Override
            public void run() {
                List<RecordEntity> records = AppDatabase.getHistoryDao().queryPage(0, offset, 10L);
                post(()-> {
                    showMoreRecords(records);
                });

            }
        });
    }

    private void refresh(final Observer<List<RecordEntity>> callback) {
        TaskExecutor.getInstance().execute(new Runnable() {
            private void showRefreshedRecords(List<RecordEntity> records) {
                Logger.log("setOnRefreshListener3");
                historyAdapter.〇〇o(records);
                getBinding().refreshLayout.Oo80O(true);
            }

            @Override
            public void run() {
                // Loads the first 10 rows and replaces the adapter's whole list with them.
                List<RecordEntity> records = AppDatabase.getHistoryDao().queryFirstPage(0, 10L);
                post(()-> {
                    showRefreshedRecords(records);
                });

            }
        });
    }



    @Override
    protected void initView() {
        getBinding().title.titleTextView.setText("历史记录");
        ImmersionBar.oOOoO〇8O(this).〇OO80o(getBinding().title.statusBarView)
                .O0O80088(true)
                .〇〇o(true)
                .OoOo〇(true)
                .o8Oo(16)
                .O00OO88();
        historyAdapter = new HistoryRecordAdapter();
        historyAdapter.ooO(itemClickListener);
        historyAdapter.〇0(deleteListener);
        View empty = LayoutInflater.from(this).inflate(R.layout.item_empty_advanced_original, null);
        historyAdapter.〇Oo(empty);
        getBinding().records.setAdapter(historyAdapter);

        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        getBinding().records.setLayoutManager(layoutManager);
        getBinding().records.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Both spacings are 10dp. The first item gets 10dp above and below, the others
                // only below, so every gap and the top margin come out at 10dp.
                int screenHeightPixels = Utils.dip2px(HistoryRecordsActivity.this, 10.0F);
                int i = Utils.dip2px(HistoryRecordsActivity.this, 10.0F);
                int position = parent.getChildAdapterPosition(view);//PS:获取当前条目位置
                // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed; such
                // views take the else branch.
                if (position == 0) {
                    outRect.set(0, screenHeightPixels, 0, i);//PS:第一条item的上下间距
                } else {
                    outRect.set(0, 0, 0, i);//PS:条目之间的间距
                }
            }
        });
        this.refresh(new Observer<List<RecordEntity>>(){

            @Override
            public void onChanged(List<RecordEntity> records) {
                historyAdapter.〇〇o(records);
            }
        });

    }


}
