/*
 * Binds the views of the activity_cash layout to typed fields. inflate reads the layout and passes
 * the inflated root to bind. bind looks up six required children by id, binds the included title
 * through CommonTitleBinding2.bind, and only then calls the private constructor. Construction
 * happens only through bind, so a returned CashBinding has all fields set. A missing child stops
 * binding with a NullPointerException naming that id.
 */
package com.mg.aiway.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.GradientView;

/**
 * ViewBinding 布局 activity_cash
 * 提现
 */
public final class CashBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final CommonTitleBinding2 includeTitle;

    @NonNull
    public final GradientView billView;

    @NonNull
    public final TextView cashMoneyText;

    @NonNull
    public final GradientView cashView;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView tipText;

    /**
     * Private, so the only way to get an instance is through bind, after every view has been
     * found.
     */
    private CashBinding(@NonNull LinearLayout rootView, @NonNull CommonTitleBinding2 includeTitle,
            @NonNull GradientView billView, @NonNull TextView cashMoneyText,
            @NonNull GradientView cashView, @NonNull TextView moneyText, @NonNull TextView tipText) {
        this.rootLayout = rootView;
        this.includeTitle = includeTitle;
        this.billView = billView;
        this.cashMoneyText = cashMoneyText;
        this.cashView = cashView;
        this.moneyText = moneyText;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * With a null parent, the root's layout attributes from XML have no container to build layout
     * params from, and the view is not attached anywhere.
     */
    @NonNull
    public static CashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the call returns the layout's own root rather
        // than the parent, which is what bind needs. A given parent still supplies layout params.
        // Attaching is then done by hand, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_cash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any lookup that returns null breaks out of this block and skips the constructor. Lookups
        // run in a fixed order, so if m_bill_tv and m_tip_tv are both absent, only m_bill_tv is
        // reported.
        missingId: {
            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                break missingId;
            }
            CommonTitleBinding2 binding_includeTitle = CommonTitleBinding2.bind(includeTitle);

            id = R.id.m_bill_tv;
            GradientView billView = (GradientView) rootView.findViewById(id);
            if (billView == null) {
                break missingId;
            }

            id = R.id.m_cash_money_tv;
            TextView cashMoneyText = (TextView) rootView.findViewById(id);
            if (cashMoneyText == null) {
                break missingId;
            }

            id = R.id.m_cash_tv;
            GradientView cashView = (GradientView) rootView.findViewById(id);
            if (cashView == null) {
                break missingId;
            }

            id = R.id.m_money_tv;
            TextView moneyText = (TextView) rootView.findViewById(id);
            if (moneyText == null) {
                break missingId;
            }

            id = R.id.m_tip_tv;
            TextView tipText = (TextView) rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new CashBinding((LinearLayout) rootView, binding_includeTitle, billView,
                    cashMoneyText, cashView, moneyText, tipText);
        }
        // getResourceName turns the last id attempted into its full package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
