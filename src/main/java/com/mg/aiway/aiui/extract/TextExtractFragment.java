/*
 * Loads text from a .txt or Word file into an editable field so it can be copied. The add or
 * choice area opens TextWordActivity after the same permission, login and VIP-or-credit gates as
 * the audio page. The picked file returns as an RxBus "refresh" event with page tag "txt";
 * onRefresh reads it by extension, shows the text and charges once through ConsumeManager. The
 * clear and copy buttons then act on that field.
 */
package com.mg.aiway.aiui.extract;

import android.content.Intent;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.aiui.fragment.BaseLoadingFragment;
import com.mg.aiway.binding.FragmentExtractCopyTxtBinding;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.ConsumeManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.Mp3Info;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.aiway.utils.WordUtil;
import com.mg.baseutils.toast.ToastUtils;

import java.util.ArrayList;

public class TextExtractFragment extends BaseLoadingFragment<FragmentExtractCopyTxtBinding> {

    /**
     * Snapshot of the field taken by the copy button; only used there.
     */
    String inputText;

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView, so events reach onRefresh only while the
        // view and its binding exist.
        RxBus.get().register(this);

        getBinding().mAddLl.setOnClickListener(this::onClickView);
        getBinding().mChoiceLl.setOnClickListener(this::onClickView);
        getBinding().mClearTxtLl.setOnClickListener(this::onClickView);
        getBinding().mSureTv.setOnClickListener(this::onClickView);
    }

    public  void onClickView(View v) {
        int id = v.getId();
        // Both the add button and the chosen-file card open the picker, letting a new file replace
        // the current one.
        if (id == R.id.m_add_ll || id == R.id.m_choice_ll) {
            // The gates run in order: storage permission, login, then VIP or a positive
            // ConsumeManager count. Each failing gate shows its prompt and returns.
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
                        // Only item 1 acts; any other item does nothing here.
                        if (item == 1) {
                            Utils.goLogin(requireActivity());
                        }
                    }
                });
                return;
            }

            if (VipManager.getInstance().isVip() || ConsumeManager.getInstance().getCount() > 0) {
                startActivity(new Intent(getActivity(), TextWordActivity.class));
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
            getBinding().mResultEt.setText("");
        } else if (id == R.id.m_sure_tv) {
            inputText = getBinding().mResultEt.getText().toString();
            if (StringUtil.isEmpty(inputText)) {
                ToastUtils.showToast(getActivity(), "无效文案");
            } else {
                ClipboardHelper.getInstance().copyText(requireContext(), inputText);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    // 识别解析
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag(value = "refresh")})
    public void onRefresh(SessionState session) {
        // Stays empty unless a matching event arrives, in which case it holds the file text.
        String content = "";
        if (session.label.equals("update_audio")) {
            Mp3Info localMusic = session.getMp3Info();
            // Only events tagged "txt" are handled here; the audio page takes those tagged "video"
            // from the same bus tag.
            if (session.getPageTag().equals("txt")) {
                getBinding().mNameTv.setText(localMusic.getFileName());
                // On this page the time view shows the file size.
                getBinding().mTimeTv.setText(localMusic.getFileSize());
                getBinding().mChoiceLl.setVisibility(View.VISIBLE);
                getBinding().mAddLl.setVisibility(View.GONE);

                // Branches on the path suffix: .txt is read as plain text, .doc by the doc reader,
                // and every other path, such as .docx, by the docx reader with the Word icon.
                if (localMusic.getUrl().endsWith(".txt")) {
                    content = FileUtil.readTxt(localMusic.getUrl());
                    getBinding().mChoiceIv.setImageResource(R.mipmap.icon_txt);
                } else if (localMusic.getUrl().endsWith(".doc")){
                    getBinding().mChoiceIv.setImageResource(R.mipmap.icon_word);
                    content = WordUtil.readWordDoc(localMusic.getUrl());
                } else {
                    getBinding().mChoiceIv.setImageResource(R.mipmap.icon_word);
                    content = WordUtil.readWordDocx(localMusic.getUrl());
                }
                getBinding().mResultEt.setText(content);
                // One use is charged for each loaded file, after the text is put in the field.
                // Nothing is cached here, so loading the same file again charges again.
                ConsumeManager.getInstance().consumeAndLog(true);
            }
        }
    }

}
