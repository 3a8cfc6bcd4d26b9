/*
 * Shows the logged-in user's consumption records in a list and lets the user request an invoice
 * for some of them from a bottom dialog. initView sets up the adapter and its listeners, then
 * loads the bills. The BillApi callback stores the history and posts message 1000 to
 * messageHandler, which hands the list to the adapter. A failure posts message 2000 carrying text
 * for a toast. Tapping a record of type 12, 13 or 14 opens a dialog prefilled from that record;
 * its apply button checks the inputs, builds a request map and submits it through FeedbackApi.
 * historyList, invoiceType and headerType are shared between the list callbacks, the dialog's
 * toggle listeners and the submit handler.
 */
package com.mg.aiway.aiui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.BillApi;
import com.mg.aiway.api.FeedbackApi;
import com.mg.aiway.binding.ActivityBillsBinding;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.network.bean.Bills;
import com.mg.aiway.ui.adapter.BillAdapter;
import com.mg.aiway.ui.dialog.BottomDialog;
import com.mg.aiway.utils.StringUtil;
import com.mg.baseutils.toast.ToastUtils;
import logging.core.util.Logger;

import java.util.HashMap;
import java.util.List;

/**
 * Binds the bill list screen; all list refreshes and error toasts go through messageHandler rather
 * than directly from the network callbacks.
 */
public class BillsActivity extends BaseVBActivity<ActivityBillsBinding> {
    /**
     * Null until the first successful load with at least one record; onBillClicked indexes it by
     * the adapter position, so it must stay in step with what the adapter shows.
     */
    List<Bills.HistoryBean> historyList;
    /**
     * Filled from the dialog's inputs each time apply is tapped, so they hold the values of the
     * most recent submit attempt, including ones that failed the completeness check.
     */
    String personName, personNum, idCard, personEmail, enterpriseName, taxId, enterpriseEmail, enterpriseNumber, enterprisePhone, enterpriseAddress, openBank, bankAccount, pendingNote;
    /**
     * Set by the ordinary/special toggles and sent as invoice_type; it lives on the activity, so
     * its value carries over from one opened dialog to the next.
     */
    int invoiceType = 1; // 1普通发票 2增值发票

    String fallbackName;
    /**
     * Overwritten with "1" (enterprise) or "2" (person) every time a dialog is built, and again by
     * each header tap; the submit handler only compares it against "1".
     */
    String headerType = "企业单位";

    /**
     * Created in initView before setAdapterListeners runs, which needs it to be non-null.
     */
    BillAdapter invoiceAdapter;

    /**
     * Built during field initialisation on the main thread, so it uses that thread's Looper and
     * its callback may touch views.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // A reply can arrive after the user has left the screen; skipping it avoids updating
            // an adapter or showing a toast for a closing activity.
            if (BillsActivity.this.isFinishing()) {
                return false;
            }
            // Message 1000 means historyList was just replaced; 2000 carries a non-empty error
            // string in obj.
            if (msg.what == 1000) {
                invoiceAdapter.setRecords(historyList);
                invoiceAdapter.notifyDataSetChanged();
            } else if (msg.what == 2000) {
                String str = (String) msg.obj;
                ToastUtils.showToast(BillsActivity.this, str);
            }
            return false;
        }
    });

    @Override
    protected void initView() {
        // Pads the title bar container for the immersive status bar before the title text is set.
        applyImmersionBarSimple(getBinding().includeTitle.containerLayout);
        getBinding().includeTitle.titleTv.setText("消费记录");

        invoiceAdapter = new BillAdapter(this);
        getBinding().mBillLv.setAdapter(invoiceAdapter);
        // While the adapter has no rows, for example before a load or after a load returned no
        // records, the empty layout is shown instead of the list.
        getBinding().mBillLv.setEmptyView(getBinding().mEmptyLl);
        setAdapterListeners();
        // When logged out no request is made, so the list stays empty and the empty view remains.
        if (UserManager.getInstance().isLogin()) {
            loadBills();
        }
    }

    private void onBillClicked(int position) {
        Logger.debug("position:" + position + ";getType = " + historyList.get(position).getType());
        // Only these three record types can be invoiced; taps on any other type do nothing beyond
        // the debug log.
        if ("12".equals(historyList.get(position).getType()) || "13".equals(historyList.get(position).getType())
                || "14".equals(historyList.get(position).getType())) {
            showInvoiceDialog(this, historyList.get(position));
        }
    }

    /**
     * The position is not used; every row opens the same feedback type screen.
     */
    private void openFeedBack(int position) {
        Intent intent = new Intent();
        intent.setClass(this, FeedBackTypeActivity.class);
        startActivity(intent);
    }

