/*
 * Shows a car-insurance cost breakdown in one of two layouts chosen by the saved theme, with
 * amounts and choices read from CarSpendPrefs. onCreate sets resultMode once from the stored
 * "result_1" total: 1 when it is empty, 2 when it is "0.00", and 3 otherwise. Only mode 3 fills in
 * real amounts and reads the carPrice intent extra. Checkbox toggles, the three option dialogs and
 * passenger field edits each write their choice back to the preferences and update the shared
 * ConverterViewModel. Each then calls updateTotal, which in modes 1 and 2 only shows "" or "0.00".
 */
package com.teltenex.calculator.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.teltenex.calculator.databinding.ActivityBusinessInsuranceOneBinding;
import com.teltenex.calculator.databinding.BusinessInsuranceTwoBinding;
import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.config.CarSpendPrefs;
import com.teltenex.calculator.utils.LeadingZeroTrimWatcher;
import com.teltenex.calculator.viewmodel.ConverterViewModel;
import com.teltenex.calculator.viewmodel.OnRefreshListener;
import com.teltenex.ia.R;

public class BusinessInsuranceActivity extends Activity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener,OnRefreshListener{
	/**
	 * onCreate sets exactly one of the two bindings, and later code tests layoutOne for null to
	 * tell which layout is live.
	 */
	protected ActivityBusinessInsuranceOneBinding layoutOne;
	protected BusinessInsuranceTwoBinding layoutTwo;
	protected ConverterViewModel insuranceResult;
	protected CarSpendPrefs preferences;
	/**
	 * Assigned only in mode 3; in modes 1 and 2 it stays 0.
	 */
	protected double carPrice;
	/**
	 * Fixed in onCreate and read by the dialogs, the checkbox handler and updateTotal to choose
	 * between blanks, "0.00" and computed amounts.
	 */
	private int resultMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These three paddings become drawable bounds in styleCheckBox; right minus left gives a
		// box 15dp wide, which matches the 15dp height.
		int padLeft = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,18.5f,
				getResources().getDisplayMetrics()));
		int padRight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,33.5f,
				getResources().getDisplayMetrics()));
		int padBottom = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,15,
				getResources().getDisplayMetrics()));
		// Theme position 0 selects the first layout; any other value selects the second.
		int theme = new AppSettings(this).getThemePos();
		if (theme == 0){
			layoutOne = DataBindingUtil.setContentView(this,R.layout.activity_business_insurance_one);
		} else {
			layoutTwo = DataBindingUtil.setContentView(this,R.layout.activity_business_insurance_two);
		}
		preferences = CarSpendPrefs.getInstance(this);
		// "result_1" holds the stored total, and its value alone decides the mode below.
		String insuranceTotal = preferences.getString("result_1","");
		// The three *_info keys hold the label of the option last picked in each dialog, and each
		// defaults to that dialog's first item.
		String thirdPartyChoice = preferences.getString("result_2_info",getString(R.string.dialog_w_1));
		String glassChoice = preferences.getString("result_5_info",getString(R.string.dialog_p_1));
		String scratchChoice = preferences.getString("result_10_info",getString(R.string.dialog_n_1));
		if (TextUtils.isEmpty(insuranceTotal)) {
			insuranceResult = new ConverterViewModel("", "", thirdPartyChoice,
					"", preferences.getBoolean("result_3_check", true),
					"", preferences.getBoolean("result_4_check", true),
					"", glassChoice,
					"", preferences.getBoolean("result_6_check", true),
					"", preferences.getBoolean("result_7_check", true),
					"", preferences.getBoolean("result_8_check", true),
					"",	preferences.getBoolean("result_9_check", true),
					"",scratchChoice);
			resultMode = 1;
		} else {
			if (insuranceTotal.equals("0.00")){
				insuranceResult = new ConverterViewModel("0.00", "0.00", thirdPartyChoice,
						"0.00", preferences.getBoolean("result_3_check", true),
						"0.00", preferences.getBoolean("result_4_check", true),
						"0.00", glassChoice,
						"0.00", preferences.getBoolean("result_6_check", true),
						"0.00", preferences.getBoolean("result_7_check", true),
						"0.00", preferences.getBoolean("result_8_check", true),
						"0.00",	preferences.getBoolean("result_9_check", true),
						"0.00",scratchChoice);
				resultMode = 2;
			} else {
				// Mode 3 requires the "carPrice" extra as a numeric string; parseDouble throws if
				// it is missing or not a number.
				carPrice = Double.parseDouble(getIntent().getStringExtra("carPrice"));
				// The defaults "710.0" and "0.0019" equal the first entries of the third-party and
				// glass dialogs.
				String thirdParty = preferences.getString("result_2","710.0");
				String damage = preferences.getString("result_3","");
				String theft = preferences.getString("result_4","");
				// "result_5" stores a rate rather than an amount, so the glass amount is
				// recomputed from the price; for example 200000 × 0.0019 = 380 before formatting.
				String glass = CarLoanActivity.formatMoney(carPrice*preferences.getDouble("result_5","0.0019"));
				String ignition = preferences.getString("result_6","");
				String nonDeductible = preferences.getString("result_7","");
				String noFault = preferences.getString("result_8","");
				String passenger = preferences.getString("result_9","50");
				String scratch = preferences.getString("result_10","");

				insuranceResult = new ConverterViewModel(insuranceTotal, thirdParty, thirdPartyChoice,
						damage, preferences.getBoolean("result_3_check", true),
						theft, preferences.getBoolean("result_4_check", true),
						glass, glassChoice,
						ignition, preferences.getBoolean("result_6_check", true),
						nonDeductible, preferences.getBoolean("result_7_check", true),
						noFault, preferences.getBoolean("result_8_check", true),
						passenger,	preferences.getBoolean("result_9_check", true),
						scratch,scratchChoice);
				resultMode = 3;
			}
		}
		// Both branches do the same wiring, each on its own layout's widget names.
		if (layoutOne != null){
			layoutOne.setViewModel(insuranceResult);
			styleCheckBox(layoutOne.checkOne,padLeft,padRight,padBottom);
			styleCheckBox(layoutOne.checkTwo,padLeft,padRight,padBottom);
			styleCheckBox(layoutOne.checkThree,padLeft,padRight,padBottom);
			styleCheckBox(layoutOne.checkFour,padLeft,padRight,padBottom);
			styleCheckBox(layoutOne.checkFive,padLeft,padRight,padBottom);
			styleCheckBox(layoutOne.checkSix,padLeft,padRight,padBottom);
			layoutOne.checkOne.setOnCheckedChangeListener(this);
			layoutOne.checkTwo.setOnCheckedChangeListener(this);
			layoutOne.checkThree.setOnCheckedChangeListener(this);
			layoutOne.checkFour.setOnCheckedChangeListener(this);
			layoutOne.checkFive.setOnCheckedChangeListener(this);
			layoutOne.checkSix.setOnCheckedChangeListener(this);
			layoutOne.setClickListener(this);
			// The passenger field starts with the stored amount and the cursor at its end. Later
			// text changes go through LeadingZeroTrimWatcher, which gets this activity as its
			// OnRefreshListener.
			layoutOne.amountInput.setText(insuranceResult.passenger.get());
			layoutOne.amountInput.setSelection(layoutOne.amountInput.getText().toString().length());
			layoutOne.amountInput.addTextChangedListener(new LeadingZeroTrimWatcher(this,layoutOne.amountInput,6,this));
		} else {
			layoutTwo.setViewModel(insuranceResult);
			styleCheckBox(layoutTwo.checkBoxOne,padLeft,padRight,padBottom);
			styleCheckBox(layoutTwo.checkBoxTwo,padLeft,padRight,padBottom);
			styleCheckBox(layoutTwo.checkBoxThree,padLeft,padRight,padBottom);
			styleCheckBox(layoutTwo.checkBoxFour,padLeft,padRight,padBottom);
			styleCheckBox(layoutTwo.checkBoxFive,padLeft,padRight,padBottom);
			styleCheckBox(layoutTwo.checkBoxSix,padLeft,padRight,padBottom);
			layoutTwo.checkBoxOne.setOnCheckedChangeListener(this);
			layoutTwo.checkBoxTwo.setOnCheckedChangeListener(this);
			layoutTwo.checkBoxThree.setOnCheckedChangeListener(this);
			layoutTwo.checkBoxFour.setOnCheckedChangeListener(this);
			layoutTwo.checkBoxFive.setOnCheckedChangeListener(this);
			layoutTwo.checkBoxSix.setOnCheckedChangeListener(this);
			layoutTwo.setClickHandler(this);
			layoutTwo.inputEdit.setText(insuranceResult.passenger.get());
			layoutTwo.inputEdit.setSelection(layoutTwo.inputEdit.getText().toString().length());
			layoutTwo.inputEdit.addTextChangedListener(new LeadingZeroTrimWatcher(this,layoutTwo.inputEdit,6,this));
		}
	}

	/**
	 * setBounds takes left, top, right and bottom coordinates, and setCompoundDrawables uses them
	 * as given. The onCreate values therefore give a 15dp by 15dp drawable offset 18.5dp from its
	 * left edge.
	 */
	private void styleCheckBox(CheckBox button,int left,int right,int bottom){
		Drawable drawable = getResources().getDrawable(R.drawable.checkbox_style);
		drawable.setBounds(left,0,right,bottom);
		button.setCompoundDrawables(drawable,null,null,null);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			// The individual_tax view closes the screen with the same transition pair that
			// onBackPressed uses.
			case R.id.individual_tax:
				finish();
				overridePendingTransition(R.anim.out_anim,R.anim.enter_anim);
				break;
			case R.id.result_2_choose:
				showThirdPartyDialog();
				break;
			case R.id.result_5_choose:
				showGlassDialog();
				break;
			case R.id.result_10_choose:
				showScratchDialog();
				break;
		}
	}

	/**
	 * Picks a third-party cover level. items and moneys are parallel arrays, so the tapped
	 * position selects both the label and the amount saved under "result_2".
	 */
	private void showThirdPartyDialog(){
		final String[] items = {getString(R.string.dialog_w_1),getString(R.string.dialog_w_2),getString(R.string.dialog_w_3),
				getString(R.string.dialog_w_4),getString(R.string.dialog_w_5),
				getString(R.string.dialog_w_6),getString(R.string.dialog_w_7),getString(R.string.dialog_w_8)};
		final String[] moneys = {"710.0","1026.0","1169.0","1270.0","1434.0","1721.0","2242.0","0.0"};
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		final ArrayAdapter<String> adapter = new ArrayAdapter<>(this,R.layout.item,items);
		View view = LayoutInflater.from(this).inflate(R.layout.alertdialog,null);
		TextView titleView = view.findViewById(R.id.title_view);
		titleView.setText(getString(R.string.dialog_w_title));
		ListView listView = view.findViewById(R.id.list_view);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				preferences.putString("result_2_info", items[position]);
				preferences.putString("result_2", moneys[position]);
				insuranceResult.thirdPartyChoice.set(items[position]);
				// In mode 3 both 20 percent amounts depend on third-party, so both are recomputed.
				// Picking 1026.0 with a checked damage of 2000 gives nonDeductible (2000 + 1026) ×
				// 0.2 = 605.2 and noFault 1026 × 0.2 = 205.2. Modes 1 and 2 only blank or zero
				// noFault and thirdParty.
				switch (resultMode){
					case 1:
						insuranceResult.noFault.set("");
						insuranceResult.thirdParty.set("");
						break;
					case 2:
						insuranceResult.noFault.set("0.00");
						insuranceResult.thirdParty.set("0.00");
						break;
					case 3:
						insuranceResult.thirdParty.set(moneys[position]);
						// Empty strings count as 0, and an unchecked damage box adds 0.
						double coveredSum = Double.valueOf(insuranceResult.damageChecked.get() ? TextUtils.isEmpty(insuranceResult.damage.get()) ? "0" : insuranceResult.damage.get() : "0")
								+ Double.valueOf(TextUtils.isEmpty(insuranceResult.thirdParty.get()) ? "0" : insuranceResult.thirdParty.get());
						insuranceResult.nonDeductible.set(CarLoanActivity.formatMoney(coveredSum * 0.2));
						insuranceResult.noFault.set(CarLoanActivity.formatMoney(Double.valueOf(insuranceResult.thirdParty.get()) * 0.2));
						break;
				}
				updateTotal();
				dialog.dismiss();
			}
		});
		dialog.setView(view);
		dialog.show();
	}

	/**
	 * The rate, not the amount, is saved under "result_5", because onCreate multiplies it by
	 * carPrice again on the next start.
	 */
	private void showGlassDialog(){
		final String[] items = {getString(R.string.dialog_p_1),getString(R.string.dialog_p_2),getString(R.string.dialog_w_8)};
		final String[] rates = {"0.0019","0.0031","0.0"};
		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		final ArrayAdapter<String> adapter = new ArrayAdapter<>(this,R.layout.item,items);
		View view = LayoutInflater.from(this).inflate(R.layout.alertdialog,null);
		TextView titleView = view.findViewById(R.id.title_view);
		titleView.setText(getString(R.string.dialog_p_title));
		ListView listView = view.findViewById(R.id.list_view);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				preferences.putString("result_5_info", items[position]);
				preferences.putString("result_5", rates[position]);
				insuranceResult.glassChoice.set(items[position]);
				switch (resultMode){
					case 1:
						insuranceResult.glass.set("");
						break;
					case 2:
						insuranceResult.glass.set("0.00");
						break;
					case 3:
						// For example, a carPrice of 200000 with rate 0.0031 gives 620.
						double money = Double.valueOf(rates[position]) * carPrice;
						insuranceResult.glass.set(CarLoanActivity.formatMoney(money));
						break;
				}
				updateTotal();
				dialog.dismiss();
			}
		});
		dialog.setView(view);
		dialog.show();
	}

	/**
	 * The scratch prices depend on the car price band: below 300000, from 300000 up to but not
	 * including 500000, and 500000 or more.
	 */
	private void showScratchDialog(){
		final String[] items = {getString(R.string.dialog_n_1),getString(R.string.dialog_n_2),getString(R.string.dialog_n_3),
				getString(R.string.dialog_n_4),getString(R.string.dialog_w_8)};
		final String[] moneys = new String[5];
		// A carPrice of 400000 falls in the middle band, so the second option costs 900.0. In
		// modes 1 and 2 carPrice is 0, so the price saved is from the lowest band.
		if (carPrice < 30*10000){
			moneys[0] = "400.0";
			moneys[1] = "570.0";
			moneys[2] = "760.0";
			moneys[3] = "1140.0";
			moneys[4] = "0.0";
		} else if (carPrice >= 30*10000 && carPrice < 50*10000){
			moneys[0] = "585.0";
			moneys[1] = "900.0";
			moneys[2] = "1170.0";
			moneys[3] = "1780.0";
			moneys[4] = "0.0";
		} else {
			moneys[0] = "850.0";
			moneys[1] = "1100.0";
			moneys[2] = "1500.0";
			moneys[3] = "2250.0";
			moneys[4] = "0.0";
		}

		final AlertDialog dialog = new AlertDialog.Builder(this).create();
		final ArrayAdapter<String> adapter = new ArrayAdapter<>(this,R.layout.item,items);
		View view = LayoutInflater.from(this).inflate(R.layout.alertdialog,null);
		TextView titleView = view.findViewById(R.id.title_view);
		titleView.setText(getString(R.string.dialog_n_title));
		ListView listView = view.findViewById(R.id.list_view);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				preferences.putString("result_10", moneys[position]);
				preferences.putString("result_10_info", items[position]);
				insuranceResult.scratchChoice.set(items[position]);
				switch (resultMode){
					case 1:
						insuranceResult.scratch.set("");
						break;
					case 2:
						insuranceResult.scratch.set("0.00");
						break;
					case 3:
						insuranceResult.scratch.set(moneys[position]);
						break;
				}
				updateTotal();
				dialog.dismiss();
			}
		});
		dialog.setView(view);
		dialog.show();
	}
	/**
	 * Plays the same transition pair as the individual_tax click.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.out_anim,R.anim.enter_anim);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Each case saves the box state under the key matching its view id before updating the
		// view model, so the next onCreate restores it.
		switch (buttonView.getId()){
			case R.id.result_3_check:
				preferences.putBoolean("result_3_check", isChecked);
				insuranceResult.damageChecked.set(isChecked);
				// Only the damage box changes another amount. With thirdParty 710 and damage 3000,
				// checking gives 3710 × 0.2 = 742 and unchecking gives 710 × 0.2 = 142.
				switch (resultMode){
					case 1:
						insuranceResult.nonDeductible.set("");
						break;
					case 2:
						insuranceResult.nonDeductible.set("0.00");
						break;
					case 3:
						// (基础金额 + 勾选项金额) × 0.2
						double coveredSum = Double.valueOf(TextUtils.isEmpty(insuranceResult.thirdParty.get()) ? "0" : insuranceResult.thirdParty.get())
								+ Double.valueOf(insuranceResult.damageChecked.get() ? TextUtils.isEmpty(insuranceResult.damage.get()) ? "0" : insuranceResult.damage.get() : "0");
						insuranceResult.nonDeductible.set(CarLoanActivity.formatMoney(coveredSum * 0.2));
						break;
				}
				updateTotal();
				break;
			case R.id.result_4_check:
				preferences.putBoolean("result_4_check", isChecked);
				insuranceResult.theftChecked.set(isChecked);
				updateTotal();
				break;
			case R.id.result_6_check:
				preferences.putBoolean("result_6_check", isChecked);
				insuranceResult.ignitionChecked.set(isChecked);
				//计算总金额
				updateTotal();
				break;
			case R.id.result_7_check:
				preferences.putBoolean("result_7_check", isChecked);
				insuranceResult.nonDeductibleChecked.set(isChecked);
				updateTotal();
				break;
			case R.id.result_8_check:
				preferences.putBoolean("result_8_check", isChecked);
				insuranceResult.noFaultChecked.set(isChecked);
				updateTotal();
				break;
			case R.id.result_9_check:
				preferences.putBoolean("result_9_check", isChecked);
				insuranceResult.passengerChecked.set(isChecked);
				updateTotal();
				break;
		}
	}

	/**
	 * In mode 3 this sums the third-party, glass and scratch amounts always, and the other amounts
	 * only while their box is checked. Any of those strings that is empty or non-numeric makes the
	 * sum throw.
	 */
	private void updateTotal(){
		switch (resultMode){
			case 1:
				insuranceResult.total.set("");
				break;
			case 2:
				insuranceResult.total.set("0.00");
				break;
			case 3:
				// The two branches differ only in which EditText supplies the passenger amount;
				// the view model's passenger value is not read here.
				if (layoutOne != null){
					// The typed passenger amount counts only when result_9 is checked and the field is
					// not empty.
					double passengerMoney = insuranceResult.passengerChecked.get() && !TextUtils.isEmpty(layoutOne.amountInput.getText().toString()) ?
							Double.valueOf(layoutOne.amountInput.getText().toString()) : 0.0d;
					// Example: thirdParty 710, glass 380, scratch 400 and a passenger field of 50
					// with its box checked, with every other box unchecked, sums to 1540.
					double amount = Double.valueOf(insuranceResult.thirdParty.get())
							+ (insuranceResult.damageChecked.get() ? Double.valueOf(insuranceResult.damage.get()) : 0.0d)
							+ (insuranceResult.theftChecked.get() ? Double.valueOf(insuranceResult.theft.get()) : 0.0d)
							+ Double.valueOf(insuranceResult.glass.get())
							+ (insuranceResult.ignitionChecked.get() ? Double.valueOf(insuranceResult.ignition.get()) : 0.0d)
							+ (insuranceResult.nonDeductibleChecked.get() ? Double.valueOf(insuranceResult.nonDeductible.get()) : 0.0d)
							+ (insuranceResult.noFaultChecked.get() ? Double.valueOf(insuranceResult.noFault.get()) : 0.0d)
							+ passengerMoney
							+ Double.valueOf(insuranceResult.scratch.get());
					insuranceResult.total.set(CarLoanActivity.formatMoney(amount));
				} else {
					double passengerMoney = insuranceResult.passengerChecked.get() && !TextUtils.isEmpty(layoutTwo.inputEdit.getText().toString()) ?
							Double.valueOf(layoutTwo.inputEdit.getText().toString()) : 0.0d;
					double amount = Double.valueOf(insuranceResult.thirdParty.get())
							+ (insuranceResult.damageChecked.get() ? Double.valueOf(insuranceResult.damage.get()) : 0.0d)
							+ (insuranceResult.theftChecked.get() ? Double.valueOf(insuranceResult.theft.get()) : 0.0d)
							+ Double.valueOf(insuranceResult.glass.get())
							+ (insuranceResult.ignitionChecked.get() ? Double.valueOf(insuranceResult.ignition.get()) : 0.0d)
							+ (insuranceResult.nonDeductibleChecked.get() ? Double.valueOf(insuranceResult.nonDeductible.get()) : 0.0d)
							+ (insuranceResult.noFaultChecked.get() ? Double.valueOf(insuranceResult.noFault.get()) : 0.0d)
							+ passengerMoney
							+ Double.valueOf(insuranceResult.scratch.get());
					insuranceResult.total.set(CarLoanActivity.formatMoney(amount));
				}
				break;
		}
	}

	@Override
	public void onRefresh() {
		// Reads the passenger field of whichever layout is live.
		String text;
		if (layoutOne != null) {
			text = layoutOne.amountInput.getText().toString();
		} else {
			text = layoutTwo.inputEdit.getText().toString();
		}
		// An empty field is saved as "0.00", so the next start restores a zero amount rather than
		// the "50" default.
		if (TextUtils.isEmpty(text)){
			preferences.putString("result_9","0.00");
		} else {
			preferences.putString("result_9", CarLoanActivity.formatMoney((Double.valueOf(text))));
		}
		// updateTotal reads the field text directly, so the total reflects the new text even
		// though the view model's passenger value is not changed here.
		updateTotal();
	}
}
