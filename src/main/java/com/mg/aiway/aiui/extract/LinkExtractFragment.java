/*
 * Extracts narration text from a short-video share link. On an extract click it checks login, then
 * VIP status or remaining uses, then searches the locally stored link/content history. On a miss,
 * startParse sends the link to LinkApi and passes the parsed media URL to RecordTrans.
 * RecordTrans's callback counts the use, saves the pair to history and signals resultHandler,
 * which fills the result box. The fields extracting and content are shared across these steps:
 * while extracting is true, another click shows content again instead of starting a parse. Any
 * edit to the link text clears extracting.
 */
package com.mg.aiway.aiui.extract;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.BaseApplication;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.aiui.fragment.BaseLoadingFragment;
import com.mg.aiway.api.LinkApi;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.callback.StringResultCallback;
import com.mg.aiway.binding.ExtractCopyLinkBinding;
import com.mg.aiway.config.AccountManager;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.ConsumeManager;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.network.bean.VideoParseInfo;
import com.mg.aiway.utils.RecordTrans;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.UmengUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 短视频链接
 */
public class LinkExtractFragment extends BaseLoadingFragment<ExtractCopyLinkBinding> {
    /**
     * Preference key under which the history is stored as a JSON array of {link, content} objects.
     */
    private String linkDataKey = "linkData";
    /**
     * Reloaded from storage on each extract click. saveHistory appends to this snapshot, so it has
     * to be loaded before a parse starts.
     */
    String historyJson = "[]";
    /**
     * Set when a click finds a history hit or starts a parse. It is cleared by text edits, the
     * clear button, a reached limit and either LinkApi callback.
     */
    boolean extracting = false;
    String linkUrl;
    String content, copyText;//文案
    /**
     * Static default; saveHistory overwrites it from RemoteConfig on every save.
     */
    private static int maxHistory = 10;//默认最大历史记录

    //音视频转文案
    RecordTrans recordTrans;

