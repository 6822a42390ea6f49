/*
 * Shows the fixed costs of buying a car as a total built from four fee fields. Two of those fees
 * follow the engine displacement and the seat option, which the user picks from dialogs. onCreate
 * reads the stored figures from CarSpendPrefs, chooses one of three display states in priceState
 * and binds a DetailViewModel to whichever themed layout is active. Each dialog pick updates the
 * model, writes the label and its fee back to the store and recomputes the total through
 * updateTotalPrice. As a result, both dialogs and the total depend on the priceState that onCreate
 * chose.
 */
package com.teltenex.calculator.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.config.CarSpendPrefs;
import com.teltenex.calculator.databinding.SubsistenceBindingTwo;
import com.teltenex.calculator.databinding.SubsistenceExpenseOneBinding;
import com.teltenex.calculator.viewmodel.DetailViewModel;
import com.teltenex.ia.R;

public class SubsistenceExpenseActivity extends Activity implements View.OnClickListener {

    protected SubsistenceExpenseOneBinding bindingOne;
    protected SubsistenceBindingTwo bindingTwo;

    protected CarSpendPrefs store;
    protected DetailViewModel inputs;

    /**
     * Set to 1 when no total is stored, 2 when the stored total is "0.00" and 3 otherwise. It
     * decides whether fees are shown blank, as zeros or as real amounts, and it is assigned only
     * in onCreate.
     */
    private int priceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (new AppSettings(this).getThemePos() == 0) {
            bindingOne = DataBindingUtil.setContentView(this, R.layout.activity_subsistence_expense_one);
        } else {
            bindingTwo = DataBindingUtil.setContentView(this, R.layout.activity_subsistence_expense_two);
        }

        store = CarSpendPrefs.getInstance(this);

        String totalPrice = store.getString("totalPrice", "");
        // An empty stored total means every amount is shown blank, while the two choice labels
        // still show their stored or default values.
        if (TextUtils.isEmpty(totalPrice)) {
            inputs = new DetailViewModel("", "", "", "", store.getString("price3Choose", "1.0-1.6L"), "", store.getString("price4Choose", getString(R.string.dialog_x_1)));
            priceState = 1;
        } else if (totalPrice.equals("0.00")) {
            inputs = new DetailViewModel("0.00", "0.00", "0.00", "0.00", store.getString("price3Choose", "1.0-1.6L"), "0.00", store.getString("price4Choose", getString(R.string.dialog_x_1)));
            priceState = 2;
        } else {
            // The fallbacks 420.0 and 950.0 equal the fees the dialogs pair with the default
            // labels "1.0-1.6L" and the first seat option.
            inputs = new DetailViewModel(totalPrice, store.getString("price1", ""), store.getString("price2", "500.0"), store.getString("price3", "420.0"),
                    store.getString("price3Choose", "1.0-1.6L"), store.getString("price4", "950.0"), store.getString("price4Choose", getString(R.string.dialog_x_1)));
            priceState = 3;
        }

        if (null != bindingOne) {
            bindingOne.setClickListener(this);
            bindingOne.setViewModel(inputs);
        } else {
            bindingTwo.setClickListener(this);
            bindingTwo.setViewModel(inputs);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // individual_tax is the back control on this screen.
            case R.id.individual_tax:
                finish();
                overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
                break;
            case R.id.result_5_choose:
                showSpecialDialog();
                break;
            case R.id.result_4_choose:
                showDisplacementDialog();
                break;
        }
    }

    private void showDisplacementDialog() {
        // The label and fee arrays are paired by index, so both must keep the same length and
        // order. For example, picking "1.6-2.0L" at position 2 yields 480.0.
        final String[] data = {"1.0L", "1.0-1.6L", "1.6-2.0L", "2.0-2.5L", "2.5-3.0L", "3.0-4.0L", "4.0L" + getString(R.string.dialog_l_1)};
        final String[] dataPrice = {"300.0", "420.0", "480.0", "900.0", "1920.0", "3480.0", "5280.0"};
        final AlertDialog dialog = new AlertDialog.Builder(SubsistenceExpenseActivity.this).create();
        final ArrayAdapter adapter = new ArrayAdapter(SubsistenceExpenseActivity.this, R.layout.item, data);

        LayoutInflater inflater = LayoutInflater.from(SubsistenceExpenseActivity.this);
        View view = inflater.inflate(R.layout.alertdialog, null);

        TextView titleView = view.findViewById(R.id.title_view);
        titleView.setText(getString(R.string.dialog_l_title));

        ListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                inputs.displacement.set(data[position]);
                // The vehicle tax shown on screen follows priceState. The store, however, always
                // receives the real fee for the pick below, even when the screen shows blank or
                // zero.
                switch (priceState) {
                    case 1:
                        inputs.vehicleTax.set("");
                        break;
                    case 2:
                        inputs.vehicleTax.set("0.00");
                        break;
                    case 3:
                        inputs.vehicleTax.set(dataPrice[position]);
                        break;
                }

                store.putString("price3Choose", data[position]);
                store.putString("price3", dataPrice[position]);

                updateTotalPrice();
                dialog.dismiss();
            }
        });

        dialog.setView(view);
        dialog.show();
    }

    private void showSpecialDialog() {
        // Works like showDisplacementDialog, but with two seat options whose fees, 950.0 and
        // 1100.0, go to the compulsory field and to price4.
        final String[] data = {getString(R.string.dialog_x_1), getString(R.string.dialog_x_2)};
        final String[] dataPrice = {"950.0", "1100.0"};
        final AlertDialog dialog = new AlertDialog.Builder(SubsistenceExpenseActivity.this).create();
        final ArrayAdapter adapter = new ArrayAdapter(SubsistenceExpenseActivity.this, R.layout.item, data);

        LayoutInflater inflater = LayoutInflater.from(SubsistenceExpenseActivity.this);
        View view = inflater.inflate(R.layout.alertdialog, null);

        TextView titleView = view.findViewById(R.id.title_view);
        titleView.setText(getString(R.string.dialog_x_title));

        ListView listView = view.findViewById(R.id.list_view);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                inputs.seats.set(data[position]);
                switch (priceState) {
                    case 1:
                        inputs.compulsory.set("");
                        break;
                    case 2:
                        inputs.compulsory.set("0.00");
                        break;
                    case 3:
                        inputs.compulsory.set(dataPrice[position]);
                        break;
                }

                store.putString("price4Choose", data[position]);
                store.putString("price4", dataPrice[position]);

                updateTotalPrice();
                dialog.dismiss();
            }
        });

        dialog.setView(view);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity, and the override that follows replaces the
        // default exit animation.
        super.onBackPressed();
        overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
    }

    // 更新合计 totalPrice
    private void updateTotalPrice() {
        // States 1 and 2 keep the total blank or zero to match the other fields, whatever was
        // picked.
        switch (priceState) {
            case 1:
                inputs.total.set("");
                break;
            case 2:
                inputs.total.set("0.00");
                break;
            case 3:
                // Adds the four fee strings as doubles and formats the sum, so each field must
                // hold numeric text. For example, 1000 + 500.0 + 480.0 + 950.0 gives 2930.0 before
                // CarLoanActivity.formatMoney.
                inputs.total.set(CarLoanActivity.formatMoney(
                        Double.valueOf(inputs.purchaseTax.get()) +
                                Double.valueOf(inputs.plate.get()) +
                                Double.valueOf(inputs.vehicleTax.get()) +
                                Double.valueOf(inputs.compulsory.get())
                ));
                break;
        }
    }
}
