/*
 * Runs a search screen where each keystroke in the search box refilters four result sections and
 * switches between those results and a fixed trending list. The text watcher calls
 * refreshSearchResults, which calls the four update methods in turn. Each update method builds its
 * adapter the first time the text is non-empty, filters it with the text, shows or hides its
 * section and reports whether it has matches. Three sections read their data from SortRepository.
 * The AI-tools section reads a versioned cache in SPUtils, or requests the data through
 * loadToolsData, and parseToolsData turns it into allTools. Item taps open CreaterActivity,
 * AIDrawActivity or ChatActivity and log an analytics event. The collect icon toggles an entry in
 * the stored COLLECT_DATA list and posts a refresh event on RxBus.
 */
package com.mg.aiway.aiui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.AggregateSearchBinding;
import com.mg.aiway.callback.KeyboardHelper;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.SortRepository;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.network.bean.ToolsBean;
import com.mg.aiway.adapter.BaseRecyclerAdapter;
import com.mg.aiway.adapter.SortInfoAdapter;
import com.mg.aiway.adapter.SortInfoAdapter2;
import com.mg.aiway.adapter.TextAdapter;
import com.mg.aiway.adapter.ToolsAdapter;
import com.mg.aiway.adapter.ToolsAdapter2;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.UmengUtil;
import com.mg.aiway.utils.Utils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;


//聚合搜索
public class AggregateSearchActivity extends BaseVBActivity<AggregateSearchBinding> implements KeyboardHelper {
    private TextAdapter trendingAdapter;
    private ToolsAdapter2 toolsAdapter;
    /**
     * Null until the first non-empty search. updateCreaterSearch uses this null check so that
     * createrAdapter and its two-column grid are built only once, after which this list backs the
     * adapter.
     */
    List<SortInfo> sortInfoList;

    SortInfoAdapter2 createrAdapter;

    private SortInfoAdapter searchSortAdapter;
    /**
     * Null until the first non-empty search. updateSortSearch uses this check so that its adapter,
     * layout manager and item decoration are set up a single time.
     */
    List<SortInfo> searchSortResults;

    private ToolsAdapter toolsSearchAdapter;

    /**
     * Rebuilt whenever it is null or empty. If SortRepository returns no tools, the hot-tools
     * adapter is therefore recreated on each keystroke.
     */
    private List<ToolsBean> toolsList = null;

    /**
     * Empty means the AI-tools adapter has not been built yet. It is filled by copying allTools,
     * so it stays empty, and the adapter is recreated, on every search until allTools holds data.
     */
    private final List<ToolsBean> toolsSearchResults = new ArrayList<>();

    /**
     * Filled only by parseToolsData, which clears it first. While it is empty, each
     * updateToolsSearch call either parses the cache or starts a network load.
     */
    private final List<ToolsBean> allTools = new ArrayList<>();
    List<SortInfo> sortList = new ArrayList<>();
    /**
     * Retry budget shared by all loads. onMessage decrements it and passes it on, and it is never
     * reset, so once it reaches 0 any later load gets a single attempt.
     */
    private int retryCount = 3;

