/*
 * Builds a two-pane tool browser: a category list on the left and the tools of the selected
 * category on the right, plus a search field that swaps the content for a filtered results list.
 * Both panes load through ApiClient request "1018", with content "firstCategory" and
 * "secondCategoryXzy", and their JSON is cached through SPUtils together with RemoteConfig's tools
 * page version. Loading is chained: initViews shows or fetches the categories, showFirstCategory
 * then shows or fetches the tools, and showSecondCategory fills allTools and calls
 * filterByType(-1). If cached JSON throws while being shown, a bundled file read by FileUtil is
 * shown instead.
 */
package com.mg.aiway.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.mg.aiway.BaseApplication;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.AggregateSearchActivity;
import com.mg.aiway.aiui.activity.ChatActivity;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.FragmentToolsBinding;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.network.bean.ToolsBean;
import com.mg.aiway.network.bean.ToolsTypeBean;
import com.mg.aiway.adapter.ToolsAdapter2;
import com.mg.aiway.adapter.ToolsTypeAdapter;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.UmengUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import logging.core.util.Logger;

public class ToolsFragment extends BaseVBFragment<FragmentToolsBinding> {
    private static final int DEFAULT_RETRY_COUNT = 3;
    /**
     * Counts down across failed tool requests and is passed to each retry of
     * requestSecondCategory.
     */
    private int retryCount = DEFAULT_RETRY_COUNT;
    /**
     * Holds every tool from the tools response; showSecondCategory clears and rebuilds it.
     */
    private final List<ToolsBean> allTools = new ArrayList<>();
    /**
     * Copied from allTools the first time the search text is non-empty; later searches reuse it
     * and narrow it through searchAdapter.filter.
     */
    private final List<ToolsBean> searchResults = new ArrayList<>();
    /**
     * Tools of the selected category; filterByType refills this list in place.
     */
    private final List<ToolsBean> filteredTools = new ArrayList<>();
    private ToolsTypeAdapter typeAdapter;
    private ToolsAdapter2 toolsAdapter;
    private ToolsAdapter2 searchAdapter;
    /**
     * Set only by filterByType(-1), to the first tool of that group, and kept once set.
     */
    private ToolsBean selectedTool = null;

