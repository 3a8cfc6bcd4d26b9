/*
 * Runs the membership purchase screen: it loads the membership packages, shows them in a grid,
 * applies an optional time-limited coupon to the first package, and starts payment. Packages
 * arrive through ProductFetcher, or from a bundled encrypted file if that fails. Both paths then
 * signal the handler, which sorts the list, binds the grid and checks for a coupon. Payment goes
 * one of two ways. On the "xiaomi2" channel, an order is created on the server and then handed to
 * the MiCommplatform SDK, whose result comes back through finishPayProcess and may start a polling
 * query of the order. Any other channel calls PayOrderHelper or PayOrderHelperAlt directly.
 */
package com.mg.aiway.aiui.activity.mine;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.mg.aiway.AppConstants;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.ApiClient;
import com.mg.aiway.api.ProductFetcher;
import com.mg.aiway.api.StatusChecker;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.api.callback.ResultCallback;
import com.mg.aiway.api.callback.ToggleListener;
import com.mg.aiway.binding.ActivityChargeBinding;
import com.mg.aiway.config.AccountManager;
import com.mg.aiway.config.AnalyticsWrapper;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.config.VipManager;
import com.mg.aiway.base64.PayOrderHelper;
import com.mg.aiway.base64.PayOrderHelperAlt;
import com.mg.aiway.event.SessionState;
import com.mg.aiway.manager.bean.ChargeInfo;
import com.mg.aiway.network.bean.CouponInfos;
import com.mg.aiway.ui.adapter.VipAdapter;
import com.mg.aiway.ui.dialog.AgreementDialog;
import com.mg.aiway.ui.dialog.ConfirmDialog;
import com.mg.aiway.ui.dialog.EquityDialog;
import com.mg.aiway.ui.dialog.PayDialog;
import com.mg.aiway.ui.dialog.UseCouponDialog;
import com.mg.aiway.utils.Base64DES;
import com.mg.aiway.utils.CommonSetting;
import com.mg.aiway.utils.FileUtil;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.xiaomi.gamecenter.appjoint.MiCommplatform;
import com.xiaomi.gamecenter.appjoint.OnPayProcessListener;
import com.xiaomi.gamecenter.appjoint.entry.MiBuyInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnPayProcessListener so that the MiCommplatform SDK can report the outcome of
 * miUniPay back to finishPayProcess on this same instance.
 */
public class VipCenterActivity extends BaseVBActivity<ActivityChargeBinding> implements OnPayProcessListener {

    /**
     * Whether the membership agreement is ticked; payment is blocked behind AgreementDialog until
     * this is true.
     */
    boolean agreeChecked = false;
    private static final int MSG_ALIPAY = 2;
    private static final int MSG_WXPAY = 3;
    private static final int MSG_RETRY_QUERY = 4;
    /**
     * Package list; after the handler's 1000 message it is sorted so the highest-priced package
     * sits at index 0, and all coupon logic targets that index.
     */
    private List<ChargeInfo> chargeInfos = new ArrayList<>();
    /**
     * Set when a stored coupon is still unexpired, but handleExit also sets it to mark that the
     * exit coupon prompt has already been offered once.
     */
    boolean couponValid = false;
    /**
     * Grid position last tapped; only position 0 gets the coupon discount applied to the displayed
     * pay price.
     */
    int selectedIndex = 0;
    CouponInfos coupon;
    /**
     * Both hold prices as strings; payPrice is what is charged, originPrice is the undiscounted
     * price sent alongside it to the order and pay helpers.
     */
    String payPrice, originPrice;
    /**
     * outTradeNo is filled by createOrder's server reply and later read by queryOrderStatus;
     * productId follows the selected package.
     */
    String outTradeNo, productId;
    VipAdapter chargeAdapter;
    /**
     * True while the coupon-discounted first package is selected, and passed to createOrder to
     * decide the ".coupon" product code suffix.
     */
    boolean couponSelected = false;
    /**
     * Maps a price, formatted with Utils.setFormat and pattern "0", to a product id, so that
     * startPay can find the product for a discounted price that matches no package's own price.
     */
    HashMap<String, String> priceProductIds = new HashMap<>();
    /**
     * Coupon amount subtracted when position 0 is tapped; it stays "0" until updateCouponView
     * copies in an unexpired coupon's price.
     */
    String couponPrice;

