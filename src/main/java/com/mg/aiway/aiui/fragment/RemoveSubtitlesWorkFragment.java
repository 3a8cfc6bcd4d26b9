/*
 * Shows the user's subtitle-removal works as a paged list with pull-to-refresh, and lets the user
 * open, export, rename or delete each work. initView binds the views, builds the adapter and its
 * listeners, and adds a draggable floating refresh button; autoRefresh then loads the first page
 * through onRefresh. loadPage replaces the list for page 1 and appends for later pages, and
 * currentPage is shared by refresh, load-more and the floating button. Rename and delete change
 * the matching row in place after a successful response instead of reloading, while export
 * downloads the result file to a temporary path and then saves it to the media store.
 */
package com.mg.aiway.aiui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.window.EasyWindow;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.VideoRemoveSubtitlesSelectActivity;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.WorkRemoveSubtitlesBinding;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.network.bean.BaseNetBean;
import com.mg.aiway.network.bean.WorkVideoRemoveSubtitlesBean;
import com.mg.aiway.adapter.WorkListAdapter;
import com.mg.aiway.ui.dialog.BottomDialog;
import com.mg.aiway.ui.dialog.CommonTipsDialog;
import com.mg.aiway.ui.dialog.DialogUtils;
import com.mg.aiway.ui.dialog.LoadingDialog;
import com.mg.aiway.utils.CommonConfig;
import com.mg.aiway.utils.DownloadUtil;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logging.core.util.Logger;

/**
 * 视频去字幕工作Fragment
 */
public class RemoveSubtitlesWorkFragment extends BaseVBFragment<WorkRemoveSubtitlesBinding> {
    /**
     * Page most recently requested: both refresh paths reset it to 1, load-more increments it
     * before the request, and loadPage steps it back if that request fails.
     */
    int currentPage = 1;
    /**
     * Items requested per page; when a later page comes back null or empty, load-more is marked as
     * having no more data.
     */
    final int pageSize = 20;
    TextView tvTip;
    RecyclerView workRv;
    SmartRefreshLayout smartRefreshLayout;
    private WorkListAdapter adapter;
    /**
     * Progress dialog for exports, created on the first export and reused by every later one; the
     * overridden dismissLoading hides it.
     */
    LoadingDialog downloadDialog;

    @Override
    protected void initView() {
        super.initView();
        bindViews();
    }

    /**
     * Reloads from page 1 behind the blocking loading dialog, unlike pull-to-refresh, which relies
     * on the layout's own header for progress.
     */
    public void refreshData() {
        currentPage = 1;
        loadPage(currentPage, true);
    }

    private void bindViews() {
        tvTip = getBinding().tvTip;
        workRv = getBinding().workRv;
        smartRefreshLayout = getBinding().smartRefreshLayout;
        // initList creates the adapter before the floating button exists, so a tap on that button,
        // which ends in loadPage and the adapter, cannot run before the adapter is set.
        initList();
        setupFloatWindow();
    }

    protected void setupFloatWindow() {
        // The window is attached to the host activity at the bottom-end corner and raised by the
        // -60 Y offset; its only action is the refresh image, which reloads page 1 with the
        // loading dialog.
        EasyWindow.with(requireActivity())
                .setContentView(R.layout.layout_easy_window)
                .setDraggable(new com.hjq.window.draggable.SpringDraggable())
                .setAnimStyle(android.R.style.Animation_Translucent)
                .setGravity(Gravity.END | Gravity.BOTTOM)
                .setXOffset(0)
                .setYOffset(-60)
                .setImageDrawable(R.id.refresh_iv, R.mipmap.bg_refresh_work)
                .setOnClickListener(R.id.refresh_iv, (EasyWindow<?> window, ImageView v) -> onRefreshClick(window, v))
                .show();
    }

    private void onRefreshClick(EasyWindow<?> window, ImageView v) {
        refreshData();
    }

