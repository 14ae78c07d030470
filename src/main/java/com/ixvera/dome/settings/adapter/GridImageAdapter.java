/*
 * Shows a grid of LocalMedia pictures followed by an add cell, all built from one item layout
 * whose add and delete marks are switched per position. Clicks go to the add and picture listener
 * given at construction, and delete-mark clicks go to the optional OnIvDelClick. Neither setList
 * nor setSelectMax refreshes the grid by itself.
 */
package com.ixvera.dome.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvera.dome.settings.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen pictures, each with a delete mark, and an add cell after them while fewer than
 * selectMax are chosen. It shows the list handed to setList itself, so the caller removes a deleted
 * picture from that list and refreshes.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;
    private final LayoutInflater mInflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * Starts empty, so before setList the grid shows a single add cell.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnIvDelClick mOnIvDelClick;

    /**
     * @param type the kind of grid the caller shows (the report form passes 2); every kind looks
     *             the same
     */
    public GridImageAdapter(Context context, int type, onAddPicClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mOnAddPicClickListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnIvDelClick(OnIvDelClick onIvDelClick) {
        mOnIvDelClick = onIvDelClick;
    }

    @Override
    public int getItemCount() {
        // With 3 pictures and selectMax 9 there are 4 items, the last being the add cell; with 9
        // pictures there are 9 items and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position just past the pictures can be the add cell, so when it exists it is
        // last.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean add = getItemViewType(position) == TYPE_ADD;
        holder.tvAdd.setVisibility(add ? View.VISIBLE : View.GONE);
        holder.tvDel.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            // Clearing the image keeps a recycled holder from still showing a picture in the add
            // cell. Its old delete listener remains, but that mark is hidden.
            holder.ivImage.setImageDrawable(null);
            // The add listener is called without a null check, so the constructor needs a non-null
            // listener.
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed file is shown when one was made, otherwise the original path.
        Glide.with(holder.ivImage).load(media.isCompressed() ? media.getCompressPath() : media.getPath())
                .centerCrop().into(holder.ivImage);
        // The position is read when the click happens, so after earlier items were removed the
        // click reports the current position rather than the bound one.
        holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onPicClick(holder.getAdapterPosition()));
        holder.tvDel.setOnClickListener(v -> {
            if (mOnIvDelClick != null) {
                mOnIvDelClick.onIvDelClick(v, holder.getAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final View tvAdd;
        final View tvDel;

        ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvAdd = view.findViewById(R.id.tv_add);
            tvDel = view.findViewById(R.id.tv_del);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onPicClick(int position);
    }

    public interface OnIvDelClick {
        void onIvDelClick(View view, int position);
    }
}
