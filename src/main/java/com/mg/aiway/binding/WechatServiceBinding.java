/*
 * Binds the activity_wechat_service layout, a ConstraintLayout root, to five TextViews and layout
 * children plus an ImageView and an included title bound through CommonTitleBinding2.bind. inflate
 * reads the layout and hands the root to bind. bind checks seven ids in sequence and only then
 * calls the private constructor. Any missing id ends binding with a NullPointerException naming
 * it. All fields are final and set once, so after bind returns every reference is non-null.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;

/**
 * ViewBinding 布局 activity_wechat_service
 * 微信客服
 */
public final class WechatServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView contactTv;

    @NonNull
    public final TextView methodTitleTv;

    @NonNull
    public final ConstraintLayout qrLayout;

    @NonNull
    public final ImageView qrImage;

    @NonNull
    public final CommonTitleBinding2 includeTitle;

    @NonNull
    public final TextView saveTv;

    @NonNull
    public final TextView wxTv;

    /**
     * Parameter order follows the lookup order in bind, with the title binding between qrImage and
     * saveTv, so callers of this constructor must pass arguments in that order.
     */
    private WechatServiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contactTv,
            @NonNull TextView methodTitleTv, @NonNull ConstraintLayout qrLayout,
            @NonNull ImageView qrImage, @NonNull CommonTitleBinding2 includeTitle,
            @NonNull TextView saveTv, @NonNull TextView wxTv) {
        this.rootLayout = rootView;
        this.contactTv = contactTv;
        this.methodTitleTv = methodTitleTv;
        this.qrLayout = qrLayout;
        this.qrImage = qrImage;
        this.includeTitle = includeTitle;
        this.saveTv = saveTv;
        this.wxTv = wxTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WechatServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WechatServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the call return the layout's own root for bind. attachToParent
        // true then calls addView and so needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_wechat_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WechatServiceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // The order of lookups decides which id is reported. If qr_cl and wx_tv are both absent,
        // the message names qr_cl, because the block is left at the first null.
        missingId: {
            id = R.id.m_contact_tv;
            TextView contactTv = (TextView) rootView.findViewById(id);
            if (contactTv == null) {
                break missingId;
            }

            id = R.id.method_title_tv;
            TextView methodTitleTv = (TextView) rootView.findViewById(id);
            if (methodTitleTv == null) {
                break missingId;
            }

            id = R.id.qr_cl;
            ConstraintLayout qrLayout = (ConstraintLayout) rootView.findViewById(id);
            if (qrLayout == null) {
                break missingId;
            }

            id = R.id.qr_iv;
            ImageView qrImage = (ImageView) rootView.findViewById(id);
            if (qrImage == null) {
                break missingId;
            }

            // The included title is found under R.id.root, not include_title, so the include in
            // this layout must carry that id for binding to succeed.
            id = R.id.root;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            // The include is bound before save_tv and wx_tv are searched, so any failure raised
            // inside CommonTitleBinding2.bind comes ahead of those lookups.
            CommonTitleBinding2 binding_includeTitle = CommonTitleBinding2.bind(includeTitle);

            id = R.id.save_tv;
            TextView saveTv = (TextView) rootView.findViewById(id);
            if (saveTv == null) {
                break missingId;
            }

            id = R.id.wx_tv;
            TextView wxTv = (TextView) rootView.findViewById(id);
            if (wxTv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, matching getRoot's
            // return type.
            return new WechatServiceBinding((ConstraintLayout) rootView, contactTv,
                    methodTitleTv, qrLayout, qrImage, binding_includeTitle, saveTv, wxTv);
        }
        // id holds the value from the lookup that failed, and getResourceName expands it to its
        // full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
