/*
 * Turns a chosen audio or video file into narration text that can be copied. A tap on the add or
 * choice area passes storage-permission, login and VIP-or-credit checks before AddMediaActivity
 * opens. The picked file comes back as an RxBus "refresh" event; onRefresh checks its length and
 * posts the path to the handler as message 1000. The handler looks the path up in a JSON list
 * stored through SPUtils and either shows the stored text or starts recognition through
 * RecordTrans. A successful result is stripped, counted, cached and then shown through message
 * 2000, after which the field can be cleared or copied.
 */
package com.mg.aiway.aiui.extract;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.BaseApplication;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.aiui.fragment.BaseLoadingFragment;
import com.mg.aiway.binding.ExtractCopyVideoBinding;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.api.callback.StringResultCallback;
import com.mg.aiway.config.AccountManager;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.ConsumeManager;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.manager.bean.LocalMusic;
import com.mg.aiway.network.bean.Mp3Info;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.RecordTrans;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AudioExtractFragment extends BaseLoadingFragment<ExtractCopyVideoBinding> {

    /**
     * Holds the result text read when the copy button is pressed; it is only used inside
     * onClickView.
     */
    String inputText;

    /**
     * Created in initViews; its callback reports status 2 with recognised text, and 3 or 4 with a
     * message to show.
     */
    RecordTrans recordTrans;

    @Override
    protected void initView() {
        // Registration is paired with the unregister in onDestroyView, so onRefresh only receives
        // events while the view and its binding exist.
        RxBus.get().register(this);
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    /**
     * Path of the file being recognised, set by message 1000 and used by the success callback as
     * the cache key, so a result is stored under the file that started it.
     */
    String linkUrl;
    /**
     * SharedPreferences key for the JSON array of {link, content} pairs.
     */
    private String linkCacheKey = "audioLinkData";
    /**
     * Starts at 10 but is overwritten from remote config on every cacheResult call.
     */
    private static int maxCacheSize = 10;
    /**
     * Snapshot of the stored array taken by message 1000; cacheResult appends to this snapshot, so
     * it must be loaded before recognition starts.
     */
    String cachedLinks = "[]";
    boolean hasFileError = false;

    // 识别解析
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag(value = "refresh")})
    public void onRefresh(SessionState session) {
        // TextExtractFragment subscribes to the same bus tag, so events with another label or with
        // a page tag other than "video" are ignored here.
        if (session.label.equals("update_audio")) {
            Mp3Info localMusic = session.getMp3Info();
            if (session.getPageTag().equals("video")) {
                // Duration is in milliseconds. With maxDurationMin 10 the limit is 600 s, so a
                // 650000 ms file gives 650 > 600 and is rejected before any view changes, while
                // exactly 600000 ms passes.
                if (localMusic.getDuration() / 1000 > maxDurationMin * 60) {
                    showMessage("时长超过" + maxDurationMin + "分钟");
                    return;
                }
                getBinding().name.setText(localMusic.getTitle());
                getBinding().time.setText("时长：" + LocalMusic.formatTime((int) localMusic.getDuration()));
                getBinding().choiceLayout.setVisibility(View.VISIBLE);
                getBinding().addLayout.setVisibility(View.GONE);
                // The path is posted to the handler rather than processed here, so the cache
                // lookup and recognition run in a later main-thread message.
                Message message = new Message();

                message.what = 1000;
                message.obj = localMusic.getUrl();
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Built on the thread that creates the fragment, so both messages update views on that thread.
     * Message 1000 carries a path to look up or recognise; message 2000 shows extractedText after
     * a successful recognition.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1000) {
                linkUrl = (String) message.obj;

                cachedLinks = (String) SPUtils.getLink(linkCacheKey, "[]");

                try {
                    JSONArray linksArray = new JSONArray(cachedLinks);
                    JSONObject mediaEntry = null;
                    for (int i = 0; i < linksArray.length(); i++) {
                        JSONObject obj = linksArray.getJSONObject(i);
                        String storedUrl = obj.getString("link");
                        // Both sides are trimmed, so a stored link that differs only by
                        // surrounding spaces still counts as a hit; the first match wins.
                        if (linkUrl.trim().equals(storedUrl.trim())) {
                            mediaEntry = obj;
                            break;
                        }
                    }
                    // 如果找到的链接存在
                    if (mediaEntry != null) {
                        // A hit shows the stored text without calling the recognizer, so
                        // consumeAndLog is not reached for a file already recognised.
                        String content = mediaEntry.getString("content");
                        // 解析缓存中的结果
                        getBinding().result.setText(content);
                    } else {
                        // 直接调用转换接口
                        recognizeFile(linkUrl);
                    }

                } catch (Exception e) {
                    // A malformed stored array, or an entry missing "link" or "content", lands
                    // here; the stack trace is printed and neither the cached text nor recognition
                    // follows.
                    e.printStackTrace();
                }
            } else if (message.what == 2000) {
                getBinding().result.setText(extractedText);
                // Only users who are not VIP, whose use goes through ConsumeManager, get their
                // account info refreshed after a result.
                if (!VipManager.getInstance().isVip()) {
                    AccountManager.getInstance(BaseApplication.getInstance()).refreshUserInfo("", null);
                }
            }
            // Returning false lets the Handler fall through to its own handleMessage, which adds
            // nothing here.
            return false;
        }
    });

    /**
     * Limits from remote config, converted in initViews: duration in whole minutes, size in whole
     * megabytes.
     */
    private long maxDurationMin;
    private long maxSizeMb;


    private void initViews() {
        recordTrans = new RecordTrans(getActivity(), new StringResultCallback() {
            @Override
            public void onResult(int status, String info) {
                // Every status first dismisses the loading dialog shown by recognizeFile.
                dismissLoading();
                if (status == 3) {
                    showMessage(info);
                } else if (status == 2) {
                    // 创建一个正则表达式，匹配方括号及其内容
                    if (!TextUtils.isEmpty(info)) {
                        // Removes bracketed segments: "[00:01]hello[music]" becomes "hello". Empty
                        // brackets "[]" are kept, because the pattern needs at least one character
                        // inside.
                        info = info.replaceAll("\\[[^\\]]+\\]", "");
                    }
                    // Counts successful extractions in preferences; the count is 0 before the
                    // first one, so the first success stores 1.
                    int count = ((int) SPUtils.get("RemoveCopyExtraction", 0)) + 1;
                    SPUtils.put("RemoveCopyExtraction", count);
                    ConsumeManager.getInstance().consumeAndLog(true);
                    // Caching before display means the next selection of the same path is served
                    // from the cache.
                    cacheResult(linkUrl, info);

                    // The text is handed over through this field because message 2000 carries no
                    // payload, so it must be set before the message is sent.
                    extractedText = info;
                    handler.sendEmptyMessage(2000);
                } else if (status == 4) {
                    hasFileError = true;
                    showMessage(info);
                }
            }
        });

        // Integer division truncates: 52428800 bytes gives 50 MB and 1800000 ms gives 30 minutes.
        // Anything under 60000 ms gives 0, which makes onRefresh reject any file of a second or
        // more.
        maxSizeMb = RemoteConfig.getInstance().getExtractCopyFileSize() / (1024 * 1024);
        maxDurationMin = RemoteConfig.getInstance().getExtractCopyFileTime() / (1000 * 60);

        getBinding().tip.setText("1.本工具均可用于短视频链接/音视频等文件，提取解说旁白\n" + "2.提取文案的音视频大小需小于" + maxSizeMb + "M," + "时长需小于" + maxDurationMin + "分钟");

        // All four views route to onClickView, which branches on the view id.
        getBinding().addLayout.setOnClickListener(this::onClickView);
        getBinding().choiceLayout.setOnClickListener(this::onClickView);
        getBinding().clearTextLayout.setOnClickListener(this::onClickView);
        getBinding().sure.setOnClickListener(this::onClickView);
    }

    private void recognizeFile(String filePath) {
        // Checked before the usage limit and the loading dialog, so a missing file costs nothing
        // and leaves no dialog open.
        if (!FileUtil.isExist(filePath)) {
            showMessage("文件不存在，或不支持");
            return;
        }
        // A true result from this check ends the call before loading is shown.
        if (Utils.limitToRemoveCopyExtraction(AudioExtractFragment.this)) return;
        showLoading("解析中...");
        recordTrans.startRecordTrans(filePath, true);
    }

    private void cacheResult(String link, String content) {
        // Re-read on each call, so a changed remote limit trims the list the next time a result is
        // stored.
        maxCacheSize = RemoteConfig.getInstance().getRecognizerNumbers();
        try {
            // 创建链接数据
            JSONArray linkList = new JSONArray(cachedLinks);

            // 创建关联数据
            JSONObject relatedItem = new JSONObject();
            relatedItem.put("link", link);
            relatedItem.put("content", content);
            // New entries go to the end and removal takes from the front. With a limit of 10 and
            // 10 entries stored, the 11th pushes out the first; a limit of 0 or less empties the
            // list.
            linkList.put(relatedItem);

            // 保持数组大小限制
            while (linkList.length() > maxCacheSize) {
                linkList.remove(0);
            }
            // 保存到 SharedPreferences
            SPUtils.putLink(linkCacheKey, linkList.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onClickView(View v) {
        int id = v.getId();
        // The add button and the chosen-file card both reopen the picker, so a new file can
        // replace the current one.
        if (id == R.id.m_add_ll || id == R.id.m_choice_ll) {
            // The gates run in order: storage permission, login, then VIP or a positive
            // ConsumeManager count. Each failing gate shows its prompt and stops.
            if (!PermissionUtils.checkPermission(getActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                ArrayList<String> tips = new ArrayList<>();
                tips.add("存储权限用于获取SD卡中的文件,视频等!");
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                Utils.goPermission(getActivity(), tips, permissions);
                return;
            }
            if (!UserManager.getInstance().isLogin()) {
                Utils.showTip(requireContext(), "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int item) {
                        if (item == 1) {
                            Utils.goLogin(requireActivity());
                        }
                    }
                });
                return;
            }
            if (VipManager.getInstance().isVip() || ConsumeManager.getInstance().getCount() > 0) {
                Intent intent = new Intent(getActivity(), AddMediaActivity.class);
                // "video" is the same string that onRefresh requires as the page tag.
                intent.putExtra("type", "video");
                startActivity(intent);
            } else {
                if (!Utils.isFastDoubleClick(500)) {
                    Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int item) {
                            if (item == 1) {
                                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                            }
                        }
                    });
                }
            }
        } else if (id == R.id.m_clear_txt_ll) {
            getBinding().result.setText("");
        } else if (id == R.id.m_sure_tv) {
            inputText = getBinding().result.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.showToast(getActivity(), "无效文案");
            } else {
                ClipboardHelper.getInstance().copyText(requireContext(), inputText);
            }
        }
    }

    /**
     * Written by the recognition callback and read by message 2000; null until the first success.
     */
    String extractedText;
}
