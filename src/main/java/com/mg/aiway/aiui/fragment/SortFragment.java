/*
 * Shows a grid of SortInfo entries picked by the integer "index" argument. With 99 it reads the
 * saved collection from SPUtils as JSON, with 0 it takes every entry from SortRepository, and any
 * other value keeps the repository entries whose type equals it. onCreateView binds the views,
 * registers with RxBus and fills the grid, and onDestroyView unregisters. A "refresh" event
 * labelled COLLECT_DATA reloads the collection tab in place and rechecks the empty view on every
 * tab. Tapping a cell opens CreaterActivity, or AIDrawActivity for the entry whose promptId is
 * "-1".
 */
package com.mg.aiway.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.AIDrawActivity;
import com.mg.aiway.aiui.activity.CreaterActivity;
import com.mg.aiway.ui.adapter.SortAdapter;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.config.SortRepository;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.UmengUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortFragment extends Fragment {

    @BindView(R.id.m_sort_gv) GridView mSortGv;
    @BindView(R.id.empty_ll) LinearLayout mEmptyLl;

    List<SortInfo> sortInfos = new ArrayList<>();
    SortAdapter adapter;
    /**
     * Read from the arguments in loadSortInfos. It stays 0, meaning all entries, when no arguments
     * were set.
     */
    int index;

    public static SortFragment newInstance(int index) {
        SortFragment fragment = new SortFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnItemClick(R.id.m_sort_gv)
    public void OnItemClick(int position) {
        Intent intent = new Intent();
        // The grid position is used directly as an index into sortInfos, which relies on the
        // adapter showing that list in the same order.
        SortInfo sortInfo = sortInfos.get(position);
        if (!"-1".equals(sortInfo.promptId)) {
            intent.setClass(getActivity(), CreaterActivity.class);
            intent.putExtra("title", sortInfo.title);
            intent.putExtra("promptId", sortInfo.promptId);
            intent.putExtra("creaters", (Serializable) sortInfo.creaters);
            UmengUtil.exportEvent("创作", sortInfo.title);
        }else {
            intent.setClass(getActivity(), AIDrawActivity.class);
            UmengUtil.exportEvent("创作", "AI绘画");
        }
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort, null);
        ButterKnife.bind(this, view);
        // Must be paired with the unregister in onDestroyView. onRefresh only receives events while
        // registered.
        RxBus.get().register(this);
        // Must run after bind, because it writes to mEmptyLl and mSortGv.
        loadSortInfos();
        return view;
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        super.onDestroyView();
    }

    private void loadSortInfos() {
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        this.sortInfos = new ArrayList<>();
        // index 99 shows the saved collection
        if (index==99){
            // The "[]" default makes a missing preference parse to an empty list, which shows the
            // empty view.
            List<SortInfo> sortInfos = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
            this.sortInfos.addAll(sortInfos);
        }else {
            List<SortInfo> sortInfos = SortRepository.getInstance().getSorts();
            if (index==0) {
                // Takes the repository's list object itself, not a copy. This can leave
                // this.sortInfos null, which the check below handles.
                this.sortInfos = sortInfos;
            }else {
                // Example: with index 3 only entries whose type is 3 are kept, in repository
                // order.
                for (int i=0; i<sortInfos.size(); i++) {
                    if (index==sortInfos.get(i).type) {
                        this.sortInfos.add(sortInfos.get(i));
                    }
                }
            }
        }

        if (this.sortInfos==null || this.sortInfos.isEmpty()){
            mEmptyLl.setVisibility(View.VISIBLE);
        }else {
            mEmptyLl.setVisibility(View.GONE);
        }
        adapter = new SortAdapter(getActivity());
        adapter.setData(this.sortInfos);
        mSortGv.setAdapter(adapter);
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(SessionState event) {
        if (event.label.equals("COLLECT_DATA")) {
            if (index==99){
                // The field list is cleared and refilled rather than replaced, so it stays the
                // same object that loadSortInfos gave the adapter.
                sortInfos.clear();
                List<SortInfo> sortInfos = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
                this.sortInfos.addAll(sortInfos);
            }
            // adapter is null until loadSortInfos has run.
            if (adapter!=null) {
                adapter.notifyDataSetChanged();
            }
            if (sortInfos==null || sortInfos.isEmpty()){
                mEmptyLl.setVisibility(View.VISIBLE);
            }else {
                mEmptyLl.setVisibility(View.GONE);
            }
        }
    }
}
