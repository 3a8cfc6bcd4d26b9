/*
 * Binds the activity_set layout, whose top view is a LinearLayout. bind looks up the included
 * title by ID and wraps it in a nested CommonTitleBinding2. It then finds six more required views
 * in order and builds the binding, or throws naming the first ID it could not find. Both inflate
 * overloads create the tree and end by calling bind.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GradientView;

public final class ActivitySetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;
    /**
     * titleBar is not a view but a nested binding built from the include_title view, so its
     * children are reached through it.
     */
    @NonNull
    public final CommonTitleBinding2 titleBar;
    @NonNull
    public final LinearLayout clearLl;
    /**
     * Despite its name, outLoginTv is typed as the baseutils GradientView; bind casts the
     * m_out_login_tv view to that class.
     */
    @NonNull
    public final GradientView outLoginTv;
    @NonNull
    public final LinearLayout resetLl;
    @NonNull
    public final LinearLayout unregisterLl;
    @NonNull
    public final RelativeLayout unregisterLayout;
    @NonNull
    public final LinearLayout withdrawPrivacyLl;

    /**
     * Arguments are matched by position, and five of them are LinearLayouts, so their order here,
     * in the assignments and in the call inside bind must line up.
     */
    private ActivitySetBinding(@NonNull LinearLayout linearLayout, @NonNull CommonTitleBinding2 commonTitleBinding2, @NonNull LinearLayout linearLayout2, @NonNull GradientView gradientView, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout5) {
        this.root = linearLayout;
        this.titleBar = commonTitleBinding2;
        this.clearLl = linearLayout2;
        this.outLoginTv = gradientView;
        this.resetLl = linearLayout3;
        this.unregisterLl = linearLayout4;
        this.unregisterLayout = relativeLayout;
        this.withdrawPrivacyLl = linearLayout5;
    }

    @NonNull
    public static ActivitySetBinding bind(@NonNull View view) {
        // The included title is found as a plain View and passed to CommonTitleBinding2.bind; the
        // nested binding is built before i moves on to m_clear_ll.
        int i = R.id.include_title;
        View findViewById = view.findViewById(R.id.include_title);
        if (findViewById != null) {
            CommonTitleBinding2 bind = CommonTitleBinding2.bind(findViewById);
            i = R.id.m_clear_ll;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.m_clear_ll);
            if (linearLayout != null) {
                i = R.id.m_out_login_tv;
                GradientView gradientView = (GradientView) view.findViewById(R.id.m_out_login_tv);
                if (gradientView != null) {
                    i = R.id.m_reset_ll;
                    LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.m_reset_ll);
                    if (linearLayout2 != null) {
                        i = R.id.m_unregister_ll;
                        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.m_unregister_ll);
                        if (linearLayout3 != null) {
                            i = R.id.unregister_layout;
                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.unregister_layout);
                            if (relativeLayout != null) {
                                i = R.id.withdraw_privacy_ll;
                                LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.withdraw_privacy_ll);
                                if (linearLayout4 != null) {
                                    // Reached only after all seven lookups succeed; the top view
                                    // is cast to LinearLayout to become root.
                                    return new ActivitySetBinding((LinearLayout) view, bind, linearLayout, gradientView, linearLayout2, linearLayout3, relativeLayout, linearLayout4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null at any step lands here with i still set to the ID that failed; for example, it is
        // R.id.m_reset_ll when that view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false and adds to viewGroup only when z is true, which then
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_set, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