    private void loadBills() {
        BillApi api = new BillApi(BillsActivity.this);
        api.fetchBills(new BillApi.BillCallback() {
            @Override
            public void onSuccess(Bills data) {
                // An empty history returns early, so historyList and the adapter keep whatever
                // they held before; nothing clears a previously loaded list.
                if (data.getHistory().size() == 0) {
                    return;
                }
                historyList = data.getHistory();
                // The list is assigned before the message is sent, so the handler always sees the
                // new list when it handles 1000.
                messageHandler.sendEmptyMessage(1000);
            }

            @Override
            public void onFailed(String msg) {
                // Failures with an empty message are dropped silently, with no toast.
                if (!StringUtil.isEmpty(msg)) {
                    Message message = new Message();
                    message.obj = msg;
                    message.what = 2000;
                    messageHandler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Every call builds a new dialog, looks up its views and attaches fresh listeners that close
     * over the given record; the record's state decides whether apply is offered.
     */
    public void showInvoiceDialog(Activity context, Bills.HistoryBean bean) {
        BottomDialog.BottomDialogBuilder<?> builder = new BottomDialog.BottomDialogBuilder<>(context);
        builder.setContentView(R.layout.dialog_invoice)
                .setHeight(80)
                .setAnimStyle(R.style.BottomAnimStyle)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setOnClick(R.id.close_iv, (dialog, v) -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });

        // The lookups below come from the builder's content view, so they only work once
        // setContentView has run above.
        LinearLayout l_disable = (LinearLayout) builder.findViewById(R.id.status_ll);
        TextView disableDesc = (TextView) builder.findViewById(R.id.status_tv);
        ImageView ivDis = (ImageView) builder.findViewById(R.id.input_disable_iv);

        TextView tv_account = (TextView) builder.findViewById(R.id.heading_type_enterprise);
        TextView tv_count = (TextView) builder.findViewById(R.id.heading_type_person);
        TextView tv_invoice = (TextView) builder.findViewById(R.id.ordinary_invoice_tv);
        TextView supin_tv = (TextView) builder.findViewById(R.id.special_invoice_tv);
        // The dialog always opens with ordinary invoice highlighted, whatever invoiceType
        // currently holds.
        setToggleSelected(1, tv_invoice, supin_tv);

        LinearLayout personInfo = (LinearLayout) builder.findViewById(R.id.person_ll);
        LinearLayout enterpriseInfo = (LinearLayout) builder.findViewById(R.id.enterprise_ll);
        // The enterprise and person header taps mirror each other: each sets headerType, swaps the
        // two buttons' styles and shows only its own input section.
        tv_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerType = "1";
                tv_account.setBackgroundResource(R.drawable.rect_theme_7);
                tv_account.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
                tv_count.setBackgroundResource(R.drawable.rect_e6e6e6_7);
                tv_count.setTextColor(ContextCompat.getColor(v.getContext(), R.color.third_color));
                personInfo.setVisibility(View.GONE);
                enterpriseInfo.setVisibility(View.VISIBLE);
            }
        });
        tv_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headerType = "2";
                tv_count.setBackgroundResource(R.drawable.rect_theme_7);
                tv_count.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));
                tv_account.setBackgroundResource(R.drawable.rect_e6e6e6_7);
                tv_account.setTextColor(ContextCompat.getColor(v.getContext(), R.color.third_color));
                personInfo.setVisibility(View.VISIBLE);
                enterpriseInfo.setVisibility(View.GONE);
            }
        });
        // The first argument is the person header button, which ordinary selection makes visible
        // again after special selection hid it.
        tv_invoice.setOnClickListener(v -> selectOrdinaryInvoice(tv_count, tv_invoice, supin_tv, v));
        // The second argument is the enterprise header button, which special selection clicks
        // programmatically so the enterprise form is shown.
        supin_tv.setOnClickListener(v -> selectSpecialInvoice(tv_count, tv_account, tv_invoice, supin_tv, v));

        // These locals share names with the activity's fields, which is why the apply handler
        // writes the fields through BillsActivity.this.
        EditText personNum = (EditText) builder.findViewById(R.id.person_num_et);
        EditText personName = (EditText) builder.findViewById(R.id.person_name_et);
        EditText idCard = (EditText) builder.findViewById(R.id.person_card_et);
        EditText personEmail = (EditText) builder.findViewById(R.id.person_mailbox_et);

        EditText enterprizeName = (EditText) builder.findViewById(R.id.enterprise_name_et);
        EditText taxId = (EditText) builder.findViewById(R.id.enterprise_tax_et);
        EditText enterprizeEmail = (EditText) builder.findViewById(R.id.enterprise_mailbox_et);
        EditText enterprizeNum = (EditText) builder.findViewById(R.id.enterprise_num_et);
        EditText enterprisePhone = (EditText) builder.findViewById(R.id.enterprise_phone_et);
        EditText enterpriseAddress = (EditText) builder.findViewById(R.id.enterprise_address_et);
        EditText openBank = (EditText) builder.findViewById(R.id.enterprise_bank_et);
        EditText bankAccount = (EditText) builder.findViewById(R.id.enterprise_bank_num_et);
        TextView apply = (TextView) builder.findViewById(R.id.apply_for);

        // State "1" (under review) and "3" (issued) hide apply and show the disabled marker; "2"
        // (rejected) shows the reason in red and keeps apply visible so the user can resubmit.
        if ("1".equals(bean.getState())) {
            disableDesc.setText("开票审核中");
            disableDesc.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.title_color));
            apply.setVisibility(View.GONE);
            l_disable.setVisibility(View.VISIBLE);
            ivDis.setVisibility(View.VISIBLE);
        } else if ("2".equals(bean.getState())) {
            disableDesc.setText("驳回原因：" + bean.getState_msg());
            disableDesc.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.red));
            apply.setVisibility(View.VISIBLE);
            l_disable.setVisibility(View.VISIBLE);
            ivDis.setVisibility(View.GONE);
        } else if ("3".equals(bean.getState())) {
            disableDesc.setText("发票开具成功，请在邮箱中查收。如有疑问请联系客服");
            disableDesc.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.title_color));
            apply.setVisibility(View.GONE);
            l_disable.setVisibility(View.VISIBLE);
            ivDis.setVisibility(View.VISIBLE);
        } else {
            l_disable.setVisibility(View.GONE);
            ivDis.setVisibility(View.GONE);
        }


        // Only "1" selects the enterprise form; any other value, including null, falls through to
        // the person form.
        if ("1".equals(bean.getHeader_type())) {
            headerType = "1";
            tv_account.setBackgroundResource(R.drawable.rect_theme_7);
            tv_account.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.white));
            tv_count.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            tv_count.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.third_color));
            personInfo.setVisibility(View.GONE);
            enterpriseInfo.setVisibility(View.VISIBLE);
        } else {
            headerType = "2";
            tv_count.setBackgroundResource(R.drawable.rect_theme_7);
            tv_count.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.white));
            tv_account.setBackgroundResource(R.drawable.rect_e6e6e6_7);
            tv_account.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.third_color));
            personInfo.setVisibility(View.VISIBLE);
            enterpriseInfo.setVisibility(View.GONE);
        }

        // The record's title, email and phone prefill both forms, so switching header type keeps
        // those values.
        enterprizeName.setText(bean.getHeader_title());
        taxId.setText(bean.getTax_id());
        enterprizeEmail.setText(bean.getEmail());
        enterprizeNum.setText(bean.getPhone());

        personNum.setText(bean.getPhone());
        personName.setText(bean.getHeader_title());
        personEmail.setText(bean.getEmail());


        // Optional fields are filled and shown only when the record has a value; otherwise they
        // keep the layout's default visibility.
        if (StringUtil.isNotEmpty(bean.getEnterprise_phone())) {
            enterprisePhone.setText(bean.getEnterprise_phone());
            enterprisePhone.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(bean.getEnterprise_address())) {
            enterpriseAddress.setText(bean.getEnterprise_address());
            enterpriseAddress.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(bean.getOpen_bank())) {
            openBank.setText(bean.getOpen_bank());
            openBank.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(bean.getBank_account())) {
            bankAccount.setText(bean.getBank_account());
            bankAccount.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(bean.getId_card())) {
            idCard.setText(bean.getId_card());
            idCard.setVisibility(View.VISIBLE);
        }

        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are copied to the activity fields before validation, so a rejected
                // attempt still overwrites them.
                BillsActivity.this.personNum = personNum.getText().toString();
                BillsActivity.this.personName = personName.getText().toString();
                BillsActivity.this.idCard = idCard.getText().toString();
                BillsActivity.this.personEmail = personEmail.getText().toString();

                enterpriseName = enterprizeName.getText().toString();
                BillsActivity.this.taxId = taxId.getText().toString();
                enterpriseEmail = enterprizeEmail.getText().toString();
                enterpriseNumber = enterprizeNum.getText().toString();
                BillsActivity.this.enterprisePhone = enterprisePhone.getText().toString();
                BillsActivity.this.enterpriseAddress = enterpriseAddress.getText().toString();
                BillsActivity.this.openBank = openBank.getText().toString();
                BillsActivity.this.bankAccount = bankAccount.getText().toString();

                // These four keys go with every request; the header-specific keys below are added
                // only after the matching checks pass.
                HashMap<String, Object> map = new HashMap<>();
                map.put("bill_id", bean.getBill_id());
                map.put("out_trade_no", bean.getTradeno());
                map.put("fee", bean.getFee());
                map.put("invoice_type", invoiceType);

                if ("1".equals(headerType)) {
                    // Only exactly empty strings are rejected; phone, address, bank and account
                    // stay optional and are sent even when empty.
                    if ("".equals(enterpriseName) || "".equals(BillsActivity.this.taxId) || "".equals(enterpriseEmail) || "".equals(enterpriseNumber)) {
                        showToast("请填写完整的信息!");
                        return;
                    }
                    map.put("header_type", headerType);
                    map.put("header_title", enterpriseName);
                    map.put("tax_id", BillsActivity.this.taxId);
                    map.put("email", enterpriseEmail);
                    map.put("phone", enterpriseNumber);
                    map.put("enterprise_phone", BillsActivity.this.enterprisePhone);
                    map.put("enterprise_address", BillsActivity.this.enterpriseAddress);
                    map.put("open_bank", BillsActivity.this.openBank);
                    map.put("bank_account", BillsActivity.this.bankAccount);
                } else {
                    // For a person header the ID card is optional; name, email and phone are
                    // required.
                    if ("".equals(BillsActivity.this.personNum) || "".equals(BillsActivity.this.personName) || "".equals(BillsActivity.this.personEmail)) {
                        showToast("请填写完整的信息!");
                        return;
                    }
                    map.put("header_type", headerType);
                    map.put("header_title", BillsActivity.this.personName);
                    map.put("email", BillsActivity.this.personEmail);
                    map.put("phone", BillsActivity.this.personNum);
                    map.put("id_card", BillsActivity.this.idCard);
                }

                // The loading indicator is dismissed in both callbacks, so each outcome clears it.
                showLoading("申请中...");
                FeedbackApi feedbackApi = new FeedbackApi(v.getContext());
                feedbackApi.submitForm(map, new ResultCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // On success the whole activity finishes, which also dismisses the dialog;
                        // on failure only the dialog is closed and the user stays on the list.
                        showToast("申请成功");
                        dismissLoading();
                        finish();
                    }

                    @Override
                    public void onFailed(String msg) {
                        showToast("申请失败");
                        dismissLoading();
                        builder.dismiss();
                    }
                });
            }
        });
        builder.show();
    }

    /**
     * Sets the type, restores the person header's visibility and highlights the ordinary button;
     * the view argument is not read.
     */
    private void selectOrdinaryInvoice(TextView tv_person, TextView tv_count, TextView tv_sup, View v) {
        invoiceType = 1;
        tv_person.setVisibility(View.VISIBLE);
        setToggleSelected(invoiceType, tv_count, tv_sup);
    }

    // A special invoice is only issued to enterprises, so the person header is hidden
    private void selectSpecialInvoice(TextView tv_person, TextView tv_enterprise, TextView tv_count, TextView tv_sup, View v) {
        invoiceType = 2;
        tv_person.setVisibility(View.INVISIBLE);
        // performClick runs the enterprise listener, which sets headerType to "1" and switches the
        // visible form, so a special invoice is always submitted with enterprise fields.
        tv_enterprise.performClick();
        setToggleSelected(invoiceType, tv_count, tv_sup);
    }

    /**
     * A type of 2 highlights the second view; any other value, including 1, highlights the first.
     */
    private void setToggleSelected(int type, TextView tv_count, TextView tv_sup) {
        if (2 == type) {
            tv_count.setSelected(false);
            tv_sup.setSelected(true);
        } else {
            tv_count.setSelected(true);
            tv_sup.setSelected(false);
        }
    }

    /**
     * The row click goes to the invoice dialog and the adapter's second listener goes to feedback,
     * both by adapter position.
     */
    public void setAdapterListeners() {
        invoiceAdapter.setItemClickListener(position -> onBillClicked(position));
        invoiceAdapter.setListener(position -> openFeedBack(position));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any queued 1000 or 2000 messages so none are handled after destruction.
        messageHandler.removeCallbacksAndMessages(null);
    }
}
