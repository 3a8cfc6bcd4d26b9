/*
 * Lets the user pick a .txt, .doc or .docx file and puts its text in an editable field for
 * sharing. Tapping either picker area checks the storage permission and then VIP or free-use
 * status before opening TextWordActivity. The chosen file comes back as an RxBus "refresh" event,
 * and onRefresh reads it according to its extension, swaps the add panel for a file card and marks
 * the free use. Registering in onCreate and unregistering in onDestroy ties the subscription to
 * the fragment's lifetime.
 */
package com.mg.aiway.aiui.extract;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.mg.aiway.network.bean.Mp3Info;
import com.mg.aiway.manager.FreeCountManager;
import com.mg.aiway.manager.ShareManager;
import com.mg.aiway.manager.VipManager;
import com.mg.aiway.event.RefreshEvent;
import com.mg.aiway.tools.listener.DialogCallback;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.PermissionUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.aiway.utils.WordUtil;
import com.mg.baseutils.toast.ToastUtil;

import java.util.ArrayList;

public class ExtractCopyTxtFragment extends BaseFragment2 {
    @BindView(R.id.m_result_et)
    EditText mResultEt;

    @BindView(R.id.m_name_tv)
    TextView mNameTv;

    @BindView(R.id.m_time_tv)
    TextView mTimeTv;
    @BindView(R.id.m_choice_ll)
    LinearLayout mChoiceLl;
    @BindView(R.id.m_add_ll)
    LinearLayout mAddLl;

    @BindView(R.id.m_choice_iv)
    ImageView mChoiceIv;

    String copyText;//复制的文案

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here instead of in onCreateView keeps the subscription through view
        // recreation until onDestroy.
        RxBus.get().register(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_extract_copy_txt, null);
        ButterKnife.bind( this, mView);
        return mView;
    }

    @OnClick({R.id.m_choice_ll, R.id.m_add_ll,R.id.m_clear_txt_ll, R.id.m_sure_tv})
    public void onClick(View view) {

        switch (view.getId()) {
            // The file card and the empty add panel share this branch, so tapping an already
            // chosen file picks a new one.
            case R.id.m_choice_ll:
            case R.id.m_add_ll:

                // Without MANAGE_EXTERNAL_STORAGE the click only starts the permission flow,
                // passing the explanation list and permission list at matching positions, and
                // opens nothing.
                if(!PermissionUtils.checkPermission(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE) ){
                    ArrayList<String> list = new ArrayList<>();
                    list.add("存储权限用于获取SD卡中的文件,视频等!");

                    ArrayList<String> per = new ArrayList<>();
                    per.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    Utils.goPermission(getActivity(),list,per);
                    return;
                }

                boolean hasVipl = VipManager.getInstance().isVip();
                // VIP users always pass; other users pass only while the free count is above zero.
                if (hasVipl || FreeCountManager.getInstance().getRemainCount() > 0) {

                    startActivity(new Intent(getActivity(), TextWordActivity.class));
                } else {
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
                }
                break;

            case R.id.m_clear_txt_ll:
                mResultEt.setText("");
                break;

            case R.id.m_sure_tv:
                copyText = mResultEt.getText().toString();

                if (StringUtil.isEmpty(copyText)) {
                    ToastUtil.showToast(getActivity(),"无效文案");
                } else {
                    ShareManager.getInstance().share(requireContext(),copyText);
                }

                break;
        }
    }

    @Subscribe(tags = {@Tag(value = "refresh")},thread = EventThread.MAIN_THREAD)
    public void onRefresh(RefreshEvent event) {
        // Only "update_audio" is handled, and only when its type is "txt"; other actions and types
        // are ignored.
        switch (event.action) {
            case "update_audio":
                Mp3Info mp3Info = event.getInfo();

                if (event.getType().equals("txt")) {
                    // The file card shows the name, with the size placed in mTimeTv.
                    mNameTv.setText(mp3Info.getFileName());
                    mTimeTv.setText(mp3Info.getFileSize());

                    mChoiceLl.setVisibility(View.VISIBLE);
                    mAddLl.setVisibility(View.GONE);
                    String txt = "";
                    // The extension check is case-sensitive: ".txt" goes to FileUtil, ".doc" to
                    // readWordDoc, and anything else, including ".docx" or "notes.TXT", goes to
                    // readWordDocx.
                    if(mp3Info.getUrl().endsWith(".txt")){
                        txt = FileUtil.readTxt(mp3Info.getUrl());
                        mChoiceIv.setImageResource(R.mipmap.icon_txt);

                    }

                    else if(mp3Info.getUrl().endsWith(".doc")){
                        mChoiceIv.setImageResource(R.mipmap.icon_word);
                        txt = WordUtil.readWordDoc(mp3Info.getUrl());
                    }else{
                        mChoiceIv.setImageResource(R.mipmap.icon_word);

                        txt = WordUtil.readWordDocx(mp3Info.getUrl());
                    }

                    // Replaces any text already in the field, including edits.
                    mResultEt.setText(txt);
                    // The free use is recorded as soon as a file is loaded, whatever text was
                    // read.
                    FreeCountManager.getInstance().setFreeUsed(true);
                }

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
