/*
 * Hosts a two-page long-text writing flow: a catalog page followed by the text page, shown in a
 * ViewPager2 with swiping turned off so pages change only through goToNextPage. The right-hand
 * title text opens HistoryRecordsActivity and is shown only on the first page. A back press leaves
 * at once from the first page. From the second page, a confirmation dialog appears unless a
 * refresh event labelled LONG_TEXT_FINISH has arrived over RxBus. The activity registers with
 * RxBus in initView and unregisters in onDestroy.
 */
package com.mg.aiway.aiui.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.R;
import com.mg.aiway.aiui.fragment.LongTextCatalogFragment;
import com.mg.aiway.aiui.fragment.LongTextFragment;
import com.mg.aiway.binding.LongTextWriteActivityBinding;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.ui.adapter.FragmentListStateAdapter;
import com.mg.aiway.ui.dialog.BottomDialog;
import com.mg.aiway.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class LongTextWriteActivity extends BaseVBActivity<LongTextWriteActivityBinding> {


    /**
     * Set to true only by onRefresh and never reset. After one finish event, every later back
     * press on page 1 exits without the dialog.
     */
    boolean longTextFinished = false;

    private void setupViewPager() {
        List<Fragment> listFragments = new ArrayList<>();
        // 创建多个Fragment实例，并添加到列表中
        listFragments.add(LongTextCatalogFragment.newInstance());
        listFragments.add(LongTextFragment.newInstance());
        // Page order follows list order: position 0 is the catalog and position 1 is the text
        // fragment.
        FragmentListStateAdapter adapter = new FragmentListStateAdapter(getSupportFragmentManager(), getLifecycle(),listFragments);

        // Bind the adapter to the ViewPager2
        getBinding().viewPager.setAdapter(adapter);

        getBinding().viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTitleVisibility(position);
            }
        });
        // With only two pages, a limit of 2 keeps both fragments alive while the other one is
        // shown.
        getBinding(). viewPager.setOffscreenPageLimit(2);
        // Swipes are disabled, so only setCurrentItem calls such as goToNextPage move between
        // pages.
        getBinding(). viewPager.setUserInputEnabled(false);
    }
    private void onExitConfirm(BottomDialog dialog, View v) {
        finish();
        slideToRight();
    }

    private void updateTitleVisibility(int position){
        // Any position other than 0 or 1 leaves the right-hand text as it was.
        switch (position){
            case 0:
                this.getBinding().titleBar.rightTv.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.getBinding().titleBar.rightTv.setVisibility(View.GONE);
                break;
        }
    }
    public void goToNextPage(int positon){
        // Moves one page past the given position. ViewPager2 clamps an index past the last page to
        // the last page, so goToNextPage(1) stays on page 1.
        this.getBinding().viewPager.setCurrentItem(positon+1);
    }


    @Override
    protected void initView() {
        RxBus.get().register(this);
        ImmersionBar.with(this).titleBar(getBinding().titleBar.titleBar)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(false)
                .keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        getBinding().titleBar.titleTv.setText("长文本写作");
        getBinding().titleBar.rightTv.setText("历史记录");

        setupViewPager();
        getBinding().titleBar.backIv.setOnClickListener(this::onViewClicked);
        getBinding().titleBar.rightTv.setOnClickListener(this::onViewClicked);
    }

    /**
     * Left empty. The back icon's click is set in initView to go through onViewClicked and
     * onBackPressed instead.
     */
    @Override
    protected  void initBackButton(){

    }
    @Override
    public void onBackPressed() {
        // The default back behaviour is not called; every exit here goes through finish and
        // slideToRight.
        int position = getBinding().viewPager.getCurrentItem();
        switch (position){
            case 0:
                finish();
                slideToRight();
                break;
            case 1:
                if(longTextFinished){
                    finish();
                    slideToRight();
                }else{
                    // Only confirming the dialog closes the screen, through onExitConfirm.
                    DialogUtils.showExitDialog(this, "退出后将需要重新生成", (BottomDialog dialog, View v) -> onExitConfirm(dialog,v));
                }
                break;
        }

    }
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.m_right_tv){
            Intent it = new Intent(this, HistoryRecordsActivity.class);
            startActivity(it);
        }else if(id == R.id.m_back_iv){
            // The title back icon follows the same rules as the system back button, including the
            // dialog.
            onBackPressed();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Delivered on the main thread, so longTextFinished is written only there. Labels other than
     * LONG_TEXT_FINISH are ignored.
     */
    @Subscribe(tags = @Tag("refresh"), thread = EventThread.MAIN_THREAD)
    public void onRefresh(SessionState event) {
        if (event.label.equals("LONG_TEXT_FINISH")) {
            longTextFinished = true;
        }
    }


}
