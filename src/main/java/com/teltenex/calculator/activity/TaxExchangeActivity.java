/*
 * Converts an amount among three user-chosen currencies using two rates, both quoted from the
 * first currency: rate turns the first currency into the second, and otherRate turns it into the
 * third. onCreate restores the codes, names and rates from private preferences, inflates one of
 * two layouts depending on the theme, and starts a worker thread that fetches fresh rates. Worker
 * threads report back through the handler, whose save methods persist the new values and call
 * refreshHints. Keypad clicks go through inputKey, applyKey and showConverted, while tapping a
 * currency name opens TaxChoose and onActivityResult refetches only the rates that depend on the
 * changed code. Exactly one of bindingOne and bindingTwo is non-null, and every UI method branches
 * on that test.
 */
package com.teltenex.calculator.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.databinding.TaxExchangeOneBinding;
import com.teltenex.calculator.databinding.TaxExchangeTwoBinding;
import com.teltenex.calculator.network.ExchangeRateService;
import com.teltenex.calculator.network.HttpClient;
import com.teltenex.calculator.viewmodel.ConversionViewModel;
import com.teltenex.calculator.viewmodel.ExchangeResponse;
import com.teltenex.calculator.viewmodel.ExchangeResult;
import com.teltenex.ia.R;

import java.util.ArrayList;
import java.util.List;

public class TaxExchangeActivity extends Activity implements View.OnClickListener {
    /**
     * Set only when the theme position is 0, and left null otherwise; every UI method tests it to
     * decide which layout's views to touch.
     */
    protected TaxExchangeOneBinding bindingOne;
    /**
     * Set only when bindingOne is not, so the else branches that use it always run against the
     * inflated layout.
     */
    protected TaxExchangeTwoBinding bindingTwo;
    /**
     * Holds the three codes, names and amounts plus the two rates. It is bound to whichever layout
     * is inflated, written by worker threads, and read on the main thread.
     */
    protected ConversionViewModel rates;
    /**
     * The "app_tax" store uses keys title1 to title6 for the code and name pairs of the three
     * slots, and rate2 and rate3 for rate and otherRate kept as strings.
     */
    protected SharedPreferences prefs;

    // 789/987/897: rates updated for the first/second/third currency, 798: server error, 978: network error
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Worker threads post these codes. The Handler was built during activity construction
            // on the main thread, so this switch runs there, where toasts and view updates are
            // allowed. The three rate codes reuse the request codes passed to TaxChoose.
            switch (msg.what) {

                case 789:

                    // Also reached from the startup fetch in onCreate, which stores both rates
                    // together with the unchanged first code and name.
                    saveFirstCurrency();
                    break;

                case 987:

                    saveSecondCurrency();
                    break;

                case 897:

                    saveThirdCurrency();
                    break;

                // The service answered, but at least one error code was something other than "0".
                case 798:

                    Toast.makeText(TaxExchangeActivity.this, getString(R.string.tax_server), Toast.LENGTH_SHORT).show();
                    break;

                // A null response or an empty error code is treated as a network failure.
                case 978:

                    Toast.makeText(TaxExchangeActivity.this,getString(R.string.net_check) ,Toast.LENGTH_SHORT).show();
                    break;

            }

            // Every message counts as handled, including codes not listed here, which are ignored.
            return true;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The save methods write to this same store, so the values read below are the ones from
        // the last successful fetch.
        prefs = getSharedPreferences("app_tax", Context.MODE_PRIVATE);

        // Codes and names are read in the pairs title1/title2, title3/title4 and title5/title6,
        // which match what saveFirstCurrency, saveSecondCurrency and saveThirdCurrency write. The
        // literals are the first-run defaults.
        rates = new ConversionViewModel(prefs.getString("title1", "CNY"), prefs.getString("title2", "人民币"),
                prefs.getString("title3", "USD"), prefs.getString("title4", "美元"),
                prefs.getString("title5", "EUR"), prefs.getString("title6", "欧元"),
                "", "", "");
        // The rates are kept as text and parsed back here. The save methods write them with
        // String.valueOf, so the round trip holds. The defaults 0.1557 and 0.1341 apply until a
        // fetch succeeds.
        rates.rate = Double.valueOf(prefs.getString("rate2", "0.1557"));
        rates.otherRate = Double.valueOf(prefs.getString("rate3", "0.1341"));

