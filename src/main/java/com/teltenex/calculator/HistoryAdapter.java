package com.teltenex.calculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltenex.calculator.viewmodel.HistoryRecord;
import com.teltenex.ia.R;

import java.util.List;

/**
 * Rows of the history popup, one per record in list order. It keeps the caller's list, which the
 * calculator pages refill after handing it over; theme 0 uses the default row, any other the brief
 * one.
 */
public class HistoryAdapter extends BaseAdapter {
    private Context context;
    private List<HistoryRecord> records;
    private int theme;

    public HistoryAdapter(Context context, List<HistoryRecord> records, int theme) {
        this.context = context;
        this.records = records;
        this.theme = theme;
    }

    @Override
    public int getCount() {
        // Reads the caller's list on every call and never takes a copy, so every refill shows
        // here.
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not follow a record across refills.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. The theme is fixed for each adapter, so a recycled
        // row always has the right layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    theme == 0 ? R.layout.history_item : R.layout.history_item_brief, parent, false);
        }
        HistoryRecord record = records.get(position);
        ((TextView) convertView.findViewById(R.id.history_equation)).setText(record.getEquation());
        ((TextView) convertView.findViewById(R.id.history_result)).setText(record.getResult());
        return convertView;
    }
}
