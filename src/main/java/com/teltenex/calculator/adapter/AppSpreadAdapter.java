/*
 * Shows up to five promoted apps from a list of SortableItem, loading each icon with Glide and
 * marking rows whose package is already on the device. Tapping a row broadcasts a download request
 * that includes the row position. setFinishedPosition hides that row's progress bar again. When
 * downloadingPosition and progress are set from outside, one row shows that progress value.
 */
package com.teltenex.calculator.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.teltenex.calculator.services.RectProgressView;
import com.teltenex.calculator.utils.SystemUtil;
import com.teltenex.calculator.viewmodel.SortableItem;
import com.teltenex.ia.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists other apps, showing at most five; tapping a row asks another component, by broadcast, to
 * download it. Items flagged installed never appear.
 */
public class AppSpreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    List<SortableItem> items;
    /**
     * -1 matches no row, since positions start at 0. These fields are package-private, so code
     * elsewhere in the package can set them along with progress.
     */
    int downloadingPosition = -1;
    int finishedPosition = -1;
    float progress;

    /**
     * A null list is replaced with an empty one, and installed items are removed from the caller's
     * list itself, not from a copy.
     */
    public AppSpreadAdapter(Context context, List<SortableItem> items){
        this.context = context;
        this.items = items;
        if (this.items == null){
            this.items = new ArrayList<>();
        }
        Iterator<SortableItem> iterator = this.items.iterator();
        while (iterator.hasNext()){
            if (iterator.next().installed){
                iterator.remove();
            }
        }
    }

    public class SpreadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView icon;
        public ImageView hitBadge;
        public TextView nameView;
        public RectProgressView progressView;

        public SpreadViewHolder(View itemView) {
            super(itemView);
            // The tag holds the view type that onCreateViewHolder sets just before this
            // constructor runs; the cast fails if the tag is missing.
            int viewType = (Integer) itemView.getTag();
            icon = itemView.findViewById(R.id.icon);
            hitBadge = itemView.findViewById(R.id.hit);
            nameView = itemView.findViewById(R.id.name);
            progressView = itemView.findViewById(R.id.progress_view);
            // onBindViewHolder replaces this click listener, so the holder's own empty onClick
            // does not run once the row is bound.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        view = inflater.inflate(R.layout.app_spread_item_layout,parent,false);
        view.setTag(viewType);
        return new SpreadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final SpreadViewHolder holder = (SpreadViewHolder) viewHolder;
        // Overwrites the view-type tag with the adapter position.
        viewHolder.itemView.setTag(position);
        SortableItem item = items.get(position);
        Glide.with(context).load(item.iconUrl).into(holder.icon);
        holder.nameView.setText(item.title);
        // The badge checks the device at bind time, separately from the installed flag used for
        // filtering.
        if (SystemUtil.isAppInstalled(context, item.packageName)){
            holder.hitBadge.setVisibility(View.VISIBLE);
        } else {
            holder.hitBadge.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound.
                startDownload(holder, position);
            }
        });

        if (downloadingPosition == position){
            holder.progressView.setVisibility(View.VISIBLE);
            holder.progressView.setProgress(progress);
        } else {
            holder.progressView.setProgress(0.0f);
            holder.progressView.setVisibility(View.GONE);
        }

        // This check runs after the downloading case, so a finished row hides its progress even
        // when downloadingPosition still equals it.
        if (finishedPosition == position){
            holder.progressView.setProgress(0.0f);
            holder.progressView.setVisibility(View.GONE);
        }
    }
    /**
     * The broadcast carries the row's apk URL and its position, so the receiver can
     * report back through setFinishedPosition.
     */
    private void startDownload(SpreadViewHolder holder, int position){
        holder.progressView.setVisibility(View.VISIBLE);
        Intent intent = new Intent("DouDouDownloadUrl.com.doudou.calculato");
        intent.putExtra("downloadUrl",items.get(position).apkUrl);
        intent.putExtra("new","yes");
        intent.putExtra("position",position);
        context.sendBroadcast(intent);
        Toast.makeText(context,R.string.add_download,Toast.LENGTH_SHORT).show();
        // The row title is sent as both the event id and its label.
        StatService.onEvent(context,items.get(position).title,items.get(position).title);
    }
    @Override
    public int getItemCount() {
        // Caps the rows at five; items past index 4 are never bound.
        return items.size() <= 5 ? items.size() : 5;
    }

    /**
     * Applies the same installed filter as the constructor again, after the list has changed
     * outside the adapter.
     */
    public void removeHiddenItems(){
        Iterator<SortableItem> iterator = items.iterator();
        while (iterator.hasNext()){
            if (iterator.next().installed){
                iterator.remove();
            }
        }
        // Rebinds every row, since any number of items may have been removed.
        notifyDataSetChanged();
    }

    public void setFinishedPosition(int position){
        // Rebinding every row makes the finished check in onBindViewHolder run again.
        finishedPosition = position;
        notifyDataSetChanged();
    }
}
