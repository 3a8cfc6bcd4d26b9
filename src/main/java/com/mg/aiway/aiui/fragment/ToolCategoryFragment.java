/*
 * Shows one page of the assistant pager: assistants read from sort_assistant.data and narrowed by
 * the index stored through newInstance. Index 0 keeps every entry, and any other index keeps only
 * entries whose type equals it. initView runs setupAdapter, which reads the index, loads the list
 * and attaches the adapter. A tap opens ChatActivity with the item and logs the title.
 */
package com.mg.aiway.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiway.aiui.activity.ChatActivity;
import com.mg.aiway.binding.PrivateAssistantSortBinding;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.network.bean.ToolsBean;
import com.mg.aiway.adapter.BaseRecyclerAdapter;
import com.mg.aiway.adapter.ToolsAdapter;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.UmengUtil;
import com.mg.aiway.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ToolCategoryFragment extends BaseVBFragment<PrivateAssistantSortBinding> {
    /**
     * Stays 0, meaning "all", when no arguments are set.
     */
    int index;
    private ToolsAdapter toolAdapter;
    private List<ToolsBean> tools = new ArrayList<>();


    private void setupAdapter() {
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        loadTools();

        toolAdapter = new ToolsAdapter(requireContext());
        // Set after loadTools, so the adapter receives the filled list.
        toolAdapter.setItems(tools);
        toolAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, int position) {
                TextBean bean = toolAdapter.getItem(position);
                Intent intent = new Intent(requireActivity(), ChatActivity.class);
                intent.putExtra("TITLE", bean.title);
                intent.putExtra("TEXT", bean);
                startActivity(intent);
                UmengUtil.exportEvent("私人助理", bean.title);
            }
        });
        toolAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView recyclerView, View view, int position) {
                return false;
            }
        });

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(toolAdapter);
    }

    /**
     * Reads and parses the data file, then refills tools after clearing it. An empty file
     * leaves tools empty.
     */
    private void loadTools() {
        tools.clear();
        String json = FileUtil.readJson(requireActivity(), "sort_assistant.data");
        if (!StringUtil.isEmpty(json)) {
            List<ToolsBean> all = GsonUtils.jsonToList(json, ToolsBean.class);
            // Removal happens before type filtering, so neither the "all" page nor the page for
            // that entry's type shows it.
            if ("jlad".equals(Utils.getAppChannel())) {
                // 该渠道需要隐藏医疗类型的助手
                int len = all.size();
                for (int i = 0; i < len; i++) {
                    if (all.get(i).title.equals("医疗顾问")) {
                        all.remove(i);
                        break;
                    }
                }
            }
            // For example, index 2 keeps only entries with type 2, and index 0 returns the full
            // list.
            if (index == 0) {
                tools.addAll(all);
                return;
            }

            int size = all.size();
            for (int i = 0; i < size; i++) {
                if (index == all.get(i).type) {
                    tools.add(all.get(i));
                }
            }
        }
    }

    public static ToolCategoryFragment newInstance(int index) {
        ToolCategoryFragment fragment = new ToolCategoryFragment();
        Bundle bundle = new Bundle();
        // The index is passed through the argument bundle, which survives fragment recreation, and
        // setupAdapter reads it back from there.
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        setupAdapter();
    }
}
