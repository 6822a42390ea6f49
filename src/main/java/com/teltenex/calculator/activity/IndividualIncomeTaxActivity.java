/*
 * Takes a salary and an insurance amount and shows the tax and the after-tax income computed by
 * TaxCalculator. onCreate picks one of two data-binding layouts by the saved theme, so exactly one
 * of bindingOne and bindingTwo is non-null, and onClick branches on which one it is. Both inputs
 * get a DecimalLimitWatcher, and the calculate, reset and back controls are all routed through
 * onClick. Only the first theme watches layout passes, and it uses them to swap the scroll
 * background while the soft keyboard is open.
 */
package com.teltenex.calculator.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.baidu.mobstat.StatService;
import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.databinding.IndividualIncomeTaxOneBinding;
import com.teltenex.calculator.databinding.IndividualIncomeTaxTwoBinding;
import com.teltenex.calculator.utils.DecimalLimitWatcher;
import com.teltenex.calculator.utils.TaxCalculator;
import com.teltenex.calculator.viewmodel.CurrencyItem;
import com.teltenex.ia.R;

public class IndividualIncomeTaxActivity extends Activity implements View.OnClickListener {

    protected IndividualIncomeTaxOneBinding bindingOne;
    protected IndividualIncomeTaxTwoBinding bindingTwo;

    /**
     * Built with two empty strings and handed to whichever binding is active; the activity never
     * reads it after that.
     */
    protected CurrencyItem viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (new AppSettings(this).getThemePos() == 0) {
            bindingOne = DataBindingUtil.setContentView(this, R.layout.activity_individual_income_tax_one);
            // Registered only for the first theme, because the listener writes to
            // bindingOne.scrollRoot.
            watchKeyboardLayout();
        } else {
            bindingTwo = DataBindingUtil.setContentView(this, R.layout.activity_individual_income_tax_two);
        }

        viewModel = new CurrencyItem("", "");

        if (null != bindingOne) {
            bindingOne.setViewModel(viewModel);
            bindingOne.setClickListener(this);
            bindingOne.salaryInput.addTextChangedListener(new DecimalLimitWatcher(this, bindingOne.salaryInput, 18));
            bindingOne.insuranceInput.addTextChangedListener(new DecimalLimitWatcher(this, bindingOne.insuranceInput, 18));
        } else {
            bindingTwo.setViewModel(viewModel);
            bindingTwo.setClickListener(this);
            bindingTwo.salaryInput.addTextChangedListener(new DecimalLimitWatcher(this, bindingTwo.salaryInput, 18));
            bindingTwo.insuranceInput.addTextChangedListener(new DecimalLimitWatcher(this, bindingTwo.insuranceInput, 18));
        }
    }

    @Override
    public void onClick(View v) {
        if (null != bindingOne) {
            switch (v.getId()) {
                case R.id.individual_tax:
                    finish();
                    overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
                    break;
                case R.id.individual_calculator:
                    // parseInputs receives the raw field text, and calculateTax runs only when it
                    // returns true. The resulting array is read as the tax at index 0 and the
                    // after-tax income at index 1. When parsing fails, both result fields are
                    // cleared so no stale figures stay on screen.
                    if (TaxCalculator.parseInputs(this, bindingOne.salaryInput.getText().toString(), bindingOne.insuranceInput.getText().toString())) {
                        String[] results = TaxCalculator.calculateTax(this);
                        bindingOne.taxText.setText(results[0]);
                        bindingOne.afterTaxText.setText(results[1]);
                    } else {
                        bindingOne.taxText.setText("");
                        bindingOne.afterTaxText.setText("");
                    }
                    // The analytics event is sent whether or not the inputs parsed.
                    StatService.onEvent(this, "汇率计算", "汇率计算");
                    break;
                case R.id.individual_reset:
                    // Reset clears only the two inputs; the result fields keep their last text
                    // until the next calculation.
                    bindingOne.salaryInput.setText("");
                    bindingOne.insuranceInput.setText("");
                    StatService.onEvent(this, "汇率重置", "汇率重置");
                    break;
            }
        } else {
            // Same handling as the branch above, applied to the second theme's binding, so the two
            // branches must be changed together.
            switch (v.getId()) {
                case R.id.individual_tax:
                    finish();
                    overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
                    break;
                case R.id.individual_calculator:
                    if (TaxCalculator.parseInputs(this, bindingTwo.salaryInput.getText().toString(), bindingTwo.insuranceInput.getText().toString())) {
                        String[] results = TaxCalculator.calculateTax(this);
                        bindingTwo.taxText.setText(results[0]);
                        bindingTwo.afterTaxText.setText(results[1]);
                    } else {
                        bindingTwo.taxText.setText("");
                        bindingTwo.afterTaxText.setText("");
                    }
                    StatService.onEvent(this, "汇率计算", "汇率计算");
                    break;
                case R.id.individual_reset:
                    bindingTwo.salaryInput.setText("");
                    bindingTwo.insuranceInput.setText("");
                    StatService.onEvent(this, "汇率重置", "汇率重置");
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
    }

    private boolean isKeyboardShown(View rootView) {

        // Subtracts the content view's height from the whole window's height and compares the gap
        // with the content's top offset. Take a 1920 px window with 75 px above the content. With
        // no keyboard the content is 1845 px, so the gap is 75, which is not greater, giving
        // false. With a keyboard the content is 1200 px, so the gap is 720, giving true.
        int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();

        return heightDiff > getWindow().findViewById(android.R.id.content).getTop();
    }

    private void watchKeyboardLayout() {
        final View activityRootView = getWindow().getDecorView().findViewById(android.R.id.content);

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // Each layout pass posts a check 150 ms later so the heights have settled
                        // first; several checks can be queued if passes come quickly.
                        activityRootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isKeyboardShown(activityRootView)) {
                                    // A flat dark colour replaces the background image while the
                                    // keyboard is up, and the image is restored once it closes.
                                    bindingOne.scrollRoot.setBackgroundColor(0xff0A131C);
                                } else {
                                    bindingOne.scrollRoot.setBackgroundResource(R.mipmap.background_ph);
                                }
                            }
                        }, 150);
                    }
                });
    }
}
