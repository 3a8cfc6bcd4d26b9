/*
 * Builds a fill-in form from the CreaterInfo list passed in the launching intent, collects the
 * user's entries and sends them on to ResultShowActivity. Entries live in one of two shared
 * stores, chosen by whether the first CreaterInfo has a key: keyValues keyed by field key, or
 * promptValues indexed by promptIndex. Every view builder and listener writes into whichever store
 * applies. The create button validates that store, checks login, runs the request-help check and
 * then goToResult packs the store into a ParamsInfos. The teach link rebuilds the form prefilled
 * with example text, and a Handler turns posted messages into result navigation or error tips.
 */
package com.mg.aiway.aiui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.mine.VipCenterActivity;
import com.mg.aiway.api.callback.IntStateCallback;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.binding.CreaterActivityBinding;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.network.bean.CreaterInfo;
import com.mg.aiway.network.bean.ParamsInfos;
import com.mg.aiway.ui.adapter.TableAdapter;
import com.mg.aiway.ui.dialog.BottomDialog;
import com.mg.aiway.utils.GsonUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.mg.aiway.widget.ChineseNumberEditText;
import com.mg.baseutils.toast.ToastUtils;
import com.mg.baseutils.widget.GridViewForScrollView;
import logging.core.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Form screen whose layout is driven entirely by the "creaters" intent extra; initView must fill
 * the value stores and requiredKeys before buildCreaterViews runs, because the views write into
 * them.
 */
public class CreaterActivity extends BaseVBAILoadActivity<CreaterActivityBinding> {
    /**
     * Values for index mode (first creater has no key), one slot per top-level creater, addressed
     * by each creater's promptIndex; filled with nulls in initView so set() is legal.
     */
    List<String> promptValues = new ArrayList();
    /**
     * Values for key mode, one entry per field key; initView seeds every key with "" and the views
     * overwrite them as the user edits.
     */
    HashMap<String, String> keyValues = new HashMap();
    /**
     * Expanded or collapsed state of optional groups, keyed by promptId, so every optional group
     * on the screen shares this one entry.
     */
    HashMap<String, Boolean> expandStates = new HashMap();
    /**
     * Keys that must be non-empty before creating; only used in key mode.
     */
    List<String> requiredKeys = new ArrayList<>();
    /**
     * Form definition read from the intent; initView reads element 0 without a size check, so the
     * list must be non-empty.
     */
    List<CreaterInfo> creaters;

    /**
     * Reacts to messages by their what code; since it is a field it may receive posts at any time,
     * hence the isFinishing guard and the cleanup in onDestroy.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Messages arriving while the activity is finishing are dropped, so no dialog or new
            // activity is opened on a closing screen.
            if (isFinishing()) {
                return false;
            }
            // Code 1000 carries the result text: an empty result shows a tip, otherwise it is
            // stored in result and opened in ResultShowActivity.
            if (msg.what == 1000) {
                String resultStr = (String) msg.obj;
                dismissLoading();
                if (StringUtil.isEmpty(resultStr)) {
                    Utils.showTip(CreaterActivity.this, "创作内容违规，请重试!", "取消", "知道了", null);
                } else {
                    result = resultStr;
                    Intent resultIntent = new Intent();
                    resultIntent.setClass(CreaterActivity.this, ResultShowActivity.class);
                    resultIntent.putExtra("result", result);
                    CreaterActivity.this.startActivity(resultIntent);
                }
            } else if (msg.what == 2500) {
                String errorMsg = (String) msg.obj;
                Utils.showTip(CreaterActivity.this, errorMsg, "取消", "知道了", null);
                dismissLoading();
            } else if (msg.what == 3000) {
                String errorStr = (String) msg.obj;
                if (errorStr.length() > 15) {
                    int length = errorStr.length();
                    // Strings of 16 or more characters are cut to the first six, "..." and the
                    // last six; for example a 20-character string shows characters 0 to 5, then
                    // "...", then characters 14 to 19.
                    Utils.showTip(CreaterActivity.this, "'" + errorStr.substring(0, 6) + "..." + errorStr.substring(length - 6, length) + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                } else {
                    Utils.showTip(CreaterActivity.this, "'" + errorStr + "'以上内容含有违规，请修改后重试!", "取消", "知道了", null);
                }
            }
            return false;
        }
    });

    /**
     * title and promptId come from the intent; result is only filled from a code 1000 message.
     */
    String title, result, promptId;
    private boolean hasEmptyTeachStr = false;

