/*
 * Builds tab titles for a MagicIndicator CommonNavigator, using the titles list and the viewPager
 * inherited from TitleNavigatorAdapter. Each title inflates a layout with one text view. When its
 * page is selected the text turns the theme color, grows to 18 and becomes bold. When deselected
 * it reverts to grey, size 15 and normal weight. Tapping a title moves viewPager to that title's
 * index.
 */
package com.mg.aiway.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mg.aiway.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MovieIndicatorAdapter extends TitleNavigatorAdapter {

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        titleView.setContentView(R.layout.layout_indicator_movie2);
        final TextView indicatorText=(TextView)titleView.findViewById(R.id.home_indicator_text);
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                indicatorText.setTextColor( ContextCompat.getColor(context, R.color.theme_color));
                indicatorText.setTextSize(18);

                // Copying getText into a plain String drops any earlier span, so the bold span
                // replaces the last style instead of stacking on it.
                SpannableString spannableString = new SpannableString(indicatorText.getText().toString());
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
                indicatorText.setText(spannableString);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // Mirrors onSelected with grey color, 15sp and a NORMAL span across the whole
                // text.
                indicatorText.setTextColor( ContextCompat.getColor(context, R.color.color_6d6d6d));
                indicatorText.setTextSize(15);

                SpannableString spannableString = new SpannableString(indicatorText.getText().toString());
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannableString.length(), 0);
                indicatorText.setText(spannableString);


            }

            // Left empty, so nothing animates during a swipe and the style changes only when
            // selection changes.
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }
        });
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is this title's own position captured by the closure, so it matches the
                // page that title stands for.
                viewPager.setCurrentItem(index);
            }
        });

        // Only the text is set here; color and size stay as in the layout until the navigator
        // calls onSelected or onDeselected.
        indicatorText.setText(titles.get(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
