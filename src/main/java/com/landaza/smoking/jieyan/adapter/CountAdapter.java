/*
 * Binds each CountModel to an item_count row by putting its icon resource and text into the row's
 * icon and text views. BaseQuickAdapter calls convert for each row it shows, using the list given
 * to the constructor.
 */
package com.landaza.smoking.jieyan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landaza.smoking.jieyan.R;
import com.landaza.smoking.jieyan.entity.CountModel;

import java.util.List;

public class CountAdapter extends BaseQuickAdapter<CountModel, BaseViewHolder> {
    public CountAdapter(List<CountModel> data) {
        super(R.layout.item_count, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CountModel item) {
        holder.<ImageView>getView(R.id.icon).setImageResource(item.getIcon());
        holder.<TextView>getView(R.id.text).setText(item.getText());
    }
}
