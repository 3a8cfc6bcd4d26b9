/*
 * Builds a category screen with ten tabbed pages of SortFragment and a search box that filters a
 * grid of SortInfo entries. setupViews creates the pages, ties the tab strip to the ViewPager and
 * installs the search box's input filter and listeners. Each text change runs updateSearchResults.
 * While the text is non-empty, that method swaps the tab content for the filtered grid, and it
 * swaps back when the text is cleared. Tapping a grid item opens CreaterActivity with the item's
 * prompt data, or AIDrawActivity when the item's promptId is "-1".
 */
package com.mg.aiway.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.hwangjr.rxbus.RxBus;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.AIDrawActivity;
import com.mg.aiway.aiui.activity.AggregateSearchActivity;
import com.mg.aiway.aiui.activity.CreaterActivity;
import com.mg.aiway.aiui.adapter.SortAdapter;
import com.mg.aiway.aiui.adapter.TabTitleAdapter;
import com.mg.aiway.aiui.adapter.SortTabTitleAdapter;
import com.mg.aiway.aiui.adapter.SortPagerAdapter;
import com.mg.aiway.network.bean.SortInfo;
import com.mg.aiway.manager.SortInfoStore;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.UmengUtil;
import com.mg.aiway.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Deprecated
public class CreaterFragment extends Fragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator homeTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.search_sort_gv)
    GridView mSearchSortGv;
    @BindView(R.id.m_root_ll)
    LinearLayout mRootLl;
    @BindView(R.id.content_ll)
    LinearLayout mContentLl;
    @BindView(R.id.search_et)
    EditText mSearchEt;


    SortPagerAdapter pagerAdapter;
    /**
     * Page fragments in tab order. The list is cleared and rebuilt each time setupViews runs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * There are ten titles, and setupViews builds exactly one page per title. Adding or removing a
     * title therefore changes both the page count and the index each page receives.
     */
    String[] tabTitles = new String[]{"全部", "收藏", "热门", "媒体写作", "短视频", "教育", "电商", "营销广告", "网站", "文学"};

    /**
     * Stays null until the first non-empty search, then is reused. Grid item clicks read from this
     * list.
     */
    List<SortInfo> sortInfos;
    SortAdapter sortAdapter;
    public CreaterFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_creater, null);
        ButterKnife.bind(this, view);
        // Registers this fragment with the default RxBus instance, so it can receive events posted
        // there.
        RxBus.get().register(this);
        setupViews();

        return view;
    }

    private void setupViews() {
        Utils.setStatusBar(getActivity(), mRootLl);
        fragments.clear();
        // The loop runs one fewer time than there are titles, giving 9 pages for indices 0 to 8.
        for (int i = 0; i < tabTitles.length-1; i++) {
            fragments.add(SortFragment.newInstance(i));
        }
        // Inserting index 99 at position 1 makes ten pages, lined up with the titles. Page 0 gets
        // 0 and page 1 ("收藏") gets 99. From page 2 on, each page's index is one less than its
        // position, so page 9 gets 8.
        fragments.add(1,SortFragment.newInstance(99));

        pagerAdapter = new SortPagerAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps all ten pages alive, so switching tabs does
        // not recreate them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);
        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setSkimOver(true);
        // The title adapter needs the ViewPager so that tapping a tab title can change pages.
        // ViewPagerHelper.bind below keeps the indicator in step when the user swipes.
        TabTitleAdapter tabTitleAdapter = new SortTabTitleAdapter();
        tabTitleAdapter.setViewPager(mViewPager);
        tabTitleAdapter.setTitles(tabTitles);
        commonNavigator.setAdapter(tabTitleAdapter);
        homeTabLayout.setNavigator(commonNavigator);
        ViewPagerHelper.bind(homeTabLayout, mViewPager);
        mSearchEt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Checks each inserted character. Letters (which by Java's definition include CJK
                // characters), digits, '_' and '-' are allowed.
                for (int i = start; i < end; i++) {//这个过程是在判断符号
                    if (!Character.isLetterOrDigit(source.charAt(i))
                            && !Character.toString(source.charAt(i)).equals("_")
                            && !Character.toString(source.charAt(i)).equals("-")) {
                        // Returning "" rejects the whole inserted chunk, not just the bad
                        // character. Pasting "ab c" inserts nothing, because of the space.
                        return "";
                    }
                }
                // Returning null keeps the input unchanged.
                return null;
            }
        },
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering on every keystroke means deleting back to empty restores the tab
                // content right away.
                updateSearchResults();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A tap on the search box opens AggregateSearchActivity in addition to letting the user
        // type.
        mSearchEt.setOnClickListener(this::startSearchActivity);
    }

    /**
     * 开始搜索，跳转搜索页面
     */
    private void startSearchActivity(View view) {
        startActivity(new Intent(requireActivity(), AggregateSearchActivity.class));
    }

    /**
     * 更新搜索结果
     */
    private void updateSearchResults() {
        String searchContent = mSearchEt.getText().toString();
        if(!StringUtil.isEmpty(searchContent)) {
            // The store is read and the adapter is created only once. Later searches reuse the
            // same data and adapter and only refilter.
            if(sortInfos == null) {
                sortInfos = SortInfoStore.getInstance().getSortInfos();
                sortAdapter=new SortAdapter(getActivity());
                sortAdapter.setData(sortInfos);
                mSearchSortGv.setAdapter(sortAdapter);
            }
            // Filtering happens before the grid is shown, so the grid never shows the previous
            // query's results.
            sortAdapter.filter(searchContent);
            mSearchSortGv.setVisibility(View.VISIBLE);
            mContentLl.setVisibility(View.GONE);
        } else {
            // With empty text, the grid is hidden and the tabbed content is shown again.
            mSearchSortGv.setVisibility(View.GONE);
            mContentLl.setVisibility(View.VISIBLE);
        }
    }

    @OnItemClick(R.id.search_sort_gv)
    public void OnItemClick(int position) {
        Intent intent=new Intent();
        // Position comes from the grid, and the item is read from sortInfos, which was set before
        // the grid got its adapter.
        SortInfo sortInfo= sortInfos.get(position);
        // Putting the literal first means a null promptId does not throw and falls into the
        // CreaterActivity branch. Only an exact "-1" opens the drawing screen.
        if(!("-1").equals(sortInfo.promptId)){
            intent.setClass(getActivity(), CreaterActivity.class);
            intent.putExtra("title",sortInfo.title);
            intent.putExtra("promptId",sortInfo.promptId);
            intent.putExtra("creaters", (Serializable) sortInfo.creaters);
            UmengUtil.exportEvent("创作", sortInfo.title);
        }else{
            intent.setClass(getActivity(), AIDrawActivity.class);
            UmengUtil.exportEvent("创作", "AI绘画");
        }
        startActivity(intent);
    }
}
