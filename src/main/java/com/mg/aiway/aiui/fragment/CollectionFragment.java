/*
 * Shows a grid of SortInfo entries for one tab, chosen by the "index" argument: tab 99 reads a
 * JSON list saved under the SPUtils key "COLLECT_DATA", tab 0 takes every entry from
 * SortRepository, and any other tab keeps the repository entries whose type equals the index.
 * initView registers with RxBus before loading and onDestroyView unregisters, so onRefresh
 * receives "refresh" events only while the view exists. Tapping a cell opens CreaterActivity or
 * AIDrawActivity depending on the entry's promptId, and the empty placeholder is toggled after
 * every load or refresh.
 */
package com.mg.aiway.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.aiui.activity.AIDrawActivity;
import com.mg.aiway.aiui.activity.CreaterActivity;
import com.mg.aiway.binding.SortFragmentBinding;
import com.mg.aiway.config.SortRepository;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.ui.adapter.SortAdapter;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.UmengUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseVBFragment<SortFragmentBinding> {
    List<SortInfo> sortList = new ArrayList<>();
    SortAdapter adapter;
    int tabIndex;
    /**
     * The tab index goes into the arguments bundle, which loadData reads back under the same
     * "index" key.
     */
    public static CollectionFragment newInstance(int index) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index",index);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadData() {
        // 获取tabBar对应类型数据
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("index");
        }
        // Each load starts a new list; for tab 0 it is then replaced by the list returned from
        // getSorts, which this code uses without copying.
        sortList = new ArrayList<>();
        if(tabIndex == 99){
            // The "[]" default makes a missing key parse to an empty list, so a tab with nothing
            // saved shows the placeholder.
            String sdata = (String) SPUtils.get("COLLECT_DATA", "[]");
            List<SortInfo> data = GsonUtils.jsonToList(sdata,SortInfo.class);
            sortList.addAll(data);
        }else{
            List<SortInfo> data = SortRepository.getInstance().getSorts();
            if (tabIndex == 0) {
                sortList = data;
            } else {
                for (int i = 0; i < data.size(); i++) {
                    if (tabIndex == data.get(i).type) {
                        sortList.add(data.get(i));
                    }
                }
            }
        }
        // The placeholder shows whenever the chosen tab has no entries, for example a type index
        // that no repository entry carries.
        if(sortList == null || sortList.isEmpty()){
            getBinding().emptyLl.setVisibility(View.VISIBLE);
        }else{
            getBinding().emptyLl.setVisibility(View.GONE);
        }
        // onRefresh later refills sortList in place and then calls notifyDataSetChanged on this
        // adapter.
        adapter = new SortAdapter(getActivity());
        adapter.setData(sortList);
        getBinding().mSortGv.setAdapter(adapter);
        getBinding().mSortGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The grid position indexes sortList directly, so openCreater must read the same
                // list the adapter shows.
                openCreater(i);
            }
        });
    }

    @Override
    protected void initView() {
        // Registering before loadData lets refresh events that arrive after this point reach
        // onRefresh.
        RxBus.get().register(this);
        loadData();
    }

    public void openCreater(int pos) {
        Intent intent = new Intent();
        SortInfo info = sortList.get(pos);
        // Any promptId other than "-1", including null, opens CreaterActivity with title, promptId
        // and creaters extras; "-1" opens AIDrawActivity with no extras.
        if(!"-1".equals(info.promptId)){
            intent.setClass(getActivity(), CreaterActivity.class);
            intent.putExtra("title", info.title);
            intent.putExtra("promptId", info.promptId);
            intent.putExtra("creaters", (Serializable) info.creaters);
            UmengUtil.exportEvent("创作", info.title);
        }else{
            intent.setClass(getActivity(), AIDrawActivity.class);
            UmengUtil.exportEvent("创作", "AI绘画");
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here keeps onRefresh from touching the binding after the view is gone.
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    /**
     * Only events labelled "COLLECT_DATA" matter; tab 99 reloads its list, while other tabs only
     * notify the adapter and recheck the placeholder.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(SessionState value) {
        if(value.label.equals("COLLECT_DATA")){
            if(tabIndex == 99){
                // Clearing and refilling keeps the same list object that openCreater reads.
                sortList.clear();
                String sdata = (String) SPUtils.get("COLLECT_DATA", "[]");
                List<SortInfo> data = GsonUtils.jsonToList(sdata,SortInfo.class);
                sortList.addAll(data);
            }
            if(null != adapter){
                adapter.notifyDataSetChanged();
            }
            if(sortList == null || sortList.isEmpty()){
                getBinding().emptyLl.setVisibility(View.VISIBLE);
            }else{
                getBinding().emptyLl.setVisibility(View.GONE);
            }
        }
    }
}
