/*
 * Builds the clickable tab titles for a MagicIndicator navigator from the titles list and
 * viewPager inherited from TitleNavigatorAdapter. Each getTitleView call inflates one title view
 * and attaches a listener that the navigator drives. On selection the listener shows the image and
 * makes the title larger, bold and theme colored. On deselection it hides the image and returns
 * the title to a smaller, normal, title-colored style. Clicking a title moves the pager to that
 * title's position.
 */
package com.mg.aiway.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mg.aiway.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class HomeIndicatorAdapter extends TitleNavigatorAdapter {

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null leaves the navigator with no indicator view, so selection shows only
        // through each title's image and text styling.
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_home_indicator);
        TextView textView = commonPagerTitleView.findViewById(R.id.home_indicator_text);
        ImageView imageView = commonPagerTitleView.findViewById(R.id.home_indicator_ima);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                imageView.setVisibility(View.VISIBLE);
                textView.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                textView.setTextSize(18);
                // The span is rebuilt from the current plain text, so it relies on the title
                // already being set at the end of getTitleView; an empty title gives a zero-length
                // span.
                SpannableString spannableString = new SpannableString(textView.getText().toString());
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(span,0,spannableString.length(),0);
                textView.setText(spannableString);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                imageView.setVisibility(View.GONE);
                textView.setTextColor(ContextCompat.getColor(context, R.color.title_color));
                textView.setTextSize(15);
                SpannableString spannableString = new SpannableString(textView.getText().toString());
                StyleSpan span = new StyleSpan(Typeface.NORMAL);
                spannableString.setSpan(span,0,spannableString.length(),0);
                textView.setText(spannableString);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured per title view, so each view always jumps the pager to the
                // page it was built for.
                viewPager.setCurrentItem(position);
            }
        });
        // The callbacks restyle whatever text the view holds rather than reading titles again, so
        // this text is what gets bolded or unbolded.
        textView.setText(titles.get(position));
        return commonPagerTitleView;
    }
}
