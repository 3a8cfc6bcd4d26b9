/*
 * Shows a two-pane browser of drawing prompt groups read from the local ai_curses.data JSON, with
 * groups on the left and entries on the right. At load the right pane lists the entries of every
 * group joined together. Tapping a group selects it, shows its type name and narrows the right
 * pane to that group's entries.
 */
package com.mg.aiway.aiui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiway.binding.AiDrawCursesBinding;
import com.mg.aiway.network.bean.AiCursesBean;
import com.mg.aiway.adapter.CursesAdapter;
import com.mg.aiway.adapter.SubCursesAdapter;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AIDrawCursesActivity extends BaseVBActivity<AiDrawCursesBinding> {
    /**
     * Flattened entries of all groups, filled once in loadCurses and used as the right pane's
     * first content.
     */
    private List<AiCursesBean.ListDTOX> curses=new ArrayList<>();
    private CursesAdapter adapter;

    private SubCursesAdapter cursesView;

    private void loadCurses() {
        String json = FileUtil.readJson(this, "ai_curses.data");
        // When the JSON string is empty nothing is set up, so adapter and cursesView stay null and
        // no tap can reach onCurseClicked.
        if (!StringUtil.isEmpty(json)) {
            List<AiCursesBean> list = GsonUtils.jsonToList(json, AiCursesBean.class);
            adapter = new CursesAdapter(this);
            adapter.setItems(list);
            adapter.setOnItemClickListener(this::onCurseClicked);
            getBinding().leftList.setLayoutManager(new LinearLayoutManager(this));
            getBinding().leftList.setAdapter(adapter);
            // Entries keep group order; e.g. groups holding 3 and 2 entries give 5 entries,
            // starting with the first group's three.
            for (AiCursesBean bean : list){
                curses.addAll(bean.getList());
            }
            cursesView = new SubCursesAdapter(this);
            cursesView.setItems(curses);
            getBinding().rightList.setLayoutManager(new LinearLayoutManager(this));
            getBinding().rightList.setAdapter(cursesView);
        }

    }

    /**
     * Marks the group and shows its name and entries on the right (all groups' entries until a tap).
     */
    private void onCurseClicked(RecyclerView parent, View convertView, int position) {
        adapter.selectItem(position);
        getBinding().typeText.setText(adapter.getItem(position).getTypeName());
        cursesView.setItems(adapter.getItem(position).getList());
    }

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().titleBar.containerLayout);
        loadCurses();
    }
}
