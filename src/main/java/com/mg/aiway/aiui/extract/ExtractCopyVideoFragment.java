/*
 * Lets the user pick a video, turns its speech into editable text and shares that text, caching
 * each result under the media URL. A RefreshEvent on the "refresh" RxBus tag carries the chosen
 * media. onRefresh updates the labels and posts message 1000 to messageHandler, which looks the
 * URL up in the cached JSON list and either shows the stored text or calls startExtract.
 * RecordTrans reports back through the listener built in initRecordTrans. A success caches the
 * text via saveLinkContent and posts message 2000 to put it into mResultEt.
 */
package com.mg.aiway.aiui.extract;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.aiui.fragment.BaseFragment2;
import com.mg.aiway.common.callback.DialogCallback;
import com.mg.aiway.common.callback.RecordTransListener;
import com.mg.aiway.control.AppConfig;
import com.mg.aiway.control.FreeCountManager;
import com.mg.aiway.control.ShareManager;
import com.mg.aiway.control.VipManager;
import com.mg.aiway.event.RefreshEvent;
import com.mg.aiway.manager.bean.LocalMusic;
import com.mg.aiway.network.bean.Mp3Info;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.RecordTrans;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExtractCopyVideoFragment extends BaseFragment2 {


    @BindView(R.id.m_result_et)
    EditText mResultEt;
    @BindView(R.id.m_add_ll)
    LinearLayout mAddLl;
    @BindView(R.id.m_choice_ll)
    LinearLayout mChoiceLl;
    @BindView(R.id.m_name_tv)
    TextView mNameTv;
    @BindView(R.id.m_time_tv)
    TextView mTimeTv;

    /**
     * This is the upper bound on cached entries. It is shared by all instances and refreshed from
     * AppConfig on every save.
     */
    private static int maxCacheCount = 10;
    /**
     * Holds the URL of the media being processed; message 1000 sets it, and it becomes the cache
     * key when a result arrives.
     */
    String currentLink;

    private String linkDataKey = "audioLinkData";
    /**
     * Holds JSON array text of {link, content} objects, reloaded from SPUtils under linkDataKey in
     * message 1000. saveLinkContent appends to this copy, so before any load it starts from an
     * empty list.
     */
    String linkData = "[]";

    /**
     * Appends the pair, then drops entries from the front (oldest first) until the limit holds.
     * With a limit of 10 and 10 stored, the append gives 11 and one removal brings it back to 10,
     * while a limit of 0 stores an empty array. Any JSON error is printed and nothing is written.
     */
    private void saveLinkContent(String link, String content) {

        maxCacheCount = AppConfig.getInstance().getMaxCacheCount();

        try {
            JSONArray linksArray = new JSONArray(linkData);
            JSONObject linkObject = new JSONObject();
            linkObject.put("link", link);
            linkObject.put("content", content);
            linksArray.put(linkObject);

            while (linksArray.length() > maxCacheCount) {
                linksArray.remove(0);
            }
            SPUtils.putLink(linkDataKey, linksArray.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    RecordTrans recordTrans;

    /**
     * Extraction runs only if the file exists and Utils.limitToRemoveCopyExtraction lets it
     * through. The loading dialog opened here is closed by the RecordTrans listener.
     */
    private void startExtract(String filePath) {

        if (!FileUtil.isExist(filePath)) {
            showMessage("文件不存在，或不支持");
            return;
        }

        if (Utils.limitToRemoveCopyExtraction(ExtractCopyVideoFragment.this)) {
            return;
        }

        showLoading("解析中...");
        recordTrans.startRecordTrans(filePath, true);
    }

    @OnClick({R.id.m_add_ll, R.id.m_clear_txt_ll, R.id.m_choice_ll, R.id.m_sure_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_add_ll:
            case R.id.m_choice_ll:
                // Without the storage permission, the permission request flow is shown and no
                // picker opens. Both the add and choice views reach this same flow.
                if (!PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    ArrayList<String> tipsList = new ArrayList<>();
                    tipsList.add("存储权限用于获取SD卡中的文件,视频等!");

                    ArrayList<String> permissionsList = new ArrayList<>();
                    permissionsList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(getActivity(), tipsList, permissionsList);
                    return;
                }
                // A non-VIP user needs a free count above zero. Otherwise the VIP dialog is
                // offered, at most once per 500 ms of repeated taps, and its second button (index
                // 1) opens VipCenterActivity.
                if (!VipManager.getInstance().isVip() && FreeCountManager.getInstance().getFreeCount() <= 0) {
                    if (!Utils.isFastDoubleClick(500)) {
                        Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new DialogCallback() {
                            @Override
                            public void onItemsClick(int index) {
                                if (index == 1) {
                                    startActivity(new Intent(getActivity(), VipCenterActivity.class));
                                }
                            }
                        });
                    }
                    break;
                }

                Intent intent = new Intent(getActivity(), AddMediaActivity.class);
                // The type extra "video" matches the only media type that onRefresh accepts.
                intent.putExtra("type", "video");
                startActivity(intent);

                break;
            case R.id.m_clear_txt_ll:
                mResultEt.setText("");
                break;
            case R.id.m_sure_tv:
                // Shares the current text, which the user may have edited; an empty value only
                // shows a toast.
                copyText = mResultEt.getText().toString();
                if (StringUtil.isEmpty(copyText)) {
                    ToastUtil.show(getActivity(), "无效文案");
                    return;
                }

                ShareManager.getInstance().shareText(requireContext(), copyText);


                break;
        }
    }

    String copyText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent, so layout params on the layout's root are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_extract_copy_video, null);

        // This registration is balanced by the unregister in onDestroyView, so refresh events
        // arrive only while the view exists.
        RxBus.get().register(this);
        ButterKnife.bind(this, view);

        // This call must follow bind, because initRecordTrans writes mTipTv.
        initRecordTrans();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }


    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(RefreshEvent refreshEvent) {
        // Only the update_audio action with media type video is handled. The cache lookup and
        // extraction are posted as message 1000 instead of running here.
        if (refreshEvent.action.equals("update_audio")) {
            Mp3Info mp3Info = refreshEvent.getMp3Info();
            if (refreshEvent.getMediaType().equals("video")) {
                mNameTv.setText(mp3Info.getTitle());
                mTimeTv.setText("时长：" + LocalMusic.formatTime((int) mp3Info.getDuration()));
                // Showing mChoiceLl and hiding mAddLl replaces the add prompt with the view
                // showing the chosen file.
                mChoiceLl.setVisibility(View.VISIBLE);
                mAddLl.setVisibility(View.GONE);
                Message message = new Message();
                message.what = 1000;
                message.obj = mp3Info.getUrl();
                messageHandler.sendMessage(message);
            }
        }
    }

    /**
     * Set when RecordTrans reports type 4.
     */
    boolean extractError = false;

    @BindView(R.id.m_tip_tv)
    TextView mTipTv;

    //补充视频文件最大的MB
    private void initRecordTrans() {
        // The result codes handled are 3 and 4, which show result as a message (4 also sets
        // extractError), and 2, which is a successful transcript. The loading dialog is hidden for
        // every code.
        recordTrans = new RecordTrans(getActivity(), new RecordTransListener() {
            @Override
            public void onResult(int type, String result) {
                hideLoading();
                if (type == 3) {
                    showMessage(result);
                } else if (type == 2) {
                    if (!TextUtils.isEmpty(result)) {
                        // Removes every bracketed run, so "[00:01]hello [x]world" becomes "hello
                        // world".
                        result = result.replaceAll("\\[[^\\]]+\\]", "");
                    }

                    // Counts successful extractions in SPUtils and marks the free use as spent
                    // before caching.
                    int removeCopyExtractionCount = (int) SPUtils.get("RemoveCopyExtraction", 0);
                    SPUtils.put("RemoveCopyExtraction", removeCopyExtractionCount + 1);
                    FreeCountManager.getInstance().setUsed(true);
                    saveLinkContent(currentLink, result);
                    // resultText carries the text to message 2000, which writes it to mResultEt on
                    // messageHandler's looper instead of from this callback.
                    resultText = result;


                    messageHandler.sendEmptyMessage(2000);
                } else if (type == 4) {
                    extractError = true;
                    showMessage(result);
                }
            }
        });


        // Integer division treats the configured values as bytes and milliseconds and truncates.
        // For example, 104857600 bytes gives 100 MB, 600000 ms gives 10 minutes and 90000 ms gives
        // 1.
        long maxVideoSizeMB = AppConfig.getInstance().getMaxVideoSize() / 1024 / 1024;
        long maxDurationMin = AppConfig.getInstance().getMaxDuration() / 1000 / 60;

        mTipTv.setText("1.本工具均可用于短视频链接/音视频等文件，提取解说旁白\n" +
                "2.提取文案的音视频大小需小于" + maxVideoSizeMB + "M,时长需小于" + maxDurationMin + "分钟");
    }

    /**
     * Built with no explicit Looper, so it runs on the looper of the thread that constructs the
     * fragment. Message 1000 carries a media URL in obj, while 2000 carries nothing and reads
     * resultText.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1000:
                    String link = (String) msg.obj;
                    currentLink = link;

                    // The cache is read again on every selection, so saveLinkContent later appends
                    // to the latest stored list.
                    linkData = (String) SPUtils.getLink(linkDataKey, "[]");
                    JSONObject linkObject = null;
                    try {
                        JSONArray linksArray = new JSONArray(linkData);
                        for (int i = 0; i < linksArray.length(); i++) {
                            JSONObject jsonObject = linksArray.getJSONObject(i);
                            String content = jsonObject.getString("link");
                            // Links match after trimming both sides, and the first match wins.
                            if (currentLink.trim().equals(content.trim())) {
                                linkObject = jsonObject;
                                break;
                            }
                        }
                        // A cache hit shows the stored text without running RecordTrans or using
                        // up a free use; a miss starts extraction.
                        if (linkObject != null) {
                            String content = linkObject.getString("content");
                            mResultEt.setText(content);
                        } else {
                            startExtract(currentLink);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 2000:
                    mResultEt.setText(resultText);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run afterwards as well.
            return false;
        }
    });

    String resultText;
}
