/*
 * Shows a text-check screen whose button sends the first field's text as JSON {"content": text} to
 * ApiClient request "1011". On success the raw result string is written into the second field; on
 * failure the error is shown as a toast.
 */
package com.mg.aiway.aiui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.mg.aiway.R;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.FragmentSensitiveWordBinding;
import com.mg.aiway.utils.GsonUtils;

import java.util.HashMap;

public class SensitiveWordFragment extends BaseVBFragment<FragmentSensitiveWordBinding> {
    private void setupViews() {
        binding.includeTitle.titleTv.setText("敏感词检测");
        applyImmersionBarPadded(binding.includeTitle.container);
        binding.button.setOnClickListener(this::onDetectClick);
    }

    @Override
    protected void initView() {
        setupViews();
    }

    public void onDetectClick(View view){
        // The click is handled only when the clicked view's id is btn1.
        if(view.getId() == R.id.btn1){
            String input = binding.firstEditText.getText().toString();
            // Empty input shows a toast and returns before the loading dialog appears, so no
            // dismiss is needed.
            if (TextUtils.isEmpty(input)){
                showToast("请输入检测文本");
                return;
            }
            showLoading("加载中...");
            HashMap map = new HashMap();
            map.put("content",input);
            // Both callbacks dismiss the loading dialog, so it closes whether the request succeeds
            // or fails.
            ApiClient.request(requireActivity(), "1011", GsonUtils.beanToJson(map), 0, new ResultCallback() {
                @Override
                public void onFailed(String error) {
                    showToast("请求失败："+error);
                    dismissLoading();
                }

                @Override
                public void onSuccess(String result) {
                    binding.secondEditText.setText(result);
                    dismissLoading();
                }
            });
        }
    }
}
