/*
 * Lets the user pick a currency from a list loaded over the network and returns the pick to the
 * calling activity. onCreate chooses a layout by theme, sets up the RecyclerView and calls
 * loadCurrencies. Its background thread fills currencyResponse and then signals the handler, which
 * either builds the CurrencyAdapter or shows a toast. This class is passed to the adapter as its
 * CurrencySelectListener, so a tapped row arrives in onCurrencySelected. Leaving by the back
 * control or the Back key returns result 60, and a selection returns 65.
 */
package com.teltenex.calculator.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.teltenex.calculator.adapter.CurrencyAdapter;
import com.teltenex.calculator.adapter.CurrencySelectListener;
import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.network.Currency;
import com.teltenex.calculator.network.CurrencyListResponse;
import com.teltenex.calculator.network.ExchangeRateService;
import com.teltenex.calculator.network.HttpClient;
import com.teltenex.ia.R;

public class TaxChoose extends Activity implements View.OnClickListener, CurrencySelectListener {

    protected RecyclerView recyclerView;
    protected CurrencyAdapter currencyAdapter;

    private CurrencyListResponse currencyResponse;

    /**
     * Created together with the activity on the main thread, so handleMessage runs there and can
     * touch views and show toasts.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 111:
                    // A null response or an empty error code is treated as a network failure. A
                    // code of "0" means success, and any other code shows the server error toast.
                    if (currencyResponse == null || TextUtils.isEmpty(currencyResponse.getErrorCode())) {
                        Toast.makeText(TaxChoose.this, getString(R.string.net_check), Toast.LENGTH_SHORT).show();
                        break;
                    }

                    if (currencyResponse.getErrorCode().equals("0")) {
                        currencyAdapter = new CurrencyAdapter(TaxChoose.this, currencyResponse.getResult().getCurrencies(), TaxChoose.this);
                        recyclerView.setAdapter(currencyAdapter);
                    } else {
                        Toast.makeText(TaxChoose.this, getString(R.string.tax_server), Toast.LENGTH_SHORT).show();
                    }

                    break;
                default:
                    break;
            }
            // Returning true marks every message as handled, including unknown ones.
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (new AppSettings(this).getThemePos() == 0) {
            setContentView(R.layout.activity_tax_choose_one);
        } else {
            setContentView(R.layout.activity_tax_choose_two);
        }

        findViewById(R.id.individual_tax).setOnClickListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadCurrencies();
    }

    private void loadCurrencies() {
        // The request runs on a background thread because it blocks. currencyResponse is written
        // there and read after the message arrives, so the message must be sent after the
        // assignment.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ExchangeRateService exchangeRateService = HttpClient.create(ExchangeRateService.class);
                currencyResponse = exchangeRateService.fetchCurrencies("YOUR_API_KEY");
                handler.sendEmptyMessage(111);
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.individual_tax:
                // Result 60 tells the caller nothing was chosen, and no Intent data is attached.
                setResult(60);
                finish();
                overridePendingTransition(R.anim.enter_activity, R.anim.return_activity);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(60);
        finish();
        overridePendingTransition(R.anim.enter_activity, R.anim.return_activity);
    }

    @Override
    public void onCurrencySelected(Currency currency) {
        Intent intent = new Intent();
        intent.putExtra("code", currency.getCode());
        intent.putExtra("name", currency.getName());
        // Result 65 carries the chosen currency's code and name as extras back to the caller.
        setResult(65, intent);
        finish();
        overridePendingTransition(R.anim.enter_activity, R.anim.return_activity);
    }
}
