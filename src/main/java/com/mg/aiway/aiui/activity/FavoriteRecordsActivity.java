/*
 * Backs a paged RecyclerView of favorite records with one-shot database reads. Each page request
 * observes a LiveData query only until its first value arrives. The first page replaces the
 * adapter list, and later pages are appended by the load-more listener, which uses the adapter's
 * item count as the offset. Delete and clear-all run through ListenableFutures whose listeners
 * switch to the UI thread and edit the adapter directly, so nothing is queried again after a
 * change.
 */
package com.mg.aiway.aiui.activity;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.mg.aiway.R;
import com.mg.aiway.binding.ActivityFavoriteRecordsBinding;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.db.AppDatabase;
import com.mg.aiway.db.model.RecordEntity;
import com.mg.aiway.adapter.FavRecordAdapter;
import com.mg.aiway.ui.popup.BasePopup;
import com.mg.aiway.ui.popup.CopyClearPopup;
import com.mg.aiway.utils.Utils;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * Lists favorite records, newest first, 4 a page with load-more paging. A long press opens a
 * popup to copy, delete or clear all.
 */
public class FavoriteRecordsActivity extends BaseVBActivity<ActivityFavoriteRecordsBinding>{
    /**
     * Holds the loaded rows. Its data size sets the next load-more offset, and the popup actions
     * look up items in it by position.
     */
    private FavRecordAdapter adapter;

    /**
     * Hands the first page (the 4 newest) to the observer once; later changes are applied by the
     * delete and clear handlers.
     */
    private void observeFavoriteRecords(Observer<List<RecordEntity>> observer) {
        observeOnce(AppDatabase.getFavoriteDao().queryByType(4L), observer);
    }

    /**
     * Removes the inner observer on its first value, then forwards that value. If the observer
     * stayed attached, any later emission would call the outer observer again, and for the first
     * page setList would replace every page appended since.
     */
    private void observeOnce(LiveData<List<RecordEntity>> recordList, Observer<List<RecordEntity>> observer) {
        recordList.observe(this, new Observer<List<RecordEntity>>() {
            @Override
            public void onChanged(List<RecordEntity> list) {
                recordList.removeObserver(this);
                observer.onChanged(list);
            }
        });
    }

    /**
     * Uses the position captured at the long press and copies the record's record text to the
     * clipboard through ClipboardHelper.
     */
    private void copyRecord(int position, BasePopup popup, View v) {
        RecordEntity record = adapter.getItem(position);
        ClipboardHelper.getInstance().copy(FavoriteRecordsActivity.this, record.record);
        popup.dismiss();
    }

    /**
     * Once the delete completes, the row is found again by looking up the record, because
     * positions may have shifted in the meantime. If the record is no longer in the list, nothing
     * is removed.
     */
    private void deleteRecord(int position, BasePopup popup, View v) {
        RecordEntity record = adapter.getItem(position);
        ListenableFuture<?> future = AppDatabase.getFavoriteDao().deleteById(record.recordId);
        // Runnable::run runs the listener on whichever thread completes the future, which is why
        // the adapter change is posted with runOnUiThread.
        future.addListener(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int index = adapter.getData().indexOf(record);
                        if (index >= 0) {
                            adapter.removeAt(index);
                        }
                    }
                });
            }
        }, Runnable::run);
        // The popup is dismissed and the toast shown right away, without waiting for the delete to
        // finish.
        popup.dismiss();
        showToast("删除成功");
    }

    private void showPopupMenu(View anchor, int position) {
        new CopyClearPopup.Builder(this, R.layout.popup_copy_clear2).setAnimStyle(R.style.IOSAnimStyle)
                .setOnClickListener(R.id.del_tv, (popup, view) -> deleteRecord(position, popup, view))
                .setOnClickListener(R.id.copy_tv, (popup, view) -> copyRecord(position, popup, view))
                .setOnClickListener(R.id.del_all_tv, (popup, view) -> clearAllRecords(popup, view))
                .setGravity(Gravity.BOTTOM).showAsDropDown(anchor.findViewById(R.id.head_iv));
    }

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {

        // An empty page ends loading with loadMoreEnd(true). Otherwise the rows are appended and
        // the load-more state returns to idle, ready for the next scroll.
        private void applyRecords(List<RecordEntity> list) {
            if (list.isEmpty()) {
                adapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                adapter.addData(list);
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }

        @Override
        public void onLoadMore() {
            // 上拉加载更多
            int currentPage = adapter.getData().size();
            // With 8 rows shown, the query starts at row 8 and asks for 4. Deletes keep this
            // offset consistent because a deleted row leaves both the table and the adapter.
            observePagedRecords(currentPage, list -> applyRecords(list));
        }
    };

    /**
     * Hands the next 4 rows after the currentPage rows shown to the observer once.
     */
    private void observePagedRecords(long currentPage, Observer<List<RecordEntity>> observer) {
        observeOnce(AppDatabase.getFavoriteDao().queryByTypeFrom(currentPage, 4L), observer);
    }

    /**
     * Clears the adapter's backing list in place and redraws everything, which brings up the empty
     * view set in initView.
     */
    private void clearAllRecords(BasePopup popup, View view) {
        ListenableFuture<?> future = AppDatabase.getFavoriteDao().deleteAll();
        future.addListener(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void run() {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }, Runnable::run);
        popup.dismiss();
        showToast("清空成功");
    }

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().includeTitle.containerLayout);
        getBinding().includeTitle.titleTv.setText("收藏记录");
        adapter = new FavRecordAdapter();
        // Load-more is wired before any data arrives. The first page is requested last in initView
        // through observeFavoriteRecords.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(loadMoreListener);
        View view = LayoutInflater.from(this).inflate(R.layout.item_empty_fav, null);
        adapter.setEmptyView(view);
        // The long-pressed item view anchors the popup through its head_iv child, and the position
        // is fixed into each popup action.
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                showPopupMenu(view, position);
                return false;
            }
        });
        getBinding().recordsList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        getBinding().recordsList.setLayoutManager(layoutManager);
        // Every item gets 10dp, converted with dip2px, below it, and only the first item also gets
        // 10dp above. Items therefore sit 10dp apart, with 10dp of space at the top of the list.
        getBinding().recordsList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int dipTop = 10;
                int dipBottom = 10;
                dipTop = Utils.dip2px(FavoriteRecordsActivity.this, dipTop);
                dipBottom = Utils.dip2px(FavoriteRecordsActivity.this, dipBottom);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.set(0, dipTop, 0, dipBottom);
                } else {
                    outRect.set(0, 0, 0, dipBottom);
                }
            }
        });
        observeFavoriteRecords(new Observer<List<RecordEntity>>() {
            @Override
            public void onChanged(List<RecordEntity> result) {
                // The first page replaces the adapter data.
                adapter.setList(result);
            }
        });
    }

}
