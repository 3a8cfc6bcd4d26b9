/*
 * Shows an advanced-settings screen where the user picks an article type and sub-type, reader
 * groups, style preferences and one of three tool options, then hands the choices back to the
 * launching screen. initView reads the option lists and a preselected tool index from the
 * launching Intent, builds one horizontal list per group, and wires clicks so each adapter tracks
 * its own selection. Picking an article type reloads the sub-type list. Reader and style strings
 * are folded into two-per-row beans before reaching their adapters. On confirm, onViewClicked
 * returns the selections as a result; back and cancel close without one.
 */
package com.mg.aiway.aiui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiway.R;
import com.mg.aiway.binding.ActivityAdvancedSetupBinding;
import com.mg.aiway.network.bean.ArticleTypeBean;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.adapter.ArticleTypeAdapter2;
import com.mg.aiway.adapter.BaseRecyclerAdapter;
import com.mg.aiway.adapter.MultiSelectTextAdapter;
import com.mg.aiway.adapter.StringSelectAdapter;
import com.mg.aiway.adapter.TextSelectAdapter2;

import java.util.ArrayList;
import java.util.List;

public class AdvancedSetupActivity extends BaseVBActivity<ActivityAdvancedSetupBinding> {

    MultiSelectTextAdapter styleAdapter;
    TextSelectAdapter2 toolAdapter;
    StringSelectAdapter subTypeAdapter;
    MultiSelectTextAdapter readerAdapter;
    ArticleTypeAdapter2 articleTypeAdapter;

    /**
     * Stays null until initView fills it from the Intent, so the build methods below must not run
     * before that.
     */
    private ArrayList<String> readerList = null;
    private ArrayList<String> styleList = null;
    private ArrayList<String> subTypeList = new ArrayList<>();
    private ArrayList<ArticleTypeBean> articleTypes = null;
    /**
     * Row beans are appended to this field rather than a fresh list, so each build call adds to
     * what earlier calls left.
     */
    private List<TextBean> readerItems = new ArrayList<>();
    private List<TextBean> styleItems = new ArrayList<>();

    /**
     * Bound to the R.id.ll cell of a row, which is passed to selectItem as slot 1; the R.id.ll2
     * handler passes slot 2.
     */
    private void onReaderFirstClicked(RecyclerView parent, View view, int position) {
        readerAdapter.selectItem(position, 1);
    }

    private void onReaderSecondClicked(RecyclerView parent, View view, int position) {
        readerAdapter.selectItem(position, 2);
    }

    /**
     * Packs strings two per row: even indexes start a new bean, odd indexes hang off the previous
     * bean's mTextBean. With five strings, rows hold (0,1), (2,3) and (4) alone.
     */
    private List<TextBean> buildStyleItems() {
        for (int i = 0; i < styleList.size(); i++) {
            // The third argument is true only for index 0, the one time the list is still empty
            // when a bean is made; by index 1 the list already holds one row.
            TextBean bean = new TextBean(styleList.get(i), i, styleItems.isEmpty());
            if (i % 2 == 0) {
                styleItems.add(bean);
            } else {
                // Index i is odd, so the even index before it has already added the row this
                // attaches to.
                styleItems.get(styleItems.size() - 1).mTextBean = bean;
            }
        }
        return styleItems;
    }

    /**
     * The ids 0 to 2 match the indexes that toolAdapter.setSelectedIndex and the "key_index" extra
     * use.
     */
    private List<TextBean> createToolItems() {
        List<TextBean> items = new ArrayList<>();
        items.add(new TextBean(0, "润色", com.mg.aiway.R.mipmap.ic_extra_un_1, com.mg.aiway.R.mipmap.ic_extra_1));
        items.add(new TextBean(1, "改写", com.mg.aiway.R.mipmap.ic_extra_un_2, com.mg.aiway.R.mipmap.ic_extra_2));
        items.add(new TextBean(2, "创意", com.mg.aiway.R.mipmap.ic_extra_un_3, com.mg.aiway.R.mipmap.ic_extra_3));
        return items;
    }

    private void onStyleSecondClicked(RecyclerView parent, View view, int position) {
        styleAdapter.selectItem(position, 2);
    }

    /**
     * Same two-per-row packing as buildStyleItems, applied to readerList and readerItems.
     */
    private List<TextBean> buildReaderItems() {
        for (int i = 0; i < readerList.size(); i++) {
            TextBean bean = new TextBean(readerList.get(i), i, readerItems.isEmpty());
            if (i % 2 == 0) {
                readerItems.add(bean);
            } else {
                readerItems.get(readerItems.size() - 1).mTextBean = bean;
            }
        }
        return readerItems;
    }