        // A theme position of 0 selects layout one, and any other value selects layout two. Both
        // layouts are used through the same view names, so the two branches mirror each other.
        if (new AppSettings(this).getThemePos() == 0) {

            bindingOne = DataBindingUtil.setContentView(this, R.layout.activity_tax_exchange_one);
            bindingOne.setClickListener(this);
            bindingOne.setModel(rates);

            // Starts the first cursor's animation so that the first field begins as the marked
            // input target, as the edit_1 click does later.
            AnimationDrawable anim1 = (AnimationDrawable) bindingOne.cursor1.getDrawable();
            anim1.start();

            // The hints show 100 of the first currency and what it converts to. With the default
            // rate of 0.1557, the second hint reads about 15.57, and because it is printed
            // unrounded, floating-point digits may trail.
            bindingOne.fromAmountView.setHint("100");
            bindingOne.toAmountView.setHint(String.valueOf(rates.rate * 100));
            bindingOne.otherAmountView.setHint(String.valueOf(rates.otherRate * 100));

            bindingOne.fromNameView.setSelected(true);
            bindingOne.toNameView.setSelected(true);
            bindingOne.otherNameView.setSelected(true);

        } else {

            bindingTwo = DataBindingUtil.setContentView(this, R.layout.activity_tax_exchange_two);
            bindingTwo.setClickListener(this);
            bindingTwo.setModel(rates);

            AnimationDrawable anim1 = (AnimationDrawable) bindingTwo.cursor1.getDrawable();
            anim1.start();

            bindingTwo.fromAmountView.setHint("100");
            bindingTwo.toAmountView.setHint(String.valueOf(rates.rate * 100));
            bindingTwo.otherAmountView.setHint(String.valueOf(rates.otherRate * 100));

            bindingTwo.fromNameView.setSelected(true);
            bindingTwo.toNameView.setSelected(true);
            bindingTwo.otherNameView.setSelected(true);
        }

