/*
 * Shows the user's invitations, either as a list or as an empty layout with a hint. onCreateView
 * inflates the layout and shows the empty state when UserManager reports no invites. showHistory
 * takes a list, copies it into history and builds the adapter on its first non-empty call. The
 * handler switches between the same two states through MSG_SHOW_LIST, which carries a Bills, and
 * MSG_SHOW_EMPTY. All of these touch views found in onCreateView, so they must run after it.
 */
package com.mg.aiway.aiui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mg.aiway.R;
import com.mg.aiway.api.BillApi;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.network.bean.Bills;
import com.mg.aiway.ui.adapter.InvitedAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 我的邀请Fragment
 */
public class InvitedFragment extends Fragment {

    /**
     * Values of Message.what that the handler switches on.
     */
    private static final int MSG_SHOW_LIST = 1;
    private static final int MSG_SHOW_EMPTY = 2;

    private static final int MSG_RESERVED = 3;
    ConstraintLayout emptyLayout;
    InvitedAdapter invitedAdapter;
    RecyclerView recyclerView;
    View rootView;

    BillApi tabIndicator;
    private List<Bills.HistoryBean> history = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_LIST:
                    // 有数据，显示列表
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    // obj must be a Bills, or the cast throws.
                    Bills data = (Bills) msg.obj;
                    List<Bills.HistoryBean> list = data.getHistory();
                    if (list == null || list.isEmpty()) {
                        // 数据为空，显示空状态
                        showEmptyState();
                    } else {
                        // This branch needs invitedAdapter to exist already, and it gives the
                        // adapter the message's list directly instead of copying it into history.
                        invitedAdapter.setBeans(list);
                        recyclerView.setAdapter(invitedAdapter);
                        invitedAdapter.notifyDataSetChanged();
                    }
                    break;
                case MSG_SHOW_EMPTY:
                    // 无数据，显示空状态
                    showEmptyState();
                    break;
            }
        }
    };

    /**
     * 根据本地用户信息决定显示状态
     * 用于 onCreateView 中的判断
     */
    private void updateEmptyState() {
        // Acts only when there are no invites; otherwise the layout keeps the visibility set in
        // XML.
        if (!UserManager.getInstance().hasInvites()) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            TextView hint = rootView.findViewById(R.id.hint);
            hint.setText("您还没有邀请~");
        }
    }

    /**
     * 显示空状态
     */
    private void showEmptyState() {
        emptyLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        TextView hint = rootView.findViewById(R.id.hint);
        hint.setText("您还没有邀请~");
    }

    /**
     * 显示邀请历史列表
     */
    public void showHistory(List<Bills.HistoryBean> historyList) {
        if (historyList == null || historyList.isEmpty()) {
            // 没有邀请记录，显示空状态
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            TextView hint = rootView.findViewById(R.id.hint);
            hint.setText("您还没有邀请~");
        } else {
            // 显示邀请列表
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            // Refilling the one history list lets an adapter created earlier keep reading it, so a
            // notify is enough.
            history.clear();
            history.addAll(historyList);

            // The adapter and layout manager are set up only once; later calls just notify.
            if (invitedAdapter == null) {
                invitedAdapter = new InvitedAdapter(requireActivity());
                invitedAdapter.setBeans(history);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(invitedAdapter);
            }
            invitedAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes from XML are not applied.
        rootView = inflater.inflate(R.layout.fragment_invited, null);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        updateEmptyState();

        return rootView;
    }
}
