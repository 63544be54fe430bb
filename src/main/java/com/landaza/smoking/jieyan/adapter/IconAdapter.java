/*
 * Shows a list of drawable resource ids, one item_icon row each.
 */
package com.landaza.smoking.jieyan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landaza.smoking.jieyan.R;

import java.util.List;

public class IconAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public IconAdapter(List<Integer> data) {
        super(R.layout.item_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        // The Integer item is used directly as the image's resource id.
        holder.<ImageView>getView(R.id.icon).setImageResource(item);
    }
}
