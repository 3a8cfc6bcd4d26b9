/*
 * Turns a pasted short-video share link into transcript text that the user can edit and share. The
 * extract click checks for empty input, login and VIP or free-use status, then looks the link up
 * in a JSON history array kept through SPUtils. A history hit fills the result field directly; a
 * miss calls requestParse, which resolves the link with VideoParser and hands the media URL to
 * RecordTrans. The RecordTrans listener set up in initViews gets the outcome and, on success,
 * counts the use, saves the history entry and posts to the Handler, which writes resultText into
 * the field. The resultCached flag is shared by all these steps, and initViews must run after
 * ButterKnife.bind because it uses the bound views.
 */
package com.mg.aiway.aiui.extract;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.aiui.fragment.BaseFragment2;
import com.mg.aiway.network.bean.VideoParseInfo;
import com.mg.aiway.manager.AppConfig;
import com.mg.aiway.manager.FreeCountManager;
import com.mg.aiway.manager.ShareManager;
import com.mg.aiway.manager.UserManager;
import com.mg.aiway.manager.VipManager;
import com.mg.aiway.tools.listener.ApiCallbacks;
import com.mg.aiway.tools.listener.ApiCallback;
import com.mg.aiway.tools.listener.RecordTransListener;
import com.mg.aiway.tools.listener.DialogCallback;
import com.mg.aiway.tools.VideoParser;
import com.mg.aiway.utils.RecordTrans;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.UmengUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.toast.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExtractCopyLinkFragment extends BaseFragment2 {
    @BindView(R.id.m_link_et)
    EditText mLinkEt;
    @BindView(R.id.m_result_et)
    EditText mResultEt;

    @BindView(R.id.m_tip_tv)
    TextView mTipTv;

    /**
     * Taken from the link field at each extract click and later stored as the history key for that
     * click's transcript.
     */
    String linkText;
    /**
     * Holds the last text from a history hit or a successful transcription; the Handler and the
     * cached branch of the extract click read it.
     */
    String resultText;
    String copyText;//复制的文案
    RecordTrans recordTrans;
    /**
     * Reloaded from SPUtils at every extract click, so saveHistory appends to the array as it was
     * at the latest click; starts as an empty JSON array.
     */
    String historyJson = "[]";//历史记录
    private String historyKey = "linkData";

    /**
     * Static and overwritten from AppConfig on every saveHistory call, so 10 only applies until
     * the first save.
     */
    private static int historyLimit = 10;//历史记录限制
    /**
     * True after a history hit or while a parse request is pending; a true value makes the extract
     * click just show resultText again. Clearing the link, any edit to it, the limit check and the
     * parse callbacks set it back to false.
     */
    boolean resultCached = false;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_extract_copy_link, null);
        // Paired with the unregister in onDestroy.
        RxBus.get().register(this);
        // Binding has to come before initViews, which reads mTipTv and mLinkEt.
        ButterKnife.bind( this, mView);
        initViews();
        return mView;
    }

    @OnClick({R.id.m_clear_link_ll,R.id.m_clear_txt_ll,R.id.m_extract_tv,R.id.m_sure_tv})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.m_clear_link_ll:
                resultCached = false;
                mLinkEt.setText("");
                break;
            case R.id.m_clear_txt_ll:
                mResultEt.setText("");
                break;
            case R.id.m_extract_tv:
                linkText = mLinkEt.getText().toString();
                // Reading storage on each click lets a result saved by an earlier transcription be
                // found without restarting the fragment.
                historyJson = (String) SPUtils.getLink(historyKey, "[]");

                if (StringUtil.isEmpty(linkText)) {
                    ToastUtil.showToast(getActivity(), "请粘贴短视频平台的视频分享链接");
                } else {
                    // Login is checked before VIP status; the dialog's second button (position 1)
                    // opens login and the click then ends.
                    if (!UserManager.getInstance().isLogin()) {
                        Utils.showTip(requireContext(), "您尚未登录，请先登录!", "取消", "登录", new DialogCallback() {
                            @Override
                            public void onItemsClick(int pos) {
                                if(pos == 1){
                                    Utils.goLogin(requireActivity());
                                }
                            }
                        });
                        return;
                    }

                    boolean hasVipl = VipManager.getInstance().isVip();
                    // A non-VIP user with zero or negative free uses gets the upgrade dialog,
                    // which is skipped when Utils.isFastDoubleClick(500) flags a repeat click.
                    if (!hasVipl && FreeCountManager.getInstance().getRemainCount() <= 0) {
                         if (!Utils.isFastDoubleClick(500)) {
                            Utils.showTip(getActivity(), "使用此功能需要开通VIP会员!", "取消", "开通", new DialogCallback() {
                                @Override
                                public void onItemsClick(int pos) {
                                    if (pos == 1) {
                                        startActivity(new Intent(getActivity(), VipCenterActivity.class));
                                    }
                                }
                            });
                        }
                    } else {
                        //历史记录命中  直接返回
                        if (!resultCached) {
                            JSONObject cacheResult = null;
                            try {
                                JSONArray array = new JSONArray(historyJson);
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    // An entry without a "link" key throws here; the catch below
                                    // then ends the click with no result and no request.
                                    String link = jsonObject.getString("link");
                                    if (mLinkEt.getText().toString().trim().equals(link.trim())) {
                                        cacheResult = jsonObject;
                                        break;
                                    }
                                }

                                if (cacheResult != null) {
                                    resultCached = true;
                                    resultText = cacheResult.getString("content");
                                    mResultEt.setText(resultText);
                                } else {
                                    if(!resultCached){
                                        // Set before the request so further extract clicks while
                                        // it runs only show resultText again instead of starting a
                                        // second parse.
                                        resultCached = true;

                                        UmengUtil.useEvent("","文案提取,短视频链接-提取文案");
                                        requestParse();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            // Shows the remembered result again, undoing any edits made in the
                            // result field.
                            mResultEt.setText(resultText);
                        }
                    }
                }
                break;
            case R.id.m_sure_tv:
                // Shares the current field contents, including any manual edits.
                copyText = mResultEt.getText().toString();
                if (StringUtil.isEmpty(copyText)) {
                    ToastUtil.showToast(getActivity(), "无效文案");
                } else {
                    ShareManager.getInstance().share(requireContext(),copyText);
                }
                break;
        }
    }

    /**
     * When the usage-limit check passes, this shows a loading state and parses the link
     * asynchronously. On success it forwards the resolved media URL to recordTrans, whose listener
     * in initViews dismisses the loading and handles the transcript.
     */
    private void requestParse() {
        // When Utils.limitToRemoveCopyExtraction returns true, no request is made and the flag is
        // cleared so a later click can try again.
        if(Utils.limitToRemoveCopyExtraction(this)){
            resultCached = false;
            return;
        }
        showLoading("解析中...");
        VideoParser parser = new VideoParser(getActivity());

        // Reads the field again instead of linkText; any edit since the click would already have
        // cleared resultCached.
        String url = mLinkEt.getText().toString();

        parser.parse(url, new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                // Cleared as soon as parsing answers, before transcription finishes.
                resultCached = false;
                try{
                    VideoParseInfo videoParseInfo = new Gson().fromJson(data, VideoParseInfo.class);

                    if(videoParseInfo != null){
                        // A missing data object throws NullPointerException here; the catch
                        // dismisses the loading state.
                        recordTrans.startRecordTrans(videoParseInfo.getData().getUrl(),false);

                    }
                } catch (Exception e) {
                    dismissLoading();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
                resultCached = false;
                dismissLoading();
            }

            @Override
            public void onError(String msg, String code) {
                // Error-coded replies go to the shared default handler; this callback does not
                // touch resultCached.
                ApiCallbacks.defaultHandle(this, msg, code);
            }
        });
    }

    /**
     * Appends the newest entry at the end and removes from the front until the size fits the
     * configured limit. Example: with a limit of 10 and 10 stored entries, the new entry makes 11
     * and index 0 is removed, leaving 10. If the limit drops to 3 while 10 are stored, 8 are
     * removed. A limit of 0 removes every entry.
     */
    private void saveHistory(String link,String content){
        historyLimit = AppConfig.getInstance().getHistoryLimit();

        try{
            JSONArray array = new JSONArray(historyJson);
            //历史记录
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("link",link);
            jsonObject.put("content",content);
            //将新的提取结果放进去
            array.put(jsonObject);
            //有先后顺序
            while(array.length() > historyLimit){
                array.remove(0);
            }
            // Any JSON failure skips the whole save, leaving the stored history as it was.
            SPUtils.putLink(historyKey, array.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Built with the thread the fragment is created on, so whatever thread the RecordTrans
     * listener uses, the setText runs on that looper; the message code 1000 is not checked.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Returning false lets the Handler's own handleMessage run as well.
            mResultEt.setText(resultText);
            return false;
        }
    });

    private void initViews() {
        // On success, code carries the transcript; on types 3 and 4 it carries the error passed to
        // showError. Any other type only dismisses the loading state.
        recordTrans = new RecordTrans(getActivity(), new RecordTransListener() {
            @Override
            public void onRecordResult(int type, String code) {
                //2提取成功  3、4提取失败
                dismissLoading();
                if(type == 3){
                    showError(code);
                }else if (type == 2) {
                    //成功 记录
                    int index = (int) SPUtils.get("RemoveCopyExtraction",0);
                    // Stores a running count of successful extractions in SPUtils under
                    // "RemoveCopyExtraction".
                    SPUtils.put("RemoveCopyExtraction",index+1);

                    FreeCountManager.getInstance().setFreeUsed(true);
                    // Saved under the link captured at the extract click, not whatever the field
                    // shows now.
                    saveHistory(linkText,code);
                    resultText = code;
                    handler.sendEmptyMessage(1000);

                }else if(type == 4){
                    showError(code);
                }

            }
        });

        // Integer division truncates: 52428800 bytes gives 50 MB, and 90000 ms gives 1 minute.
        long size = AppConfig.getInstance().getMaxAudioSize()/(1024*1024);
        long duration = AppConfig.getInstance().getMaxDuration()/(60*1000);
        mTipTv.setText("1."+"本工具均可用于短视频链接/音视频等文件，提取解说旁白"+"\n"+"2."+"提取文案的音视频大小需小于" + size +"M," + "时长需小于" +duration +"分钟" +"\n"+"3。不支持图文链接");

        mLinkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit to the link drops the cached result, so the next extract searches
                // history or the network again.
                resultCached = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops pending result messages so none can write to the view after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }
}
