/*
 * Grid adapter that loads each page image from its string source with Glide and labels the cell
 * with its page number.
 */
package com.cyrano.somnambulist.ui.adapter.read.magazine.list;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.somnambulist.R;

import java.util.List;

/**
 * One grid cell per magazine page: the page image (loaded with Glide) and its page number.
 */
public class MagazineOrigionListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MagazineOrigionListAdapter(@Nullable List<String> data) {
        super(R.layout.item_magazine_origion_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.img_page);
        Glide.with(image.getContext()).load(item).into(image);
        // Numbering is one-based from the holder's adapter position: the first cell shows "1" and
        // the tenth shows "10".
        helper.setText(R.id.tv_page, String.valueOf(helper.getAdapterPosition() + 1));
    }
}
