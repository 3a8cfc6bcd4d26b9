/*
 * Loads prompt categories and an assistant tool list from bundled JSON files on first use, caches
 * them in lists, and keeps the user's favourite tool ids as a JSON list in SPUtils. Categories
 * come from three separate files (main, work and old), and findSortOrError searches them in that
 * order, showing a toast when none matches. The favourite list sets each tool's selected flag when
 * the tools load, and addCollect and removeCollect update both the stored list and the cached
 * flags.
 */
package com.mg.aiway.config;

import android.text.TextUtils;

import com.mg.aiway.BaseApplication;
import com.mg.aiway.callback.ToastHelper;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.network.bean.ToolsBean;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SortRepository implements ToastHelper {

    private static volatile SortRepository instance;
    List<SortInfo> sortList = new ArrayList<>();
    List<SortInfo> oldSortList = new ArrayList<>();
    List<SortInfo> workSortList = new ArrayList<>();
    List<ToolsBean> toolsList = new ArrayList<>();

    public static SortRepository getInstance() {
        if (instance == null) {
            synchronized (SortRepository.class) {
                if (instance == null) {
                    instance = new SortRepository();
                }
            }
        }
        return instance;
    }

    public List<ToolsBean> getTools() {
        // The cache is filled only while empty, so a file that parses to no tools is read again on
        // each call.
        if (toolsList.isEmpty()) {
            List<Integer> collectList = null;
            String collect = (String) SPUtils.get("sort_assistant_collect", "");
            if (!TextUtils.isEmpty(collect)) {
                collectList = GsonUtils.jsonToList(collect, Integer.class);
            }
            String jsonString = FileUtil.readJson(BaseApplication.getInstance(), "sort_assistant.data");
            List<ToolsBean> data = GsonUtils.jsonToList(jsonString, ToolsBean.class);
            for (ToolsBean bean : data) {
                // With no favourites stored, selected keeps whatever the JSON gave.
                if (collectList != null)
                    bean.selected = collectList.contains(bean.id);
                toolsList.add(bean);
            }
        }
        return toolsList;
    }

    public void addCollect(Integer id) {
        List<Integer> collectList;
        String collect = (String) SPUtils.get("sort_assistant_collect", "");
        if (TextUtils.isEmpty(collect)) {
            collectList = new ArrayList<>();
        } else {
            collectList = GsonUtils.jsonToList(collect, Integer.class);
        }
        // The id is appended without checking, so adding it twice stores it twice.
        collectList.add(id);
        SPUtils.put("sort_assistant_collect", GsonUtils.beanToJson(collectList));
        for (ToolsBean t : getTools()) {
            // Only the first tool with a matching id is flagged.
            if (id.intValue() == t.id) {
                t.selected = true;
                break;
            }
        }
    }

    public SortInfo findSort(String promtId) {
        // promtId must not be null; the first category with an equal promptId wins.
        for (SortInfo sortInfo : getSorts()) if (promtId.equals(sortInfo.promptId)) return sortInfo;
        return null;
    }

    public List<SortInfo> getSorts() {
        if (sortList.isEmpty()) {
            String jsonString = FileUtil.readJson(BaseApplication.getInstance(), "sort.data");
            SortInfo data = GsonUtils.jsonToBean(jsonString, SortInfo.class);
            // The file holds a single SortInfo whose sorts field carries the list.
            sortList.addAll(data.sorts);
        }
        return sortList;
    }

    public void removeCollect(Integer id) {
        String collect = (String) SPUtils.get("sort_assistant_collect", "");
        if (TextUtils.isEmpty(collect)) {
            return;
        }
        List<Integer> collectList = GsonUtils.jsonToList(collect, Integer.class);
        // Because id is an Integer, this is remove(Object), dropping one occurrence of the value
        // rather than the element at that index.
        collectList.remove(id);
        SPUtils.put("sort_assistant_collect", GsonUtils.beanToJson(collectList));
        for (ToolsBean t : getTools()) {
            if (id.intValue() == t.id) {
                t.selected = false;
                break;
            }
        }
    }

    public SortInfo findOldSort(String promtId) {
        for (SortInfo sortInfo : getOldSorts()) if (promtId.equals(sortInfo.promptId)) return sortInfo;
        return null;
    }

    public SortInfo getSortInfo(String id) {
        return findSortOrError(id);
    }

    public SortInfo findSortOrError(String toolId) {
        // Example: an id found only in sort_work.data misses the main list, then matches in the
        // work list, so this call never loads the old list.
        SortInfo sort = getInstance().findSort(toolId);
        if (sort == null) {
            sort = getInstance().findWorkSort(toolId);
            if (sort == null) {
                sort = getInstance().findOldSort(toolId);
                if (sort == null) {
                    // The toast shows the id followed by a fixed message, and callers receive
                    // null.
                    showToast(toolId + "异常，请联系客服");
                    return null;
                }
            }
        }
        return sort;
    }

    public List<SortInfo> getOldSorts() {
        if (oldSortList.isEmpty()) {
            String jsonString = FileUtil.readJson(BaseApplication.getInstance(), "sort_old.data");
            SortInfo data = GsonUtils.jsonToBean(jsonString, SortInfo.class);
            oldSortList.addAll(data.sorts);
        }
        return oldSortList;
    }

    public List<ToolsBean> getSelectedTools() {
        List<ToolsBean> res = new ArrayList<>();
        for (ToolsBean bean : getTools()) {
            // Returns a new list on each call, but its elements are the cached tool objects.
            if (bean.selected) res.add(bean);
        }
        return res;
    }

    public List<SortInfo> getWorkSorts() {
        if (workSortList.isEmpty()) {
            String jsonString = FileUtil.readJson(BaseApplication.getInstance(), "sort_work.data");
            SortInfo data = GsonUtils.jsonToBean(jsonString, SortInfo.class);
            workSortList.addAll(data.sorts);
        }
        return workSortList;
    }

    public SortInfo findWorkSort(String promtId) {
        for (SortInfo sortInfo : getWorkSorts()) if (promtId.equals(sortInfo.promptId)) return sortInfo;
        return null;
    }
}