    private void onStyleFirstClicked(RecyclerView parent, View view, int position) {
        styleAdapter.selectItem(position, 1);
    }

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().includeTitle.titleBar);
        setTitleText("高级设置");

        Intent intent = getIntent();
        // Extra keys must match the sender exactly, mixed case included.
        styleList = intent.getStringArrayListExtra("styLe");
        readerList = intent.getStringArrayListExtra("reader");
        articleTypes = intent.getParcelableArrayListExtra("articleType");
        // With no "key_index" extra the second tool option, index 1, starts selected.
        int toolSelectIndex = intent.getIntExtra("key_index", 1);

        //参考文章
        articleTypeAdapter = new ArticleTypeAdapter2(this);
        articleTypeAdapter.setItems(articleTypes);
        articleTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                articleTypeAdapter.setSelectedPosition(position);
                // Swaps the sub-type list for the tapped type's own list and selects its first
                // entry.
                subTypeAdapter.setDataAndSelect(articleTypeAdapter.getItems().get(position).getList(), 0);
            }
        });
        getBinding().articleTypeRv.setAdapter(articleTypeAdapter);
        getBinding().articleTypeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        //二级分类
        subTypeList.addAll(articleTypes.get(0).getList());
        // The line above seeds the sub-types from the first article type, so the "articleType"
        // extra must hold at least one entry.
        subTypeAdapter = new StringSelectAdapter(this);
        subTypeAdapter.setItems(subTypeList);
        // Index 1 is preselected only when there are three or more sub-types; otherwise the
        // adapter keeps its own initial selection.
        if (subTypeAdapter.getItems() != null && subTypeAdapter.getItems().size() > 2) {
            subTypeAdapter.setSelectedIndex(1);
        }
        subTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                subTypeAdapter.setSelectedIndex(position);
            }
        });
        getBinding().articleTypeRv2.setAdapter(subTypeAdapter);
        getBinding().articleTypeRv2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        //参考人群
        readerAdapter = new MultiSelectTextAdapter(this);
        readerAdapter.setItems(buildReaderItems());
        readerAdapter.setOnChildClickListener(R.id.ll, (parent, view, position) -> {
            onReaderFirstClicked(parent, view, position);
        });
        readerAdapter.setOnChildClickListener(R.id.ll2, (parent, view, position) -> {
            onReaderSecondClicked(parent, view, position);
        });
        // Only the reader list sets a select mode; the style list keeps the adapter's default.
        readerAdapter.setSelectMode(1);
        getBinding().readerRv.setAdapter(readerAdapter);
        getBinding().readerRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        //风格偏好
        styleAdapter = new MultiSelectTextAdapter(this);
        styleAdapter.setItems(buildStyleItems());
        styleAdapter.setOnChildClickListener(R.id.ll, (parent, view, position) -> {
            onStyleFirstClicked(parent, view, position);
        });
        styleAdapter.setOnChildClickListener(R.id.ll2, (parent, view, position) -> {
            onStyleSecondClicked(parent, view, position);
        });
        getBinding().styleRv.setAdapter(styleAdapter);
        getBinding().styleRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        //修改范围
        toolAdapter = new TextSelectAdapter2(this);
        toolAdapter.setItems(createToolItems());
        // Must follow setItems so the index points into the three tool beans.
        toolAdapter.setSelectedIndex(toolSelectIndex);
        toolAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View itemView, int position) {
                toolAdapter.setSelectedIndex(position);
            }
        });
        getBinding().modificationRangeRv.setAdapter(toolAdapter);
        getBinding().modificationRangeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        getBinding().includeTitle.backIv.setOnClickListener(this::onViewClicked);
        getBinding().cancelTv.setOnClickListener(this::onViewClicked);
        getBinding().okTv.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Back and cancel finish without setResult, so the caller receives no data.
        if (viewId == R.id.m_back_iv || viewId == R.id.cancel_tv) {
            finish();
        } else if (viewId == R.id.ok_tv) {

            // The caller reads these three strings by position: sub-type, reader titles, then
            // style titles.
            ArrayList<String> key = new ArrayList<>();
            key.add(subTypeAdapter.getSelectedText()); //文章分类
            key.add(readerAdapter.getSelectedTitles()); //参考读者
            key.add(styleAdapter.getSelectedTitles()); //风格偏好

            Intent data = new Intent();
            data.putStringArrayListExtra("key", key);
            // Sent under the same key the Intent is read with, so it can be passed back in later
            // to restore this selection.
            data.putExtra("key_index", toolAdapter.getSelectedIndex());
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

}
