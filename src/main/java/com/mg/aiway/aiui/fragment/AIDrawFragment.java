/*
 * Screen where a user types a drawing prompt, picks a style card and an aspect ratio, and submits
 * them to generate an AI image. On creation it registers for bus events, fetches the style
 * catalogue from the server, and wires three horizontal lists and the prompt box. When the server
 * returns a single style, a built-in catalogue is used instead. The free-use counter for VIP users
 * is refetched on resume, on a "userinfo" refresh event and after each successful generation, and
 * that counter gates the submit button for VIPs. Submitting checks login, quota, prompt and style,
 * sends the request, and on success opens the result screen.
 */
package com.mg.aiway.aiui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.AIDrawCursesActivity;
import com.mg.aiway.aiui.activity.AIDrawResultActivity;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.api.AiRequester;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.binding.AiDrawBinding;
import com.mg.aiway.config.BanManager;
import com.mg.aiway.config.ConsumeManager;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.network.bean.AIDrawBean;
import com.mg.aiway.network.bean.FreeNumBean;
import com.mg.aiway.network.bean.TextBean;
import com.mg.aiway.network.bean.TxImgStyleBean;
import com.mg.aiway.ui.dialog.DialogUtils;
import com.mg.aiway.adapter.AiDrawExampleAdapter;
import com.mg.aiway.adapter.DrawStyleAdapter;
import com.mg.aiway.adapter.TextCardAdapter;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.core.util.Logger;

