/*
 * Fills a sectioned list in which header rows show an item's main name and content rows show its
 * sub name. Content rows get one of eight pastel backgrounds, chosen by their position in the
 * adapter's data. The header layout is fixed, and the second constructor swaps only the content
 * layout.
 */
package com.mg.aiway.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mg.aiway.R;
import com.mg.aiway.network.bean.ArticleTypeSectionBean;

import java.util.List;

import androidx.annotation.NonNull;

public class ArticleTypeSectionAdapter extends BaseSectionQuickAdapter<ArticleTypeSectionBean, BaseViewHolder> {
    public ArticleTypeSectionAdapter(List<ArticleTypeSectionBean> data) {
        super(R.layout.item_universal_text_type_head, R.layout.item_universal_text_type_content, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ArticleTypeSectionBean bean) {
        holder.setText(R.id.name_tv, bean.getSubName());

        // The position is the item's index in the full data list, headers included, so the colours
        // cycle over every row and not only over content rows. For example, position 10 gives 10 %
        // 8 = 2 and uses rect_cfffcf8_r9. If the item is not found, getItemPosition gives -1,
        // Java's % gives -1, no case matches, and the view keeps whatever background it already
        // had.
        switch (getItemPosition(bean)%8) {
            case 0:
                holder.setBackgroundResource(R.id.name_tv, R.drawable.rect_cfff8f8_r9);
                break;
            case 1:
                holder.setBackgroundResource(R.id.name_tv, R.drawable.rect_cfaf8ff_r9);
                break;
            case 2:
                holder.setBackgroundResource(R.id.name_tv, R.drawable.rect_cfffcf8_r9);
                break;
            case 3:
                holder.setBackgroundResource(R.id.name_tv, R.drawable.rect_cf8faff_r9);
                break;
            case 4:
                holder.setBackgroundResource(R.id.name_tv, R.drawable.rect_cf8fffc_r9);
                break;
            case 5:
                holder.setBackgroundResource(R.id.name_tv, R.drawable.rect_cf3fffd_r9);
                break;
            case 6:
                holder.setBackgroundResource(R.id.name_tv, R.drawable.rect_cf5fff3_r9);
                break;
            case 7:
                holder.setBackgroundResource(R.id.name_tv, R.drawable.rect_cfffcf8_r9);
                break;
        }
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder helper, @NonNull ArticleTypeSectionBean item) {
        helper.setText(R.id.name_tv, item.getMainName());
    }

    /**
     * Any layout passed here must still contain a name_tv view, because convert writes the text
     * and background to it.
     */
    public ArticleTypeSectionAdapter(List<ArticleTypeSectionBean> data, int layoutResId) {
        super(R.layout.item_universal_text_type_head, layoutResId, data);
    }
}
