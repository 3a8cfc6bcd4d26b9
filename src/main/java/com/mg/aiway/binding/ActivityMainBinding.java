/*
 * Binds the activity_main layout. It inflates a view tree or takes one already inflated, finds
 * eighteen required child views by ID, and keeps them in final fields so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, which checks each ID in a fixed
 * order. bind then either builds the binding through the private constructor or throws, naming the
 * first ID it could not find. Instances hold no other state and never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mg.aiway.R;
import com.mg.baseutils.widget.NoSlideViewPager;

/**
 * Implements ViewBinding so that generic code can ask for the root through getRoot; only the
 * static bind and inflate methods create instances.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The fields from here to viewPager are five groups of a LinearLayout, an ImageView and a
     * TextView (home, create/creater, mine, privateAssistant, tools), plus bottomLl, rootLl and
     * viewPager. Each field is set once in the constructor and is non-null, because bind refuses
     * to build an instance when any lookup fails.
     */
    @NonNull
    public final LinearLayout bottomLl;
    @NonNull
    public final LinearLayout createLl;
    @NonNull
    public final ImageView createrIv;
    @NonNull
    public final TextView createrTv;
    @NonNull
    public final ImageView homeIv;
    @NonNull
    public final LinearLayout homeLl;
    @NonNull
    public final TextView homeTv;
    @NonNull
    public final ImageView mineIv;
    @NonNull
    public final LinearLayout mineLl;
    @NonNull
    public final TextView mineTv;
    /**
     * rootLl is a child LinearLayout with the ID m_root_ll, not the view returned by getRoot; that
     * view is kept in the private root field below.
     */
    @NonNull
    public final LinearLayout rootLl;
    /**
     * The top-level view that bind received, cast to ConstraintLayout; it is private so callers
     * reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView privateAssistantIv;
    @NonNull
    public final LinearLayout privateAssistantLl;
    @NonNull
    public final TextView privateAssistantTv;
    @NonNull
    public final ImageView toolsIv;
    @NonNull
    public final LinearLayout toolsLl;
    @NonNull
    public final TextView toolsTv;
    /**
     * Typed as the baseutils NoSlideViewPager; bind looks it up last, so it is reached only after
     * the other seventeen lookups succeed.
     */
    @NonNull
    public final NoSlideViewPager viewPager;

    /**
     * The root comes first and the children follow in the order bind finds them. Arguments are
     * matched only by position and many share a type, so swapping two LinearLayouts in the call
     * inside bind would compile and bind the wrong views.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout4, @NonNull TextView textView3, @NonNull LinearLayout linearLayout5, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout6, @NonNull TextView textView4, @NonNull ImageView imageView5, @NonNull LinearLayout linearLayout7, @NonNull TextView textView5, @NonNull NoSlideViewPager noSlideViewPager) {
        this.root = constraintLayout;
        this.bottomLl = linearLayout;
        this.createLl = linearLayout2;
        this.createrIv = imageView;
        this.createrTv = textView;
        this.homeIv = imageView2;
        this.homeLl = linearLayout3;
        this.homeTv = textView2;
        this.mineIv = imageView3;
        this.mineLl = linearLayout4;
        this.mineTv = textView3;
        this.rootLl = linearLayout5;
        this.privateAssistantIv = imageView4;
        this.privateAssistantLl = linearLayout6;
        this.privateAssistantTv = textView4;
        this.toolsIv = imageView5;
        this.toolsLl = linearLayout7;
        this.toolsTv = textView5;
        this.viewPager = noSlideViewPager;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup in progress. When a lookup returns null, control
        // drops out of the nested ifs to the throw below, which reports that ID; for example, if
        // m_home_ll is absent, i equals R.id.m_home_ll when the throw runs.
        int i = R.id.m_bottom_ll;
        // findViewById searches view and all its descendants. The cast assumes this ID is on a
        // LinearLayout; a view of another class with this ID raises ClassCastException instead of
        // the missing-view message.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.m_bottom_ll);
        if (linearLayout != null) {
            i = R.id.m_create_ll;
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.m_create_ll);
            if (linearLayout2 != null) {
                i = R.id.m_creater_iv;
                ImageView imageView = (ImageView) view.findViewById(R.id.m_creater_iv);
                if (imageView != null) {
                    i = R.id.m_creater_tv;
                    TextView textView = (TextView) view.findViewById(R.id.m_creater_tv);
                    if (textView != null) {
                        i = R.id.m_home_iv;
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.m_home_iv);
                        if (imageView2 != null) {
                            i = R.id.m_home_ll;
                            LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.m_home_ll);
                            if (linearLayout3 != null) {
                                i = R.id.m_home_tv;
                                TextView textView2 = (TextView) view.findViewById(R.id.m_home_tv);
                                if (textView2 != null) {
                                    i = R.id.m_mine_iv;
                                    ImageView imageView3 = (ImageView) view.findViewById(R.id.m_mine_iv);
                                    if (imageView3 != null) {
                                        i = R.id.m_mine_ll;
                                        LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.m_mine_ll);
                                        if (linearLayout4 != null) {
                                            i = R.id.m_mine_tv;
                                            TextView textView3 = (TextView) view.findViewById(R.id.m_mine_tv);
                                            if (textView3 != null) {
                                                i = R.id.m_root_ll;
                                                LinearLayout linearLayout5 = (LinearLayout) view.findViewById(R.id.m_root_ll);
                                                if (linearLayout5 != null) {
                                                    i = R.id.private_assistant_iv;
                                                    ImageView imageView4 = (ImageView) view.findViewById(R.id.private_assistant_iv);
                                                    if (imageView4 != null) {
                                                        i = R.id.private_assistant_ll;
                                                        LinearLayout linearLayout6 = (LinearLayout) view.findViewById(R.id.private_assistant_ll);
                                                        if (linearLayout6 != null) {
                                                            i = R.id.private_assistant_tv;
                                                            TextView textView4 = (TextView) view.findViewById(R.id.private_assistant_tv);
                                                            if (textView4 != null) {
                                                                i = R.id.tools_iv;
                                                                ImageView imageView5 = (ImageView) view.findViewById(R.id.tools_iv);
                                                                if (imageView5 != null) {
                                                                    i = R.id.tools_ll;
                                                                    LinearLayout linearLayout7 = (LinearLayout) view.findViewById(R.id.tools_ll);
                                                                    if (linearLayout7 != null) {
                                                                        i = R.id.tools_tv;
                                                                        TextView textView5 = (TextView) view.findViewById(R.id.tools_tv);
                                                                        if (textView5 != null) {
                                                                            i = R.id.viewpager;
                                                                            NoSlideViewPager noSlideViewPager = (NoSlideViewPager) view.findViewById(R.id.viewpager);
                                                                            if (noSlideViewPager != null) {
                                                                                // Reached only when all eighteen lookups are
                                                                                // non-null; the top view is cast to
                                                                                // ConstraintLayout, so a tree with a different root
                                                                                // class fails here with ClassCastException.
                                                                                return new ActivityMainBinding((ConstraintLayout) view, linearLayout, linearLayout2, imageView, textView, imageView2, linearLayout3, textView2, imageView3, linearLayout4, textView3, linearLayout5, imageView4, linearLayout6, textView4, imageView5, linearLayout7, textView5, noSlideViewPager);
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
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID left in i into its full resource name, so the
        // message names the exact view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the root gets no parent-derived layout
        // params and the caller must place getRoot itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so the returned View is the layout's own root rather than
        // the parent; a given parent still supplies layout params for that root.
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        // When z is true the root is added by hand; z true with a null viewGroup throws
        // NullPointerException at addView, so attaching requires a parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