public class AIDrawFragment extends
        BaseVBFragment<AiDrawBinding> {
    /**
     * Style cards shown by the style list; each entry holds one style and may carry a second one
     * in mTextBean, so one card shows two styles. It is filled asynchronously by loadStyles.
     */
    ArrayList<TextBean> styleList = new ArrayList<>();
    private TextCardAdapter ratioAdapter;
    private DrawStyleAdapter styleAdapter;
    /**
     * Prompt character limit enforced by the text watcher and shown in the counter as length/255.
     */
    private final int maxLength = 255;
    /**
     * Remaining free generations for VIP users; it stays 0 until loadFreeCount parses a numeric
     * result, and a VIP cannot submit while it is 0.
     */
    private int freeCount = 0;
    private AiDrawExampleAdapter promptAdapter;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so onRefresh receives "refresh"
        // events only while the view exists.
        RxBus.get().register(this);
        initViews();
    }

    /**
     * The style request starts before the style adapter is created, and its response can arrive at
     * any later time, which is why the response paths check styleAdapter for null before notifying
     * it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        //请求样式
        loadStyles();

        String[] examples = getResources().getStringArray(R.array.ai_draw_example);
        promptAdapter = new AiDrawExampleAdapter(requireContext());
        promptAdapter.setItems(Arrays.asList(examples));
        promptAdapter.setOnItemClickListener((view, viewHolder, position) -> onPromptExampleClick(view, viewHolder, position));
        getBinding().exampleRecycler.setAdapter(promptAdapter);
        getBinding().exampleRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));

        styleAdapter = new DrawStyleAdapter(requireContext());
        styleAdapter.setItems(styleList);
        // Each style card has two tap targets: R.id.ll passes slot 1 for the card's main style and
        // R.id.ll2 passes slot 2 for its paired second style.
        styleAdapter.setOnChildClickListener(R.id.ll, (view, viewHolder, position) -> onStyleClick(view, viewHolder, position));
        styleAdapter.setOnChildClickListener(R.id.ll2, (view, viewHolder, position) -> onSubStyleClick(view, viewHolder, position));

        getBinding().styleRecycler.setAdapter(styleAdapter);
        getBinding().styleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        ratioAdapter = new TextCardAdapter(getContext());
        ratioAdapter.setItems(createRatioList());
        ratioAdapter.setOnItemClickListener((view, viewHolder, position) -> onRatioClick(view, viewHolder, position));
        getBinding().pictureScaleRecycler.setAdapter(ratioAdapter);
        getBinding().pictureScaleRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        getBinding().inputEdit.setOnTouchListener((v, event) -> onPromptTouch(v, event));
        getBinding().inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text rather than the changed range; the setText below
                // re-enters this callback, but with exactly 255 characters, so the truncation
                // branch does not run a second time.
                String text = getBinding().inputEdit.getText().toString();

                if (text.length() > maxLength) {
                    // Pasting 300 characters keeps the first 255 and shows a notice, and the
                    // counter then reads 255/255.
                    text = text.substring(0, maxLength);
                    getBinding().inputEdit.setText(text);
                    DialogUtils.showMessage(requireActivity(), null, "您输入的字数超过最大支持字数255字，已经为您截短！");
                }
                getBinding().numberText.setText(String.format("%s/%s", text.length(), maxLength));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getBinding().inputEdit.setOnTouchListener((v, event) -> onPromptEditTouch(v, event));
        getBinding().submitView.setOnClickListener(this::onClick);
        getBinding().clearText.setOnClickListener(this::onClick);
        getBinding().cursesView.setOnClickListener(this::onClick);
    }

    //选择样式
    private void onStyleClick(RecyclerView parent, View itemView, int position) {
        styleAdapter.selectItem(position, 1);
    }

    //选择样式
    private void onSubStyleClick(RecyclerView parent, View itemView, int position) {
        styleAdapter.selectItem(position, 2);
    }

    //选择比例
    private void onRatioClick(RecyclerView parent, View itemView, int position) {
        ratioAdapter.setSelectedPosition(position);
    }


    @SuppressLint("NotifyDataSetChanged")
    private void buildStyleList(List<TxImgStyleBean> data) {
        // Pairs consecutive server styles into cards: even indices open a new card and odd indices
        // attach to the card just added. For 5 styles, indices 0, 2 and 4 make three cards, 1 and
        // 3 become the second style of the first two, and the last card stays single.
        for (int i = 0; i < data.size(); i++) {
            TxImgStyleBean bean = data.get(i);
            TextBean textBean = new TextBean();
            textBean.id = bean.getStyleId();
            textBean.title = bean.getTitle();
            textBean.imgUrl = bean.getUrl();

            if (i % 2 == 0) {
                styleList.add(textBean);
            } else {
                // An odd index always follows an even one, so the last card is the one created one
                // step earlier.
                TextBean finalBean = styleList.get(styleList.size() - 1);
                finalBean.mTextBean = textBean;
            }
        }
        // Appends to styleList without clearing it, because loadStyles clears it first;
        // preselecting index 0 needs a non-empty list, which holds because loadStyles only calls
        // this with two or more styles.
        styleList.get(0).selected = true;
        if (styleAdapter != null) {
            styleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * While the prompt box can scroll vertically, asks the parent not to intercept the gesture, so
     * a drag scrolls the text instead of the page; the parent is released again on ACTION_UP.
     * Returning false lets the EditText still handle the touch itself.
     */
    private boolean onPromptTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.m_input_et) {
            // Disallow the touch request for parent scroll on touch of child view
            if (Utils.canVerticalScroll(getBinding().inputEdit)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * Same behaviour as onPromptTouch, but it matches the R.id.input_et id.
     */
    private boolean onPromptEditTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.input_et) {
            // Disallow the touch request for parent scroll on touch of child view
            if (Utils.canVerticalScroll(getBinding().inputEdit)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    private void onPromptExampleClick(RecyclerView parent, View itemView, int position) {
        if (promptAdapter.getItems() != null) {
            // Filling the box goes through the text watcher, so the counter updates and an example
            // over 255 characters is cut; the cursor is then moved to the end.
            getBinding().inputEdit.setText(promptAdapter.getItems().get(position));
            int length = getBinding().inputEdit.getText().toString().length();
            getBinding().inputEdit.setSelection(length);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
    }

    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(SessionState msg) {
        // Only the "userinfo" label triggers a refetch of the free-use counter; other labels on
        // this tag are ignored.
        if (msg.label.equals("userinfo")) {
            refreshFreeCountView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshFreeCountView();
    }

    private void refreshFreeCountView() {
        // VIP users see the free-count labels and get a fresh count one second later. Non-VIP
        // users have the labels hidden, and freeCount keeps whatever value it had.
        if (VipManager.getInstance().isVip()) {
            getBinding().aisleText.setVisibility(View.VISIBLE);
            getBinding().aisleText2.setVisibility(View.VISIBLE);
            postDelayed(this::loadFreeCount, 1000);
        } else {
            getBinding().aisleText.setVisibility(View.GONE);
            getBinding().aisleText2.setVisibility(View.GONE);
        }
    }

    private void loadStyles() {
        Map<String, Object> params = new HashMap<>();
        params.put("content", "txImgStyle");
        String jsonStr = GsonUtils.beanToJson(params);
        ApiClient.request(requireActivity(), "1018", jsonStr, 0, new ResultCallback() {
            @Override
            public void onSuccess(String data) {
                Logger.log(data);
                // Cleared before checking the response, so an empty or unparseable reply leaves no
                // style cards and only shows a toast.
                styleList.clear();
                List<TxImgStyleBean> response = GsonUtils.jsonToList(data, TxImgStyleBean.class);
                if (response == null || response.isEmpty()) {
                    showToast("请联系客服 ImgStyle is null");
                    return;
                }
                // With exactly one server style the built-in list of nine cards is used; two or
                // more go through buildStyleList.
                if (response.size() == 1) {
                    styleList.addAll(createDefaultStyles());
                    if (styleAdapter != null) {
                        styleAdapter.notifyDataSetChanged();
                    }
                    return;
                }
                buildStyleList(response);
            }
        });
    }

    private List<TextBean> createRatioList() {
        List<TextBean> data = new ArrayList<>();

        // Each ratio's text is its pixel size, which submitGeneration turns into the resolution
        // parameter; the square ratio starts selected.
        TextBean ratio1 = new TextBean(0, "方图", "768x768", R.drawable.selector_ai_draw_img_ratio_1);
        ratio1.selected = true;
        data.add(ratio1);

        TextBean ratio2 = new TextBean(0, "竖图", "768x1024", R.drawable.selector_ai_draw_img_ratio_2);
        data.add(ratio2);
        TextBean ratio3 = new TextBean(0, "横图", "1024x768", R.drawable.selector_ai_draw_img_ratio_3);
        data.add(ratio3);
        return data;
    }

    private List<TextBean> createDefaultStyles() {
        List<TextBean> data = new ArrayList<>();

        // Fallback catalogue of nine cards holding 17 styles; each of the first eight pairs a main
        // style with a second one, and the last card has none.
        TextBean ratio1 = new TextBean(401, "不限定", R.mipmap.ic_ai_draw_example, true, new TextBean(202, "怪兽风格", R.mipmap.ic_ai_draw_example_gsfg));
        data.add(ratio1);

        TextBean ratio2 = new TextBean(201, "日系动漫", R.mipmap.ic_ai_draw_example_rxdm, new TextBean(301, "游戏卡通手绘", R.mipmap.ic_ai_draw_example_yxktsh));
        data.add(ratio2);

        TextBean ratio3 = new TextBean(101, "水墨", R.mipmap.ic_ai_draw_example_sm, new TextBean(102, "概念艺术", R.mipmap.ic_ai_draw_example_gnys));
        data.add(ratio3);

        TextBean ratio4 = new TextBean(103, "油画", R.mipmap.ic_ai_draw_example_yh, new TextBean(104, "水彩画", R.mipmap.ic_ai_draw_example_sch));
        data.add(ratio4);

        TextBean ratio5 = new TextBean(106, "厚涂", R.mipmap.ic_ai_draw_example_ht, new TextBean(107, "插图", R.mipmap.ic_ai_draw_example_ct));
        data.add(ratio5);

        TextBean ratio6 = new TextBean(108, "剪纸风格", R.mipmap.ic_ai_draw_example_jzfg, new TextBean(109, "印象派", R.mipmap.ic_ai_draw_example_yxp));
        data.add(ratio6);

        TextBean ratio7 = new TextBean(110, "2.5D人物", R.mipmap.ic_ai_draw_example_rw, new TextBean(111, "肖像画", R.mipmap.ic_ai_draw_example_xxh));
        data.add(ratio7);


        TextBean ratio8 = new TextBean(112, "黑白素描", R.mipmap.ic_ai_draw_example_hbsm, new TextBean(113, "赛博朋克", R.mipmap.ic_ai_draw_example_sbpk));
        data.add(ratio8);

        TextBean ratio9 = new TextBean(114, "科幻风格", R.mipmap.ic_ai_draw_example_khfg, null);
        data.add(ratio9);

        return data;
    }

    private void loadFreeCount() {
        // Skips the request when the fragment is not visible, since this runs a second after being
        // scheduled; the response is checked again before any view is touched.
        if (!isVisible()) return;
        new AiRequester().requestFreeTimes(new ResultCallback() {
            @SuppressLint("StringFormatMatches")
            @Override
            public void onSuccess(String response) {
                if (!isVisible()) return;

                // The labels are updated through post rather than directly inside the request
                // callback.
                post(() -> showFreeCount(response));
            }

            private void showFreeCount(String response) {
                FreeNumBean bean = GsonUtils.jsonToBean(response, FreeNumBean.class);
                if (bean.getData() == null || !StringUtil.isNumeric(bean.getData().getResults())) {
                    getBinding().aisleText2.setText(getString(R.string._60s_0, "0"));
                } else {
                    // When data is null or not a number the label shows 0, but freeCount keeps
                    // its earlier value.
                    freeCount = Integer.parseInt(bean.getData().getResults());
                    getBinding().aisleText2.setText(
                            getString(R.string._60s_0, bean.getData().getResults()));
                }
            }

            @Override
            public void onFailed(String message) {
                // A failed request shows 0 on the label but leaves freeCount unchanged, so a VIP
                // with an earlier positive count can still submit.
                post(() -> showZeroFreeCount());
            }

            private void showZeroFreeCount() {
                getBinding().aisleText2.setText(getString(R.string._60s_0, "0"));
            }
        });
    }

    public void onClick(View v) {
        int id = v.getId();
        // Logged-out users go to login. VIPs need freeCount above 0, so a tap before the first
        // count arrives shows the limit toast. Non-VIPs need a positive ConsumeManager count,
        // otherwise they are sent to the VIP center.
        if (id == R.id.submit_gv) {
            if (!UserManager.getInstance().isLogin()) {
                Utils.goLogin(getActivity());
                return;
            } else {
                if (VipManager.getInstance().isVip()) {
                    if (freeCount > 0) {
                        submitGeneration();
                    } else {
                        showToast("每日使用次数已用尽!");
                        return;
                    }
                } else if (ConsumeManager.getInstance().getCount() > 0) {
                    submitGeneration();
                } else {
                    showToast("请开通会员");
                    startActivity(new Intent(requireActivity(), VipCenterActivity.class));
                    return;
                }
            }

        } else if (id == R.id.clear_tv) {
            Utils.showTip(requireActivity(), "是否要清空文本？", "取消", "清空", new ItemClickListener() {
                @Override
                public void onItemsClick(int position) {
                    // Position 1 is the second button, "清空"; choosing cancel leaves the text as it
                    // is.
                    if (position == 1) {
                        getBinding().inputEdit.setText("");
                    }
                }
            });

        } else if (id == R.id.curses_gv) {
            startActivity(new Intent(requireActivity(), AIDrawCursesActivity.class));
        }
    }

    private void submitGeneration() {
        String text = getBinding().inputEdit.getText().toString();
        // Both checks run before the loading dialog is shown, so an empty prompt or a missing
        // style leaves no dialog open.
        if (StringUtil.isEmpty(text)) {
            showToast("请输入具体描述");
            return;
        }
        TextBean style = styleAdapter.getSelectedBean();
        if (style == null) {
            showToast("请选择绘画风格");
            return;
        }
        showLoading("生成中...");
        Map<String, Object> params = new HashMap<>();
        params.put("prompt", text);
        params.put("styles", "" + style.id);
        // Turns the selected ratio text into the server's format, e.g. "1024x768" becomes
        // "1024:768".
        params.put("resolution", ratioAdapter.getSelectedItem().text.replace("x", ":"));
        new AiRequester().requestAiImage(params, new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                // Checked on the raw text before parsing: any response containing "illegalTexts"
                // is treated as rejected content. Every branch, including onFailed, dismisses the
                // loading dialog.
                if (response.contains("illegalTexts")) {
                    dismissLoading();
                    showToast("您输入的内容敏感，请重新输入");
                } else {
                    dismissLoading();
                    // Code 200 records usage through com.mg.aiway.api.ConsumeManager, written in
                    // full because the imported ConsumeManager is the config class, and then opens
                    // the result screen. Code 406 shows the ban dialog for the current user, and
                    // any other code shows the server message.
                    AIDrawBean bean = GsonUtils.jsonToBean(response, AIDrawBean.class);
                    //返回信息 成功
                    if (bean.getCode() == 200) {
                        //统计使用
                        new com.mg.aiway.api.ConsumeManager(requireActivity()).consume(4);
                        //跳转信息
                        Intent i = new Intent(requireActivity(), AIDrawResultActivity.class);
                        // The result screen receives the server's results string as TITLE and the
                        // submitted prompt as TEXT.
                        i.putExtra("TITLE", bean.getData().getResults());
                        i.putExtra("TEXT", text);
                        startActivity(i);
                        //更新可用次数
                        post(() -> refreshFreeCount());
                    } else if (bean.getCode() == 406) {
                        BanManager.getInstance().showBanDialog(requireActivity(), UserManager.getInstance().userId);
                    } else { //返回信息 失败
                        showToast(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                dismissLoading();
                showToast(message);
            }

            // Refetches the free count after a successful generation, so the VIP label and
            // freeCount reflect the attempt just used.
            private void refreshFreeCount() {
                refreshFreeCountView();
            }
        });
    }
}
