/*
 * Binds the views of the activity_about layout to typed final fields so callers reach them without
 * repeated lookups. Both inflate overloads create the layout and pass its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind finds every required view by id and hands
 * them all to the private constructor. Instances never change after construction, and getRoot
 * returns the outer LinearLayout that the caller places on screen.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.MultiImageView;

/**
 * Every public field is non-null in any instance, because bind throws before reaching the
 * constructor if one lookup fails.
 */
public final class AboutBinding implements ViewBinding {

    /**
     * Top of the inflated tree; bind casts the given root to LinearLayout, so a layout whose top
     * element is another type fails with ClassCastException instead of the missing-view message.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView icpTv;

    /**
     * A nested binding for the layout included under include_title rather than a plain view; the
     * title's own views are reached through it.
     */
    @androidx.annotation.NonNull
    public final CommonTitleBinding2 titleBar;

    @androidx.annotation.NonNull
    public final MultiImageView logo;

    @androidx.annotation.NonNull
    public final LinearLayout contactLl;

    /**
     * Looked up under m_eva_ll, so its name and id differ.
     */
    @androidx.annotation.NonNull
    public final LinearLayout evaluateLl;

    @androidx.annotation.NonNull
    public final LinearLayout personalLl;

    @androidx.annotation.NonNull
    public final LinearLayout privacyLl;

    @androidx.annotation.NonNull
    public final LinearLayout publicityLl;

    @androidx.annotation.NonNull
    public final LinearLayout shareSdkLl;

    @androidx.annotation.NonNull
    public final LinearLayout userStatementLl;

    @androidx.annotation.NonNull
    public final LinearLayout versionLl;

    @androidx.annotation.NonNull
    public final TextView versionNumTv;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument.
     */
    private AboutBinding(@androidx.annotation.NonNull LinearLayout rootView,
                         @androidx.annotation.NonNull TextView icpTv,
                         @androidx.annotation.NonNull CommonTitleBinding2 titleBar,
                         @androidx.annotation.NonNull MultiImageView logo,
                         @androidx.annotation.NonNull LinearLayout contactLl,
                         @androidx.annotation.NonNull LinearLayout evaluateLl,
                         @androidx.annotation.NonNull LinearLayout personalLl,
                         @androidx.annotation.NonNull LinearLayout privacyLl,
                         @androidx.annotation.NonNull LinearLayout publicityLl,
                         @androidx.annotation.NonNull LinearLayout shareSdkLl,
                         @androidx.annotation.NonNull LinearLayout userStatementLl,
                         @androidx.annotation.NonNull LinearLayout versionLl,
                         @androidx.annotation.NonNull TextView versionNumTv) {
        this.rootView = rootView;
        this.icpTv = icpTv;
        this.titleBar = titleBar;
        this.logo = logo;
        this.contactLl = contactLl;
        this.evaluateLl = evaluateLl;
        this.personalLl = personalLl;
        this.privacyLl = privacyLl;
        this.publicityLl = publicityLl;
        this.shareSdkLl = shareSdkLl;
        this.userStatementLl = userStatementLl;
        this.versionLl = versionLl;
        this.versionNumTv = versionNumTv;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static AboutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static AboutBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                       @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching: the parent only supplies layout params here, and
        // addView below does the attaching, so bind always receives the layout root instead of the
        // parent that inflate returns when it attaches itself.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static AboutBinding bind(@androidx.annotation.NonNull View rootView) {
        // Set before each lookup so that, when one returns null, it still holds the id of that
        // missing view.
        int id;
        // A failed null check falls out of this labeled block to the throw below; only a complete
        // chain of successes returns from inside it. Views are checked in this fixed order and
        // only the first missing one is reported, even if several are absent.
        missingId: {
            id = R.id.icp_tv;
            TextView icpTv = rootView.findViewById(id);
            if (icpTv != null) {
                id = R.id.include_title;
                View titleBar = rootView.findViewById(id);
                if (titleBar != null) {
                    // The include is found by its include id, and its root is then wrapped through
                    // CommonTitleBinding2.bind before the remaining lookups continue.
                    CommonTitleBinding2 binding_titleBar = CommonTitleBinding2.bind(titleBar);
                    id = R.id.logo;
                    MultiImageView logo = rootView.findViewById(id);
                    if (logo != null) {
                        id = R.id.m_contact_ll;
                        LinearLayout contactLl = rootView.findViewById(id);
                        if (contactLl != null) {
                            id = R.id.m_eva_ll;
                            LinearLayout evaluateLl = rootView.findViewById(id);
                            if (evaluateLl != null) {
                                id = R.id.m_personal_ll;
                                LinearLayout personalLl = rootView.findViewById(id);
                                if (personalLl != null) {
                                    id = R.id.m_privacy_ll;
                                    LinearLayout privacyLl = rootView.findViewById(id);
                                    if (privacyLl != null) {
                                        id = R.id.m_publicity_ll;
                                        LinearLayout publicityLl = rootView.findViewById(id);
                                        if (publicityLl != null) {
                                            id = R.id.m_share_sdk_ll;
                                            LinearLayout shareSdkLl = rootView.findViewById(id);
                                            if (shareSdkLl != null) {
                                                id = R.id.m_user_statement_ll;
                                                LinearLayout userStatementLl = rootView.findViewById(id);
                                                if (userStatementLl != null) {
                                                    id = R.id.m_version_ll;
                                                    LinearLayout versionLl = rootView.findViewById(id);
                                                    if (versionLl != null) {
                                                        id = R.id.m_version_num_tv;
                                                        TextView versionNumTv = rootView.findViewById(id);
                                                        if (versionNumTv != null) {
                                                            return new AboutBinding((LinearLayout) rootView, icpTv, binding_titleBar,
                                                                    logo, contactLl, evaluateLl, personalLl, privacyLl, publicityLl,
                                                                    shareSdkLl, userStatementLl, versionLl, versionNumTv);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if m_privacy_ll is absent, id still equals R.id.m_privacy_ll here,
        // getResourceName turns it into a package:type/entry name, and the message reads Missing
        // required view with ID: followed by that name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