    /**
     * Bubble sort, done in place by getPrice (not the promotion price), that puts the higher
     * prices first and returns the same list instance; a null list yields a new empty list, and a
     * price that cannot be parsed throws NumberFormatException.
     */
    private static List<ChargeInfo> sortByPriceDesc(List<ChargeInfo> list) {

        if (list == null) {
            return new ArrayList<>();
        }

        // Each pass moves the smallest remaining price to the end. For example, prices 10, 30, 20
        // become 30, 10, 20 after the first swap, then 30, 20, 10 in the same pass.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = 1; j < list.size() - i; j++) {
                Double right = Double.valueOf(Double.parseDouble(list.get(j - 1).getPrice()));
                Double left = Double.valueOf(Double.parseDouble(list.get(j).getPrice()));
                if (right.compareTo(left) < 0) {
                    ChargeInfo tmp = list.get(j - 1);
                    list.set(j - 1, list.get(j));
                    list.set(j, tmp);
                }
            }
        }

        return list;
    }

    /**
     * Sets up the title bar, registers for bus events, starts the package load and a user info
     * refresh, and builds the tip text with coloured, bold and clickable ranges.
     */
    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().includeTitle.titleLayout);
        // Registration is needed for onRefresh to receive "refresh" events, and is undone in
        // onDestroy.
        RxBus.get().register(this);
        getBinding().includeTitle.mTitleTv.setText("会员中心");
        // Starting at "0" means a tap on position 0 before any coupon is applied charges the full
        // promotion price, e.g. "30" minus 0 gives "30.0".
        couponPrice = "0";
        loadChargeList();
        AccountManager.getInstance(this).refreshUserInfo("", null);
        String tip = new String("1、开通会员后不支持退款，请试用满意后再购买。(虚拟产品不支持退款，详情请查看《消费者权益保护法》)\n" +
                "2、会员享有权益，点击查看。\n" +
                "3、若开通会员后10分钟内会员仍然没有到账，请跳转会员中心界面刷新会员或联系客服。\n" +
                "4、会员时长中,1个月=30天。\n" +
                "5、如有其他疑问，请联系客服");

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tip);
        // The span start and end values are character offsets into tip, so any edit to the tip
        // text must move these ranges with it or the styling lands on the wrong characters.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF3661")), 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 39, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 60, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The two ClickableSpan fields open the law text dialog and the equity dialog; the same
        // ranges are also made bold and blue.
        spannableStringBuilder.setSpan(consumerLawSpan, 39, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(rightsSpan, 60, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), 39, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5490FF")), 60, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the ClickableSpan ranges in tipTv would not respond to taps.
        getBinding().tipTv.setMovementMethod(LinkMovementMethod.getInstance());

        getBinding().tipTv.setText(spannableStringBuilder);
        getBinding().membershipAgreementTv.setText(Html.fromHtml("开通前请阅读《<font color='#F2A825'>会员协议</font>》"));

        getBinding().includeTitle.mBackIv.setOnClickListener(this::onViewClicked);
        getBinding().agreeIv.setOnClickListener(this::onViewClicked);
        getBinding().payTv.setOnClickListener(this::onViewClicked);
        getBinding().payLl.setOnClickListener(this::onViewClicked);
        getBinding().membershipAgreementTv.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void initBackButton() {
        
    }

    /**
     * Reads a coupon cached as JSON under "vip_coupon". A cached coupon that is unexpired is
     * shown. A missing, unparsable-to-null or expired coupon is dropped from preferences, and a
     * fresh one is requested from the server.
     */
    private void checkSavedCoupon() {
        String content = (String) SPUtils.get("vip_coupon", "");
        if (StringUtil.isEmpty(content)) {
            couponValid = false;
            fetchCoupon();
        } else {
            coupon = new Gson().fromJson(content, CouponInfos.class);
            if (coupon== null) {
                couponValid = false;
                SPUtils.remove("vip_coupon");
                fetchCoupon();
                return;
            }
            if (StringUtil.isEmpty(coupon.end_time)) {
                coupon.end_time = "0";
            }
            // end_time is in seconds, so the clock is divided by 1000. For example, end_time 1000
            // with the clock at 1500 s gives -500, which counts as expired. An empty end_time
            // becomes "0" and so is always expired.
            long timeLeft = Long.parseLong(coupon.end_time) - System.currentTimeMillis()/1000;
            if (timeLeft < 0) {
                couponValid = false;
                SPUtils.remove("vip_coupon");
                fetchCoupon();
            } else {
                couponValid = true;
                updateCouponView();
            }
        }
    }

    /**
     * Asks the server (request code "1128") for the status of the order in outTradeNo, using the
     * uid stored under "xiaomi_uid".
     */
    private void queryOrderStatus() {
        String uid = (String) SPUtils.get("xiaomi_uid", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("out_trade_no", outTradeNo);
        params.put("uid", uid);
        ApiClient.post(this, "1128", new Gson().toJson(params), new ResultCallback() {
            @Override
            public void onFailed(String msg) {
                dismissLoading();
                showToast("查询失败，请联系客服!");
            }

            @Override
            public void onSuccess(String entity) {
                try {
                    JSONObject result = new JSONObject(entity);
                    JSONObject result1 = result.getJSONObject("result");
                    // Only "TRADE_SUCCESS" ends the wait: it resets the consume count, posts
                    // "pay_vip_success" (which this activity's onRefresh also receives for
                    // analytics) and refreshes the user info.
                    if ("TRADE_SUCCESS".equals(result1.getString("orderStatus"))) {
                        dismissLoading();
                        CommonSetting.instance().setConsumeNums(0);
                        RxBus.get().post("refresh", new SessionState("pay_vip_success"));
                        AccountManager.getInstance(VipCenterActivity.this).refreshUserInfo("payVip", null);
                        showToast("支付成功!");
                    }
                } catch (JSONException e) {
                    // Only a reply that cannot be parsed schedules another query, one second
                    // later, through the handler's MSG_RETRY_QUERY case, which calls this method
                    // again.
                    handler.sendEmptyMessageDelayed(MSG_RETRY_QUERY, 1000);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads packages, and both outcomes post message 1000 so the handler sorts and binds the list
     * on the main thread.
     */
    private void loadChargeList() {
        ProductFetcher fetcher = new ProductFetcher(this);
        fetcher.fetchProducts(new ProductFetcher.ProductCallback() {
            @Override
            public void onProductsLoaded(List<ChargeInfo> products) {
                chargeInfos = products;
                VipManager.getInstance().setChargeInfos(chargeInfos);
                for (int i = 0; i < chargeInfos.size(); i++) {
                    // Registers each package's promotion price as a lookup key for its product id;
                    // only the success path fills this map and VipManager.
                    priceProductIds.put(Utils.setFormat("0", chargeInfos.get(i).getPromotionPrice()), chargeInfos.get(i).productId);
                }
                handler.sendEmptyMessage(1000);
            }

            @Override
            public void onFailed(String error) {
                // Fallback reads "charge.data", decrypts it with Base64DES and a fixed key, and
                // parses it as the package list.
                String data = Base64DES.decrypt(FileUtil.readJson(VipCenterActivity.this, "charge.data"), "charge");
                Gson gson = new Gson();
                chargeInfos = gson.fromJson(data, new TypeToken<List<ChargeInfo>>(){}.getType());
                handler.sendEmptyMessage(1000);
            }
        });
    }

    /**
     * Requests coupons through StatusChecker and keeps the first one, but only adds a price map
     * entry here; the coupon panel is shown by updateCouponView.
     */
    private void fetchCoupon() {
        StatusChecker checker = new StatusChecker(this);
        checker.checkAccess(new ResultCallback() {
            @Override
            public void onSuccess(String entity) {
                Gson gson = new Gson();
                CouponInfos couponInfos = gson.fromJson(entity, CouponInfos.class);
                if (couponInfos.coupo != null && couponInfos.coupo.size() > 0) {
                    coupon = couponInfos.coupo.get(0);
                    // Discounted price of the top package. For example, 30 minus a coupon of 10
                    // gives 20.0, so the formatted key for 20 resolves to the top package's
                    // product id. This line reads index 0, so it relies on the package list
                    // already being loaded.
                    float price = Float.parseFloat(chargeInfos.get(0).getPromotionPrice()) - Float.parseFloat(coupon.price);
                    String price1 = "" + price;
                    priceProductIds.put(Utils.setFormat("0", price1), chargeInfos.get(0).getProductId());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * The system back key takes the same path as the title bar back icon.
     */
    @Override
    public void onBackPressed() {
        handleExit();
    }
    /**
     * Opens the payment method chooser; the chosen type is 1 for one method, and any other value
     * is taken as the alternative by startPay and createOrder.
     */
    private void showPayChooser() {
        PayDialog dialog = new PayDialog(this);
        dialog.setItemListener(payType -> startPay(payType));
        dialog.show();
    }
    /**
     * Creates a server order (request code "1127") for the amount given, then queues an SDK
     * purchase for the new order number through the handler.
     */
    private void createOrder(int payType, String money, boolean useCoupon) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        // fee and originPrice are formatted with "#.##"; productName carries the product id chosen
        // in startPay or in the coupon dialog path.
        params.put("fee", Utils.setFormat("#.##", money + ""));//订单的金额
        params.put("originPrice", Utils.setFormat("#.##", originPrice+""));
        params.put("neednotifyadd", "1");
        params.put("productName", productId);
        ApiClient.post(this, "1127", new Gson().toJson(params), new ResultCallback() {
            @Override
            public void onSuccess(String entity) {
                try {
                    JSONObject object = new JSONObject(entity);
                    outTradeNo = object.getString("out_trade_no");
                    Message msg = new Message();
                    // payType 1 maps to MSG_WXPAY (channel "WXWAP"), and every other type maps to
                    // MSG_ALIPAY (channel "ALIPAY").
                    if (payType == 1) {
                        msg.what = MSG_WXPAY;
                    } else {
                        msg.what = MSG_ALIPAY;
                    }
                    MiBuyInfo localMiBuyInfo = new MiBuyInfo();
                    // The ".coupon" product code is used only when the coupon panel is visible and
                    // the caller asked for the coupon; otherwise the plain product id is bought.
                    if (getBinding().getCouponLl.getVisibility() == View.VISIBLE && useCoupon) {
                        localMiBuyInfo.setProductCode(productId + ".coupon");
                    } else {
                        localMiBuyInfo.setProductCode(productId);
                    }
                    localMiBuyInfo.setQuantity(1);
                    localMiBuyInfo.setCpOrderId(outTradeNo);
                    msg.obj = localMiBuyInfo;
                    // Handing the purchase to the handler makes the SDK call run from
                    // handleMessage, which is skipped if the activity is finishing.
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * On the first exit attempt without a valid coupon, a logged-in non-VIP user is shown the
     * coupon offer once; VIPs, logged-out users and any later attempt simply finish.
     */
    private void handleExit() {
        if (couponValid) {
            finish();
        } else {
            // Setting this flag makes the next back press finish, even if the coupon dialog is
            // dismissed.
            couponValid = true;
            if (VipManager.getInstance().isVip() || !UserManager.getInstance().isLogin()) {
                finish();
            } else {
                showCouponDialog();
            }
        }
    }

    /**
     * Offers the stored coupon against the top package; with no coupon, exit just finishes.
     */
    private void showCouponDialog() {
        if (coupon == null) {
            finish();
            return;
        }
        // Records under "ShowCoupou" that the coupon offer was displayed.
        SPUtils.put("ShowCoupou", true);
        UseCouponDialog couponDialog = new UseCouponDialog(this);
        couponDialog.setCoupon(coupon);
        couponDialog.setChargeInfo(chargeInfos.get(0));
        couponDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        couponDialog.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemsClick(int payType) {
                if (!UserManager.getInstance().isLogin()) {
                    Utils.goLogin(VipCenterActivity.this);
                    return;
                }
                dismissLoading();
                String price = chargeInfos.get(0).promotionPrice;
                // Float arithmetic on strings. For example, "30" minus "10" gives "20.0", which is
                // both shown and charged.
                String discountPrice = "" + (Float.parseFloat(chargeInfos.get(0).getPromotionPrice()) - Float.parseFloat(coupon.price));
                if (selectedIndex == 0)
                    getBinding().payTv.setText(discountPrice);
                // Same split as startPay, but always for the top package with the discounted
                // price, and createOrder is asked to apply the coupon product code.
                if("xiaomi2".equals(AppConstants.appChannel)) {
                    Utils.showPayTip(VipCenterActivity.this, payType,new ItemClickListener() {
                        @Override
                        public void onItemsClick(int index) {
                            if (index == 1) {
                                if(MiCommplatform.getInstance().getLoginInfo() != null){
                                    createOrder(payType, discountPrice, true);
                                }else {
                                    showToast("长时间未登录，请重新登录");
                                }
                            }
                        }
                    });
                } else {
                    Utils.showPayTip(VipCenterActivity.this, payType, new ItemClickListener() {
                        @Override
                        public void onItemsClick(int index) {
                            if (index == 1) {
                                if (payType == 1) {
                                    PayOrderHelper.getInstance(VipCenterActivity.this).pay(chargeInfos.get(0).getProductId(), "1", Double.parseDouble(discountPrice), Double.parseDouble(price), 1, VipCenterActivity.this);
                                } else {
                                    PayOrderHelperAlt.getInstance(VipCenterActivity.this).pay(chargeInfos.get(0).getProductId(), "1", Double.parseDouble(discountPrice), Double.parseDouble(price), 1, VipCenterActivity.this);
                                }
                            }
                        }
                    });
                }
            }
        });
        couponDialog.show();
    }

    /**
     * Starts the SDK purchase on the given channel; results arrive in finishPayProcess because
     * this activity is passed as the listener.
     */
    private void payWithXiaomi(MiBuyInfo localMiBuyInfo, String payChannel) {
        try {
            // payChannel 为小米支付渠道：WXWAP 或 ALIPAY
            MiCommplatform.getInstance().miUniPay(this, localMiBuyInfo, this, payChannel, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs after a payment method is chosen, and acts only when the confirmation tip returns index
     * 1.
     */
    private void startPay(int payType) {

        if("xiaomi2".equals(AppConstants.appChannel)) {
            Utils.showPayTip(VipCenterActivity.this, payType, new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    if (index == 1) {

                        // Switches productId to the mapped product when the formatted pay price
                        // has an entry, e.g. a discounted 20.0 resolves to the top package;
                        // otherwise the selected package's id stays.
                        if (priceProductIds.get(Utils.setFormat("0", payPrice)) != null) {
                            productId = priceProductIds.get(Utils.setFormat("0", payPrice));
                        }

                        // The order is created only while the SDK still reports login info;
                        // otherwise the user is asked to log in again.
                        if(MiCommplatform.getInstance().getLoginInfo() != null){
                            createOrder(payType, payPrice, couponSelected);

                        }else {
                            showToast("长时间未登录，请重新登录");
                        }
                    }
                }
            });

        } else {
            // Channels other than "xiaomi2" skip the server order and the SDK, and pay through
            // PayOrderHelper for type 1 or PayOrderHelperAlt otherwise.
            Utils.showPayTip(VipCenterActivity.this, payType, new ItemClickListener() {
                @Override
                public void onItemsClick(int index) {
                    if (index == 1) {
                        if (payType == 1) {
                            PayOrderHelper.getInstance(VipCenterActivity.this).pay(productId, "1", Double.parseDouble(payPrice), Double.parseDouble(originPrice), 1, VipCenterActivity.this);
                        } else {
                            PayOrderHelperAlt.getInstance(VipCenterActivity.this).pay(productId, "1", Double.parseDouble(payPrice), Double.parseDouble(originPrice), 1, VipCenterActivity.this);
                        }
                    }
                }
            });
        }
    }

    /**
     * Main thread dispatcher for the SDK purchase, order status polling and package list
     * completion.
     */
    @SuppressLint("HandlerLeak")
    final
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops any message that arrives while the activity is finishing, so no payment or UI
            // update starts on a closing screen.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                // 发起支付宝支付
                case MSG_ALIPAY: {
                    MiBuyInfo localMiBuyInfo = (MiBuyInfo) msg.obj;
                    payWithXiaomi(localMiBuyInfo, "ALIPAY");
                }
                break;
                // 发起微信支付
                case MSG_WXPAY: {
                    MiBuyInfo localMiBuyInfo = (MiBuyInfo) msg.obj;
                    payWithXiaomi(localMiBuyInfo, "WXWAP");
                }
                break;
                case MSG_RETRY_QUERY:
                    queryOrderStatus();
                    break;
                // 套餐列表加载完成
                case 1000:
                    // Sorting must come before binding and before the coupon check, because both
                    // treat index 0 as the highest-priced package.
                    chargeInfos = sortByPriceDesc(chargeInfos);
                    bindChargeList();
                    checkSavedCoupon();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Selects the first package by default, fills the grid, and recomputes prices when another
     * cell is tapped.
     */
    private void bindChargeList() {
        if (chargeInfos.size() > 0) {
            payPrice = chargeInfos.get(0).getPromotionPrice();
            getBinding().payTv.setText(payPrice);
            originPrice = payPrice;
            productId = chargeInfos.get(0).getProductId();
        }
        chargeAdapter = new VipAdapter(this);
        chargeAdapter.setChargeList(chargeInfos);
        getBinding().vipGv.setAdapter(this.chargeAdapter);
        getBinding().vipGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the cell that is already selected does nothing, so the price shown is
                // not recalculated twice.
                if (chargeAdapter.selectedPosition != position) {
                    selectedIndex = position;
                    payPrice = chargeInfos.get(position).getPromotionPrice();
                    originPrice = payPrice;
                    productId = chargeInfos.get(position).getProductId();


                    // Position 0 subtracts couponPrice. For example, "30" with couponPrice "10"
                    // charges "20.0" while originPrice stays "30".
                    if (position == 0) {
                        originPrice = chargeInfos.get(0).promotionPrice;
                        payPrice = "" + (Float.parseFloat(chargeInfos.get(0).getPromotionPrice()) - Float.parseFloat(couponPrice));
                        couponSelected = true;
                    } else {
                        couponSelected = false;
                    }
                    getBinding().payTv.setText(payPrice);
                    chargeAdapter.selectedPosition = position;
                    chargeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shows or hides the coupon panel. For an unexpired coupon it fills in the price fields and
     * the product mapping, applies the discount if position 0 is selected, and starts the
     * countdown.
     */
    @SuppressLint("SetTextI18n")
    private void updateCouponView() {

        // VIP users never see the coupon panel.
        if (VipManager.getInstance().isVip()) {
            getBinding().getCouponLl.setVisibility(View.GONE);
            return;
        }
        ChargeInfo chargeInfo = chargeInfos.get(0);
        // Price after the coupon, e.g. "30" minus "10" gives "20.0", formatted with "#.##" for
        // display.
        String finalMoney = String.valueOf(Float.parseFloat(chargeInfo.getPromotionPrice()) - Float.parseFloat(coupon.price));
        getBinding().getCouponLl.setVisibility(View.VISIBLE);
        getBinding().couponPriceTv.setText(""+ Utils.setFormat("#.##", coupon.price));
        getBinding().couponPriceTv2.setText(""+ Utils.setFormat("#.##", finalMoney));
        getBinding().couponOriginalCostTv.setText(""+ Utils.setFormat("#.##", chargeInfo.getPromotionPrice()));
        if (StringUtil.isEmpty(coupon.end_time)) {
            coupon.end_time = "0";
        }
        // Same seconds-based expiry check as checkSavedCoupon; an expired coupon hides the panel
        // and leaves prices untouched.
        long timeLeft = Long.parseLong(coupon.end_time) - System.currentTimeMillis()/1000;
        if (timeLeft < 0) {
            getBinding().getCouponLl.setVisibility(View.GONE);
        } else {
            couponPrice = coupon.price;
            String price = "" + (Float.parseFloat(chargeInfos.get(0).getPromotionPrice()) - Float.parseFloat(coupon.price));
            // Lets startPay map the discounted price back to the top package's product id.
            priceProductIds.put(Utils.setFormat("0", price), chargeInfos.get(0).getProductId());
            if (selectedIndex == 0) {
                originPrice =chargeInfo.promotionPrice;
                payPrice = finalMoney;
                couponSelected = true;
                getBinding().payTv.setText(payPrice);
            } else {
                couponSelected = false;
            }
            // The coupon's full lifetime picks the countdown format: under one day the day field
            // is hidden, and one day or more shows days too.
            long duration = Long.parseLong(coupon.end_time) - Long.parseLong(coupon.start_time);
            DynamicConfig.Builder builder = new DynamicConfig.Builder();
            if (duration < 60*60) {
                builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            } else if (duration < 24*60*60) {
                builder.setShowDay(false).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            } else {
                builder.setShowDay(true).setShowHour(true).setShowMinute(true).setShowSecond(true).setShowMillisecond(false);
            }
            DynamicConfig theme = builder
                    .build();
            getBinding().couponTimeTv.dynamicShow(theme);
            // timeLeft is in seconds and the view takes milliseconds, so 90 s left starts a 90000
            // ms countdown.
            getBinding().couponTimeTv.start(timeLeft*1000);
            getBinding().couponTimeTv.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // When the countdown ends, a "coupon_over" event is posted on the "refresh"
                    // bus.
                    RxBus.get().post("refresh", new SessionState("coupon_over"));
                }
            });
        }

    }

    /**
     * Shows a message for the SDK result codes handled here; only -4006 leads to a follow-up, and
     * unlisted codes are ignored.
     */
    @Override
    public void finishPayProcess(int code, @Nullable String arg1) {
        // 小米支付 SDK 返回的结果码
        switch (code) {
            case -4005:
                showToast("支付取消!");
                break;
            case -4000:
                showToast("支付失败!");
                break;
            case -4006:
                // This code starts a loading view and polls the order status after one second, via
                // MSG_RETRY_QUERY.
                showLoading("查询支付结果中，请稍等");
                handler.sendEmptyMessageDelayed(MSG_RETRY_QUERY, 1000);
                break;
            case -4002:
                showToast("参数错误!");
                break;
            case -1001:
                showToast("点太快了,请休息一下!");
                break;
            default:
                break;
        }
    }

    /**
     * Removing every queued message stops pending pay or retry queries from running after
     * destruction, and the bus registration from initView is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);
        RxBus.get().unregister(this);
    }

    /**
     * Receives "refresh" bus events on the main thread, for example the "pay_vip_success" that
     * queryOrderStatus posts.
     */
    @Subscribe(
            tags = {@Tag("refresh")},
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(SessionState se) {
        String label = se.label;
        if (label.equals("coupon_get")) {
            updateCouponView();
        } else if (label.equals("pay_vip_success")) {
            // Fills in the channel if it is empty before the purchase is reported to analytics
            // with the current payPrice.
            if (StringUtil.isEmpty(AppConstants.appChannel)) {
                AppConstants.appChannel = Utils.getAppChannel();
            }
            AnalyticsWrapper.getInstance().activePay(this, payPrice);
        } else if (label.equals("userinfo")){
        }
    }

    /**
     * Opens the membership equity dialog from the tip text; it can be dismissed by touching
     * outside it.
     */
    ClickableSpan rightsSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            EquityDialog dialog = new EquityDialog(VipCenterActivity.this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    };
    /**
     * Shows the consumer protection law excerpt from the tip text in a confirm dialog with a
     * single acknowledge button.
     */
    ClickableSpan consumerLawSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            ConfirmDialog dialog = new ConfirmDialog(VipCenterActivity.this);
            dialog.setTitleText("消费者权益保护法");
            dialog.setMessage("第二十五条 经营者采用网络、电视、电话、邮购等方式销售商品，消费者有权自收到商品之日起七日内退货，且无需说明理由，但下列商品除外：\n" +
                    "（一）消费者定作的；\n" +
                    "（二）鲜活易腐的；\n" +
                    "（三）在线下载或者消费者拆封的音像制品、计算机软件等数字化商品；\n" +
                    "（四）交付的报纸、期刊。");
            dialog.setPositiveButton("知道了", R.drawable.bg_tip, R.color.white, null);
            dialog.show();
        }
    };

    /**
     * One click handler for the back icon, the agreement checkbox, both pay controls and the
     * agreement link, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_back_iv:
                handleExit();
                break;
            // Toggles the agreement flag and keeps the check icon in step with it.
            case R.id.m_agree_iv:
                if (agreeChecked) {
                    agreeChecked = false;
                    getBinding().agreeIv.setImageResource(R.mipmap.icon_unchoose);
                } else {
                    getBinding().agreeIv.setImageResource(R.mipmap.icon_choose);
                    agreeChecked = true;
                }
                break;
            case R.id.m_pay_tv:
            case R.id.pay_ll:
                // Paying needs a logged-in user first, then agreement, in that order.
                if (!UserManager.getInstance().isLogin()) {
                    Utils.goLogin(this);
                } else {
                    // If the agreement is unticked, confirming in AgreementDialog ticks it and
                    // continues straight to the payment chooser.
                    if (!agreeChecked) {
                        AgreementDialog agreementDialog = new AgreementDialog(VipCenterActivity.this);
                        agreementDialog.setListener(new ToggleListener() {
                            @Override
                            public void onReset() {
                                getBinding().agreeIv.setImageResource(R.mipmap.icon_choose);
                                agreeChecked = true;
                                showPayChooser();
                            }
                        });
                        agreementDialog.show();
                    } else {
                        showPayChooser();
                    }
                }
                break;
            case R.id.membership_agreement_tv:
                // Opens the membership agreement page in HelpActivity under the title "会员协议".
                HelpActivity.startWithTitle(this, "会员协议", "www.agreement.example/newapp/default/#/pages/agreement/agreement?app=AI文案鱼&abb=ExampleCo&c=ExampleCompany&type=xz&appid=YOUR_APP_ID");
                break;
            default:
                break;
        }
    }

}
