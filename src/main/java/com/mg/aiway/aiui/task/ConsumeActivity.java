/*
 * Lists the user's bill history. initView builds the adapter and attaches it to the list first,
 * then loadBills queries the account API and fills that adapter from the JSON reply.
 */
package com.mg.aiway.aiui.task;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.AccountApi;
import com.mg.aiway.binding.ConsumeBinding;
import com.mg.aiway.network.bean.Bills;
import com.mg.aiway.ui.adapter.ConsumeAdapter;

import java.util.List;

public class ConsumeActivity extends BaseVBActivity<ConsumeBinding> {

    ConsumeAdapter billsAdapter;
    List<Bills.HistoryBean> historyList;

    /**
     * Any exception while parsing or reading the reply, such as malformed JSON, shows the empty
     * layout instead of the list, and so does a failed request.
     */
    private void loadBills() {
        new AccountApi(this).queryByType(new AccountApi.AccountCallback() {
            @Override
            public void onSuccess(String msg) {
                try{
                    Bills bills = new Gson().fromJson(msg,Bills.class);
                    historyList = bills.getHistory();
                    // billsAdapter is already set here because initView creates it before calling
                    // loadBills; reversing that order would leave the callback writing into a null
                    // adapter.
                    billsAdapter.setRecords(historyList);
                    billsAdapter.notifyDataSetChanged();
                    getBinding().emptyLayout.setVisibility(View.GONE);
                }catch (Exception e){
                    getBinding().emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String msg) {
                getBinding().emptyLayout.setVisibility(View.VISIBLE);
            }
        }, "1");
    }

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().includeTitle.containerLayout);
        getBinding().includeTitle.titleTv.setText("账单明细");
        billsAdapter = new ConsumeAdapter(this);
        getBinding().consumeList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().consumeList.setAdapter(billsAdapter);
        loadBills();
    }
}
