/*
 * Shows one tab's tools as a vertical list and opens a chat for the tapped tool. newInstance
 * stores the tab index in the arguments. onCreateView binds the views and calls initView, which
 * reads that index, fills the tool list through loadTools and hands the list to a new adapter.
 * loadTools reads the whole tool file each time and keeps either every tool (index 0) or only the
 * tools whose type equals the index.
 */
package com.mg.aiway.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.ChatActivity;
import com.mg.aiway.adapter.BaseRecyclerAdapter;
import com.mg.aiway.adapter.ToolsAdapter;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.network.bean.ToolsBean;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.UmengUtil;
import com.mg.aiway.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PrivateAssistantSortFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ToolsAdapter adapter;

    /**
     * Filled by loadTools; it is created in the constructor so that clear() never meets null.
     */
    private List<ToolsBean> tools;

    /**
     * Tab index from the arguments; 0 means all tools, and any other value is compared against
     * each tool's type.
     */
    int type;


    public PrivateAssistantSortFragment() {
        tools = new ArrayList<>();
    }


    private void loadTools() {
        // Cleared first so that a repeated call replaces the list rather than appending to it; an
        // empty file leaves the list empty.
        tools.clear();
        String json = FileUtil.readJson(requireActivity(), "sort_assistant.data");
        if (StringUtil.isEmpty(json)) return;

        List<ToolsBean> originalTools = GsonUtils.jsonToList(json, ToolsBean.class);

        // For this channel, only the first entry with that title is removed.
        if ("jlad".equals(Utils.getAppChannel())) {
            int size = originalTools.size();
            for (int i = 0; i < size; i++) {
                if (originalTools.get(i).title.equals("医疗顾问")) {
                    originalTools.remove(i);
                    break;
                }
            }
        }

        if (type == 0) {//全部
            tools.addAll(originalTools);
        } else {
            // Example: with type 2, tools of types 1, 2, 2 and 3 leave the two type-2 entries, in
            // file order.
            for (int i = 0, size = originalTools.size(); i < size; i++) {
                if (type == originalTools.get(i).type) {
                    tools.add(originalTools.get(i));
                }
            }
        }
    }

    public static PrivateAssistantSortFragment newInstance(int type) {
        PrivateAssistantSortFragment fragment = new PrivateAssistantSortFragment();
        Bundle bundle = new Bundle();
        // Stored under "index", which initView reads back; unlike plain fields, fragment arguments
        // are restored when the fragment is recreated.
        bundle.putInt("index", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {
        // Without arguments, type keeps its default of 0, so the page shows all tools.
        if (getArguments() != null) {
            type = getArguments().getInt("index");
        }

        // Loading happens before setItems, so the adapter receives the filled list.
        loadTools();
        adapter = new ToolsAdapter(requireContext());
        adapter.setItems(tools);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull RecyclerView parent, @NonNull View view, int position) {
                TextBean textBean = adapter.getItem(position);
                Intent intent = new Intent(requireActivity(), ChatActivity.class);
                intent.putExtra("TITLE", textBean.title);
                intent.putExtra("TEXT", textBean);
                startActivity(intent);

                // The event is reported through UmengUtil after the chat screen is started, tagged
                // with the tool's title.
                UmengUtil.exportEvent("私人助理", textBean.title);
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull RecyclerView parent, @NonNull View view, int position) {
                // Returning false leaves the long press unhandled.
                return false;
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_assistant_sort, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);

        initView();

        return view;
    }

}
