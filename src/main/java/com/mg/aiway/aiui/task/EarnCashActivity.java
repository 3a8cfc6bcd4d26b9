/*
 * Runs the promotion page: it shows invite, commission and income figures fetched from the account
 * API, a scrolling list of earnings, and lets the user share, open detail pages or ask about
 * withdrawal. loadInviteInfo fills the shared cash and totalCash fields asynchronously, and the
 * withdraw tip and the income click read them later, so before the reply arrives they are still
 * unset. Sharing goes through ShareDialog, whose callbacks drive the poster flow: choosing a
 * poster shows the layout and a loading dialog, the bitmap callback puts the QR image into it and
 * saves a snapshot, and errors hide it again.
 */
package com.mg.aiway.aiui.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.google.gson.Gson;
import com.mg.aiway.R;
import com.mg.aiway.aiui.activity.BaseVBActivity;
import com.mg.aiway.api.AccountApi;
import com.mg.aiway.api.callback.ItemClickListener;
import com.mg.aiway.binding.ActivityEarnCashBinding;
import com.mg.aiway.config.ClipboardHelper;
import com.mg.aiway.config.RemoteConfig;
import com.mg.aiway.config.UserManager;
import com.mg.aiway.network.bean.EarnInfo;
import com.mg.aiway.network.bean.InviteInfo;
import com.mg.aiway.ui.adapter.EarnMarqueeAdapter;
import com.mg.aiway.ui.dialog.EarnInfoDialog;
import com.mg.aiway.ui.dialog.ShareDialog;
import com.mg.aiway.utils.SPUtils;
import com.mg.aiway.utils.StringUtil;
import com.mg.aiway.utils.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class EarnCashActivity extends BaseVBActivity<ActivityEarnCashBinding> {

    /**
     * Marquee items, filled by Utils.initEarns in initView and handed to flipAdapter.
     */
    List<EarnInfo> earnList;
    EarnMarqueeAdapter flipAdapter;

    /**
     * Total income and withdrawable commission as text, set only by a non-empty invite reply;
     * passed to CashActivity as the "money" and "cash_money" extras.
     */
    String totalCash;
    String cash;

    /**
     * Callbacks from ShareDialog; onLinkReady, onError and onBitmap post their view work through
     * runOnUiThread, while onTypeSelected changes views directly.
     */
    ShareDialog.ShareCallback shareListener = new ShareDialog.ShareCallback() {
        @Override
        public void onLinkReady(String link) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCopyLinkTip();
                }
            });
        }

        @Override
        public void onTypeSelected(int type) {
            // The poster type makes the poster layout visible and starts a loading dialog. onBitmap
            // later fills in the QR image, dismisses the loading and saves the layout.
            if (type == ShareDialog.TYPE_POSTER) {
                getBinding().shareLayout.setVisibility(View.VISIBLE);
                showLoading("海报生成中...");
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(String message) {
            // A failed code, link, poster or share closes the poster's loading and layout.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                    getBinding().shareLayout.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onBitmap(Bitmap bitmap) {
            dismissLoading();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The QR image is set before saveBitmapToAlbum runs, so the snapshot of
                    // shareLayout includes it.
                    getBinding().qrImage.setImageBitmap(bitmap);
                    saveBitmapToAlbum();
                }
            });
        }
    };

    /**
     * Snapshots shareLayout without its background and saves it; the save callback shows a success
     * tip whose button hides the layout again. Exceptions from the snapshot or the save are only
     * printed.
     */
    private void saveBitmapToAlbum() {
        try {
            //保存图片到相册
            Bitmap viewBitmap = Utils.getViewBitmapNoBg(getBinding().shareLayout);
            Utils.onSaveBitmap(viewBitmap, this, new ItemClickListener() {
                @Override
                public void onItemsClick(int which) {
                    Utils.showSingleButtonTip(EarnCashActivity.this, "温馨提示", "保存图片成功,请到相册查看", "我知道了", 0, R.color.theme_color, new ItemClickListener() {
                        @Override
                        public void onItemsClick(int which) {
                            getBinding().shareLayout.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the notice from the withdrawable amount: "150" parses to 150 and asks the user to
     * reach 200 first, "200" or more points to customer service, and "0", also used when cash is
     * empty, or a negative value says there is no commission yet.
     */
    private void showWithdrawTip() {
        if (StringUtil.isEmpty(cash)) {
            cash = "0";
        }
        float cashMoney = Float.parseFloat(cash);
        Utils.showSingleButtonTip(this, null, cashMoney > 0 && cashMoney < 200 ? "满200才能提现，继续分享赚佣金吧" : cashMoney >= 200 ? "可在“用户中心->联系客服”联系客服提现" : "暂无佣金可提现，快去分享赚佣金吧", "我知道了", 0, R.color.theme_color, null);
    }

    private void loadInviteInfo() {
        new AccountApi(this).getCashRecords(new AccountApi.AccountCallback() {
            @Override
            public void onSuccess(String msg) {
                // An empty reply leaves the figures and fields unchanged; otherwise the parsed
                // invite count, withdrawable cash and total are shown, kept for later clicks, and
                // the invite count is stored under "number_of_invitees".
                if (!StringUtil.isEmpty(msg)) {
                    InviteInfo inviteInfo = new Gson().fromJson(msg, InviteInfo.class);
                    getBinding().inviteText.setText(inviteInfo.inviteNum);
                    getBinding().consumeText.setText(inviteInfo.cash);
                    getBinding().incomeText.setText(inviteInfo.totalCash);
                    totalCash = inviteInfo.totalCash;
                    cash = inviteInfo.cash;
                    getBinding().cashText.setText("可提现金额：" + cash + "元");
                    SPUtils.put("number_of_invitees", inviteInfo.inviteNum);
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * Tapping copy puts the link stored under "wx_link" on the clipboard, or an empty string when
     * none is stored.
     */
    private void showCopyLinkTip() {
        Utils.showSingleButtonTip(this, null,
                "成功获取您的专属推广链接（链接有效期时间29天），复制链接分享好友！",
                "复制", 0, R.color.theme_color, new ItemClickListener() {
                    @Override
                    public void onItemsClick(int which) {
                        String link = (String) SPUtils.get("wx_link","");
                        ClipboardHelper.getInstance().copyText(EarnCashActivity.this, link);
                    }
                });
    }

    @Override
    protected void initView() {
        applyImmersionBarSimple(getBinding().titleLayout.containerLayout);
        getBinding().titleLayout.titleTv.setText("推广赚钱");
        earnList = new ArrayList<>();
        // The list is filled before the adapter is built and flipping starts.
        Utils.initEarns(earnList);
        flipAdapter = new EarnMarqueeAdapter(earnList, this);
        getBinding().marqueeView.setAdapter(flipAdapter);
        getBinding().marqueeView.startFlipping();
        // The remote flag chooses between two promotion images.
        if (RemoteConfig.getInstance().isShowSecondaryPromotion()){
            getBinding().picImage.setImageResource(R.mipmap.icon_earn_cash);
        } else {
            getBinding().picImage.setImageResource(R.mipmap.icon_earn_cash_first);
        }
        // Starts the async invite request; its reply may arrive after the click listeners below
        // are in place.
        loadInviteInfo();
        getBinding().titleLayout.backIv.setOnClickListener(this::onViewClicked);
        getBinding().inviteLayout.setOnClickListener(this::onViewClicked);
        getBinding().consumeLayout.setOnClickListener(this::onViewClicked);
        getBinding().incomeLayout.setOnClickListener(this::onViewClicked);
        getBinding().cashLayout.setOnClickListener(this::onViewClicked);
        getBinding().earnText.setOnClickListener(this::onViewClicked);
        getBinding().inviteButton.setOnClickListener(this::onViewClicked);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_invite_num_ll) {
            intent.setClass(EarnCashActivity.this, InvitedActivity.class);
            startActivity(intent);
        } else if (id == R.id.m_consume_num_ll) {
            intent.setClass(EarnCashActivity.this, ConsumeActivity.class);
            startActivity(intent);
        } else if (id == R.id.m_income_num_ll) {
            intent.setClass(EarnCashActivity.this, CashActivity.class);
            // cash and totalCash may still be unset if the invite reply has not arrived;
            // CashActivity replaces empty values with "0".
            intent.putExtra("cash_money", cash);
            intent.putExtra("money", totalCash);
            startActivity(intent);
        } else if (id == R.id.m_cash_ll) {
            showWithdrawTip();
        } else if (id == R.id.m_earn_tv) {
            new EarnInfoDialog(EarnCashActivity.this).show();
        } else if (id == R.id.m_invite_tv) {
            // Sharing needs a login: without one a two-button tip appears, where which equal to 1
            // starts login, and the click ends there.
            if (!UserManager.getInstance().isLogin()) {
                Utils.showTip(this, "您尚未登录，请先登录!", "取消", "登录", new ItemClickListener() {
                    @Override
                    public void onItemsClick(int which) {
                        if (which == 1) {
                            Utils.goLogin(EarnCashActivity.this);
                        }
                    }
                });
                return;
            }
            ShareDialog shareDialog = new ShareDialog(this);
            shareDialog.setType(2);
            // The dialog's link, type, bitmap and error events all go to shareListener, which
            // drives the poster flow.
            shareDialog.setListener(shareListener);
            shareDialog.show();
        }
    }
}
