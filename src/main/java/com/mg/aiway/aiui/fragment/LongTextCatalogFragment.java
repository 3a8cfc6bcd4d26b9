/*
 * Builds an editable outline list that starts with one empty row, and the add button appends more
 * blank rows. On the next click it collects the rows that have a title and refuses to continue if
 * there are none. It then pushes the list into any LongTextFragment already attached to the same
 * fragment manager and asks LongTextWriteActivity to advance. LongTextFragment also pulls
 * getCatalog when its page is created, so both paths apply the same filtering.
 */
package com.mg.aiway.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiway.R;
import com.mg.aiway.adapter.LongTextCataAdapter;
import com.mg.aiway.aiui.activity.LongTextWriteActivity;
import com.mg.aiway.network.bean.LongTextCataBean;
import com.mg.aiway.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Page 0 of LongTextWriteActivity: the catalog (outline) of the long text, one editable row per
 * section. "下一步" hands the titled rows to LongTextFragment and moves the pager to page 1.
 */
public class LongTextCatalogFragment extends BaseFragment {
    private LongTextCataAdapter adapter;

    public static LongTextCatalogFragment newInstance() {
        return new LongTextCatalogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_long_text_catalog, container, false);
        adapter = new LongTextCataAdapter();
        // Starts with one blank row so the user has somewhere to type before tapping add.
        adapter.addData(Collections.singletonList(new LongTextCataBean()));
        RecyclerView cataRv = view.findViewById(R.id.m_cata_rv);
        cataRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        cataRv.setAdapter(adapter);
        view.findViewById(R.id.m_add_tv).setOnClickListener(v -> adapter.addData(Collections.singletonList(new LongTextCataBean())));
        view.findViewById(R.id.m_next_tv).setOnClickListener(this::onNextClick);
        return view;
    }

    /**
     * The titled rows; rows without a title are left out. LongTextFragment also reads this when
     * its page is created after the click.
     */
    public List<LongTextCataBean> getCatalog() {
        List<LongTextCataBean> catalog = new ArrayList<>();
        // adapter is null before onCreateView runs; in that case the result is an empty list
        // rather than an exception.
        if (adapter != null) {
            for (LongTextCataBean bean : adapter.getData()) {
                // Only the title decides whether a row is kept; a row's content may be blank and
                // still pass.
                if (!StringUtil.isEmpty(bean.title)) {
                    catalog.add(bean);
                }
            }
        }
        return catalog;
    }

    private void onNextClick(View view) {
        List<LongTextCataBean> catalog = getCatalog();
        if (catalog.isEmpty()) {
            showToast("请先填写目录");
            return;
        }
        // Only fragments that are already attached get the list. If the next page does not exist
        // yet, its initView reads getCatalog itself.
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof LongTextFragment) {
                ((LongTextFragment) fragment).setCatalog(catalog);
            }
        }
        ((LongTextWriteActivity) requireActivity()).goToNextPage(0);
    }
}
