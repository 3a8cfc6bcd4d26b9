/*
 * Binds dialog_use_coupon: bind looks up twelve views in a LinearLayout root (Alipay and WeChat
 * rows with their icons, close and choice icons, several price text views, a buy view and an
 * agreement text) and stores them as public final fields. Callers create it through inflate, which
 * always ends in bind, or call bind on a view they already inflated. The first id that cannot be
 * found aborts binding with a NullPointerException carrying its resource name. A returned binding
 * therefore has every field set.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

public final class UseCouponDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view given to bind, so the layout's top element must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView alipayIcon;

    @NonNull
    public final LinearLayout alipayLayout;

    /**
     * Held as a plain View, not a TextView, so bind accepts any view type under m_buy_tv; callers
     * who need text methods must cast it themselves.
     */
    @NonNull
    public final View buyView;

    @NonNull
    public final ImageView choiceIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView discountPriceText;

    /**
     * Separate view from discountPriceText, found under its own id m_discount_price_tv2; both must
     * exist for bind to succeed.
     */
    @NonNull
    public final TextView discountPriceText2;

    @NonNull
    public final TextView oldPriceText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView wechatIcon;

    @NonNull
    public final LinearLayout wechatLayout;

    @NonNull
    public final TextView agreementText;

    private UseCouponDialogBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView alipayIcon, @NonNull LinearLayout alipayLayout,
            @NonNull View buyView, @NonNull ImageView choiceIcon,
            @NonNull ImageView closeIcon, @NonNull TextView discountPriceText,
            @NonNull TextView discountPriceText2, @NonNull TextView oldPriceText,
            @NonNull TextView priceText, @NonNull ImageView wechatIcon,
            @NonNull LinearLayout wechatLayout, @NonNull TextView agreementText) {
        this.rootLayout = rootLayout;
        this.alipayIcon = alipayIcon;
        this.alipayLayout = alipayLayout;
        this.buyView = buyView;
        this.choiceIcon = choiceIcon;
        this.closeIcon = closeIcon;
        this.discountPriceText = discountPriceText;
        this.discountPriceText2 = discountPriceText2;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.wechatIcon = wechatIcon;
        this.wechatLayout = wechatLayout;
        this.agreementText = agreementText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static UseCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UseCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root is returned and bound; when attachToParent
        // is true, parent must be non-null since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_use_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UseCouponDialogBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the missing view can be named in the exception
        int id;
        // Ids are checked in field order, and only the first missing one reaches the message; if
        // m_close_iv and m_xieyi_tv are both absent, only m_close_iv is reported.
        missingId: {
            id = R.id.m_alipay_iv;
            ImageView alipayIcon = (ImageView) rootView.findViewById(id);
            if (alipayIcon == null) {
                break missingId;
            }

            id = R.id.m_alipay_ll;
            LinearLayout alipayLayout = (LinearLayout) rootView.findViewById(id);
            if (alipayLayout == null) {
                break missingId;
            }

            id = R.id.m_buy_tv;
            // No cast, so this lookup can fail only by returning null.
            View buyView = rootView.findViewById(id);
            if (buyView == null) {
                break missingId;
            }

            id = R.id.m_choice_iv;
            ImageView choiceIcon = (ImageView) rootView.findViewById(id);
            if (choiceIcon == null) {
                break missingId;
            }

            id = R.id.m_close_iv;
            ImageView closeIcon = (ImageView) rootView.findViewById(id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.m_discount_price_tv;
            TextView discountPriceText = (TextView) rootView.findViewById(id);
            if (discountPriceText == null) {
                break missingId;
            }

            id = R.id.m_discount_price_tv2;
            TextView discountPriceText2 = (TextView) rootView.findViewById(id);
            if (discountPriceText2 == null) {
                break missingId;
            }

            id = R.id.m_old_price_tv;
            TextView oldPriceText = (TextView) rootView.findViewById(id);
            if (oldPriceText == null) {
                break missingId;
            }

            id = R.id.m_price_tv;
            TextView priceText = (TextView) rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.m_wechat_iv;
            ImageView wechatIcon = (ImageView) rootView.findViewById(id);
            if (wechatIcon == null) {
                break missingId;
            }

            id = R.id.m_wechat_ll;
            LinearLayout wechatLayout = (LinearLayout) rootView.findViewById(id);
            if (wechatLayout == null) {
                break missingId;
            }

            id = R.id.m_xieyi_tv;
            TextView agreementText = (TextView) rootView.findViewById(id);
            if (agreementText == null) {
                break missingId;
            }

            // Reached only after all twelve lookups return non-null views; each earlier cast would
            // already have thrown ClassCastException on a type mismatch.
            return new UseCouponDialogBinding((LinearLayout) rootView, alipayIcon, alipayLayout, buyView,
                    choiceIcon, closeIcon, discountPriceText, discountPriceText2, oldPriceText, priceText,
                    wechatIcon, wechatLayout, agreementText);
        }
        // id still holds the failed lookup, and getResourceName turns it into a readable
        // package:type/entry name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