        // The rate requests run off the main thread. Results come back only as handler messages,
        // and rates is updated here before the message is sent.
        new Thread(new Runnable() {
            @Override
            public void run() {

                ExchangeRateService exchangeRateService = HttpClient.create(ExchangeRateService.class);

                ExchangeResponse exchangeResponse1;
                ExchangeResponse exchangeResponse2;

                // When the first and second codes are equal, no request is made. A built response
                // with error code "0" and result "1" gives a rate of exactly 1.
                if (!rates.getFromCode().equals(rates.getToCode())) {

                    exchangeResponse1 = exchangeRateService.getExchangeRate("YOUR_APP_KEY",
                            rates.getFromCode(), rates.getToCode());
                }else {

                    exchangeResponse1 = new ExchangeResponse();
                    exchangeResponse1.setErrorCode("0");
                    List<ExchangeResult> exchangeResults = new ArrayList<>();
                    ExchangeResult exchangeResult = new ExchangeResult();
                    exchangeResult.setResult("1");
                    exchangeResult.setExchange("1");
                    exchangeResults.add(exchangeResult);
                    exchangeResponse1.setResults(exchangeResults);
                }

                // If the second and third codes match, the first response is reused, so otherRate
                // ends up equal to rate and only one request is needed.
                if (rates.getToCode().equals(rates.getOtherCode())) {

                    exchangeResponse2 = exchangeResponse1;
                } else {

                    // Same shortcut as above for the third slot: a third code equal to the first
                    // gives otherRate 1 without a request.
                    if (!rates.getFromCode().equals(rates.getOtherCode())) {

                        exchangeResponse2 = exchangeRateService.getExchangeRate("YOUR_APP_KEY",
                                rates.getFromCode(),rates.getOtherCode());
                    }else {

                        exchangeResponse2 = new ExchangeResponse();
                        exchangeResponse2.setErrorCode("0");
                        List<ExchangeResult> exchangeResults = new ArrayList<>();
                        ExchangeResult exchangeResult = new ExchangeResult();
                        exchangeResult.setResult("1");
                        exchangeResult.setExchange("1");
                        exchangeResults.add(exchangeResult);
                        exchangeResponse2.setResults(exchangeResults);
                    }
                }

                // Any missing response or empty error code sends the network message and leaves
                // both rates at their stored values.
                if (exchangeResponse1 == null || exchangeResponse2 == null ||
                        TextUtils.isEmpty(exchangeResponse1.getErrorCode()) || TextUtils.isEmpty(exchangeResponse2.getErrorCode())) {

                    handler.sendEmptyMessage(978);

                } else {

                    if (exchangeResponse1.getErrorCode().equals("0") && exchangeResponse2.getErrorCode().equals("0")) {

                        // rates.rate multiplies a first-currency amount into the second currency,
                        // and rates.otherRate multiplies it into the third. Both are quotes from
                        // the first code, so a response with an empty results list throws here.
                        rates.rate = Double.parseDouble(exchangeResponse1.getResults().get(0).getResult());
                        rates.otherRate = Double.parseDouble(exchangeResponse2.getResults().get(0).getResult());

                        // Leads to saveFirstCurrency, which persists both new rates and recomputes
                        // the fields and hints on the main thread.
                        handler.sendEmptyMessage(789);

                    } else {

                        // Neither rate has been changed on this path, so the screen keeps working
                        // with the stored ones.
                        handler.sendEmptyMessage(798);
                    }
                }

            }
        }).start();
    }

    @Override
    public void onClick(View v) {

        Intent intent;

        // Both layouts share these ids. The name_ ids open the currency chooser, the edit_ ids
        // move the cursor, and the num_ ids feed the keypad.
        switch (v.getId()) {

            // Closes the screen with the same transition that onBackPressed uses.
            case R.id.individual_tax:
                finish();
                overridePendingTransition(R.anim.enter_activity, R.anim.return_activity);
                break;

            case R.id.name_1:

                // Records an analytics event through StatService before opening the chooser. The
                // label strings are kept as they are.
                StatService.onEvent(this, "第一个汇率选择", "第一个汇率选择");

                intent = new Intent(this, TaxChoose.class);
                // Request code 789 tells onActivityResult to replace the first slot. The same
                // number is later sent to the handler on success.
                startActivityForResult(intent, 789);
                overridePendingTransition(R.anim.enter_activity, R.anim.return_activity);
                break;

            case R.id.edit_1:

                // Switching fields clears all three amounts, so values computed from the
                // previously edited field do not remain.
                rates.setFromAmount("");
                rates.setToAmount("");
                rates.setOtherAmount("");

                if (bindingOne != null) {

                    // The visible cursor is the only state inputKey and refreshHints use to decide
                    // which field receives keys, so exactly one cursor is made visible.
                    bindingOne.cursor1.setVisibility(View.VISIBLE);
                    bindingOne.cursor2.setVisibility(View.INVISIBLE);
                    bindingOne.cursor3.setVisibility(View.INVISIBLE);

                    AnimationDrawable anim1 = (AnimationDrawable) bindingOne.cursor1.getDrawable();
                    AnimationDrawable anim2 = (AnimationDrawable) bindingOne.cursor2.getDrawable();
                    AnimationDrawable anim3 = (AnimationDrawable) bindingOne.cursor3.getDrawable();
                    anim1.start();
                    anim2.stop();
                    anim3.stop();

                    // The hints return to the first-field view: 100 of the first currency and its
                    // two conversions.
                    bindingOne.fromAmountView.setHint("100");
                    bindingOne.toAmountView.setHint(String.valueOf(rates.rate * 100));
                    bindingOne.otherAmountView.setHint(String.valueOf(rates.otherRate * 100));

                } else {

                    // Same field switch as above, applied to the second layout's views.
                    bindingTwo.cursor1.setVisibility(View.VISIBLE);
                    bindingTwo.cursor2.setVisibility(View.INVISIBLE);
                    bindingTwo.cursor3.setVisibility(View.INVISIBLE);

                    AnimationDrawable anim1 = (AnimationDrawable) bindingTwo.cursor1.getDrawable();
                    AnimationDrawable anim2 = (AnimationDrawable) bindingTwo.cursor2.getDrawable();
                    AnimationDrawable anim3 = (AnimationDrawable) bindingTwo.cursor3.getDrawable();
                    anim1.start();
                    anim2.stop();
                    anim3.stop();

                    bindingTwo.fromAmountView.setHint("100");
                    bindingTwo.toAmountView.setHint(String.valueOf(rates.rate * 100));
                    bindingTwo.otherAmountView.setHint(String.valueOf(rates.otherRate * 100));

                }

                break;

            case R.id.name_2:

                StatService.onEvent(this, "第二个汇率选择", "第二个汇率选择");

                intent = new Intent(this, TaxChoose.class);
                // Request code 987 selects the second slot in onActivityResult.
                startActivityForResult(intent, 987);
                overridePendingTransition(R.anim.enter_activity, R.anim.return_activity);
                break;

            case R.id.edit_2:

                rates.setFromAmount("");
                rates.setToAmount("");
                rates.setOtherAmount("");

                if (bindingOne != null) {

                    bindingOne.cursor1.setVisibility(View.INVISIBLE);
                    bindingOne.cursor2.setVisibility(View.VISIBLE);
                    bindingOne.cursor3.setVisibility(View.INVISIBLE);

                    AnimationDrawable anim1 = (AnimationDrawable) bindingOne.cursor1.getDrawable();
                    AnimationDrawable anim2 = (AnimationDrawable) bindingOne.cursor2.getDrawable();
                    AnimationDrawable anim3 = (AnimationDrawable) bindingOne.cursor3.getDrawable();
                    anim1.stop();
                    anim2.start();
                    anim3.stop();

                    // With the second field focused, the hints show what 100 of the second
                    // currency converts to. The first is 100 / rate and the third is that amount
                    // times otherRate.
                    bindingOne.fromAmountView.setHint(String.valueOf(100 / rates.rate));
                    bindingOne.toAmountView.setHint("100");
                    bindingOne.otherAmountView.setHint(String.valueOf(100 / rates.rate * rates.otherRate));

                } else {

                    bindingTwo.cursor1.setVisibility(View.INVISIBLE);
                    bindingTwo.cursor2.setVisibility(View.VISIBLE);
                    bindingTwo.cursor3.setVisibility(View.INVISIBLE);

                    AnimationDrawable anim1 = (AnimationDrawable) bindingTwo.cursor1.getDrawable();
                    AnimationDrawable anim2 = (AnimationDrawable) bindingTwo.cursor2.getDrawable();
                    AnimationDrawable anim3 = (AnimationDrawable) bindingTwo.cursor3.getDrawable();
                    anim1.stop();
                    anim2.start();
                    anim3.stop();

                    // Mirrors the layout-one hints. With the default rates these read about
                    // 642.26, 100 and 86.13.
                    bindingTwo.fromAmountView.setHint(String.valueOf(100 / rates.rate));
                    bindingTwo.toAmountView.setHint("100");
                    bindingTwo.otherAmountView.setHint(String.valueOf(100 / rates.rate * rates.otherRate));

                }

                break;

            case R.id.name_3:

                StatService.onEvent(this, "第三个汇率选择", "第三个汇率选择");

                intent = new Intent(this, TaxChoose.class);
                // Request code 897 selects the third slot in onActivityResult.
                startActivityForResult(intent, 897);
                overridePendingTransition(R.anim.enter_activity, R.anim.return_activity);
                break;

            case R.id.edit_3:

                rates.setFromAmount("");
                rates.setToAmount("");
                rates.setOtherAmount("");

                if (bindingOne != null) {

                    bindingOne.cursor1.setVisibility(View.INVISIBLE);
                    bindingOne.cursor2.setVisibility(View.INVISIBLE);
                    bindingOne.cursor3.setVisibility(View.VISIBLE);

                    AnimationDrawable anim1 = (AnimationDrawable) bindingOne.cursor1.getDrawable();
                    AnimationDrawable anim2 = (AnimationDrawable) bindingOne.cursor2.getDrawable();
                    AnimationDrawable anim3 = (AnimationDrawable) bindingOne.cursor3.getDrawable();
                    anim1.stop();
                    anim2.stop();
                    anim3.start();

                    // With the third field focused, the hints are derived the same way from 100 of
                    // the third currency, starting from 100 / otherRate.
                    bindingOne.fromAmountView.setHint(String.valueOf(100 / rates.otherRate));
                    bindingOne.toAmountView.setHint(String.valueOf(100 / rates.otherRate * rates.rate));
                    bindingOne.otherAmountView.setHint("100");

                } else {

                    bindingTwo.cursor1.setVisibility(View.INVISIBLE);
                    bindingTwo.cursor2.setVisibility(View.INVISIBLE);
                    bindingTwo.cursor3.setVisibility(View.VISIBLE);

                    AnimationDrawable anim1 = (AnimationDrawable) bindingTwo.cursor1.getDrawable();
                    AnimationDrawable anim2 = (AnimationDrawable) bindingTwo.cursor2.getDrawable();
                    AnimationDrawable anim3 = (AnimationDrawable) bindingTwo.cursor3.getDrawable();
                    anim1.stop();
                    anim2.stop();
                    anim3.start();

                    // With the default rates, 100 of the third currency gives 100 / 0.1341 ≈
                    // 745.71 in the first and 745.71 × 0.1341 / 0.1341 × 0.1557 ≈ 116.11 in the
                    // second.
                    bindingTwo.fromAmountView.setHint(String.valueOf(100 / rates.otherRate));
                    bindingTwo.toAmountView.setHint(String.valueOf(100 / rates.otherRate * rates.rate));
                    bindingTwo.otherAmountView.setHint("100");

                }

                break;

            // Digit keys pass their own label. "c" clears, "d" deletes, "00" appends two zeros and
            // "." appends a point, and applyKey interprets all of them.
            case R.id.num_7:
                inputKey("7");
                break;

            case R.id.num_8:
                inputKey("8");
                break;

            case R.id.num_4:
                inputKey("4");
                break;

            case R.id.num_9:
                inputKey("9");
                break;

            case R.id.num_5:
                inputKey("5");
                break;

            case R.id.num_c:
                // The clear key reaches applyKey, which empties all three amounts in the model.
                inputKey("c");
                break;

            case R.id.num_6:
                inputKey("6");
                break;

            case R.id.num_del:
                // The delete key is appended like any other key, and applyKey removes it along
                // with the last character.
                inputKey("d");
                break;

            case R.id.num_1:
                inputKey("1");
                break;

            case R.id.num_2:
                inputKey("2");
                break;

            case R.id.num_3:
                inputKey("3");
                break;

            case R.id.num_0:
                inputKey("0");
                break;

            case R.id.num_00:
                // Appended as two characters. applyKey's leading-zero loop collapses a run such as
                // "000" down to "0".
                inputKey("00");
                break;

            case R.id.num_dot:
                inputKey(".");
                break;

        }

    }

    /**
     * The visible cursor marks which of the three fields is being edited. The other two fields are
     * recomputed from it after every key. When the cursor is on the second or third field, the
     * factors are derived from the two stored rates by dividing through the first currency. For
     * example, with rate 0.1557 and otherRate 0.1341, 100 in the second currency gives 100 /
     * 0.1557 ≈ 642.26 in the first and 642.26 × 0.1341 ≈ 86.13 in the third.
     */
    private void inputKey(String key) {

        String inputText;

        // The candidate text is always the current text plus the key, even for "c" and "d";
        // applyKey decides what actually lands in the field.
        if (bindingOne != null) {

            if (bindingOne.cursor1.getVisibility() == View.VISIBLE) {

                inputText = bindingOne.fromAmountView.getText() + key;
                applyKey(bindingOne.fromAmountView, inputText, key);

                // The field is read again after applyKey, and conversion is skipped when it is
                // empty. A trailing point such as "12." still parses as 12.0.
                if (!TextUtils.isEmpty(bindingOne.fromAmountView.getText()))
                    showConverted(bindingOne.toAmountView, bindingOne.otherAmountView,
                            Double.parseDouble(bindingOne.fromAmountView.getText().toString()), rates.rate, rates.otherRate);

            } else if (bindingOne.cursor2.getVisibility() == View.VISIBLE) {

                // For the second field the factors are 1 / rate and otherRate / rate. With the
                // default rates, 50 gives 50 / 0.1557 ≈ 321.13 in the first field and 50 × 0.1341
                // / 0.1557 ≈ 43.06 in the third.
                inputText = bindingOne.toAmountView.getText() + key;
                applyKey(bindingOne.toAmountView, inputText, key);

                if (!TextUtils.isEmpty(bindingOne.toAmountView.getText()))
                    showConverted(bindingOne.fromAmountView, bindingOne.otherAmountView,
                            Double.parseDouble(bindingOne.toAmountView.getText().toString()), 1 / rates.rate, rates.otherRate / rates.rate);

            } else if (bindingOne.cursor3.getVisibility() == View.VISIBLE) {

                // For the third field the factors are 1 / otherRate and rate / otherRate. With the
                // default rates, 10 gives about 74.57 in the first field and 10 × 0.1557 / 0.1341
                // ≈ 11.61 in the second.
                inputText = bindingOne.otherAmountView.getText() + key;
                applyKey(bindingOne.otherAmountView, inputText, key);

                if (!TextUtils.isEmpty(bindingOne.otherAmountView.getText()))
                    showConverted(bindingOne.fromAmountView, bindingOne.toAmountView,
                            Double.parseDouble(bindingOne.otherAmountView.getText().toString()), 1 / rates.otherRate, rates.rate / rates.otherRate);
            }

        } else {

            // Same three-way dispatch as above, applied to the second layout's fields.
            if (bindingTwo.cursor1.getVisibility() == View.VISIBLE) {

                inputText = bindingTwo.fromAmountView.getText() + key;
                applyKey(bindingTwo.fromAmountView, inputText, key);

                if (!TextUtils.isEmpty(bindingTwo.fromAmountView.getText()))
                    showConverted(bindingTwo.toAmountView, bindingTwo.otherAmountView,
                            Double.parseDouble(bindingTwo.fromAmountView.getText().toString()), rates.rate, rates.otherRate);

            } else if (bindingTwo.cursor2.getVisibility() == View.VISIBLE) {

                inputText = bindingTwo.toAmountView.getText() + key;
                applyKey(bindingTwo.toAmountView, inputText, key);

                if (!TextUtils.isEmpty(bindingTwo.toAmountView.getText()))
                    showConverted(bindingTwo.fromAmountView, bindingTwo.otherAmountView,
                            Double.parseDouble(bindingTwo.toAmountView.getText().toString()), 1 / rates.rate, rates.otherRate / rates.rate);

            } else if (bindingTwo.cursor3.getVisibility() == View.VISIBLE) {

                inputText = bindingTwo.otherAmountView.getText() + key;
                applyKey(bindingTwo.otherAmountView, inputText, key);

                if (!TextUtils.isEmpty(bindingTwo.otherAmountView.getText()))
                    showConverted(bindingTwo.fromAmountView, bindingTwo.toAmountView,
                            Double.parseDouble(bindingTwo.otherAmountView.getText().toString()), 1 / rates.otherRate, rates.rate / rates.otherRate);
            }
        }
    }

    /**
     * Takes the old text with the key already appended and writes the cleaned result into
     * textView. The "c" and short "d" cases clear the model's three amounts instead of writing to
     * textView.
     */
    private void applyKey(TextView textView, String inputText, String key) {

        switch (key) {

            // Clears all three amounts in the model, whichever field is being edited.
            case "c":

                rates.setFromAmount("");
                rates.setToAmount("");
                rates.setOtherAmount("");

                break;

            case "d":

                // inputText ends with the "d" key itself, so drop it together with the last digit
                if (inputText.length() > 2) {

                    // For example, "125" followed by delete gives "125d", and cutting two
                    // characters leaves "12".
                    textView.setText(inputText.substring(0, inputText.length() - 2));

                } else {

                    // With one character or none left before the "d", as in "7d", all three
                    // amounts are cleared instead of leaving an empty substring.
                    rates.setFromAmount("");
                    rates.setToAmount("");
                    rates.setOtherAmount("");
                }

                break;

            default:

                // Drops one leading zero at a time while the text starts with "00". For example,
                // "0" plus "00" gives "000", then "00", then "0". A text such as "005" stops at
                // "05" because its second character is then not '0'.
                while (!TextUtils.isEmpty(inputText) && inputText.length() > 1 && inputText.charAt(0) == '0' && inputText.charAt(1) == '0') {

                    if (inputText.length() > 2) {
                        inputText = inputText.substring(1, inputText.length());
                    } else {
                        inputText = "0";
                    }
                }

                // A leading point gets a zero in front, so "." becomes "0." and still parses as a
                // number.
                if (!TextUtils.isEmpty(inputText) && inputText.charAt(0) == '.') {
                    inputText = "0" + inputText;
                }

                // A second point truncates the text just after the first one. For example, "1.2."
                // has its first point at index 1 and its last at index 3, so the field is set to
                // "1." and a toast is shown.
                if (!TextUtils.isEmpty(inputText) && inputText.indexOf(".") != inputText.lastIndexOf(".")) {

                    textView.setText(inputText.substring(0, inputText.indexOf(".") + 1));
                    Toast.makeText(this, getString(R.string.individual_check), Toast.LENGTH_SHORT).show();

                } else if (inputText.length() > 14) {

                    // Text longer than 14 characters is cut to its first 14, and the toast message
                    // is built from two strings around the literal "14".
                    textView.setText(inputText.substring(0, 14));
                    Toast.makeText(this, getString(R.string.individual_check_one) + "14" + getString(R.string.individual_check_two), Toast.LENGTH_SHORT).show();

                } else {

                    // Only text that passed every check above is written unchanged.
                    textView.setText(inputText);
                }

                break;
        }
    }

    /**
     * This writes fromAmount × firstFactor into the first target and fromAmount × secondFactor
     * into the second target. The values are printed with String.valueOf and no rounding.
     */
    private void showConverted(TextView firstTarget, TextView secondTarget, double fromAmount, double firstFactor, double secondFactor) {

        firstTarget.setText(String.valueOf(fromAmount * firstFactor));
        secondTarget.setText(String.valueOf(fromAmount * secondFactor));
    }

    /**
     * This runs after a rate change. The edited field keeps its text, and the other two fields and
     * all three hints are recomputed with the new rates. Only bindingOne reads fromAmountView before
     * choosing a branch, and the later branches read their own field again.
     */
    private void refreshHints() {

        String inputText;

        if (bindingOne != null) {

            inputText = String.valueOf(bindingOne.fromAmountView.getText());

            if (bindingOne.cursor1.getVisibility() == View.VISIBLE) {

                // With an empty first field, all three model amounts are cleared instead of
                // parsing an empty string.
                if (!TextUtils.isEmpty(inputText))
                    showConverted(bindingOne.toAmountView, bindingOne.otherAmountView, Double.parseDouble(inputText), rates.rate, rates.otherRate);
                else {
                    rates.setFromAmount("");
                    rates.setToAmount("");
                    rates.setOtherAmount("");
                }

                // The hints are always rewritten so they show the rates just stored, even when no
                // amount is entered.
                bindingOne.fromAmountView.setHint("100");
                bindingOne.toAmountView.setHint(String.valueOf(rates.rate * 100));
                bindingOne.otherAmountView.setHint(String.valueOf(rates.otherRate * 100));

            } else if (bindingOne.cursor2.getVisibility() == View.VISIBLE) {

                inputText = String.valueOf(bindingOne.toAmountView.getText());

                // Same recomputation as inputKey's second-field branch, now using the new rates.
                if (!TextUtils.isEmpty(inputText))
                    showConverted(bindingOne.fromAmountView, bindingOne.otherAmountView, Double.parseDouble(inputText), 1 / rates.rate, rates.otherRate / rates.rate);
                else {
                    rates.setFromAmount("");
                    rates.setToAmount("");
                    rates.setOtherAmount("");
                }

                bindingOne.fromAmountView.setHint(String.valueOf(100 / rates.rate));
                bindingOne.toAmountView.setHint("100");
                bindingOne.otherAmountView.setHint(String.valueOf(100 / rates.rate * rates.otherRate));

            } else if (bindingOne.cursor3.getVisibility() == View.VISIBLE) {

                inputText = String.valueOf(bindingOne.otherAmountView.getText());

                if (!TextUtils.isEmpty(inputText))
                    showConverted(bindingOne.fromAmountView, bindingOne.toAmountView, Double.parseDouble(inputText), 1 / rates.otherRate, rates.rate / rates.otherRate);
                else {
                    rates.setFromAmount("");
                    rates.setToAmount("");
                    rates.setOtherAmount("");
                }

                bindingOne.fromAmountView.setHint(String.valueOf(100 / rates.otherRate));
                bindingOne.toAmountView.setHint(String.valueOf(100 / rates.otherRate * rates.rate));
                bindingOne.otherAmountView.setHint("100");
            }

        } else {

            inputText = String.valueOf(bindingTwo.fromAmountView.getText());

            if (bindingTwo.cursor1.getVisibility() == View.VISIBLE) {

                if (!TextUtils.isEmpty(inputText))
                    showConverted(bindingTwo.toAmountView, bindingTwo.otherAmountView, Double.parseDouble(inputText), rates.rate, rates.otherRate);
                else {
                    rates.setFromAmount("");
                    rates.setToAmount("");
                    rates.setOtherAmount("");
                }

                bindingTwo.fromAmountView.setHint("100");
                bindingTwo.toAmountView.setHint(String.valueOf(rates.rate * 100));
                bindingTwo.otherAmountView.setHint(String.valueOf(rates.otherRate * 100));

            } else if (bindingTwo.cursor2.getVisibility() == View.VISIBLE) {

                inputText = String.valueOf(bindingTwo.toAmountView.getText());

                if (!TextUtils.isEmpty(inputText))
                    showConverted(bindingTwo.fromAmountView, bindingTwo.otherAmountView, Double.parseDouble(inputText), 1 / rates.rate, rates.otherRate / rates.rate);
                else {
                    rates.setFromAmount("");
                    rates.setToAmount("");
                    rates.setOtherAmount("");
                }

                bindingTwo.fromAmountView.setHint(String.valueOf(100 / rates.rate));
                bindingTwo.toAmountView.setHint("100");
                bindingTwo.otherAmountView.setHint(String.valueOf(100 / rates.rate * rates.otherRate));

            } else if (bindingTwo.cursor3.getVisibility() == View.VISIBLE) {

                inputText = String.valueOf(bindingTwo.otherAmountView.getText());

                if (!TextUtils.isEmpty(inputText))
                    showConverted(bindingTwo.fromAmountView, bindingTwo.toAmountView, Double.parseDouble(inputText), 1 / rates.otherRate, rates.rate / rates.otherRate);
                else {
                    rates.setFromAmount("");
                    rates.setToAmount("");
                    rates.setOtherAmount("");
                }

                bindingTwo.fromAmountView.setHint(String.valueOf(100 / rates.otherRate));
                bindingTwo.toAmountView.setHint(String.valueOf(100 / rates.otherRate * rates.rate));
                bindingTwo.otherAmountView.setHint("100");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // requestCode picks the slot, and only result code 65 is acted on. Any other result leaves
        // the codes and rates untouched, and data is read only inside the 65 branches.
        switch (requestCode) {

            case 789:

                if (resultCode == 65) {

                    // The old code and name are saved so they can be restored if the fetch fails.
                    // The new code is set before the thread starts because the worker reads it
                    // from rates.
                    String previousCode = rates.getFromCode(), previousName = rates.getFromName();
                    rates.setFromCode(data.getStringExtra("code"));
                    rates.setFromName(data.getStringExtra("name"));

                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            ExchangeRateService exchangeRateService = HttpClient.create(ExchangeRateService.class);

                            ExchangeResponse exchangeResponse1;
                            ExchangeResponse exchangeResponse2;

                            // Both rates are quoted from the first code, so changing it requires
                            // both to be fetched again, using the same shortcuts as the startup
                            // fetch.
                            if (!rates.getFromCode().equals(rates.getToCode())) {

                                exchangeResponse1 = exchangeRateService.getExchangeRate("YOUR_APP_KEY",
                                        rates.getFromCode(), rates.getToCode());
                            }else {

                                exchangeResponse1 = new ExchangeResponse();
                                exchangeResponse1.setErrorCode("0");
                                List<ExchangeResult> exchangeResults = new ArrayList<>();
                                ExchangeResult exchangeResult = new ExchangeResult();
                                exchangeResult.setResult("1");
                                exchangeResult.setExchange("1");
                                exchangeResults.add(exchangeResult);
                                exchangeResponse1.setResults(exchangeResults);
                            }

                            if (rates.getToCode().equals(rates.getOtherCode())) {

                                exchangeResponse2 = exchangeResponse1;
                            } else {

                                if (!rates.getFromCode().equals(rates.getOtherCode())) {
                                    exchangeResponse2 = exchangeRateService.getExchangeRate("YOUR_APP_KEY",
                                            rates.getFromCode(), rates.getOtherCode());
                                }else {

                                    exchangeResponse2 = new ExchangeResponse();
                                    exchangeResponse2.setErrorCode("0");
                                    List<ExchangeResult> exchangeResults = new ArrayList<>();
                                    ExchangeResult exchangeResult = new ExchangeResult();
                                    exchangeResult.setResult("1");
                                    exchangeResult.setExchange("1");
                                    exchangeResults.add(exchangeResult);
                                    exchangeResponse2.setResults(exchangeResults);
                                }
                            }

                            if (exchangeResponse1 == null || exchangeResponse2 == null ||
                                    TextUtils.isEmpty(exchangeResponse1.getErrorCode()) || TextUtils.isEmpty(exchangeResponse2.getErrorCode())) {

                                // On network failure the slot goes back to its previous code and
                                // name, and the rates are not touched.
                                rates.setFromCode(previousCode);
                                rates.setFromName(previousName);

                                handler.sendEmptyMessage(978);

                            } else {

                                if (exchangeResponse1.getErrorCode().equals("0") && exchangeResponse2.getErrorCode().equals("0")) {

                                    rates.rate = Double.parseDouble(exchangeResponse1.getResults().get(0).getResult());
                                    rates.otherRate = Double.parseDouble(exchangeResponse2.getResults().get(0).getResult());

                                    // saveFirstCurrency will persist the new first code and name
                                    // along with both rates.
                                    handler.sendEmptyMessage(789);

                                } else {

                                    // The server rejected a request, so the previous code and name
                                    // are restored, as in the network-failure case.
                                    rates.setFromCode(previousCode);
                                    rates.setFromName(previousName);

                                    handler.sendEmptyMessage(798);
                                }
                            }

                        }
                    }).start();
                }

                break;

            case 987:

                if (resultCode == 65) {

                    // Only rate depends on the second code, so this path fetches a single quote
                    // from the first code and leaves otherRate alone.
                    String previousCode = rates.getToCode(), previousName = rates.getToName();
                    rates.setToCode(data.getStringExtra("code"));
                    rates.setToName(data.getStringExtra("name"));

                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            ExchangeRateService exchangeRateService = HttpClient.create(ExchangeRateService.class);
                            ExchangeResponse exchangeResponse;

                            if (!rates.getFromCode().equals(rates.getToCode())) {

                                exchangeResponse = exchangeRateService.getExchangeRate("YOUR_APP_KEY",
                                        rates.getFromCode(), rates.getToCode());
                            }else {

                                exchangeResponse = new ExchangeResponse();
                                exchangeResponse.setErrorCode("0");
                                List<ExchangeResult> exchangeResults = new ArrayList<>();
                                ExchangeResult exchangeResult = new ExchangeResult();
                                exchangeResult.setResult("1");
                                exchangeResult.setExchange("1");
                                exchangeResults.add(exchangeResult);
                                exchangeResponse.setResults(exchangeResults);
                            }

                            if (exchangeResponse == null ||
                                    TextUtils.isEmpty(exchangeResponse.getErrorCode())) {

                                rates.setToCode(previousCode);
                                rates.setToName(previousName);

                                handler.sendEmptyMessage(978);

                            } else {

                                if (exchangeResponse.getErrorCode().equals("0")) {

                                    // Only rate changes here. saveSecondCurrency then stores it
                                    // under rate2 together with title3 and title4.
                                    rates.rate = Double.parseDouble(exchangeResponse.getResults().get(0).getResult());

                                    handler.sendEmptyMessage(987);

                                } else {

                                    rates.setToCode(previousCode);
                                    rates.setToName(previousName);

                                    handler.sendEmptyMessage(798);
                                }
                            }

                        }
                    }).start();
                }

                break;

            case 897:

                if (resultCode == 65) {

                    // Only otherRate depends on the third code, so only the first-to-third quote
                    // is fetched.
                    String previousCode = rates.getOtherCode(), previousName = rates.getOtherName();
                    rates.setOtherCode(data.getStringExtra("code"));
                    rates.setOtherName(data.getStringExtra("name"));

                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            ExchangeRateService exchangeRateService = HttpClient.create(ExchangeRateService.class);
                            ExchangeResponse exchangeResponse;

                            if (!rates.getFromCode().equals(rates.getOtherCode())) {

                                exchangeResponse = exchangeRateService.getExchangeRate("YOUR_APP_KEY",
                                        rates.getFromCode(), rates.getOtherCode());
                            }else {

                                exchangeResponse = new ExchangeResponse();
                                exchangeResponse.setErrorCode("0");
                                List<ExchangeResult> exchangeResults = new ArrayList<>();
                                ExchangeResult exchangeResult = new ExchangeResult();
                                exchangeResult.setResult("1");
                                exchangeResult.setExchange("1");
                                exchangeResults.add(exchangeResult);
                                exchangeResponse.setResults(exchangeResults);
                            }

                            if (exchangeResponse == null ||
                                    TextUtils.isEmpty(exchangeResponse.getErrorCode())) {

                                rates.setOtherCode(previousCode);
                                rates.setOtherName(previousName);

                                handler.sendEmptyMessage(978);

                            } else {

                                if (exchangeResponse.getErrorCode().equals("0")) {

                                    // Only otherRate changes here. saveThirdCurrency then stores
                                    // it under rate3 together with title5 and title6.
                                    rates.otherRate = Double.parseDouble(exchangeResponse.getResults().get(0).getResult());

                                    handler.sendEmptyMessage(897);

                                } else {

                                    rates.setOtherCode(previousCode);
                                    rates.setOtherName(previousName);

                                    handler.sendEmptyMessage(798);
                                }
                            }

                        }
                    }).start();
                }

                break;
        }
    }

    /**
     * Runs on the main thread through the handler. Both rates are written because a new first code
     * changes both quotes. The editor's apply() stores them in the background before refreshHints
     * updates the screen.
     */
    private void saveFirstCurrency() {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("title1", rates.getFromCode());
        editor.putString("title2", rates.getFromName());
        editor.putString("rate2", String.valueOf(rates.rate));
        editor.putString("rate3", String.valueOf(rates.otherRate));
        editor.apply();

        refreshHints();
    }

    /**
     * Writes only the second code and name and rate2, since a change in this slot leaves otherRate
     * as it was.
     */
    private void saveSecondCurrency() {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("title3", rates.getToCode());
        editor.putString("title4", rates.getToName());
        editor.putString("rate2", String.valueOf(rates.rate));
        editor.apply();

        refreshHints();
    }

    /**
     * Writes only the third code and name and rate3, the counterpart of saveSecondCurrency.
     */
    private void saveThirdCurrency() {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("title5", rates.getOtherCode());
        editor.putString("title6", rates.getOtherName());
        editor.putString("rate3", String.valueOf(rates.otherRate));
        editor.apply();

        refreshHints();
    }

    @Override
    public void onBackPressed() {

        // Closes the screen with the same transition as the individual_tax click.
        finish();
        overridePendingTransition(R.anim.enter_activity, R.anim.return_activity);
    }
}