    /**
     * Pull-to-refresh starts again at page 1 without the loading dialog, since the refresh header
     * already shows progress.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        loadPage(currentPage, false);
    }

    /**
     * Pre-increments, so the next page is requested: with currentPage 2 this asks for page 3, and
     * if that fails loadPage sets currentPage back to 2 so the next load-more retries page 3.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadPage(++currentPage, false);
    }

    private void renameWork(WorkVideoRemoveSubtitlesBean item, int position,
                            BottomDialog dialog, View buttonView) {
        // Only works with status 3 can be renamed; for any other status the toast shows and the
        // bottom sheet stays open.
        if (item.getStatus() != 3) {
            showToast("未完成的作品无法重命名");
        } else {
            showRenameDialog(position);
            dialog.dismiss();
        }
    }

    private void deleteWork(WorkVideoRemoveSubtitlesBean item, int position,
                            BottomDialog dialog, View buttonView) {
        // The bottom sheet (absent on a long press) closes first so the confirm dialog does not
        // stack on top of it.
        if (dialog != null) {
            dialog.dismiss();
        }
        // Request "1068" is sent only from the right-hand button; the left-hand callback has no
        // action of its own.
        DialogUtils.showMessageDialog(requireActivity(),
                "温馨提示",
                "是否要删除作品（" + item.getTaskName() + "）？",
                "删除",
                "取消",
                new CommonTipsDialog.ClickCallback() {
                    @Override
                    public void onRightClick() {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("id", item.getId());
                        // The id is the only parameter; on success the row is found again from the
                        // captured item, not from the position argument, so the item's current row
                        // is the one removed.
                        ApiClient.post(requireActivity(), "1068", params, new ResultCallback() {
                            @Override
                            public void onSuccess(String response) {
                                // On success the row holding this item is removed locally,
                                // instead of reloading the list.
                                adapter.removeAt(adapter.getItemPosition(item));
                                showToast("删除成功!");
                            }

                            @Override
                            public void onFailed(String error) {
                                showToast("删除失败!");
                            }
                        });

                    }

                    @Override
                    public void onLeftClick() {

                    }
                });
    }

    private void exportVideo(WorkVideoRemoveSubtitlesBean item, BottomDialog dialog,
                             View buttonView) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Membership is checked before the status, so a non-member is sent to the VIP centre even
        // for an unfinished work.
        if (!VipManager.getInstance().isVip()) {
            showToast("请开通会员");
            Utils.goVipCenter(requireActivity(), 0);
            return;
        }

        if (item.getStatus() != 3) {
            showToast("未完成的作品无法下载");
            return;
        }
        try {
            // The dialog is built and shown with 0% only on the first export; later exports reuse
            // the same instance, and only progress updates change its text.
            if (null == downloadDialog) {
                downloadDialog = new LoadingDialog(requireActivity());
                downloadDialog.showMessage("下载中:0%");
            }
            // A millisecond timestamp gives each export its own file name in the temp directory,
            // so successive exports do not overwrite each other.
            String fileName = System.currentTimeMillis() + ".mp4";
            // An unparsable result URL makes new URL throw MalformedURLException, which the catch
            // below logs without a toast or dismissing the dialog.
            URL url = new URL(item.getResultUrl());
            DownloadUtil.get().download(url, CommonConfig.getTmpPath(), fileName, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // Saving goes through post, as does each progress update, instead of running
                    // directly inside the download callback.
                    post(() -> saveDownloaded(file, fileName));
                }

                private void saveDownloaded(File file, String fileName) {
                    // The path is rebuilt by plain concatenation rather than taken from the
                    // returned file, so it matches the download location only when getTmpPath ends
                    // with a separator.
                    File localFile = new File(CommonConfig.getTmpPath() + fileName);
                    FileUtil.saveToMediaStore(localFile, requireActivity());
                    dismissLoading();
                }

                @Override
                public void onDownloading(int progress) {
                    post(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            // Progress updates are dropped once the activity is gone or finishing,
                            // so late callbacks do not touch a dialog whose window is closing.
                            if (getActivity() != null &&
                                    !getActivity().isFinishing()) {
                                if (null != downloadDialog) {
                                    downloadDialog.showMessage("下载中:" + progress + "%");
                                }
                            }
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    dismissLoading();
                    showToast("下载失败");
                    Logger.e(e.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(e.getMessage());
        }
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (getActivity() != null) {
            if (!getActivity().isFinishing()) {
                if (null != downloadDialog) {
                    downloadDialog.hideLoading();
                }
            }
        }
    }

    private void showRenameDialog(final int position) {
        // position is the adapter index from the more-menu; the item's current name pre-fills the
        // edit field.
        WorkVideoRemoveSubtitlesBean item = adapter.getItem(position);
        BottomDialog.BottomDialogBuilder dialog = new BottomDialog.BottomDialogBuilder<>(requireActivity());
        dialog.setContentView(R.layout.dialog_rename)
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.IOSAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        final EditText editText = (EditText) dialog.findViewById(R.id.rename_et);
        editText.setText(item.getTaskName());
        dialog.setOnClick(R.id.cancel_tv, (bottomDialog, view) -> {
            if (bottomDialog != null) {
                bottomDialog.dismiss();
            }
        });
        dialog.setOnClick(R.id.submit_tv, (bottomDialog, view) -> renameTask(editText, item, position, bottomDialog, view));
        dialog.show();
    }

    private void renameTask(EditText editText, WorkVideoRemoveSubtitlesBean item, final int position,
                            BottomDialog bottomDialog, View view) {
        // Empty input only shows a toast and keeps the dialog open; otherwise the dialog closes at
        // once and request "1067" carries the id and the new name.
        final String newName = editText.getText().toString();

        if (StringUtil.isEmpty(newName)) {
            ToastUtils.show(requireActivity(), "请输入名称");
        } else {
            bottomDialog.dismiss();
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", item.getId());
            map.put("taskName", newName);
            ApiClient.post(requireActivity(),
                    "1067",
                    map,
                    new ResultCallback() {
                        @Override
                        public void onSuccess(String response) {
                            // The row at the position captured when the dialog opened gets the new
                            // name locally, and only that row is redrawn.
                            WorkVideoRemoveSubtitlesBean textBean = adapter.getItem(position);
                            textBean.setTaskName(newName);
                            adapter.notifyItemChanged(position);
                            showToast("重命名成功!");
                        }

                        @Override
                        public void onFailed(String error) {
                            showToast("重命名失败!");
                        }
                    });
        }
    }

    private void initList() {
        adapter = new WorkListAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The fragment's typed adapter is used instead of the wildcard parameter so the
                // item comes back as a WorkVideoRemoveSubtitlesBean.
                WorkVideoRemoveSubtitlesBean item = RemoveSubtitlesWorkFragment.this.adapter.getItem(position);
                Logger.d(GsonUtils.beanToJson(item));
                // isNotGenerating being true leads to the waiting toast and an error leads to the
                // failure toast; only an item that is neither opens
                // VideoRemoveSubtitlesSelectActivity with its result URL.
                if (item.isNotGenerating()) {
                    showToast("生成中，请耐心等待");
                } else if (item.isError()) {
                    showToast("生成失败");
                } else {
                    VideoRemoveSubtitlesSelectActivity.start(RemoveSubtitlesWorkFragment.this.requireActivity(),
                            item.getResultUrl(), "视频去字幕");
                }
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter,
                                           @NonNull View view, int position) {
                // A long press goes straight to the delete confirmation with a null dialog, which
                // deleteWork skips; returning true consumes the press.
                WorkVideoRemoveSubtitlesBean textBean = RemoveSubtitlesWorkFragment.this.adapter.getItem(position);
                deleteWork(textBean, position, null, view);
                return true;
            }
        });
        // Every child click reaches onItemChildClick, which acts only on the iv_more view.
        adapter.setOnItemChildClickListener((quickAdapter, childView, position) -> {
            onItemChildClick(quickAdapter, childView, position);
        });
        adapter.setUseEmpty(true);
        // Inflated with a null parent, so the empty layout's root layout params are not applied
        // from a container.
        View emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.item_empty_movie, null);
        adapter.setEmptyView(emptyView);
        workRv.setAdapter(adapter);
        workRv.setLayoutManager(new LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL,
                false));
        workRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect,
                        view,
                        parent,
                        state);
                // Adds a 10dp gap below every row, the last row included.
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10f));
            }
        });
        smartRefreshLayout.setOnRefreshListener(this::onRefresh);
        smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // autoRefresh fires onRefresh, so the first page loads with the header's progress rather
        // than the loading dialog.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Posts the page number and pageSize as a JSON body to "1066"; showLoading controls whether
     * the blocking dialog is shown and later dismissed.
     */
    private void loadPage(int page, boolean showLoading) {
        if (showLoading) {
            showLoading("请稍后");
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("currentPage", page);
        params.put("pageSize", pageSize);
        ApiClient.postJson(requireActivity(),
                "1066",
                GsonUtils.beanToJson(params),
                new ResultCallback() {
                    @Override
                    public void onSuccess(String response) {
                        Gson gson = GsonUtils.buildGson();
                        Type type = new TypeToken<BaseNetBean<List<WorkVideoRemoveSubtitlesBean>>>() {
                        }.getType();
                        BaseNetBean<List<WorkVideoRemoveSubtitlesBean>> bean = gson.fromJson(response, type);
                        // For pages after the first, a null or empty list ends load-more;
                        // otherwise the items are appended. Page 1 always replaces the whole list
                        // with whatever data came back, even null.
                        if (page > 1) {
                            if (bean.getData() == null || bean.getData().isEmpty()) {
                                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                adapter.addData(bean.getData());
                                smartRefreshLayout.finishLoadMore(true);
                            }
                        } else {
                            adapter.setList(bean.getData());
                            smartRefreshLayout.finishRefresh(true);
                        }
                        // Only a call that showed the dialog dismisses it, so a silent refresh
                        // does not close a dialog opened elsewhere.
                        if (showLoading) {
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // Both finish calls run because this one callback serves refresh and
                        // load-more alike.
                        smartRefreshLayout.finishRefresh(false);
                        smartRefreshLayout.finishLoadMore(false);
                        // The rollback happens only if currentPage still holds the failed page: a
                        // failed page 3 with currentPage 3 sets it to 2, but if a refresh has
                        // already reset it to 1, it stays 1.
                        if (page > 1 && currentPage == page) {
                            currentPage = page - 1;
                        }
                        if (showLoading) {
                            dismissLoading();
                        }
                    }
                });
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.iv_more) {
            showMoreDialog(position);
        }
    }

    /**
     * A work still generating only gets a toast; otherwise the menu opens only when
     * MANAGE_EXTERNAL_STORAGE is granted, and without it the user is sent to the permission screen
     * with one explanatory message.
     */
    private void showMoreDialog(int position) {
        WorkVideoRemoveSubtitlesBean item = adapter.getItem(position);
        if (item.isNotGenerating()) {
            showToast("生成中，请耐心等待");
        } else {
            if (PermissionUtils.checkPermission(requireActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                BottomDialog.BottomDialogBuilder dialog = new BottomDialog.BottomDialogBuilder<>(requireActivity());
                dialog.setContentView(R.layout.dialog_more2)
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(R.style.BottomAnimStyle)
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true);
                dialog.setOnClick(R.id.cancel_tv, (bottomDialog, view) -> {
                    if (bottomDialog != null) {
                        bottomDialog.dismiss();
                    }
                });
                // Each option receives the sheet and decides when to close it: export and delete
                // close it at once, while rename closes it only for status 3.
                dialog.setOnClick(R.id.export_tv, ((bottomDialog, view) -> {
                    exportVideo(item, bottomDialog, view);
                }));
                dialog.setOnClick(R.id.rename_tv, (bottomDialog, view) -> {
                    renameWork(item, position, bottomDialog, view);
                });
                dialog.setOnClick(R.id.del_tv, (bottomDialog, view) -> {
                    deleteWork(item, position, bottomDialog, view);
                });
                dialog.show();
            } else {
                ArrayList<String> msgList = new ArrayList<>();
                msgList.add("存储权限用于选择视频素材");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                Utils.goPermission(requireActivity(), msgList, permissions);
            }
        }
    }
}