    @Override
    protected void initView() {
        // keyboardEnable with ADJUST_RESIZE makes the content shrink above the soft keyboard, so
        // lower input boxes stay reachable while typing.
        ImmersionBar.with(this).titleBar(getBinding().includeTitle.container).statusBarDarkFont(true).navigationBarDarkIcon(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        title = getIntent().getStringExtra("title");
        promptId = getIntent().getStringExtra("promptId");
        // Unchecked cast of the serializable extra; every later step assumes it is a non-empty
        // List of CreaterInfo.
        creaters = (List<CreaterInfo>) getIntent().getSerializableExtra("creaters");
        getBinding().includeTitle.titleTv.setText(title);
        getBinding().includeTitle.rightTv.setText("历史记录");
        getBinding().teachTv.setText(Html.fromHtml("不知道写什么？看看<font color='#F1445D'>教学</font>"));
        // Key mode is decided by element 0 alone: types 1 and 2 contribute their own key, any
        // other type contributes the keys of its children.
        if (creaters.get(0).key != null) {
            for (CreaterInfo creater : creaters) {
                int type = creater.type;
                if (type == 1 || type == 2) {
                    keyValues.put(creater.key, "");
                } else {
                    for (CreaterInfo createrInfo : creater.createrInfos) {
                        keyValues.put(createrInfo.key, "");
                    }
                }
            }
        }
        // Must be present before any optional-group click, because the click listener unboxes the
        // result of get and a missing entry would fail there.
        expandStates.put(promptId, false);
        // Pads promptValues with one null per creater; with three creaters it becomes [null, null,
        // null], letting views call set(promptIndex, ...) in any order.
        promptValues.addAll(Arrays.asList(new String[creaters.size()]));
        if (creaters.get(0).key != null) {
            for (CreaterInfo creater : creaters) {
                int type = creater.type;
                // Required fields are every table (type 1) and starred text inputs (type 2);
                // children of type 3 groups are never added, so they stay optional.
                if (type == 1 || (type == 2 && creater.isShowStar)) {
                    requiredKeys.add(creater.key);
                }
            }
        }
        // First build runs without teach text, so inputs start empty and tables start on their
        // first option.
        buildCreaterViews(false);
        getBinding().includeTitle.rightTv.setOnClickListener(this::onViewClicked);
        getBinding().includeTitle.backIv.setOnClickListener(this::onViewClicked);
        getBinding().mCreateTv.setOnClickListener(this::onViewClicked);
        getBinding().teachTv.setOnClickListener(this::onViewClicked);
    }

    /**
     * Rebuilds the whole form; with isTeach true, every text input is prefilled with its teachStr
     * and that text is written straight into the value store.
     */
    private void buildCreaterViews(boolean isTeach) {
        // Clearing first means a teach rebuild replaces the form instead of appending a second
        // copy below the first.
        getBinding().layout.removeAllViews();
        getBinding().layout.removeAllViewsInLayout();
        for (int i2 = 0; i2 < creaters.size(); i2++) {
            CreaterInfo creater = creaters.get(i2);
            // Latches true once any top-level creater has no teachStr; it is only ever set, never
            // reset, across rebuilds.
            if (!hasEmptyTeachStr) {
                if (StringUtil.isEmpty(creater.teachStr)) {
                    hasEmptyTeachStr = true;
                }
            }
            int type = creater.type;
            // Types other than 1, 2 and 3 produce no view and are skipped silently.
            if (type == 2) {
                addInputView(i2, creater, isTeach);
            } else if (type == 1) {
                addTableView(i2, creater, isTeach);
            } else if (type == 3) {
                addOptionalGroup(i2, creater, isTeach);
            }
        }
    }

    /**
     * Adds a collapsible group whose body holds a text input for each type 2 child; children of
     * other types get no view.
     */
    private void addOptionalGroup(int i2, CreaterInfo creater, boolean isTeach) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_optional_info, null);
        LinearLayout titleLayout = view.findViewById(R.id.m_title_ll);
        ImageView arrowView = view.findViewById(R.id.m_optional_arrow_iv);
        LinearLayout contentLayout = view.findViewById(R.id.m_optional_ll);
        LinearLayout optionalLayout = view.findViewById(R.id.m_optional_layout);
        // Children are built with createInputView, which returns the view instead of adding it to
        // the top-level layout, so they land inside the group body.
        for (int i3 = 0; i3 < creater.createrInfos.size(); i3++) {
            CreaterInfo createrInfo = creater.createrInfos.get(i3);
            if (createrInfo.type == 2) {
                optionalLayout.addView(createInputView(i3, createrInfo, isTeach));
            }
        }
        // Toggles between expanded (downward arrow, body visible) and collapsed (right arrow, body
        // gone) and records the new state in expandStates.
        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!expandStates.get(promptId)) {
                    expandStates.put(promptId, true);
                    arrowView.setImageResource(R.mipmap.icon_triangle_bottom);
                    contentLayout.setVisibility(View.VISIBLE);
                    return;
                }
                expandStates.put(promptId, false);
                arrowView.setImageResource(R.mipmap.icon_triangle_right);
                contentLayout.setVisibility(View.GONE);
            }
        });
        // The group is appended after the fields built before it, keeping the order of the
        // creaters list.
        getBinding().layout.addView(view);
    }

    /**
     * Adds a single-choice option grid; the first option is selected into the store at build time,
     * so tables always start with a value.
     */
    private void addTableView(int index, CreaterInfo creater, boolean teach) {
        // Building any table view hides buildSetupLl.
        getBinding().buildSetupLl.setVisibility(View.GONE);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_table, null);
        View space = view.findViewById(R.id.space);
        TextView nameTv = view.findViewById(R.id.m_name_tv);
        ImageView starIv = view.findViewById(R.id.m_star_iv);
        GridView gridView = (GridViewForScrollView) view.findViewById(R.id.m_table_gv);
        ConstraintLayout customCl = view.findViewById(R.id.custom_cl);
        ChineseNumberEditText input = view.findViewById(R.id.m_input_et);
        TextView sizeTv = view.findViewById(R.id.m_size_tv);
        // The spacer appears only above the view for the first creater, adding top padding to the
        // form.
        if (index == 0) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }
        nameTv.setText(creater.title);
        if (creater.isShowStar) {
            starIv.setVisibility(View.VISIBLE);
        } else {
            starIv.setVisibility(View.GONE);
        }
        // Stores infos[0] as the default choice, so infos must have at least one element; a
        // rebuild resets the choice to this first option.
        if (creater.key != null) {
            keyValues.put(creater.key, creater.infos[0]);
        } else {
            promptValues.set(creater.promptIndex, creater.infos[0]);
        }
        TableAdapter adapter = new TableAdapter(this);
        adapter.setItems(creater.infos);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view2, int position, long id) {
                // Only redraws the grid when the checked cell actually changes.
                if (adapter.checkedIndex != position) {
                    adapter.checkedIndex = position;
                    adapter.notifyDataSetChanged();
                }
                String s = creater.infos[position];
                // The option labelled 自定义 opens a free-text box instead of storing the label
                // itself.
                if ("自定义".equals(s)) {
                    // A zero limit is replaced by 20 on the CreaterInfo itself, so the box and its
                    // counter use 20 from then on.
                    if (creater.limit == 0) {
                        creater.limit = 20;
                    }
                    input.setMaxLength(creater.limit);
                    customCl.setVisibility(View.VISIBLE);
                    if (creater.key != null) {
                        // Picking the custom entry stores the text already in the box, so a
                        // required table field fails validation while it is empty.
                        keyValues.put(creater.key, input.getText().toString());
                    } else {
                        promptValues.set(creater.promptIndex, input.getText().toString());
                    }
                    // Every keystroke updates the counter, for example "7/20", and copies the box
                    // text into the store, keeping the stored value in step with the custom text.
                    input.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
                        @Override
                        public void onLengthChanged(int length) {
                            sizeTv.setText(length + "/" + creater.limit);
                            if (creater.key != null) {
                                keyValues.put(creater.key, input.getText().toString());
                            } else {
                                promptValues.set(creater.promptIndex, input.getText().toString());
                            }
                        }
                    });
                    return;
                }
                // Choosing a normal option hides the custom box and stores the option label; any
                // text left in the box is no longer used.
                customCl.setVisibility(View.GONE);
                if (creater.key != null) {
                    keyValues.put(creater.key, s);
                } else {
                    promptValues.set(creater.promptIndex, s);
                }
            }
        });
        getBinding().layout.addView(view);
    }

    /**
     * Same as addInputView but inflates layout_input2 with no spacer and returns the view, so the
     * caller decides where it goes.
     */
    private View createInputView(int index, CreaterInfo creater, boolean teach) {
        Logger.log(GsonUtils.beanToJson(creater));
        // Each input built sets the teach link visibility from its own teachStr, so the input
        // built last decides whether the link shows.
        if (StringUtil.isEmpty(creater.teachStr)) {
            getBinding().teachTv.setVisibility(View.GONE);
        } else {
            getBinding().teachTv.setVisibility(View.VISIBLE);
        }
        View input = LayoutInflater.from(this).inflate(R.layout.layout_input2, null);
        TextView nameTv = input.findViewById(R.id.m_name_tv);
        ImageView starIv = input.findViewById(R.id.m_star_iv);
        EditText edtInput = input.findViewById(R.id.m_input_et);
        TextView sizeTv = input.findViewById(R.id.m_size_tv);
        nameTv.setText(creater.title);
        if (creater.isShowStar) {
            starIv.setVisibility(View.VISIBLE);
        } else {
            starIv.setVisibility(View.GONE);
        }
        edtInput.setHint(creater.hintStr);
        // In teach mode the example text is stored at once, because setText here runs before the
        // TextWatcher is attached and would not otherwise reach the store.
        if (teach) {
            edtInput.setText(creater.teachStr);
            if (creater.key != null) {
                keyValues.put(creater.key, edtInput.getText().toString());
            } else {
                promptValues.set(creater.promptIndex, edtInput.getText().toString());
            }
        }
        // The counter starts at "0/limit"; the hard length cap is only applied when limit is
        // positive.
        if (creater.isLimitNumber) {
            sizeTv.setVisibility(View.VISIBLE);
            sizeTv.setText("0/" + creater.limit);
            if (creater.limit > 0) {
                InputFilter[] filters = {new InputFilter.LengthFilter(creater.limit)};
                edtInput.setFilters(filters);
            }
        } else {
            sizeTv.setVisibility(View.GONE);
        }
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For number fields, values above limit are clamped: with limit 100, typing "150"
                // is replaced by "100" and the cursor moved to the end; the setText fires this
                // callback again with 100, which is not above limit, so it stops.
                if (creater.isNumber && creater.limit > 0) {
                    try {
                        int inputNum = Integer.parseInt(s.toString());
                        if (inputNum > creater.limit) {
                            edtInput.setText("" + creater.limit);
                            edtInput.setSelection(edtInput.getText().length());
                        }
                    } catch (Exception e) {
                        // Empty or non-numeric text, such as after deleting every digit, makes
                        // parseInt throw and the clamp is skipped.
                        e.printStackTrace();
                    }
                }
                if (creater.isLimitNumber) {
                    sizeTv.setText(s.length() + "/" + creater.limit);
                }
                // The stored value is read from the EditText rather than s, so after a clamp it
                // holds the clamped text.
                if (creater.key != null) {
                    keyValues.put(creater.key, edtInput.getText().toString());
                } else {
                    promptValues.set(creater.promptIndex, edtInput.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Number-only keyboard is set after the watcher; it limits the keyboard, while the clamp
        // above limits the value.
        if (creater.isNumber) {
            edtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // inputHeight is in dp and converted to pixels for the minimum height.
        edtInput.setMinHeight(Utils.dip2px(this, creater.inputHeight));
        edtInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // While the text can scroll vertically, the parent is kept from stealing the
                // gesture, and it is released on ACTION_UP. Returning false lets the EditText
                // still handle the event.
                if (Utils.canVerticalScroll(edtInput)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        return input;
    }

    /**
     * Adds a top-level text input; the steps match createInputView except for the first-row spacer
     * and adding the view to the form directly.
     */
    private void addInputView(int index, CreaterInfo creater, boolean teach) {
        Logger.log(GsonUtils.beanToJson(creater));
        if (StringUtil.isEmpty(creater.teachStr)) {
            getBinding().teachTv.setVisibility(View.GONE);
        } else {
            getBinding().teachTv.setVisibility(View.VISIBLE);
        }
        View input = LayoutInflater.from(this).inflate(R.layout.layout_input, null);
        View space = input.findViewById(R.id.space);
        TextView nameTv = input.findViewById(R.id.m_name_tv);
        ImageView starIv = input.findViewById(R.id.m_star_iv);
        EditText edtInput = input.findViewById(R.id.m_input_et);
        TextView sizeTv = input.findViewById(R.id.m_size_tv);
        // The spacer appears only above the view for the first creater, adding top padding to the
        // form.
        if (index == 0) {
            space.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.GONE);
        }
        nameTv.setText(creater.title);
        if (creater.isShowStar) {
            starIv.setVisibility(View.VISIBLE);
        } else {
            starIv.setVisibility(View.GONE);
        }
        edtInput.setHint(creater.hintStr);
        // In teach mode the example text is stored at once, because setText here runs before the
        // TextWatcher is attached and would not otherwise reach the store.
        if (teach) {
            edtInput.setText(creater.teachStr);
            if (creater.key != null) {
                keyValues.put(creater.key, edtInput.getText().toString());
            } else {
                promptValues.set(creater.promptIndex, edtInput.getText().toString());
            }
        }
        if (creater.isLimitNumber) {
            sizeTv.setVisibility(View.VISIBLE);
            sizeTv.setText("0/" + creater.limit);
            if (creater.limit > 0) {
                InputFilter[] filters = {new InputFilter.LengthFilter(creater.limit)};
                edtInput.setFilters(filters);
            }
        } else {
            sizeTv.setVisibility(View.GONE);
        }
        // Same clamp, counter and store updates as in createInputView; any change to one should be
        // made to both.
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (creater.isNumber && creater.limit > 0) {
                    try {
                        int inputNum = Integer.parseInt(s.toString());
                        if (inputNum > creater.limit) {
                            edtInput.setText("" + creater.limit);
                            edtInput.setSelection(edtInput.getText().length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (creater.isLimitNumber) {
                    sizeTv.setText(s.length() + "/" + creater.limit);
                }
                if (creater.key != null) {
                    keyValues.put(creater.key, edtInput.getText().toString());
                } else {
                    promptValues.set(creater.promptIndex, edtInput.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (creater.isNumber) {
            edtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        edtInput.setMinHeight(Utils.dip2px(this, creater.inputHeight));
        // While the text can scroll, the parent is kept from taking the gesture until ACTION_UP,
        // and returning false leaves normal EditText handling in place.
        edtInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (Utils.canVerticalScroll(edtInput)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        // Appended in creaters order, after the fields already in the layout.
        getBinding().layout.addView(input);
    }

    /**
     * Stores the custom box text into promptValues at the creater's index, shows it in promptTv
     * and closes the dialog; it works in index mode only.
     */
    private void onTableConfirm(CreaterInfo creater, ChineseNumberEditText input, TextView promptTv, BottomDialog dialog, View view) {
        promptValues.set(creater.promptIndex, input.getText().toString());
        promptTv.setText(promptValues.get(creater.promptIndex));
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Bottom sheet variant of the option grid that writes into promptValues and mirrors the
     * current choice into promptTv.
     */
    private void showTableDialog(final TextView promptTv, final CreaterInfo creater) {
        final BottomDialog.BottomDialogBuilder builder = new BottomDialog.BottomDialogBuilder(this);
        builder.setContentView(R.layout.dialog_table);
        final TextView nameTv = (TextView) builder.findViewById(R.id.m_name_tv);
        GridView gridView = (GridViewForScrollView) builder.findViewById(R.id.m_table_gv);
        final ConstraintLayout customCl = (ConstraintLayout) builder.findViewById(R.id.custom_cl);
        final ChineseNumberEditText input = (ChineseNumberEditText) builder.findViewById(R.id.m_input_et);
        final TextView sizeTv = (TextView) builder.findViewById(R.id.m_size_tv);
        // The dialog slides up from the bottom edge.
        builder.setGravity(Gravity.BOTTOM).setAnimStyle(R.style.BottomAnimStyle).setCancelable(true).setFullWidth(true).setOnClick(R.id.close_iv, (dialog, view) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        }).setOnClick(R.id.ok_tv, (dialog, view) -> onTableConfirm(creater, input, promptTv, dialog, view));
        nameTv.setText(creater.title);
        // The first option is stored as the default as soon as the dialog opens.
        promptValues.set(creater.promptIndex, creater.infos[0]);
        TableAdapter adapter = new TableAdapter(this);
        adapter.setSelectedIndex(1);
        adapter.setItems(creater.infos);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view2, int position, long id) {
                if (adapter.checkedIndex != position) {
                    adapter.checkedIndex = position;
                    adapter.notifyDataSetChanged();
                }
                String s = creater.infos[position];
                // In the dialog the custom box only updates its counter while typing; its text
                // reaches promptValues through onTableConfirm when the ok button is pressed.
                if ("自定义".equals(s)) {
                    if (creater.limit == 0) {
                        creater.limit = 20;
                    }
                    input.setMaxLength(creater.limit);
                    customCl.setVisibility(View.VISIBLE);
                    input.setOnEditListener(new ChineseNumberEditText.OnEditListener() {
                        @Override
                        public void onLengthChanged(int length) {
                            sizeTv.setText(length + "/" + creater.limit);
                        }
                    });
                } else {
                    customCl.setVisibility(View.GONE);
                    promptValues.set(creater.promptIndex, s);
                }
                // promptTv always shows the stored value, so after picking 自定义 it keeps the
                // previous choice until confirm.
                promptTv.setText(promptValues.get(creater.promptIndex));
            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending messages so handleMessage does not run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Click dispatcher shared by the teach link, the history button, the back button and the
     * create button.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.teach_tv) {
            // Rebuilds the form with example text, replacing whatever the user had typed in text
            // inputs.
            buildCreaterViews(true);
        } else if (id == R.id.m_right_tv) {
            startActivity(new Intent(this, HistoryRecordsActivity.class));
        } else if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_create_tv) {
            // Key mode checks only the required keys, so an empty optional field passes; index
            // mode requires every slot to be non-empty, nulls included.
            if (creaters.get(0).key != null) {
                for (int i2 = 0; i2 < requiredKeys.size(); i2++) {
                    if (StringUtil.isEmpty(keyValues.get(requiredKeys.get(i2)))) {
                        ToastUtils.showToast(this, "请输入你想输入的内容！");
                        return;
                    }
                }
            } else {
                for (int i3 = 0; i3 < promptValues.size(); i3++) {
                    if (StringUtil.isEmpty(promptValues.get(i3))) {
                        ToastUtils.showToast(this, "请输入你想输入的内容！");
                        return;
                    }
                }
            }
            // Not logged in: the tip's second button (which == 1) opens login; nothing is sent.
            if (!UserManager.getInstance().isLogin()) {
                Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int which) {
                        if (which == 1) {
                            Utils.goLogin(CreaterActivity.this);
                        }
                    }
                });
            } else {
                // Creation proceeds only through onSuccess; state 3 shows a toast, state 5 shows a
                // toast and opens the VIP center, and loading is dismissed on any state change.
                Utils.writeRequestHelp(this, 1, new IntStateCallback() {
                    @Override
                    public void onStateChanged(int state) {
                        dismissLoading();
                        if (state == 3) {
                            ToastUtils.showToast(CreaterActivity.this, R.string.today_trial_procedure);
                        } else if (state == 5) {
                            ToastUtils.showToast(CreaterActivity.this, R.string.trial_procedure);
                            startActivity(new Intent(CreaterActivity.this, VipCenterActivity.class));
                        }
                    }

                    @Override
                    public void onSuccess(int consumeCount) {
                        goToResult();
                    }
                });
            }
        }
    }

    /**
     * Packs the stored entries into ParamsInfos and opens ResultShowActivity with it.
     */
    private void goToResult() {
        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.content = "";
        paramsInfos.promptId = promptId;
        paramsInfos.conditions = new ArrayList<>();
        // Wrap each prompt value in double quotes, in a copy so a repeated create does not quote twice
        List<String> quotedValues = new ArrayList<>();
        for (int i = 0; i < promptValues.size(); i++) {
            String value = promptValues.get(i);
            quotedValues.add("\"" + value + "\"");
        }
        // Key mode sends the keyValues map itself and leaves conditions empty; index mode sends
        // the quoted list.
        if (creaters.get(0).key != null) {
            paramsInfos.conditionsMap = keyValues;
        } else {
            paramsInfos.conditions = quotedValues;
        }
        Intent intent = new Intent(this, ResultShowActivity.class);
        // The ParamsInfos is passed under key_index together with a fixed key value, so
        // ParamsInfos must be serializable or parcelable for putExtra to accept it.
        intent.putExtra("key", "1038");
        intent.putExtra("key_index", paramsInfos);
        startActivity(intent);
        dismissLoading();
    }
}
