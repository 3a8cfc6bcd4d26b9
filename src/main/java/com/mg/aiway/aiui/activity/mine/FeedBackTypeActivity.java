/*
 * Shows a fixed list of six feedback categories in a vertical list and sends the user on from it.
 * initView takes the title bar views, applies the immersion bar, fills and attaches the list, then
 * wires the two buttons. Tapping a category opens FeedBackActivity2 with that category's title
 * under "key2". The submit button opens the same screen with no extra, and the contact button
 * leads to customer service, a WeChat service screen or login.
 */
package com.mg.aiway.aiui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mg.aiway.R;
import com.mg.aiway.adapter.MineFunRegionAdapter;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.binding.ActivityFeedbackTypeBinding;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FeedBackTypeActivity extends BaseVBActivity<ActivityFeedbackTypeBinding> {


    TextView titleView;
    LinearLayout feedbackLayout;
    MineFunRegionAdapter typeAdapter;
    /**
     * Filled only by setupTypeList, which appends, so calling it more than once would list every
     * category again.
     */
    List<TextBean> typeList = new ArrayList<TextBean>();

    private void openFeedback(View view) {
        startActivity(new Intent(FeedBackTypeActivity.this, FeedBackActivity2.class));
    }


    /**
     * Entries get indexes 0 to 5 in display order, each with its own icon; setList runs before the
     * adapter is attached, so the first layout already shows all six.
     */
    private void setupTypeList(){
        typeList.add(new TextBean("重复扣款", null, 0, R.mipmap.ic_feed_type_1));
        typeList.add(new TextBean("支付成功会员未到账", null, 1, R.mipmap.ic_feed_type_2));
        typeList.add(new TextBean("设备登录限制冲突", null, 2, R.mipmap.ic_feed_type_3));
        typeList.add(new TextBean("购买了会员但功能无法使用", null, 3, R.mipmap.ic_feed_type_4));
        typeList.add(new TextBean("发票开具问题", null, 4, R.mipmap.ic_feed_type_5));
        typeList.add(new TextBean("其他问题", null, 5, R.mipmap.ic_feed_type_6));
        typeAdapter = new MineFunRegionAdapter();
        typeAdapter.setList(typeList);
        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The chosen type's title is passed on to the feedback form
                Intent intent = new Intent(FeedBackTypeActivity.this, FeedBackActivity2.class);
                // The item is looked up by adapter position i, so the extra matches the tapped
                // row; position 0 gives the first entry added above.
                intent.putExtra("key2",typeAdapter.getItem(i).title);
                startActivity(intent);
            }
        });
        getBinding().recyclerView.setAdapter(typeAdapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
    }

    /**
     * Checked in order: the remote customer-service flag wins even for logged-out users; otherwise
     * a logged-in user gets the WeChat service screen and anyone else is sent to login.
     */
    private void onServiceClick(View view) {
        if (RemoteConfig.getInstance().isCustomerServiceOn()){
            Utils.goService(0,FeedBackTypeActivity.this);
        }else {
            if (UserManager.getInstance().isLoggedIn()){
                Intent intent = new Intent(FeedBackTypeActivity.this, WeChatServiceActivity.class);
                startActivity(intent);
            }else {
                Utils.goLogin(FeedBackTypeActivity.this);
            }
        }
    }

    public void bindClickListeners() {
        getBinding().contact.setOnClickListener(view -> onServiceClick(view));
        getBinding().submit.setOnClickListener(view -> openFeedback(view));
    }

    @Override
    protected void initView() {
        feedbackLayout = getBinding().titleBar.titleBar;
        titleView = getBinding().titleBar.titleTv;
        applyImmersionBarFully(feedbackLayout,false,false);
        setupTypeList();
        bindClickListeners();
    }

}