    @Override
    protected void initView() {
        RxBus.get().register(this);

        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued result message so handleMessage does not reach into the binding after
        // the fragment is destroyed.
        resultHandler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    private void initListeners() {
        // Status codes handled: 3 means extraction failed, 2 means success, 4 shows a message. Any
        // other status only dismisses the loading view.
        recordTrans = new RecordTrans(getActivity(), new StringResultCallback() {
            @Override
            public void onResult(int status, String result) {
                dismissLoading();
                if (status == 3) {//提取失败
                    showMessage(result);
                } else if (status == 2) {//成功
                    //更新提取文案次数
                    int curTime = (int) SPUtils.get("RemoveCopyExtraction", 0);
                    // Local use counter kept under "RemoteCopyExtraction"-style key
                    // "RemoveCopyExtraction", e.g. 4 becomes 5. ConsumeManager then records the
                    // consumption separately.
                    curTime++;
                    SPUtils.put("RemoveCopyExtraction", curTime);
                    ConsumeManager.getInstance().consumeAndLog(true);
                    //存储历史记录
                    saveHistory(linkUrl, result);
                    content = result;

                    // content is assigned first because handleMessage reads it rather than the
                    // message.
                    resultHandler.sendEmptyMessage(1000);
                } else if (status == 4) {
                    showMessage(result);
                }
            }
        });

        // Converts bytes to whole megabytes with truncation, e.g. 52428800 gives 50 and 1.5 MB
        // gives 1.
        long fs = RemoteConfig.getInstance().getExtractCopyFileSize() / 1024 / 1024;
        long ftMillis = RemoteConfig.getInstance().getExtractCopyFileTime();
        // Converts milliseconds to whole minutes, e.g. 600000 gives 10 and 90000 gives 1.
        long ft = ftMillis / 60 / 1000;
        getBinding().tipView.setText("1.本工具均可用于短视频链接/音视频等文件，提取解说旁白\n2.提取文案的音视频大小需小于" + fs +"M,时长需小于" + ft+"分钟\n3.不支持图文链接");

        getBinding().linkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the link means a cached content no longer applies, so the next
                // click goes back to the history lookup.
                extracting = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getBinding().clearLinkLayout.setOnClickListener(this::onViewClicked);
        getBinding().clearTxtLayout.setOnClickListener(this::onViewClicked);
        getBinding().extractView.setOnClickListener(this::onViewClicked);
        getBinding().sureView.setOnClickListener(this::onViewClicked);
    }

    /**
     * Ignores message.what. It shows content and, for non-VIP users, asks AccountManager to
     * refresh user info.
     */
    android.os.Handler resultHandler = new Handler(new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            getBinding().resultEditText.setText(content);

            if (!VipManager.getInstance().isVip())
                AccountManager.getInstance(BaseApplication.getInstance()).refreshUserInfo("", null);

            return false;
        }
    });

    private void startParse() {
        //判断提取次数是否受限
        if (Utils.limitToRemoveCopyExtraction(this)) {
            extracting = false;
            return;
        }
        showLoading("解析中...");
        LinkApi linkApi = new LinkApi(getActivity());
        // Sends the current box text, which can differ from linkUrl only if edited after the
        // click; that edit would also have cleared extracting.
        linkApi.parse(getBinding().linkEditText.getText().toString(), new ResultCallback() {
            @Override
            public void onFailed(String errorInfo) {
                extracting = false;
                dismissLoading();
                showMessage(errorInfo);
            }

            @Override
            public void onSuccess(String result) {
                // Cleared on success as well, so after the transcript is saved, a repeat click on
                // the same link is served from history.
                extracting = false;

                try {
                    Gson gson = new Gson();
                    VideoParseInfo parseInfo = gson.fromJson(result, VideoParseInfo.class);
                    if (parseInfo != null) {
                        // Loading stays visible here; RecordTrans's callback dismisses it. A parse
                        // exception, such as missing data, dismisses it in the catch instead.
                        recordTrans.startRecordTrans(parseInfo.getData().getUrl(), false);
                    }

                } catch (Exception e) {
                    dismissLoading();
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Appends the new pair to historyJson and trims from the front to the RemoteConfig maximum.
     * With a maximum of 10, an 11th entry removes index 0 once. historyJson itself is not updated;
     * the next click reloads it from storage.
     */
    private void saveHistory(String url, String txt) {
        maxHistory = RemoteConfig.getInstance().getMaxHistory();

        try {
            JSONArray jsonArray = new JSONArray(historyJson);

            JSONObject jsonObject = new JSONObject();

            jsonObject.put("link", url);
            jsonObject.put("content", txt);

            jsonArray.put(jsonObject);

            //超出最大历史记录的，删除老旧
            while (jsonArray.length() > maxHistory) {
                jsonArray.remove(0); // 删除最早的元素
            }

            SPUtils.putLink(linkDataKey, jsonArray.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the four buttons by view id: clear link, clear result, extract, and copy result.
     */
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.m_clear_link_ll) {
            extracting = false;
            getBinding().linkEditText.setText("");

        } else if (id == R.id.m_clear_txt_ll) {
            getBinding().resultEditText.setText("");
        } else if (id == R.id.m_extract_tv) {
            linkUrl = getBinding().linkEditText.getText().toString();
            historyJson = (String) SPUtils.getLink(linkDataKey, "[]");

            //验证Url
            if (StringUtil.isEmpty(linkUrl)) {
                ToastUtils.showToast(getActivity(), "请粘贴短视频平台的视频分享链接");
            } else {
                //判断登录情况
                if (!UserManager.getInstance().isLogin()) {
                    Utils.showTip(requireContext(), "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int i) {
                            if (i == 1) {//登录
                                Utils.goLogin(requireActivity());
                            }
                        }
                    });
                    return;
                }
                //判断vip是否过期
                boolean isEx = VipManager.getInstance().isVip();
                // Extraction proceeds for VIP users or when ConsumeManager still reports at least
                // one use left. Otherwise the VIP dialog is offered.
                if (isEx || ConsumeManager.getInstance().getCount() > 0) {
                    //没操作过
                    if (!extracting) {
                        try {
                            JSONArray jsonArray = new JSONArray(historyJson);
                            JSONObject jsonObject = null;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                String itemLink = item.getString("link");
                                // Compares trimmed texts, so surrounding spaces still match. A hit
                                // reuses stored content without a network call or a use being
                                // counted.
                                if (getBinding().linkEditText.getText().toString().trim().equals(itemLink.trim())) {
                                    jsonObject = item;
                                    break;
                                }
                            }

                            if (jsonObject != null) {
                                extracting = true;
                                content = jsonObject.getString("content");
                                getBinding().resultEditText.setText(content);
                            } else {
                                if (!extracting) {
                                    extracting = true;
                                    // Analytics event is logged only when a real parse starts, not
                                    // for history hits.
                                    UmengUtil.useEvent("", "文案提取,短视频链接-提取文案");
                                    startParse();
                                }

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Repeats the last result for an unchanged link; during a running parse
                        // content may still hold the previous result.
                        getBinding().resultEditText.setText(content);
                    }

                } else if (Utils.isFastDoubleClick(500)) {
                    return;
                } else {
                    Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new ItemClickListener() {
                        @Override
                        public void onItemsClick(int i) {
                            if (i == 1) {//开通VIP
                                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                            }
                        }
                    });
                }
            }
        } else if (id == R.id.m_sure_tv) {
            // Copies whatever is in the result box, including user edits, and refuses empty text.
            copyText = getBinding().resultEditText.getText().toString();

            if (StringUtil.isEmpty(copyText)) {
                ToastUtils.showToast(getActivity(), "无效文案");
            } else {
                ClipboardHelper.getInstance().copy(requireContext(), copyText);
            }

        }
    }
}
