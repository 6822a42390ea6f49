/*
 * Turns a layout id into the binding object for its inflated view. getDataBinder switches over
 * twelve calculator layouts, a "one" and a "two" layout for each of six screens, and passes the
 * view and the component to that binding class's static bind. Unknown ids give null, and the other
 * lookups return fixed values whatever they are given.
 */
package android.databinding;

import android.view.View;

import com.teltenex.calculator.databinding.ActivityBusinessInsuranceOneBinding;
import com.teltenex.calculator.databinding.BusinessInsuranceTwoBinding;
import com.teltenex.calculator.databinding.CarLoanOneBinding;
import com.teltenex.calculator.databinding.CarLoanTwoBinding;
import com.teltenex.calculator.databinding.SubsistenceBindingTwo;
import com.teltenex.calculator.databinding.SubsistenceExpenseOneBinding;
import com.teltenex.calculator.databinding.HouseLoanOneBinding;
import com.teltenex.calculator.databinding.HouseLoanTwoBinding;
import com.teltenex.calculator.databinding.TaxExchangeOneBinding;
import com.teltenex.calculator.databinding.TaxExchangeTwoBinding;
import com.teltenex.calculator.databinding.IndividualIncomeTaxOneBinding;
import com.teltenex.calculator.databinding.IndividualIncomeTaxTwoBinding;
import com.teltenex.ia.R;

/**
 * Maps each bound layout to its hand-kept binding class, as the data-binding compiler would.
 */
class DataBinderMapper {

    static final int TARGET_MIN_SDK = 16;

    /**
     * Only the single-root case binds: the view is the layout's root, and bind wraps it in the
     * matching binding. The case labels must be compile-time constant resource ids for this switch
     * to compile.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_car_loan_one: return CarLoanOneBinding.bind(view, bindingComponent);
            case R.layout.activity_car_loan_two: return CarLoanTwoBinding.bind(view, bindingComponent);
            case R.layout.activity_subsistence_expense_one: return SubsistenceExpenseOneBinding.bind(view, bindingComponent);
            case R.layout.activity_subsistence_expense_two: return SubsistenceBindingTwo.bind(view, bindingComponent);
            case R.layout.activity_business_insurance_one: return ActivityBusinessInsuranceOneBinding.bind(view, bindingComponent);
            case R.layout.activity_business_insurance_two: return BusinessInsuranceTwoBinding.bind(view, bindingComponent);
            case R.layout.activity_house_loan_one: return HouseLoanOneBinding.bind(view, bindingComponent);
            case R.layout.activity_house_loan_two: return HouseLoanTwoBinding.bind(view, bindingComponent);
            case R.layout.activity_tax_exchange_one: return TaxExchangeOneBinding.bind(view, bindingComponent);
            case R.layout.activity_tax_exchange_two: return TaxExchangeTwoBinding.bind(view, bindingComponent);
            case R.layout.activity_individual_income_tax_one: return IndividualIncomeTaxOneBinding.bind(view, bindingComponent);
            case R.layout.activity_individual_income_tax_two: return IndividualIncomeTaxTwoBinding.bind(view, bindingComponent);
        }
        // Any other layout id, 0 included, falls through to null. A layout added to the app
        // without a case here gets no binding.
        return null;
    }

    /**
     * The multi-root form returns null for every layout id, so no layout here binds from several
     * root views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Gives 0 for every tag, so no layout is found by its tag.
     */
    int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Gives null for every id.
     */
    String convertBrIdToString(int id) {
        return null;
    }
}