    private void initViews() {
        applyImmersionBarFull(getBinding().searchEt,true,false);
        int localVersion = (int) SPUtils.get("TOOLS_LEFT_PAGE_DATA_VERSION2",-1);
        int remoteVersion = RemoteConfig.getInstance().getToolsPageVersion();
        String jsonData = (String) SPUtils.get("TOOLS_LEFT_PAGE_DATA_KEY","");
        // The cache is used only when both versions match and JSON is stored; for example, a
        // stored version 3 against a remote 4 forces a new request.
        if(localVersion != remoteVersion || StringUtil.isEmpty(jsonData)){
            requestFirstCategory();
        }else{
            try {
                showFirstCategory(jsonData);
            } catch (Exception e) {
                // A parse failure on cached JSON falls back to the bundled "firstCategory.data"
                // file.
                jsonData = FileUtil.readJson(BaseApplication.getInstance(),"firstCategory.data");
                showFirstCategory(jsonData);
            }
        }
        // The filter rejects a whole inserted chunk if any character is not a letter, digit, "_"
        // or "-": returning "" drops the input and null accepts it, so pasting "ab c" inserts
        // nothing because of the space.
        getBinding().searchEt.setFilters(new InputFilter[] {new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("_") && !Character.toString(source.charAt(i)).equals("-")) {
                        return "";
                    }
                }
                return null;
            }
        }});
        getBinding().searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every text change reruns the search, so deleting the last character restores the
                // content pane.
                onSearchTextChanged();
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Tapping the field opens AggregateSearchActivity.
        getBinding().searchEt.setOnClickListener(v->{
            onSearchClicked(v);
        });
    }

    private void onSearchClicked(View v) {
        Intent intent = new Intent(requireActivity(), AggregateSearchActivity.class);
        startActivity(intent);
    }

    private void onSearchTextChanged() {
        String content = getBinding().searchEt.getText().toString();
        if(!StringUtil.isEmpty(content)){
            // The search adapter is created lazily on the first non-empty text; after that only
            // filter(content) runs.
            if(searchResults.isEmpty()){
                searchResults.addAll(allTools);
                searchAdapter = new ToolsAdapter2(requireActivity(), R.layout.item_tools_search);
                searchAdapter.setOnItemClickListener((recyclerView1, itemView, position) -> onSearchResultClicked(recyclerView1, itemView, position));
                searchAdapter.setOnItemLongClickListener((recyclerView12, itemView, position) -> false);
                searchAdapter.setItems(searchResults);
                getBinding().searchSortRv.setAdapter(searchAdapter);
            }
            searchAdapter.filter(content);
            // 根据过滤后的值刷新页面显示
            getBinding().searchSortRv.setVisibility(View.VISIBLE);
            getBinding().contentLl.setVisibility(View.GONE);
        }else{
            // Empty text hides the results and shows the category panes again.
            getBinding().searchSortRv.setVisibility(View.GONE);
            getBinding().contentLl.setVisibility(View.VISIBLE);
        }
    }

    private void onSearchResultClicked(RecyclerView recyclerView, View itemView, int position) {
        ToolsBean bean = searchAdapter.getItem(position);
        // A fixed opening reply is written into the tool before it is passed to ChatActivity as
        // the "TEXT" extra; the title extra here comes from the title field.
        bean.secondContent = "好的请开始你的提问";
        Intent intent = new Intent(requireActivity(), ChatActivity.class);
        intent.putExtra("TITLE",bean.title);
        intent.putExtra("TEXT",bean);
        startActivity(intent);
        UmengUtil.exportEvent("AI工具",bean.title);
    }

    private void onTypeClicked(RecyclerView recyclerView, View view, int position) {
        // The tapped category is marked in the adapter, then its id selects the tools to show.
        typeAdapter.selectItem(position);
        ToolsTypeBean bean = typeAdapter.getItems().get(position);
        filterByType(bean.id);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void filterByType(int type) {
        // Returns without work until showSecondCategory has created toolsAdapter.
        if(null == toolsAdapter){
            return;
        }
        filteredTools.clear();
        for (ToolsBean item : allTools) {
            if (item.type == type) {
                filteredTools.add(item);
            }
        }
        // The adapter is handed filteredTools only while its item list is null or empty; later
        // calls refill filteredTools and rely on notifyDataSetChanged.
        if(null == toolsAdapter.getItems() || toolsAdapter.getItems().isEmpty()){
            toolsAdapter.setItems(filteredTools);
        }
        if(type == -1){
            if(selectedTool == null){
                // For the -1 group, the first tool is remembered once.
                selectedTool = filteredTools.get(0);
            }
        }
        toolsAdapter.notifyDataSetChanged();
    }

    private void requestFirstCategory() {
        HashMap<String,String> map = new HashMap<>();
        map.put("content","firstCategory");
        ApiClient.request(requireActivity(), "1018", GsonUtils.beanToJson(map),0, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                // The current remote version is saved with the result, so the next launch reuses
                // this JSON until that version changes.
                SPUtils.put("TOOLS_LEFT_PAGE_DATA_VERSION2",RemoteConfig.getInstance().getToolsPageVersion());
                SPUtils.put("TOOLS_LEFT_PAGE_DATA_KEY",result);
                showFirstCategory(result);
            }
        });
    }

    private void showFirstCategory(String result){
        List<ToolsTypeBean> types = GsonUtils.jsonToList(result,ToolsTypeBean.class);
        // An empty category list stops here, so the tools request is never made.
        if(types.isEmpty()){
            return;
        }
        // The first category starts marked as selected.
        types.get(0).selected = true;
        typeAdapter = new ToolsTypeAdapter(requireContext());
        typeAdapter.setItems(types);
        typeAdapter.setOnItemClickListener((recyclerView, itemView, position) -> onTypeClicked( recyclerView, itemView, position));
        getBinding().leftRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().leftRv.setAdapter(typeAdapter);
        // Same version check as for the categories, applied to the tools JSON under its own keys.
        int localVersion = (int) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_VERSION2",-1);
        int remoteVersion = RemoteConfig.getInstance().getToolsPageVersion();
        String jsonData = (String) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_KEY","");
        if(localVersion != remoteVersion || StringUtil.isEmpty(jsonData)){
            requestSecondCategory(retryCount);
        }else{
            try {
                showSecondCategory(jsonData);
            } catch (Exception e) {
                // A parse failure on cached tools JSON falls back to the bundled
                // "secondCategory.data" file.
                jsonData = FileUtil.readJson(BaseApplication.getInstance(),"secondCategory.data");
                showSecondCategory(jsonData);
            }
        }
    }

    private void requestSecondCategory(int count) {
        HashMap<String,String> map = new HashMap<>();
        map.put("content","secondCategoryXzy");
        ApiClient.request(requireActivity(), "1018", GsonUtils.beanToJson(map),0, new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_VERSION2",RemoteConfig.getInstance().getToolsPageVersion());
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_KEY",result);
                showSecondCategory(result);
            }

            @Override
            public void onMessage(String errorCode, String errorMsg) {
                // retry while attempts remain
                if(count <= 0){
                    return;
                }
                // With retryCount starting at 3, failures go request(3), request(2), request(1),
                // request(0), and the failure of request(0) stops, so four requests are made in
                // all.
                retryCount --;
                requestSecondCategory(retryCount);
            }
        });
    }

    private void showSecondCategory(String result){
        allTools.clear();
        // The response is a map from group key to a list of tools.
        HashMap<String, List<ToolsBean>> map = GsonUtils.buildGson().fromJson(result,new TypeToken<HashMap<String, List<ToolsBean>>>(){}.getType());
        Set<String> keySet = map.keySet();
        for (String key: keySet) {
            // Tools under key "-1" get their type forced to -1 so filterByType(-1) finds them;
            // other groups keep the type from the JSON.
            if("-1".equals(key)){
                List<ToolsBean>  list = map.get(key);
                for(int i=0;i<list.size();i++){
                    ToolsBean toolsBean= list.get(i);
                    toolsBean.type = -1;
                    allTools.add(toolsBean);
                }
            }else{
                allTools.addAll(map.get(key));
            }
        }
        // A fresh adapter is made on every call, so filterByType(-1) fills it with the -1 group
        // while its item list is still empty.
        toolsAdapter = new ToolsAdapter2(requireContext());
        toolsAdapter.setOnItemClickListener((recyclerView1, itemView, position) -> openChatFromTool(recyclerView1, itemView, position));
        getBinding().rightRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().rightRv.setAdapter(toolsAdapter);
        filterByType(-1);
    }

    private void openChatFromTool(RecyclerView recyclerView, View view, int position) {
        // The position indexes toolsAdapter, and the chat title comes from getName() rather than
        // the title field.
        ToolsBean toolsBean = toolsAdapter.getItem(position);
        Logger.debug(GsonUtils.beanToJson(toolsBean));
        toolsBean.secondContent = "好的请开始你的提问";
        Intent intent = new Intent(requireActivity(), ChatActivity.class);
        intent.putExtra("TITLE",toolsBean.getName());
        intent.putExtra("TEXT",toolsBean);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        // All setup runs through initViews, which starts the chained category and tool loading.
        initViews();
    }

}
