/*
 * Binds each asset-relative image path to one row and loads it through ImageGlideUtils. The row
 * whose position equals the adapter's selected position gets the select background, and every
 * other row gets the normal one. A click makes the row selected if it was not already, then always
 * calls the item click listener with the row view, position and path.
 */
package com.example.imageninepalaces.nine.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.imageninepalaces.nine.R;
import com.example.imageninepalaces.nine.databinding.ItemImageBinding;
import com.evraria.lib_base.model.BaseRvAdapter;
import com.evraria.lib_base.utils.ImageGlideUtils;

/**
 * 我的Adapter
 */
public class MyAdapter extends BaseRvAdapter<String, ItemImageBinding> {
    @Override
    protected ItemImageBinding getViewBinding(int viewType, LayoutInflater inflater, ViewGroup parent) {
        return ItemImageBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindView(ItemImageBinding viewBinding, String entity, int position) {
        // Read once at bind time, so the click listener below keeps the selection state the row
        // had when it was bound.
        boolean isSelect = getSSelectPosition() == position;
        if (getSSelectPosition() == position) {
            viewBinding.getRoot().setBackgroundResource(R.drawable.shape_item_select_type);
        } else {
            viewBinding.getRoot().setBackgroundResource(R.drawable.shape_item_nor_type);
        }
        ImageGlideUtils.INSTANCE.glideLoad(getContext(), "file:///android_asset/" + entity, viewBinding.sivImage);
        //图片点击处理
        viewBinding.getRoot().setOnClickListener(v -> {
            if (!isSelect) {
                setSelectPosition(position);
            }
            // Runs on every click, including a click on the row that is already selected.
            mItemClickListener.itemClick(viewBinding.getRoot(), position, entity);
        });
    }
}
