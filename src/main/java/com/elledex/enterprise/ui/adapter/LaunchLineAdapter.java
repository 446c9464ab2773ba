/*
 * Renders a row of indicator images for a pager. The item at the selected position is drawn with
 * the white shape, and every other item with the alternate shape.
 */
package com.elledex.enterprise.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elledex.enterprise.R;

import java.util.List;

public class LaunchLineAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int index = 0;

    public LaunchLineAdapter(List<Integer> data) {
        super(R.layout.item_launch_line, data);
    }

    /**
     * Redraws the whole list so that both the old and the new selected items change. An index
     * outside the data leaves every item unselected.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Compares the layout position with the selected index; the Integer item value plays no
        // part.
        if (index == helper.getLayoutPosition()) {
            helper.setImageResource(R.id.iv_line, R.drawable.shape_radius2_5_white);
        } else {
            helper.setImageResource(R.id.iv_line, R.drawable.shape_radius2_5_98cff);
        }
    }
}
