/*
 * Lists Currency entries, each row showing a code and a name, and passes the tapped entry to a
 * CurrencySelectListener. onCreateViewHolder and onBindViewHolder delegate to the public
 * createHolder and bindHolder, which use the currency_select layout.
 */
package com.teltenex.calculator.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltenex.calculator.network.Currency;
import com.teltenex.ia.R;

import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter{
	private Context context;
	private List<Currency> currencies;
	private CurrencySelectListener listener;

	public CurrencyAdapter(Context context, List<Currency> currencies, CurrencySelectListener listener){
		this.context = context;
		this.currencies = currencies;
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createHolder builds only CurrencyViewHolder rows.
		bindHolder((CurrencyViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	class CurrencyViewHolder extends RecyclerView.ViewHolder {
		public TextView codeView;
		public TextView nameView;

		public CurrencyViewHolder(View itemView) {
			super(itemView);
			codeView = itemView.findViewById(R.id.code);
			nameView = itemView.findViewById(R.id.name);
		}
	}

	public CurrencyViewHolder createHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.currency_select,parent,false);
		return new CurrencyViewHolder(view);
	}

	public void bindHolder(final CurrencyViewHolder holder, final int position) {
		holder.codeView.setText(currencies.get(position).getCode());
		holder.nameView.setText(currencies.get(position).getName());
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Looks up the position captured at bind time when the row is tapped.
				listener.onCurrencySelected(currencies.get(position));
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list shows no rows.
		return currencies != null ? currencies.size() : 0;
	}
}
