package com.teltenex.calculator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltenex.calculator.viewmodel.CurrencyInfo;
import com.teltenex.ia.R;

import java.util.List;

/**
 * Shows one row per CurrencyInfo with its month, payment and remaining total in the count,
 * provide and surplus views; a null list shows no rows.
 */
public class HouseAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CurrencyInfo> items;

    public HouseAdapter(Context context, List<CurrencyInfo> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because createHolder is the only place that builds holders.
        bindHolder((HouseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public class HouseViewHolder extends RecyclerView.ViewHolder {
        public TextView countView;
        public TextView provideView;
        public TextView surplusView;

        public HouseViewHolder(View itemView) {
            super(itemView);
            countView = itemView.findViewById(R.id.count);
            provideView = itemView.findViewById(R.id.provide);
            surplusView = itemView.findViewById(R.id.surplus);
        }
    }

    public HouseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor instead of the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.house_item_layout, parent, false);
        return new HouseViewHolder(view);
    }

    /**
     * Fields go to the views by position: month to countView, payment to provideView, remaining to
     * surplusView.
     */
    public void bindHolder(HouseViewHolder holder, int position) {
        CurrencyInfo item = items.get(position);
        holder.countView.setText(item.month);
        holder.provideView.setText(item.payment);
        holder.surplusView.setText(item.remaining);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