    @Override
    protected void initView() {
        applyImmersionBarSimple(findViewById(R.id.m_root_ll));
        setTitleText("搜索功能");
        initBackButton();

        // 初始化热门搜索列表
        String[] arraySearch = getResources().getStringArray(R.array.trending_search);
        // Fixed strings from resources shown in a two-column grid. A tap copies the string into
        // the search box, which runs the search through the text watcher.
        trendingAdapter = new TextAdapter(this, R.layout.item_text3);
        trendingAdapter.setItems(Arrays.asList(arraySearch));
        trendingAdapter.setOnItemClickListener((recyclerView, view, position) -> onTrendingItemClick(recyclerView, view, position));
        getBinding().trendingSearchRv.setAdapter(trendingAdapter);
        getBinding().trendingSearchRv.setLayoutManager(new GridLayoutManager(this, 2));

        // 监听搜索输入
        getBinding().searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box shows the trending list at once. refreshSearchResults then
                // finds every section empty and keeps the trending list, with no toast because the
                // text is empty.
                if (s.length() < 1) {
                    setResultVisibility(true);
                }
                refreshSearchResults();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The four result sections decide between results and the trending list. If none has a
     * match, the trending list comes back, and the toast appears only when some text was typed.
     */
    private void refreshSearchResults() {
        boolean isCreaterAvailable = updateCreaterSearch();
        boolean isSortAvailable = updateSortSearch();
        boolean isHotToolsAvailable = updateHotToolsSearch();
        boolean isToolsAvailable = updateToolsSearch();
        // Every section is updated before the check, so each one's visibility is set on every
        // keystroke. Folding these calls into one short-circuit condition would leave a later
        // section stale whenever an earlier one has matches.
        if (!isCreaterAvailable && !isSortAvailable && !isHotToolsAvailable && !isToolsAvailable) {
            setResultVisibility(true);
            if (!StringUtil.isEmpty(getBinding().searchEt.getText().toString())) {
                showToast("结果为空");
            }
        } else {
            setResultVisibility(false);
        }
    }

    private boolean updateCreaterSearch() {
        // Empty text hides this section and returns false without touching the adapter, so the
        // last filter stays applied until the next non-empty search.
        String textContent = getBinding().searchEt.getText().toString();
        if (!StringUtil.isEmpty(textContent)) {
            if (sortInfoList == null) {
                sortInfoList = new ArrayList<>();
                sortInfoList.addAll(SortRepository.getInstance().getSorts());

                // Built once from a copy of the repository's sorts. The collect icon id must be
                // registered as a child click view, or collectClickListener would never receive
                // taps on it.
                createrAdapter = new SortInfoAdapter2(sortInfoList, R.layout.item_provider_create_right_txt_search);
                createrAdapter.addChildClickViewIds(R.id.collect_iv);
                createrAdapter.setOnItemChildClickListener(collectClickListener);
                createrAdapter.setOnItemClickListener(itemClickListener);
                getBinding().aiCreationRv.setLayoutManager(new GridLayoutManager(this, 2));
                getBinding().aiCreationRv.setAdapter(createrAdapter);
            }
            // The adapter's count after filtering decides visibility, so this section counts as
            // available only when the text matches at least one item.
            createrAdapter.filter(textContent);
            int itemCount = createrAdapter.getItemCount();
            if (itemCount > 0) {
                getBinding().aiCreationRv.setVisibility(View.VISIBLE);
                getBinding().aiCreationTv.setVisibility(View.VISIBLE);
                return true;
            } else {
                getBinding().aiCreationRv.setVisibility(View.GONE);
                getBinding().aiCreationTv.setVisibility(View.GONE);
            }
        } else {
            getBinding().aiCreationRv.setVisibility(View.GONE);
            getBinding().aiCreationTv.setVisibility(View.GONE);
        }
        return false;
    }

    private boolean updateSortSearch() {
        String textContent = getBinding().searchEt.getText().toString();
        if (!StringUtil.isEmpty(textContent)) {
            if (searchSortResults == null) {
                searchSortResults = new ArrayList<>();
                searchSortResults.addAll(SortRepository.getInstance().getWorkSorts());

                searchSortAdapter = new SortInfoAdapter();
                searchSortAdapter.setNewInstance(searchSortResults);
                // For prompt ids other than "-1" and "-2", the intent targets CreaterActivity with
                // the title, prompt id and creaters list. The "工作" event is logged with the title
                // on every tap.
                searchSortAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        SortInfo sortInfo = searchSortAdapter.getItem(position);
                        logging.core.util.Logger.d(GsonUtils.beanToJson(sortInfo));
                        Intent intent = new Intent();
                        if (!"-1".equals(sortInfo.promptId) && !"-2".equals(sortInfo.promptId)) {
                            intent.setClass(AggregateSearchActivity.this, CreaterActivity.class);
                            intent.putExtra("title", sortInfo.title);
                            intent.putExtra("promptId", sortInfo.promptId);
                            intent.putExtra("creaters", (Serializable) sortInfo.creaters);
                        }
                        UmengUtil.exportEvent("工作", sortInfo.title);
                        startActivity(intent);
                    }
                });

                // Adds a 22dp bottom gap under every cell. It sits inside the one-time setup
                // because decorations stack, so adding one per keystroke would widen the gap each
                // time.
                getBinding().aiWorkRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.set(0, 0, 0, Utils.dip2px(AggregateSearchActivity.this, 22.0F));
                    }
                });
                getBinding().aiWorkRv.setLayoutManager(new GridLayoutManager(this, 4));
                getBinding().aiWorkRv.setAdapter(searchSortAdapter);
            }
            searchSortAdapter.filter(textContent);
            int itemCount = searchSortAdapter.getData().size();
            if (itemCount > 0) {
                getBinding().aiWorkRv.setVisibility(View.VISIBLE);
                getBinding().aiWorkTv.setVisibility(View.VISIBLE);
                return true;
            } else {
                getBinding().aiWorkRv.setVisibility(View.GONE);
                getBinding().aiWorkTv.setVisibility(View.GONE);
            }
        } else {
            getBinding().aiWorkRv.setVisibility(View.GONE);
            getBinding().aiWorkTv.setVisibility(View.GONE);
        }
        return false;
    }

    private boolean updateHotToolsSearch() {
        String textContent = getBinding().searchEt.getText().toString();
        if (!StringUtil.isEmpty(textContent)) {
            if (toolsList == null || toolsList.isEmpty()) {
                toolsList = new ArrayList<>();
                toolsList.addAll(SortRepository.getInstance().getTools());
                //jlad渠道删掉医疗顾问功能
                if ("jlad".equals(Utils.getAppChannel())) {
                    // Removes only the first entry with that title. Breaking right after the
                    // removal also stops the loop from indexing past the shortened list with the
                    // old size.
                    int dataListSize = toolsList.size();
                    for (int i = 0; i < dataListSize; i++) {
                        ToolsBean toolsBean = toolsList.get(i);
                        if (toolsBean.title.equals("医疗顾问")) {
                            toolsList.remove(i);
                            break;
                        }
                    }
                }
                toolsSearchAdapter = new ToolsAdapter(this);
                toolsSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView recyclerView, View view, int position) {
                        TextBean textBean = toolsSearchAdapter.getItem(position);
                        Intent intent = new Intent(AggregateSearchActivity.this, ChatActivity.class);
                        intent.putExtra("TITLE", textBean.title);
                        intent.putExtra("TEXT", textBean);
                        startActivity(intent);
                    }
                });

                toolsSearchAdapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(RecyclerView recyclerView, View view, int position) {
                        return false;
                    }
                });
                // The adapter receives toolsList before any filtering. The long-click listener
                // above returns false, so a long press is not consumed.
                toolsSearchAdapter.setItems(toolsList);
                getBinding().privateAssistantRv.setAdapter(toolsSearchAdapter);
            }
            toolsSearchAdapter.filter(textContent);
            // A null items list counts as no match and hides the section, the same as an empty
            // one.
            if (toolsSearchAdapter.getItems() != null && toolsSearchAdapter.getItems().size() > 0) {
                getBinding().privateAssistantRv.setVisibility(View.VISIBLE);
                getBinding().privateAssistantTv.setVisibility(View.VISIBLE);
                return true;
            } else {
                getBinding().privateAssistantRv.setVisibility(View.GONE);
                getBinding().privateAssistantTv.setVisibility(View.GONE);
            }
        } else {
            getBinding().privateAssistantRv.setVisibility(View.GONE);
            getBinding().privateAssistantTv.setVisibility(View.GONE);
        }
        return false;
    }

    private boolean updateToolsSearch() {
        // allTools is a final list created with the object, so only the emptiness test matters.
        // This check runs before the text check, so a load can start even while the search text is
        // empty.
        if (allTools == null || allTools.isEmpty()) {
            int dataVersion;
            // Example: a cached version of 5 against a remote version of 6, or an empty cached
            // string, triggers loadToolsData. Version 5 on both sides with non-empty data parses
            // the cache immediately.
            dataVersion = (Integer) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_VERSION2", Integer.valueOf(-1));
            int pageVersion = RemoteConfig.getInstance().getToolsPageVersion();
            String toolsData2 = (String) SPUtils.get("TOOLS_RIGHT_PAGE_DATA_KEY", "");
            // 缓存版本与远端一致且有数据时直接解析，否则重新请求
            if (dataVersion != pageVersion || StringUtil.isEmpty(toolsData2)) {
                // The request is asynchronous, so allTools is usually still empty when the code
                // below copies it. The section then stays hidden until a keystroke after
                // parseToolsData has filled allTools.
                loadToolsData(retryCount);
            } else {
                parseToolsData(toolsData2);
            }
        }
        String textContent = getBinding().searchEt.getText().toString();
        if (!StringUtil.isEmpty(textContent)) {
            if (toolsSearchResults.isEmpty()) {
                toolsSearchResults.addAll(allTools);
                toolsAdapter = new ToolsAdapter2(this, R.layout.item_tools_search);
                toolsAdapter.setOnItemClickListener((recyclerView, view, position) -> onToolsItemClick(recyclerView, view, position));
                toolsAdapter.setOnItemLongClickListener((recyclerView, view, position) -> false);
                toolsAdapter.setItems(toolsSearchResults);
                getBinding().aiToolsRv.setAdapter(toolsAdapter);
            }
            toolsAdapter.filter(textContent);
            if (toolsAdapter.getItems() != null && toolsAdapter.getItems().size() > 0) {
                getBinding().aiToolsRv.setVisibility(View.VISIBLE);
                getBinding().aiToolsTv.setVisibility(View.VISIBLE);
                return true;
            } else {
                getBinding().aiToolsRv.setVisibility(View.GONE);
                getBinding().aiToolsTv.setVisibility(View.GONE);
            }
        } else {
            getBinding().aiToolsRv.setVisibility(View.GONE);
            getBinding().aiToolsTv.setVisibility(View.GONE);
        }
        return false;
    }

    //加载AI工具列表
    private void loadToolsData(int retryCount) {
        // Sends content secondCategoryXzy as JSON under request code 1018. On success, the current
        // remote version and the raw response are stored before parsing, so the next screen can
        // parse the cache without a request.
        HashMap<String, String> params = new HashMap<>();
        params.put("content", "secondCategoryXzy");
        String jsonParams = GsonUtils.beanToJson(params);
        ApiClient.request(AggregateSearchActivity.this, "1018", jsonParams, 0, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_VERSION2", Integer.valueOf(RemoteConfig.getInstance().getToolsPageVersion()));
                SPUtils.put("TOOLS_RIGHT_PAGE_DATA_KEY", response);
                parseToolsData(response);

            }

            @Override
            public void onMessage(String msg, String code) {
                // The check uses the count this call received, while the decrement uses the shared
                // field. Trace from 3: failures call again with 2, 1 and 0, and the failure at 0
                // stops, so a load makes at most four requests.
                if (retryCount <= 0) {
                    return;
                }
                AggregateSearchActivity.this.retryCount--;
                loadToolsData(AggregateSearchActivity.this.retryCount);
            }
        });
    }


    private void parseToolsData(String response) {
        // Clearing first makes a re-parse replace the list instead of appending to it. The
        // response is parsed as a JSON object that maps category keys to lists of tools.
        allTools.clear();
        Gson gson = GsonUtils.buildGson();
        Type type = new TypeToken<HashMap<String, List<ToolsBean>>>() {
        }.getType();
        HashMap<String, List<ToolsBean>> categoryMap = gson.fromJson(response, type);
        // HashMap iteration has no fixed key order, so the order of tools in allTools need not
        // match the response. Items under key "-1" get type -1 before they are added; items under
        // other keys are added unchanged.
        Set<String> keySet = categoryMap.keySet();
        for (String key : keySet) {
            if ("-1".equals(key)) {
                List<ToolsBean> list = categoryMap.get(key);
                for (int i = 0; i < list.size(); i++) {
                    TextBean bean = list.get(i);
                    bean.type = -1;
                    allTools.add((ToolsBean) bean);
                }
            } else {
                allTools.addAll(categoryMap.get(key));
            }
        }
    }

    private void onToolsItemClick(RecyclerView parent, View view, int position) {
        // Sets secondContent on the bean before it goes into the intent, so ChatActivity receives
        // that greeting. The same object stays in the adapter with the field changed.
        TextBean textBean = toolsAdapter.getItem(position);
        textBean.secondContent = "好的请开始你的提问";
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("TITLE", textBean.title);
        intent.putExtra("TEXT", textBean);
        startActivity(intent);
        UmengUtil.exportEvent("AI工具", textBean.title);
    }

    private void onTrendingItemClick(RecyclerView recyclerView, View view, int position) {
        if (trendingAdapter.getItems() != null) {
            // Setting the text fires onTextChanged, which runs the search. The cursor is then
            // moved to the end; for example, after a six-character entry the selection index is 6.
            getBinding().searchEt.setText(trendingAdapter.getItems().get(position));
            int currentLength = getBinding().searchEt.getText().toString().length();
            getBinding().searchEt.setSelection(currentLength);
        }
    }

    /**
     * True shows the trending title and list and hides the result container. False does the
     * reverse, so only one of the two areas is visible at a time.
     */
    private void setResultVisibility(boolean showHotResult_) {
        if (showHotResult_) {
            getBinding().trendingSearchTv.setVisibility(View.VISIBLE);
            getBinding().trendingSearchRv.setVisibility(View.VISIBLE);
            getBinding().searchResultLl.setVisibility(View.GONE);
        } else {
            getBinding().trendingSearchTv.setVisibility(View.GONE);
            getBinding().trendingSearchRv.setVisibility(View.GONE);
            getBinding().searchResultLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Taps within 1000 ms of the last are rejected with a toast. Otherwise the tapped sort is
     * toggled in the COLLECT_DATA JSON list, with position 0 marking a removal and 1 an addition.
     * The row is then redrawn, the list saved and the SessionState posted under the refresh tag.
     */
    private final com.chad.library.adapter.base.listener.OnItemChildClickListener collectClickListener = new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            int viewId = view.getId();
            if (viewId == R.id.collect_iv) {
                if (Utils.isFastDoubleClick(1000)) {
                    showToast("请勿重复点击");
                } else {
                    SessionState sessionState = new SessionState("COLLECT_DATA");
                    SortInfo sortInfo = createrAdapter.getItem(position);
                    List<SortInfo> sorts = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
                    // The list is freshly parsed from storage, so contains and remove match by
                    // SortInfo equality, not by identity with the adapter's object.
                    if (sorts.contains(sortInfo)) {
                        sortInfo.setCollect(false);
                        sorts.remove(sortInfo);
                        sessionState.position = 0;
                    } else {
                        sortInfo.setCollect(true);
                        sorts.add(sortInfo);
                        UmengUtil.exportEvent("收藏", sortInfo.title);
                        sessionState.position = 1;
                    }
                    // Runs after setCollect so the redrawn row shows the new state. The save
                    // follows, so the stored list and the row agree.
                    createrAdapter.notifyItemChanged(position);
                    SPUtils.put("COLLECT_DATA", GsonUtils.beanToJson(sorts));
                    sessionState.setSortInfo(sortInfo);
                    //通知收藏夹刷新数据
                    RxBus.get().post("refresh", sessionState);
                }
            }
        }
    };
    /**
     * Prompt id "-1" opens AIDrawActivity without extras and logs "AI绘画". Any other id opens
     * CreaterActivity with the title, prompt id and creaters list and logs the title.
     */
    private final com.chad.library.adapter.base.listener.OnItemClickListener itemClickListener = new com.chad.library.adapter.base.listener.OnItemClickListener() {
        @Override
        public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            Intent intent = new Intent();
            SortInfo sortInfo = createrAdapter.getItem(position);
            if (!"-1".equals(sortInfo.promptId)) {
                intent.setClass(AggregateSearchActivity.this, CreaterActivity.class);
                intent.putExtra("title", sortInfo.title);
                intent.putExtra("promptId", sortInfo.promptId);
                intent.putExtra("creaters", (Serializable) sortInfo.creaters);
                UmengUtil.exportEvent("创作", sortInfo.title);
            } else {
                intent.setClass(AggregateSearchActivity.this, AIDrawActivity.class);
                UmengUtil.exportEvent("创作", "AI绘画");
            }
            startActivity(intent);
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        setSoftInputMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
