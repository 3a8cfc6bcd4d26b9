/*
 * Shows the catalog as a numbered outline in an editable box, lets the user pick a target length,
 * and streams the generated text into a StreamEditText. The catalog arrives through setCatalog
 * from the catalog page or through initView reading it, and whichever runs last wins. A create
 * click passes the login and VIP-or-count gates, then sends the outline plus the length through
 * ChatClient.streamCreate. Every stream callback is posted back and skipped once the fragment is
 * invisible. onStreamBody interprets each event's JSON by its code.
 */
package com.mg.aiway.aiui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.api.ChatClient;
import com.mg.aiway.api.callback.TaskEventListener;
import com.mg.aiway.binding.LongTextFragmentBinding;
import com.mg.aiway.config.ConsumeManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.LongTextCataBean;
import com.mg.aiway.network.bean.ParamsInfos;
import com.mg.aiway.network.bean.StreamChatStrInfo;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.aiway.widget.StreamEditText;

import java.util.ArrayList;
import java.util.List;

import okhttp3.sse.EventSource;

/**
 * Page 1 of LongTextWriteActivity: writes the long text from the catalog handed over by
 * LongTextCatalogFragment, streamed like the other writing tools. A finished text is announced
 * with the "LONG_TEXT_FINISH" refresh event, after which the activity lets the user leave freely.
 */
public class LongTextFragment extends BaseVBFragment<LongTextFragmentBinding> {
    /**
     * The labels also form part of the request: the chosen label is appended verbatim after the
     * outline.
     */
    private final String[] lengths = new String[]{"1000字", "2000字", "3000字"};
    /**
     * Index into lengths. 0 preselects the first option, and list clicks update it.
     */
    private int lengthIndex = 0;
    private List<LongTextCataBean> catalog = new ArrayList<>();

    public static LongTextFragment newInstance() {
        return new LongTextFragment();
    }

    public void setCatalog(List<LongTextCataBean> catalog) {
        this.catalog = catalog;
        // Before the view exists, the catalog is only stored; initView renders it later.
        if (getBinding() != null) {
            showCatalog();
        }
    }

    /**
     * One numbered line per section, with the section's requirement in brackets when given.
     */
    private void showCatalog() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < catalog.size(); i++) {
            LongTextCataBean bean = catalog.get(i);
            // Example: titles A and B, with content x only on B, produce "1.A" and "2.B（x）" on
            // separate lines.
            builder.append(i + 1).append(".").append(bean.title);
            if (!StringUtil.isEmpty(bean.content)) {
                builder.append("（").append(bean.content).append("）");
            }
            builder.append("\n");
        }
        // trim removes the trailing newline, and an empty catalog clears the box.
        getBinding().mInputEt.setText(builder.toString().trim());
    }

    @Override
    protected void initView() {
        getBinding().mLengthGv.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, lengths));
        getBinding().mLengthGv.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        getBinding().mLengthGv.setItemChecked(lengthIndex, true);
        getBinding().mLengthGv.setOnItemClickListener((parent, view, position, id) -> lengthIndex = position);
        getBinding().mDeleteLl.setOnClickListener(v -> getBinding().mInputEt.setText(""));
        getBinding().mCreateTv.setOnClickListener(this::onCreateClick);
        // The pager may create this page only after "下一步", so the catalog is read here too.
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof LongTextCatalogFragment) {
                // Overwrites anything setCatalog stored earlier, so the box reflects the catalog
                // page's current titled rows.
                catalog = ((LongTextCatalogFragment) fragment).getCatalog();
            }
        }
        showCatalog();
    }

    /**
     * Same gates as the other writing tools: a catalog, a login, then VIP or a remaining count.
     */
    private void onCreateClick(View view) {
        // What gets sent is the edited box text, not the catalog list, so the user's manual
        // changes to the outline are kept.
        String outline = getBinding().mInputEt.getText().toString().trim();
        if (StringUtil.isEmpty(outline)) {
            showToast("请先填写目录");
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            Utils.goLogin(requireActivity());
            return;
        }
        // Non-VIP users pass only with a remaining count above zero; the count is not decremented
        // here.
        if (!VipManager.getInstance().isVip() && ConsumeManager.getInstance().getCount() <= 0) {
            showToast("请开通会员");
            startActivity(new Intent(requireActivity(), VipCenterActivity.class));
            return;
        }
        ParamsInfos paramsInfos = new ParamsInfos();
        // Example: outline "1.A\n2.B" with the second length selected gives content
        // "1.A\n2.B\n2000字".
        paramsInfos.content = outline + "\n" + lengths[lengthIndex];
        // Clears the previous result and puts the view into its sending state before the request
        // starts.
        getBinding().mResultTv.reset();
        getBinding().mResultTv.setSend(true);
        showLoading("创作中...");
        ChatClient.getInstance().streamCreate(paramsInfos, new TaskEventListener() {
            @Override
            public void onStart() {
                post(() -> {
                    // Callbacks that arrive after the fragment is hidden return early, so they do
                    // not touch views.
                    if (isInvisible()) return;
                    dismissLoading();
                    getBinding().mResultTv.setSend(false);
                    // The finish listener is installed only after the stream opens, so a request
                    // that never opens never posts the finish event.
                    getBinding().mResultTv.setOnStreamListener(new StreamEditText.OnStreamListener() {
                        @Override
                        public void onFinish() {
                            RxBus.get().post("refresh", new SessionState("LONG_TEXT_FINISH"));
                        }
                    });
                });
            }

            @Override
            public void onComplete(EventSource call, String requestId, String response, String responseBody) {
                // call is the stream itself, passed along so that onStreamBody can cancel it on an
                // error code.
                post(() -> onStreamBody(call, responseBody));
            }

            @Override
            public void onCancel() {
                post(() -> {
                    if (isInvisible()) return;
                    dismissLoading();
                    getBinding().mResultTv.setSend(false);
                });
            }

            @Override
            public void onError(String code, String msg, String detail) {
                post(() -> {
                    if (isInvisible()) return;
                    dismissLoading();
                    getBinding().mResultTv.setSend(false);
                    showToast(msg);
                });
            }
        });
    }

    /**
     * Code 200 appends the chunk, 400 shows the server's message, and an unknown user goes to the
     * login page, as in ResultShowActivity.
     */
    private void onStreamBody(EventSource call, String responseBody) {
        if (isInvisible()) return;
        // Loading is dismissed on every event as well as in onStart.
        dismissLoading();
        StreamChatStrInfo info = GsonUtils.jsonToBean(responseBody, StreamChatStrInfo.class);
        // A body that does not parse is ignored, and the stream keeps running.
        if (info == null) {
            return;
        }
        if (info.code == 200) {
            getBinding().mResultTv.appendStream(info.getChatInfo(), true);
        } else if (info.code == 400) {
            // Cancelling through the Source wrapper makes ChatClient deliver onCancel, whose
            // handler here resets the sending state.
            call.cancel();
            getBinding().mResultTv.appendStream(StringUtil.isEmpty(info.message) ? "服务器错误，请修改后重试!" : info.message, true);
        } else if ("用户id不存在".equals(info.message)) {
            call.cancel();
            Utils.goLogin(requireActivity());
        } else {
            showToast(info.message);
        }
    }
}
