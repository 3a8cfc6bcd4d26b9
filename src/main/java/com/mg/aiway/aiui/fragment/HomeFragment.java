/*
 * Builds the home screen. It inflates the layout, binds views through ButterKnife, fills a grid
 * with twelve fixed writing-tool entries, and sends taps on grid items, the banner and the
 * shortcut views to other activities, logging most launches through UmengUtil. Grid taps are
 * routed by each entry's integer id, not its position. Most ids map to a sort-type key that is
 * looked up in SortInfoStore, and the resulting title, prompt id and creaters list are handed to
 * CreaterActivity. The banner's image and tap target are chosen once in initViews from the
 * AppConfig year-end flag, after binding has already installed the default listener.
 */
package com.mg.aiway.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.ChatActivity;
import com.mg.aiway.aiui.activity.CreaterActivity;
import com.mg.aiway.aiui.activity.PCActivity;
import com.mg.aiway.aiui.activity.RemoveWatermarkActivity;
import com.mg.aiway.aiui.activity.YearEndTopicActivity;
import com.mg.aiway.aiui.activity.main.ContinueActivity;
import com.mg.aiway.aiui.activity.main.CreateActivity;
import com.mg.aiway.aiui.activity.main.OriginalActivity;
import com.mg.aiway.aiui.adapter.TextBeanAdapter;
import com.mg.aiway.aiui.extract.ExtractCopyActivity;
import com.mg.aiway.movie.MovieActivity3;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.network.bean.ToolsBean;
import com.mg.aiway.manager.AppConfig;
import com.mg.aiway.manager.SortInfoStore;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.UmengUtil;
import com.mg.aiway.utils.Utils;
import com.mg.baseutils.widget.GridViewForScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.m_write_gv2)
    GridViewForScrollView mWriteGv2;
    @BindView(R.id.banner)
    ImageView banner;
    /**
     * Created in initViews before it is attached to the grid; OnItemClick2 reads tapped entries
     * back from it, so it must stay the grid's adapter.
     */
    TextBeanAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing a null parent means the root's layout_* attributes in fragment_home are not
        // resolved against the container.
        View view = inflater.inflate(R.layout.fragment_home, null);
        // Must run before initViews, which uses mRootLl, mWriteGv2 and banner. The Unbinder
        // returned here is not stored.
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        initViews();
        return view;
    }

    private void initViews() {
        Utils.setStatusBar(getActivity(),mRootLl);
        adapter = new TextBeanAdapter(getActivity());
        // Data is set before setAdapter so the grid's first layout already shows all twelve
        // entries.
        adapter.setData(buildTextBeans());
        mWriteGv2.setAdapter(adapter);
        // When the flag is off, the listener installed by ButterKnife stays on the banner, so a
        // tap reaches onViewClicked and opens CreateActivity through the banner case.
        if (AppConfig.getInstance().isYearEndTopicEnabled() ){
            // Replaces the click listener bound by ButterKnife for the banner
            banner.setImageResource(R.mipmap.banner2);
            banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), YearEndTopicActivity.class);
                    startActivity(intent);
                    UmengUtil.enterEvent("首页","年终专题");
                }
            });
        }else {
            banner.setImageResource(R.mipmap.banner);

        }
    }


    /**
     * Resolves a sort-type key to a SortInfo and launches CreaterActivity with its title, promptId
     * and creaters as extras. setClass overwrites whatever target the caller's intent had. If the
     * key is unknown, only a toast containing the key is shown and nothing is started or logged.
     * For example, grid id 2 passes "128", and a missing "128" produces a toast ending in 128.
     */
    private void startCreaterActivity(Intent intent, String sortTypeId) {
        SortInfo sortInfo = SortInfoStore.getInstance().getSortInfo(sortTypeId);
        if (sortInfo == null) {
            // Unknown sort type: ask the user to contact support
            showToast("联系客服 " + sortTypeId);
            return;
        }
        intent.setClass(getActivity(), CreaterActivity.class);
        intent.putExtra("title", sortInfo.title);
        intent.putExtra("promptId", sortInfo.promptId);
        // The cast requires the runtime list to implement Serializable, such as an ArrayList; any
        // other list type throws ClassCastException here.
        intent.putExtra("creaters", (Serializable) sortInfo.creaters);
        UmengUtil.exportEvent("制作", sortInfo.title);
        startActivity(intent);
    }

    /**
     * Shared target for grid id 0, the banner (when the year-end flag is off) and
     * text_generation_tv.
     */
    private void startCreateActivity() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CreateActivity.class);
        startActivity(intent);
    }

    /**
     * Maps a grid tap to a launch. The position selects the adapter item, and its id picks the
     * branch, so reordering buildTextBeans does not change behaviour. Ids 0, 1, 5 and 7 open
     * activities directly. Every other id from 0 to 11 goes through startCreaterActivity with a
     * fixed key. For example, the "小说家" entry at position 3 has id 3 and uses key "70". Any id
     * outside 0 to 11 falls to default and does nothing.
     */
    @OnItemClick(R.id.m_write_gv2)
    public void OnItemClick2(int position) {
        Intent intent = new Intent();
        int textId = adapter.getItem(position).id;
        switch (textId) {
            case 0:
                startCreateActivity();
                UmengUtil.exportEvent("制作", "写作助手");
                break;
            case 2:
                startCreaterActivity(intent, "128");
                break;
            case 3:
                startCreaterActivity(intent, "70");
                break;
            case 1:
                intent.setClass(getActivity(), ContinueActivity.class);
                startActivity(intent);
                UmengUtil.exportEvent("制作", "文章扩展");
                break;
            case 4:
                startCreaterActivity(intent, "119");
                break;
            case 5:
                intent.setClass(getActivity(), RemoveWatermarkActivity.class);
                startActivity(intent);
                UmengUtil.exportEvent("制作", "去水印");
                break;
            case 6:
                startCreaterActivity(intent, "91");
                break;
            case 9:
                startCreaterActivity(intent, "93");
                break;
            case 10:
                startCreaterActivity(intent, "71");
                break;
            case 11:
                startCreaterActivity(intent, "108");
                break;
            case 7:
                 // requireContext throws IllegalStateException if the fragment is not attached,
                 // whereas the other branches pass getActivity.
                 intent.setClass(requireContext(), MovieActivity3.class);
                startActivity(intent);
                break;
            case 8:
                startCreaterActivity(intent, "194");
                break;
            default:
                break;
        }
    }


    /**
     * Returns the twelve entries in id order 0 to 11, so list position equals id. Each holds a
     * title, a hint line and an icon, and the id is the value OnItemClick2 switches on.
     */
    private List<TextBean> buildTextBeans() {
        List<TextBean> list = new ArrayList<>();
        list.add(new TextBean(0, "写作助手", "根据您想写的内容，我将为您生成一篇完整的文章", R.mipmap.icon_home_ai_xz));
        list.add(new TextBean(1, "文章扩展", "根据您提供的内容，我将为续写文章", R.mipmap.icon_home_waxx));
        list.add(new TextBean(2, "课时计划", "写出您目前的课程名称，帮你设计课程教案", R.mipmap.icon_home_jasj));
        list.add(new TextBean(3, "小说家", "我是一个小说生成器，请您输入小说主题，我将为您续写精彩小说", R.mipmap.icon_home_xsxs));
        list.add(new TextBean(4, "短视频配文", "输入您的内容主题，比如：“女装”", R.mipmap.icon_home_dspwa));
        list.add(new TextBean(5, "去水印", "短视频去水印", R.mipmap.icon_home_qsy));
        list.add(new TextBean(6, "种草文案", "告诉我笔记主体，我来帮您写种草文案，比如：“滋润男士洗发水”", R.mipmap.icon_home_xhs));
        list.add(new TextBean(7, "文案库", "输入影视作品名称，即可生成该电影剧情解说文案", R.mipmap.icon_home_ysjs));
        list.add(new TextBean(8, "月度总结", "简要写出您的工作内容，我将自动为您生成月度总结", R.mipmap.icon_home_ndzj));
        list.add(new TextBean(9, "工作报告", "输入工作计划、工作总结等描述，轻松拿捏工作日报/周报/月报", R.mipmap.icon_home_rbzbyb));
        list.add(new TextBean(10, "作文写作", "根据您想写的内容以及标题，我将为您生成一篇完整的文章", R.mipmap.icon_home_qwxz));
        list.add(new TextBean(11, "学生作文", "根据您要创作的文章类型，以及文章要求，我将为您创作一篇作文", R.mipmap.icon_home_xszw));
        return list;
    }

    /**
     * Handles the six clickable views bound by ButterKnife; each branch sets the target class on
     * one shared empty intent.
     */
    @OnClick({R.id.banner,R.id.copy_extraction_ll, R.id.text_generation_tv, R.id.rewrite_ll, R.id.pc_ll, R.id.expand_write_ll})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Falls through, so the banner and text_generation_tv both open CreateActivity.
            // Neither logs an event here.
            case R.id.banner:
            case R.id.text_generation_tv:
                startCreateActivity();
                break;

            case R.id.copy_extraction_ll:
                intent.setClass(getActivity(), ExtractCopyActivity.class);
                startActivity(intent);
                UmengUtil.exportEvent("制作", "短视频文案提取");
                break;
            case R.id.pc_ll:
                intent.setClass(getActivity(), PCActivity.class);
                startActivity(intent);
                UmengUtil.exportEvent("制作", "PC");
                break;
            case R.id.rewrite_ll:
                intent.setClass(getActivity(), OriginalActivity.class);
                startActivity(intent);
                UmengUtil.exportEvent("制作", "文章润色");
                break;
            // The embedded JSON is parsed with GsonUtils on every tap into a chat tool of type -1.
            // It carries a greeting title, a name and six sample questions with ids 1 to 6.
            case R.id.expand_write_ll:


                // Preset chat tool with sample questions
                ToolsBean mBean = GsonUtils.jsonToBean("{\n" +
                        "            \"desc\": \"你现在需要做些什么呢? 可以尝试这样问我\",\n" +
                        "            \"hotType\": true,\n" +
                        "            \"name\": \"AI智能对话\",\n" +
                        "            \"orderNum\": 0,\n" +
                        "            \"questionList\": [\n" +
                        "                {\n" +
                        "                    \"hotType\": false,\n" +
                        "                    \"orderNum\": 0,\n" +
                        "                    \"content\": \"夏天适合去哪里旅游\",\n" +
                        "                    \"id\": 1,\n" +
                        "                    \"imgId\": 0,\n" +
                        "                    \"imgId2\": 0,\n" +
                        "                    \"selected\": false,\n" +
                        "                    \"type\": 0\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"hotType\": false,\n" +
                        "                    \"orderNum\": 0,\n" +
                        "                    \"content\": \"写一篇短视频带货文案\",\n" +
                        "                    \"id\": 2,\n" +
                        "                    \"imgId\": 0,\n" +
                        "                    \"imgId2\": 0,\n" +
                        "                    \"selected\": false,\n" +
                        "                    \"type\": 0\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"hotType\": false,\n" +
                        "                    \"orderNum\": 0,\n" +
                        "                    \"content\": \"大学生写简历有哪些思路建议和注意事项\",\n" +
                        "                    \"id\": 3,\n" +
                        "                    \"imgId\": 0,\n" +
                        "                    \"imgId2\": 0,\n" +
                        "                    \"selected\": false,\n" +
                        "                    \"type\": 0\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"hotType\": false,\n" +
                        "                    \"orderNum\": 0,\n" +
                        "                    \"content\": \"写一篇荷花的文章\",\n" +
                        "                    \"id\": 4,\n" +
                        "                    \"imgId\": 0,\n" +
                        "                    \"imgId2\": 0,\n" +
                        "                    \"selected\": false,\n" +
                        "                    \"type\": 0\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"hotType\": false,\n" +
                        "                    \"orderNum\": 0,\n" +
                        "                    \"content\": \"红烧肉怎么做\",\n" +
                        "                    \"id\": 5,\n" +
                        "                    \"imgId\": 0,\n" +
                        "                    \"imgId2\": 0,\n" +
                        "                    \"selected\": false,\n" +
                        "                    \"type\": 0\n" +
                        "                },\n" +
                        "                {\n" +
                        "                    \"hotType\": false,\n" +
                        "                    \"orderNum\": 0,\n" +
                        "                    \"content\": \"请帮我翻译[天行健，君子以自强不息]\",\n" +
                        "                    \"id\": 6,\n" +
                        "                    \"imgId\": 0,\n" +
                        "                    \"imgId2\": 0,\n" +
                        "                    \"selected\": false,\n" +
                        "                    \"type\": 0\n" +
                        "                }\n" +
                        "            ],\n" +
                        "            \"subName\": \"多角度提问，触发深度思考\",\n" +
                        "            \"firstContent\": \"\",\n" +
                        "            \"id\": 0,\n" +
                        "            \"imgId\": 0,\n" +
                        "            \"imgId2\": 0,\n" +
                        "            \"selected\": false,\n" +
                        "            \"title\": \"你好\",\n" +
                        "            \"type\": -1\n" +
                        "        }", ToolsBean.class);
                // Set after parsing because the JSON has no secondContent key.
                mBean.secondContent = "好的请开始你的提问";
                intent.setClass(requireActivity(), ChatActivity.class);
                // Passes the parsed name, which is "AI智能对话", as the chat screen title, and the
                // whole bean as "TEXT".
                intent.putExtra("TITLE", mBean.getName());
                intent.putExtra("TEXT", mBean);
                startActivity(intent);
                break;
        }
    }


}
