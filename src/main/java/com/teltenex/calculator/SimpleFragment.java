package com.teltenex.calculator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.teltenex.calculator.activity.CarLoanActivity;
import com.teltenex.calculator.activity.HouseLoanActivity;
import com.teltenex.calculator.activity.IndividualIncomeTaxActivity;
import com.teltenex.calculator.activity.TaxExchangeActivity;
import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.utils.CalculatorDbHelper;
import com.teltenex.calculator.utils.SoundPlayer;
import com.teltenex.calculator.utils.SimplifiedAmountFormatter;
import com.teltenex.calculator.utils.TraditionalAmountFormatter;
import com.teltenex.calculator.viewmodel.HistoryRecord;
import com.teltenex.ia.R;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SimpleFragment extends Fragment {

    /**
     * Fifteen place-unit characters, ordered from the highest place down to the two fractional
     * places at the end.
     */
    private static final String[] capitalUnits = {"万", "千", "佰", "拾", "亿", "千", "佰", "拾",
            "万", "千", "佰", "拾", "圆", "角", "分"};
    /**
     * This field and resultView point to the same widget, set in onCreateView. The code reads and
     * writes text through either one, and reads the cursor through this one.
     */
    protected EditText equationInput;
    RelativeLayout deleteLayout;
    /**
     * Indexed by digit value, so digitButtons[7] is the "7" key. Filled in bindViews, where all
     * ten get keyClickListener.
     */
    private Button[] digitButtons = new Button[10];
    private Button shiftButton;
    private Button recordButton;
    private Button dotButton;
    private Button clearButton;
    private Button copyButton;
    private Button divButton;
    private Button mulButton;
    private Button addButton;
    private Button subButton;
    private Button equalButton;
    private Button vibrateButton;
    private TextView convertView;
    private TextView equationView;
    private TextView resultView;
    private TextView toastText;
    private TextView modeView;
    private LinearLayout recordLayout;
    private RelativeLayout confirmLayout;
    /**
     * When true, appendKey replaces the displayed text with the next key instead of appending to
     * it. It starts true so the first digit replaces the initial "0", and it is set true again
     * after "=" so a new number replaces the result.
     */
    public boolean replaceInput = true;
    /**
     * The raw text as it stood when "=" was accepted, before any rewriting. It is shown with a
     * trailing "=" in equationView and passed to every showError call.
     */
    public String lastEquation;
    /**
     * True means trigonometric arguments are degrees and are converted with value / 180 * pi; the
     * "DRG" key flips it.
     */
    public boolean degreeMode = true;
    /**
     * 4 × atan(1) equals π to double precision, since atan(1) is π/4.
     */
    public double pi = 4 * Math.atan(1);
    /**
     * Cleared by validateTransition when a key may not follow the last token; the key is then
     * neither recorded nor shown. handleKey sets it back to true at its end, so a refusal only
     * lasts for one key.
     */
    public boolean inputAllowed = true;
    /**
     * Becomes false when "=" is accepted, marking the display as a finished result. The next digit
     * or operator key then either starts over or continues from that result (see the start of
     * handleKey). A second "=" is ignored until then.
     */
    public boolean editable = true;
    /**
     * Set once the history popup has been built, so a second tap does not create another one;
     * every dismissal path clears it.
     */
    private boolean historyLoaded = false;
    private View rootView;
    /**
     * Theme position from AppSettings. Value 0 picks the full layouts and backgrounds; any other
     * value picks the brief ones.
     */
    int layoutStyle = 0;
    /**
     * Registered in onActivityCreated and unregistered in onDestroyView; these two calls must stay
     * paired.
     */
    SimpleFragment.ActionReceiver actionReceiver = new SimpleFragment.ActionReceiver();
    private Toast toast;
    private Display display;
    /**
     * Written by worker threads and read on the UI thread, so it is volatile. Readers check for
     * null because the first worker may not have finished yet.
     */
    private volatile SoundPlayer soundPlayer;

    private CalculatorDbHelper dbHelper;
    private SQLiteDatabase database;
    /**
     * Time of the first tap of a possible double tap, or 0 when no first tap is pending (see
     * handleDoubleTap).
     */
    private long lastClickTime = 0L;
    /**
     * The same list object is handed to HistoryAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<HistoryRecord> records;
    private PopupWindow recordPopup;
    private ListView recordListView;
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences prefs;
    private Vibrator vibrator;
    /**
     * A counter, not a flag: every toggle adds one, and odd means vibration on. It is stored under
     * preference key "j" with default 1, so vibration starts on. For example, 1 → 2 turns it off
     * and 2 → 3 turns it back on.
     */
    private int vibrationMode;
    /**
     * The copy button's label, captured in onStart. The literal "copy" means no sound player is
     * created, so onStop must use the same test before it releases one.
     */
    private String copyLabel;
    AppSettings settings;
    /**
     * One entry per accepted key, such as "7", ".", "+" or "sin". The count may run past the 1000
     * slots; writes beyond them are skipped, and handleKey stops validating once tokenCount
     * exceeds 1000.
     */
    String[] tokens = new String[1000];
    /**
     * Number of entries in tokens. At 0, validateTransition compares the key against the marker
     * "#" instead of a real previous token.
     */
    int tokenCount = 0;
    /**
     * Counts handled key presses. At 300 the sound player is released and the count returns to 0.
     * At 1 a new player is built, which includes the very first press.
     */
    int calcCount = 0;
    public String expression;
    /**
     * lastOperator and operandPrefix hold the second-to-last character and everything before it.
     * appendKey uses them to collapse two operators typed in a row.
     */
    private String lastOperator;
    private String operandPrefix;
    /**
     * exponentText and exponentLength hold the digits after "E-" and the length of the text that
     * follows those digits, used while "=" expands scientific notation.
     */
    private String exponentText;
    private int exponentLength;
    TextView tipText;
    int inputCount = 0;

    private View.OnClickListener keyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // An odd vibrationMode means vibration is on; each key buzzes for 50 ms.
            if (vibrationMode % 2 != 0) {
                vibrator.vibrate(50);
            }
            String key;
            // The delete key is a layout rather than a Button, and "=" is matched by id, so both
            // get fixed names. Every other key uses its face text, so key strings are "7", "×",
            // "%" and so on, and handleKey's character tests depend on those labels.
            if (view.getId() == R.id.btn_del) {
                key = "DEL";
            } else if (view.getId() == R.id.btn_equal) {
                key = "=";
            } else {
                key = ((Button) view).getText().toString();
            }

            // The copy button's label also acts as the switch for sounds: the literal "copy" means
            // no player is built or played.
            String label = copyButton.getText().toString();
            String displayText = resultView.getText().toString();

            // An empty display resets to "0" in edit mode, and the key that was pressed is not
            // applied.
            if (TextUtils.isEmpty(displayText)) {
                equationInput.setText("0");
                equationInput.setSelection(1);
                equationInput.setCursorVisible(false);
                editable = true;
                inputAllowed = true;
                replaceInput = false;
            } else {
                // Grouping commas from a formatted result are stripped so the text parses and the
                // operator positions line up with the tokens, e.g. "1,234+5" becomes "1234+5".
                if (displayText.contains(",")) {
                    displayText = displayText.replaceAll(",", "");
                }
                // handlePercent returns true when it consumed the key ("%"), or when it failed
                // with an exception. Only on false does handleKey run and do the counters advance.
                boolean handled = handlePercent(label, key, displayText);
                if (!handled) {
                    handleKey(displayText, key);
                    calcCount++;
                    inputCount++;
                    // Releasing at 300 and counting back up to 1 makes the next press rebuild the
                    // player, so one player is not kept for an unbounded number of key sounds.
                    if (calcCount == 300) {
                        if (soundPlayer != null) {
                            soundPlayer.release();
                        }
                        calcCount = 0;
                    }
                    // Runs on the first press after a release, including the very first press, so
                    // a player exists again before sounds are needed; the player it replaces is
                    // released.
                    if (calcCount == 1) {
                        if (!label.equals("copy")) {
                            // The old player is read before the field is replaced and is released
                            // only after the new one is initialised, so sounds keep a player to
                            // use in between.
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    SoundPlayer previous = soundPlayer;
                                    soundPlayer = new SoundPlayer(getActivity());
                                    soundPlayer.init(getActivity());
                                    if (previous != null) {
                                        previous.release();
                                    }
                                }
                            }.start();
                        }
                    }
                }
            }
        }
    };

    /**
     * Starts a timed analytics event when the page becomes visible to the user and ends it when
     * the page is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            StatService.onEvent(getContext(), "bz2017230", "标准");
            StatService.onEventStart(getContext(), "bz2017230", "标准");
        } else {
            StatService.onEventEnd(getContext(), "bz2017230", "标准");
        }
    }

    /**
     * Ends both timed analytics events, including the second one, so neither stays open while the
     * fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        StatService.onEventEnd(getContext(), "bz2017230", "标准");
        StatService.onEventEnd(getContext(), "kx2017231", "科学");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Re-reads "j" so a vibration change saved while the fragment was stopped takes effect.
     * copyButton is bound in onActivityCreated, which has already run by the time onStart is
     * called.
     */
    @Override
    public void onStart() {
        super.onStart();

        SharedPreferences dataStore = getActivity().getSharedPreferences("saveData", Context.MODE_PRIVATE);
        this.vibrationMode = dataStore.getInt("j", 1);
        copyLabel = copyButton.getText().toString();
        if (!copyLabel.equals("copy")) {
            // Building the sound player can be slow, so it runs off the UI thread. Until it
            // finishes, soundPlayer may still be null or an older player.
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    soundPlayer = new SoundPlayer(getActivity());
                    soundPlayer.init(getActivity());
                }
            }.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Must use the same label test as the start path, so release only happens when a player
        // was created; the start's worker may not have built it yet.
        if (!copyLabel.equals("copy") && soundPlayer != null) {
            soundPlayer.release();
        }
    }

    /**
     * Inflates the themed layout and sets up the input field. Other methods read rootView, so this
     * must run before onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A local AppSettings used only to read the theme; the field settings is set later in
        // onActivityCreated.
        AppSettings settings = new AppSettings(getContext());
        layoutStyle = settings.getThemePos();

        if (layoutStyle == 0) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_simple, container, false);
        } else {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_simple_brief, container, false);
        }

        // The result text view is an EditText in the layout; the cast gives the same object a
        // second name, so the text and the cursor live in one place.
        resultView = rootView.findViewById(R.id.equation_TextVeiw2);
        equationInput = (EditText) resultView;
        // setSelection throws when the index is past the end of the text, so the layout's initial
        // text must have at least one character.
        equationInput.setSelection(1);
        equationInput.requestFocus();
        equationInput.setFocusable(true);
        equationInput.setFocusableInTouchMode(true);
        equationInput.setClickable(true);
        // The cursor stays hidden until the user taps the field. handlePercent uses cursor
        // visibility to choose between editing at the cursor and editing at the end.
        equationInput.setCursorVisible(false);

        // A tap puts the field in edit mode and shows the cursor. Two taps within 500 ms also open
        // the history through handleDoubleTap.
        equationInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDoubleTap();
                editable = true;
                inputAllowed = true;
                replaceInput = false;
                equationInput.setCursorVisible(true);
            }
        });

        // Keeps the system keyboard from opening when the field takes focus, since input comes
        // from the on-screen keys.
        disableSoftInput();

        return rootView;
    }

    /**
     * Creates the services, the database handle and the preferences, then binds views and wires
     * every listener except the keypad, which bindViews wires.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.settings = new AppSettings(getContext());
        this.vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        this.dbHelper = new CalculatorDbHelper(getContext());
        // One writable handle serves the inserts in evaluate, the history queries and the delete
        // from the Empty button.
        this.database = this.dbHelper.getWritableDatabase();
        this.records = new ArrayList<>();
        this.prefs = getActivity().getSharedPreferences("saveData", Context.MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        this.vibrationMode = this.prefs.getInt("j", 1);

        // Both setupMenuPopup and bindViews look up views in rootView, so onCreateView must have
        // run first.
        setupMenuPopup();

        // Must come before the listener setup below, which uses vibrateButton, shiftButton,
        // confirmLayout and the other fields that bindViews assigns.
        bindViews();

        vibrateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(getContext(), "zd2017226", "震动开关");
                // Counting up instead of flipping a boolean keeps the stored value in step with
                // the parity test used everywhere, e.g. 3 → 4 means off.
                vibrationMode = (vibrationMode + 1);
                prefsEditor.putInt("j", vibrationMode);
                prefsEditor.apply();
                if (vibrationMode % 2 == 0) {
                    vibrateButton.setText(R.string.vibration_off);
                } else {
                    vibrateButton.setText(R.string.vibration_on);
                }
                // The receiver in this class listens for "toChangeShake", not "autoShakeSync", so
                // the fragment does not react to its own broadcast.
                getActivity().sendBroadcast(new Intent("autoShakeSync"));
            }
        });

        // Converts the current result into amount words in convertView, shown in confirmLayout.
        this.shiftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(getContext(), "dxzh2017228", "大写转换");
                AppSettings settings = new AppSettings(getContext());
                String firstChar;
                // The tip is shown on the first conversion only; the flag is then cleared, and a
                // long press on convertView sets it again.
                if (settings.isFirstConvert()) {
                    tipText.setVisibility(View.VISIBLE);
                    settings.setFirstConvert(false);
                } else {
                    tipText.setVisibility(View.GONE);
                }
                // The "copy" label gets a "not support" toast; the traditional-character label
                // uses TraditionalAmountFormatter; any other label uses SimplifiedAmountFormatter.
                // Both formatter branches run the same checks.
                if (copyButton.getText().toString().equals("copy")) {
                    showCopyToast();
                    toastText.setText("not support");
                    toast.show();
                } else if (copyButton.getText().toString().equals("複製")) {
                    confirmLayout.setVisibility(View.VISIBLE);
                    // In this branch vibration also needs the voice setting enabled; the
                    // simplified branch below checks only vibrationMode.
                    if (SimpleFragment.this.settings.isVoiceEnabled()) {
                        if (vibrationMode % 2 != 0) {
                            vibrator.vibrate(50);
                        }
                    }
                    String currencyVal = resultView.getText().toString();
                    if (currencyVal != null && currencyVal.contains(",")) {
                        currencyVal = currencyVal.replaceAll(",", "");
                    }
                    firstChar = "" + currencyVal.charAt(0);
                    // Rejects text that starts with ".", ends with "-", or contains "-.", such as
                    // "5-" or "3×-.5", and shows the no_number text.
                    if (firstChar.equals(".") || currencyVal.substring(currencyVal.length() - 1, currencyVal.length()).equals("-") || currencyVal.indexOf("-.") != -1) {
                        convertView.setText(R.string.no_number);
                        convertView.setTextColor(Color.parseColor("#fcfbfb"));
                    } else if (currencyVal.substring(0, 1).equals("-") && currencyVal.length() > 1) {
                        String negValue = currencyVal.substring(1, currencyVal.length());
                        if (negValue.matches("[0-9.E]+")) {
                            String formattedNeg = TraditionalAmountFormatter.format(Double.parseDouble(negValue));
                            convertView.setText(getString(R.string.minus) + formattedNeg);
                            convertView.setTextColor(Color.RED);
                        } else {
                            convertView.setText(R.string.no_number);
                        }
                    } else if (currencyVal.matches("[0-9.E]+")) {
                        String formattedVal = TraditionalAmountFormatter.format(Double.parseDouble(currencyVal));
                        convertView.setText(formattedVal);
                        convertView.setTextColor(Color.parseColor("#fcfbfb"));
                    } else {
                        convertView.setText(R.string.no_number);
                        convertView.setTextColor(Color.parseColor("#fcfbfb"));
                    }
                } else {
                    // Same checks and colours as the traditional branch, with
                    // SimplifiedAmountFormatter.
                    confirmLayout.setVisibility(View.VISIBLE);
                    if (vibrationMode % 2 != 0) {
                        vibrator.vibrate(50);
                    }
                    String currencyVal = resultView.getText().toString();
                    if (currencyVal != null && currencyVal.contains(",")) {
                        currencyVal = currencyVal.replaceAll(",", "");
                    }
                    firstChar = "" + currencyVal.charAt(0);
                    if (firstChar.equals(".") || currencyVal.substring(currencyVal.length() - 1, currencyVal.length()).equals("-") || currencyVal.indexOf("-.") != -1) {
                        convertView.setText(R.string.no_number);
                        convertView.setTextColor(Color.parseColor("#fcfbfb"));
                    } else if (currencyVal.substring(0, 1).equals("-") && currencyVal.length() > 1) {
                        String negValue = currencyVal.substring(1, currencyVal.length());
                        if (negValue.matches("[0-9.E]+")) {
                            String formattedNeg = SimplifiedAmountFormatter.format(Double.parseDouble(negValue));
                            convertView.setText(getString(R.string.minus) + formattedNeg);
                            convertView.setTextColor(Color.RED);
                        } else {
                            convertView.setText(R.string.no_number);
                        }
                    } else if (currencyVal.matches("[0-9.E]+")) {
                        String formattedVal = SimplifiedAmountFormatter.format(Double.parseDouble(currencyVal));
                        convertView.setText(formattedVal);
                        convertView.setTextColor(Color.parseColor("#fcfbfb"));
                    } else {
                        convertView.setText(R.string.no_number);
                        convertView.setTextColor(Color.parseColor("#fcfbfb"));
                    }
                }
            }
        });

        // Tapping the panel hides it and marks the first-conversion tip as seen.
        confirmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmLayout.setVisibility(View.GONE);
                AppSettings appSettings = new AppSettings(getContext());
                appSettings.setFirstConvert(false);
            }
        });

        // A long press copies the converted words, unless they are the no_number text, and re-arms
        // the first-conversion tip. Returning false leaves the long click unconsumed.
        this.convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                AppSettings appSettings = new AppSettings(getContext());
                appSettings.setFirstConvert(true);
                confirmLayout.setVisibility(View.GONE);
                String converted = convertView.getText().toString();
                if ((converted != null) && (!converted.equals(""))) {
                    if (!converted.equals(getContext().getResources().getString(R.string.no_number))) {
                        ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setText(converted);
                        showCopyToast();
                        toastText.setText(R.string.Copied);
                        toast.show();
                    }
                }
                return false;
            }
        });

        // Opens the history popup if it is not already open, then reloads records from
        // calculatorNew in table order.
        this.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(getContext(), "lsjl2017229", "历史记录");
                if (vibrationMode % 2 != 0) {
                    vibrator.vibrate(50);
                }
                if (!historyLoaded) {
                    showHistoryPopup();
                    historyLoaded = true;
                }

                // Cleared and refilled in place, because the popup's adapter holds this same list
                // object.
                records.clear();

                try {
                    Cursor cursor = database.query("calculatorNew", null, null, null, null, null, null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            String equation = cursor.getString(cursor.getColumnIndex("equation"));
                            String result = cursor.getString(cursor.getColumnIndex("result"));
                            cursor.getString(cursor.getColumnIndex("_id"));
                            HistoryRecord record = new HistoryRecord(equation, result);
                            records.add(record);
                        }
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Two taps on the record area within 500 ms open the history.
        this.recordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleDoubleTap();
            }
        });

        // Copies the result with its grouping commas removed, so "1,234.5" is copied as "1234.5".
        this.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(getContext(), "fz2017227", "复制");
                if (vibrationMode % 2 != 0) {
                    vibrator.vibrate(50);
                }
                String resultText = resultView.getText().toString();
                if ((resultText != null) && (resultText.contains(","))) {
                    resultText = resultText.replaceAll(",", "");
                }
                ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setText(resultText);
                showCopyToast();
                toastText.setText(R.string.Copied);
                toast.show();

            }
        });

        // Two actions are handled by ActionReceiver: "voice_action" and "toChangeShake".
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("voice_action");
        intentFilter.addAction("toChangeShake");
        //动态注册一个广播，语音或者震动设置改变时，这里进行相应的动作
        getActivity().registerReceiver(actionReceiver, intentFilter);
    }

    /**
     * Applies sound and vibration changes made elsewhere while this fragment exists. A receiver
     * registered this way has onReceive called on the main thread, so the fields and views can be
     * used directly.
     */
    class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("voice_action".equals(action)) {
                // "voice_action" rebuilds the sound player and releases the old one. "toChangeShake"
                // toggles vibration the same way the vibrate button does.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        SoundPlayer previous = soundPlayer;
                        soundPlayer = new SoundPlayer(getActivity());
                        soundPlayer.init(getActivity());
                        if (previous != null) {
                            previous.release();
                        }
                    }
                }.start();
            } else if ("toChangeShake".equals(action)) {

                // Same parity update as the vibrate button, but without rebroadcasting, so a
                // toggle that comes from elsewhere is applied here once.
                vibrationMode = vibrationMode + 1;
                prefsEditor.putInt("j", vibrationMode);
                prefsEditor.apply();
                if (vibrationMode % 2 == 0) {
                    vibrateButton.setText(R.string.vibration_off);
                } else {
                    vibrateButton.setText(R.string.vibration_on);
                }
            }
        }
    }

    /**
     * Undoes the registration and the database helper set up in onActivityCreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // call depends on onActivityCreated having registered it for this view.
        getActivity().unregisterReceiver(actionReceiver);
        // Opened in onActivityCreated, which runs again with the next view.
        dbHelper.close();
    }

    // Handles the "%" key by moving the decimal point of the last operand two places left;
    // returns false when the key is not "%" and still has to be processed.
    private boolean handlePercent(String labelText, String buttonKey, String expression) {
        boolean handled = true;
        // With a visible cursor that is not at the end, only the text before the cursor is changed
        // and the rest is kept as a suffix. Otherwise the whole text is changed, and in the
        // integer cases the tokens are rewritten to match.
        if (equationInput.isCursorVisible() && getCursorPosition() != resultView.getText().toString().length()) {
            try {
                if (buttonKey.equals("%")) {
                    int cursor = getCursorPosition();
                    // At cursor 0 there is nothing before the cursor, so the key is consumed
                    // without any change.
                    if (cursor != 0) {
                        String suffix;
                        if (cursor == resultView.getText().toString().length()) {
                            suffix = "";
                        } else {
                            suffix = expression.substring(cursor, expression.length());
                        }
                        String prefix = expression.substring(0, cursor);
                        if (editable && !TextUtils.isEmpty(prefix)) {
                            int plusIndex = prefix.lastIndexOf("+");
                            int minusIndex = prefix.lastIndexOf("-");
                            int timesIndex = prefix.lastIndexOf("×");
                            int operatorIndex = prefix.lastIndexOf("÷");
                            // With no operator before the cursor, the whole prefix is one number.
                            if (plusIndex == -1 && minusIndex == -1 && timesIndex == -1 && operatorIndex == -1) {
                                // The two digits before the point move behind it and the digits
                                // after it follow. For example, "5.5" gives part1 "5" and part2
                                // "5", so "0.055"; "123.4" gives "1.234".
                                if (prefix.contains(".")) {
                                    int indexPoint = prefix.indexOf(".");
                                    String formatted;
                                    // A trailing point has no fraction part: "12." becomes "0.12"
                                    // and "7." becomes "0.07".
                                    if (indexPoint + 1 != prefix.length()) {
                                        String part1 = prefix.substring(0, indexPoint);
                                        String part2 = prefix.substring(indexPoint + 1, prefix.length());
                                        if (part1.length() == 1) {
                                            formatted = "0.0" + part1 + part2;
                                        } else if (part1.length() == 2) {
                                            formatted = "0." + part1 + part2;
                                        } else {
                                            formatted = part1.substring(0, part1.length() - 2) + "." + part1.substring(part1.length() - 2, part1.length()) + part2;
                                        }
                                    } else {
                                        String part1 = prefix.substring(0, indexPoint);
                                        if (part1.length() == 1) {
                                            formatted = "0.0" + part1;
                                        } else if (part1.length() == 2) {
                                            formatted = "0." + part1;
                                        } else {
                                            formatted = part1.substring(0, part1.length() - 2) + "." + part1.substring(part1.length() - 2, part1.length());
                                        }
                                    }
                                    equationInput.setText(formatted + suffix);
                                    // The cursor goes just after the converted number, ahead of
                                    // the kept suffix.
                                    equationInput.setSelection(formatted.length());
                                    if (!labelText.equals("copy")) {
                                        if (soundPlayer != null) {
                                            try {
                                                soundPlayer.playKey(buttonKey);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    // An integer is divided by 100 as text: "7" → "0.07", "45" →
                                    // "0.45", "1234" → "12.34".
                                    String formatted;
                                    if (prefix.length() == 1) {
                                        if ("0".equals(prefix)) {
                                            // For "0" the result is "0.00"; clearing replaceInput
                                            // makes the next digit append to it instead of
                                            // replacing it.
                                            replaceInput = false;
                                        }
                                        formatted = "0.0" + prefix;
                                    } else if (prefix.length() == 2) {
                                        formatted = "0." + prefix;
                                    } else {
                                        formatted = prefix.substring(0, prefix.length() - 2) + "." + prefix.substring(prefix.length() - 2, prefix.length());
                                    }
                                    equationInput.setText(formatted + suffix);
                                    equationInput.setSelection(formatted.length());
                                    if (!labelText.equals("copy")) {
                                        if (soundPlayer != null) {
                                            try {
                                                soundPlayer.playKey(buttonKey);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            } else {
                                // These max calls leave operatorIndex at the position of the last
                                // operator of any kind. For "3+45" that is index 1, so the operand
                                // is "45" and the text becomes "3+0.45".
                                plusIndex = Math.max(plusIndex, -2);
                                minusIndex = Math.max(minusIndex, plusIndex);
                                timesIndex = Math.max(timesIndex, minusIndex);
                                operatorIndex = Math.max(operatorIndex, timesIndex);
                                // When the character just before the cursor is an operator, as in
                                // "3+", there is no operand to convert and the key is consumed
                                // unchanged.
                                if (operatorIndex + 1 != prefix.length()) {
                                    String firstHalf = prefix.substring(0, operatorIndex + 1);
                                    String secondHalf = prefix.substring(operatorIndex + 1, prefix.length());
                                    // The operand after the last operator gets the same decimal
                                    // rule, e.g. "3+1.5" becomes "3+0.015".
                                    if (secondHalf.contains(".")) {
                                        int indexPoint = secondHalf.indexOf(".");
                                        String formatted;
                                        if (indexPoint + 1 != secondHalf.length()) {
                                            String part1 = secondHalf.substring(0, indexPoint);
                                            String part2 = secondHalf.substring(indexPoint + 1, secondHalf.length());
                                            if (part1.length() == 1) {
                                                formatted = "0.0" + part1 + part2;
                                            } else if (part1.length() == 2) {
                                                formatted = "0." + part1 + part2;
                                            } else {
                                                formatted = part1.substring(0, part1.length() - 2) + "." + part1.substring(part1.length() - 2, part1.length()) + part2;
                                            }
                                        } else {
                                            String part1 = secondHalf.substring(0, indexPoint);
                                            if (part1.length() == 1) {
                                                formatted = "0.0" + part1;
                                            } else if (part1.length() == 2) {
                                                formatted = "0." + part1;
                                            } else {
                                                formatted = part1.substring(0, part1.length() - 2) + "." + part1.substring(part1.length() - 2, part1.length());
                                            }
                                        }
                                        // firstHalf keeps everything up to and including the
                                        // operator, so only the last operand changes.
                                        String result = firstHalf + formatted;
                                        equationInput.setText(result + suffix);
                                        equationInput.setSelection(result.length());
                                        if (!labelText.equals("copy")) {
                                            if (soundPlayer != null) {
                                                try {
                                                    soundPlayer.playKey(buttonKey);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    } else {
                                        // Integer operand: "3+7" → "3+0.07" and "8×250" →
                                        // "8×2.50".
                                        String formatted;
                                        if (secondHalf.length() == 1) {
                                            formatted = "0.0" + secondHalf;
                                        } else if (secondHalf.length() == 2) {
                                            formatted = "0." + secondHalf;
                                        } else {
                                            formatted = secondHalf.substring(0, secondHalf.length() - 2) + "." + secondHalf.substring(secondHalf.length() - 2, secondHalf.length());
                                        }
                                        String result = firstHalf + formatted;
                                        equationInput.setText(result + suffix);
                                        equationInput.setSelection(result.length());
                                        if (!labelText.equals("copy")) {
                                            if (soundPlayer != null) {
                                                try {
                                                    soundPlayer.playKey(buttonKey);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Any key other than "%" still plays its sound here, then returns false so
                    // handleKey processes it.
                    if (!labelText.equals("copy")) {
                        if (soundPlayer != null) {
                            try {
                                soundPlayer.playKey(buttonKey);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    handled = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (buttonKey.equals("%")) {
                    // Nothing happens after a result (editable false) or on empty text, and "%" is
                    // still reported as consumed.
                    if (editable && !TextUtils.isEmpty(expression)) {
                        int plusIndex = expression.lastIndexOf("+");
                        int minusIndex = expression.lastIndexOf("-");
                        int timesIndex = expression.lastIndexOf("×");
                        int operatorIndex = expression.lastIndexOf("÷");
                        if (plusIndex == -1 && minusIndex == -1 && timesIndex == -1 && operatorIndex == -1) {
                            // In the decimal case only the text changes. The tokens keep the
                            // entries typed before, including the existing ".".
                            if (expression.contains(".")) {
                                int indexPoint = expression.indexOf(".");
                                String formatted;
                                if (indexPoint + 1 != expression.length()) {
                                    String part1 = expression.substring(0, indexPoint);
                                    String part2 = expression.substring(indexPoint + 1, expression.length());
                                    if (part1.length() == 1) {
                                        formatted = "0.0" + part1 + part2;
                                    } else if (part1.length() == 2) {
                                        formatted = "0." + part1 + part2;
                                    } else {
                                        formatted = part1.substring(0, part1.length() - 2) + "." + part1.substring(part1.length() - 2, part1.length()) + part2;
                                    }
                                    equationInput.setText(formatted);
                                    equationInput.setSelection(formatted.length());
                                } else {
                                    String part1 = expression.substring(0, indexPoint);
                                    if (part1.length() == 1) {
                                        formatted = "0.0" + part1;
                                    } else if (part1.length() == 2) {
                                        formatted = "0." + part1;
                                    } else {
                                        formatted = part1.substring(0, part1.length() - 2) + "." + part1.substring(part1.length() - 2, part1.length());
                                    }
                                    equationInput.setText(formatted);
                                    equationInput.setSelection(formatted.length());
                                }
                                if (!labelText.equals("copy")) {
                                    if (soundPlayer != null) {
                                        try {
                                            soundPlayer.playKey(buttonKey);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                // In the integer case the tokens are rewritten to mirror the new
                                // text, so validateTransition later sees the inserted "." and
                                // refuses a second point in the same number.
                                String formatted;
                                if (expression.length() == 1) {
                                    if ("0".equals(expression)) {
                                        replaceInput = false;
                                    }
                                    formatted = "0.0" + expression;
                                    // For a typed "7", whose last token is "7", the tokens end in
                                    // "0", ".", "0", "7". With no tokens, as when the text was not
                                    // typed, "0", ".", "0", "0" are pushed whatever the digit is.
                                    if (tokenCount != 0) {
                                        String firstPart = tokens[tokenCount - 1];
                                        tokens[tokenCount - 1] = "0";
                                        tokens[tokenCount] = ".";
                                        tokenCount++;
                                        tokens[tokenCount] = "0";
                                        tokenCount++;
                                        tokens[tokenCount] = firstPart;
                                        tokenCount++;
                                    } else {
                                        tokens[tokenCount] = "0";
                                        tokenCount++;
                                        tokens[tokenCount] = ".";
                                        tokenCount++;
                                        tokens[tokenCount] = "0";
                                        tokenCount++;
                                        tokens[tokenCount] = "0";
                                        tokenCount++;
                                    }
                                } else if (expression.length() == 2) {
                                    formatted = "0." + expression;
                                    // For "45", the last two tokens "4", "5" become "0", ".", "4",
                                    // "5", giving "0.45".
                                    if (tokenCount >= 2) {
                                        String firstPart = tokens[tokenCount - 2];
                                        String secondPart = tokens[tokenCount - 1];
                                        tokens[tokenCount - 2] = "0";
                                        tokens[tokenCount - 1] = ".";
                                        tokens[tokenCount] = firstPart;
                                        tokenCount++;
                                        tokens[tokenCount] = secondPart;
                                        tokenCount++;
                                    }
                                } else {
                                    formatted = expression.substring(0, expression.length() - 2) + "." + expression.substring(expression.length() - 2, expression.length());
                                    // For "1234", only the last two tokens move: "3", "4" become
                                    // ".", "3", "4", giving "1", "2", ".", "3", "4" and the text
                                    // "12.34".
                                    if (tokenCount >= 2) {
                                        String firstPart = tokens[tokenCount - 2];
                                        String secondPart = tokens[tokenCount - 1];
                                        tokens[tokenCount - 2] = ".";
                                        tokens[tokenCount - 1] = firstPart;
                                        tokens[tokenCount] = secondPart;
                                        tokenCount++;
                                    }
                                }
                                equationInput.setText(formatted);
                                equationInput.setSelection(formatted.length());
                                if (!labelText.equals("copy")) {
                                    if (soundPlayer != null) {
                                        try {
                                            soundPlayer.playKey(buttonKey);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } else {
                            // Same chain as above: operatorIndex ends at the last operator of any
                            // kind. For "12×5" that is index 2, so the operand is "5".
                            plusIndex = Math.max(plusIndex, -2);
                            minusIndex = Math.max(minusIndex, plusIndex);
                            timesIndex = Math.max(timesIndex, minusIndex);
                            operatorIndex = Math.max(operatorIndex, timesIndex);
                            // A trailing operator, as in "12×", leaves no operand, so the key is
                            // consumed without a change.
                            if (operatorIndex + 1 != expression.length()) {
                                String firstHalf = expression.substring(0, operatorIndex + 1);
                                String secondHalf = expression.substring(operatorIndex + 1, expression.length());
                                if (secondHalf.contains(".")) {
                                    int indexPoint = secondHalf.indexOf(".");
                                    String formatted;
                                    if (indexPoint + 1 != secondHalf.length()) {
                                        String part1 = secondHalf.substring(0, indexPoint);
                                        String part2 = secondHalf.substring(indexPoint + 1, secondHalf.length());
                                        if (part1.length() == 1) {
                                            formatted = "0.0" + part1 + part2;
                                        } else if (part1.length() == 2) {
                                            formatted = "0." + part1 + part2;
                                        } else {
                                            formatted = part1.substring(0, part1.length() - 2) + "." + part1.substring(part1.length() - 2, part1.length()) + part2;
                                        }
                                    } else {
                                        String part1 = secondHalf.substring(0, indexPoint);
                                        if (part1.length() == 1) {
                                            formatted = "0.0" + part1;
                                        } else if (part1.length() == 2) {
                                            formatted = "0." + part1;
                                        } else {
                                            formatted = part1.substring(0, part1.length() - 2) + "." + part1.substring(part1.length() - 2, part1.length());
                                        }
                                    }
                                    String result = firstHalf + formatted;
                                    equationInput.setText(result);
                                    equationInput.setSelection(result.length());
                                    if (!labelText.equals("copy")) {
                                        if (soundPlayer != null) {
                                            try {
                                                soundPlayer.playKey(buttonKey);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    // The operand's tokens are rewritten the same way as for a
                                    // lone number. For "3+7", "7" becomes "0", ".", "0", "7", so
                                    // "3+0.07" matches its tokens.
                                    String formatted;
                                    if (secondHalf.length() == 1) {
                                        formatted = "0.0" + secondHalf;
                                        if (tokenCount >= 1) {
                                            String firstPart = tokens[tokenCount - 1];
                                            tokens[tokenCount - 1] = "0";
                                            tokens[tokenCount] = ".";
                                            tokenCount++;
                                            tokens[tokenCount] = "0";
                                            tokenCount++;
                                            tokens[tokenCount] = firstPart;
                                            tokenCount++;
                                        }
                                    } else if (secondHalf.length() == 2) {
                                        formatted = "0." + secondHalf;
                                        if (tokenCount >= 2) {
                                            String firstPart = tokens[tokenCount - 2];
                                            String secondPart = tokens[tokenCount - 1];
                                            tokens[tokenCount - 2] = "0";
                                            tokens[tokenCount - 1] = ".";
                                            tokens[tokenCount] = firstPart;
                                            tokenCount++;
                                            tokens[tokenCount] = secondPart;
                                            tokenCount++;
                                        }
                                    } else {
                                        formatted = secondHalf.substring(0, secondHalf.length() - 2) + "." + secondHalf.substring(secondHalf.length() - 2, secondHalf.length());
                                        if (tokenCount >= 2) {
                                            String firstPart = tokens[tokenCount - 2];
                                            String secondPart = tokens[tokenCount - 1];
                                            tokens[tokenCount - 2] = ".";
                                            tokens[tokenCount - 1] = firstPart;
                                            tokens[tokenCount] = secondPart;
                                            tokenCount++;
                                        }
                                    }
                                    String result = firstHalf + formatted;
                                    equationInput.setText(result);
                                    equationInput.setSelection(result.length());
                                    if (!labelText.equals("copy")) {
                                        if (soundPlayer != null) {
                                            try {
                                                soundPlayer.playKey(buttonKey);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (!labelText.equals("copy")) {
                        if (soundPlayer != null) {
                            try {
                                soundPlayer.playKey(buttonKey);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Only a key other than "%" reaches handleKey.
                    handled = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return handled;
    }

    /**
     * Inserts at the cursor when the cursor lies inside the text, e.g. text "12", cursor 1 and key
     * "5" give "152". A cursor at the end, or -1 when there is no selection, appends instead.
     */
    public void appendText(String text) {
        int fromIndex = getCursorPosition();
        if (fromIndex >= 0 && fromIndex < getInputText().length()) {
            equationInput.getEditableText().insert(fromIndex, text);
        } else {
            equationInput.append(text);
        }
    }

    /**
     * getSelectionStart returns -1 when the field has no selection; callers compare the value with
     * the text length or with 0.
     */
    public int getCursorPosition() {
        return equationInput.getSelectionStart();
    }

    public String getInputText() {
        return equationInput.getText().toString();
    }

    /**
     * Deletes the one character just before position, so position must be at least 1; both callers
     * check this.
     */
    public void deleteAt(int position) {
        equationInput.getText().delete(position - 1, position);
    }

    /**
     * Calls EditText.setShowSoftInputOnFocus(false) through reflection. If the lookup or the call
     * throws, the exception is printed and the keyboard behaviour is left as it was.
     */
    private void disableSoftInput() {
        try {
            Class<?> clazz = EditText.class;
            Method setter = clazz.getMethod("setShowSoftInputOnFocus", boolean.class);
            setter.setAccessible(true);
            setter.invoke(resultView, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the platform's status_bar_height dimension, or returns 0 when the identifier is not
     * found.
     */
    private static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelOffset(resourceId) : 0;
    }

    /**
     * A second tap within 500 ms of the first reloads records and opens the popup if it is not
     * open. For example, taps at 1000 and 1300 ms open it, and lastClickTime returns to 0 so a
     * third tap starts a new pair. Taps at 1000 and 1600 ms make the second tap a new first tap.
     */
    private void handleDoubleTap() {
        long now = System.currentTimeMillis();
        if (lastClickTime != 0L && now - lastClickTime < 500L) {
            records.clear();
            if (!historyLoaded) {
                showHistoryPopup();
                historyLoaded = true;
            }
            try {
                Cursor cursor = database.query("calculatorNew", null, null, null, null, null, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String eqn = cursor.getString(cursor.getColumnIndex("equation"));
                        String res = cursor.getString(cursor.getColumnIndex("result"));
                        HistoryRecord rec = new HistoryRecord(eqn, res);
                        records.add(rec);
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            lastClickTime = 0L;
        } else {
            lastClickTime = now;
        }
    }

    /**
     * Builds a fresh themed Toast each time. Callers must set toastText and call toast.show()
     * afterwards, because this method does neither.
     */
    public void showCopyToast() {
        display = getActivity().getWindowManager().getDefaultDisplay();
        int screenHeight = display.getHeight();
        View toastView = LayoutInflater.from(getContext()).inflate(R.layout.my_toast, null);
        if (layoutStyle == 0) {
            toastView.setBackgroundResource(R.drawable.toast_show3);
        } else {
            toastView.setBackgroundResource(R.drawable.toast_show_brief);
        }
        toast = new Toast(getContext());
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toastText = toastView.findViewById(R.id.TextViewInfo);
        // Shown near the top at a tenth of the display height, e.g. 192 px down on a 1920 px tall
        // display.
        toast.setGravity(Gravity.TOP, 0, screenHeight / 10);
    }

    /**
     * Looks up every view used by the listeners and the calculation and gives all keypad keys the
     * shared keyClickListener.
     */
    private void bindViews() {
        convertView = rootView.findViewById(R.id.convert_TextVeiw);
        equationView = rootView.findViewById(R.id.equation_TextVeiw1);
        shiftButton = rootView.findViewById(R.id.bt_shift);
        recordButton = rootView.findViewById(R.id.bt_record);
        copyButton = rootView.findViewById(R.id.btn_copy);
        recordLayout = rootView.findViewById(R.id.linearLayout_record);
        confirmLayout = rootView.findViewById(R.id.yesorno_frameLayout);
        tipText = rootView.findViewById(R.id.tip_text);
        vibrateButton = rootView.findViewById(R.id.btn_voice);

        // The label follows vibrationMode's parity: even means off, odd means on.
        if (vibrationMode % 2 == 0) {
            vibrateButton.setText(R.string.vibration_off);
        } else {
            vibrateButton.setText(R.string.vibration_on);
        }

        digitButtons[0] = rootView.findViewById(R.id.btn_zero);
        digitButtons[1] = rootView.findViewById(R.id.btn_one);
        digitButtons[2] = rootView.findViewById(R.id.btn_two);
        digitButtons[3] = rootView.findViewById(R.id.btn_three);
        digitButtons[4] = rootView.findViewById(R.id.btn_four);
        digitButtons[5] = rootView.findViewById(R.id.btn_five);
        digitButtons[6] = rootView.findViewById(R.id.btn_six);
        digitButtons[7] = rootView.findViewById(R.id.btn_seven);
        digitButtons[8] = rootView.findViewById(R.id.btn_eight);
        digitButtons[9] = rootView.findViewById(R.id.btn_nine);

        View percentButton = rootView.findViewById(R.id.btn_percent);
        divButton = rootView.findViewById(R.id.btn_div);
        mulButton = rootView.findViewById(R.id.btn_mul);
        addButton = rootView.findViewById(R.id.btn_add);
        subButton = rootView.findViewById(R.id.btn_sub);
        equalButton = rootView.findViewById(R.id.btn_equal);
        deleteLayout = rootView.findViewById(R.id.btn_del);
        dotButton = rootView.findViewById(R.id.btn_dot);
        clearButton = rootView.findViewById(R.id.btn_c);

        for (int i = 0; i < 10; i++) {
            digitButtons[i].setOnClickListener(keyClickListener);
        }

        divButton.setOnClickListener(keyClickListener);
        mulButton.setOnClickListener(keyClickListener);
        subButton.setOnClickListener(keyClickListener);
        addButton.setOnClickListener(keyClickListener);
        equalButton.setOnClickListener(keyClickListener);
        deleteLayout.setOnClickListener(keyClickListener);
        dotButton.setOnClickListener(keyClickListener);
        subButton.setOnClickListener(keyClickListener);
        clearButton.setOnClickListener(keyClickListener);
        percentButton.setOnClickListener(keyClickListener);

        // Same id as equationView, so this is the same view. A tap here also moves the previous
        // equation, without its "=", back into the input for editing.
        TextView equationTextView = rootView.findViewById(R.id.equation_TextVeiw1);
        equationTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleDoubleTap();
                String eqStr = equationTextView.getText().toString();
                if (!TextUtils.isEmpty(eqStr)) {
                    String calcStr = eqStr.replaceAll("=", "");
                    equationTextView.setText("");
                    equationInput.setText(calcStr);
                    equationInput.setSelection(calcStr.length());
                    equationInput.setCursorVisible(true);
                    editable = true;
                    inputAllowed = true;
                    replaceInput = false;
                }
            }
        });
    }

    /**
     * True only when every character is a digit, ".", an operator, a function letter, a bracket,
     * "!", "√", "^", "E", "π" or "e"; empty text passes. Commas and other characters fail, so
     * "3×sin30" passes and "3,000" does not. handleKey uses it to detect error messages in the
     * display.
     */
    private boolean isValidExpression(String text) {
        int i = 0;
        for (; i < text.length(); i++) {
            if ((text.charAt(i) != '0') && (text.charAt(i) != '1') && (text.charAt(i) != '2') && (text.charAt(i) != '3') && (text.charAt(i) != '4') && (text.charAt(i) != '5') && (text.charAt(i) != '6') && (text.charAt(i) != '7') && (text.charAt(i) != '8') && (text.charAt(i) != '9') && (text.charAt(i) != '.') && (text.charAt(i) != '-') && (text.charAt(i) != '+') && (text.charAt(i) != '×') && (text.charAt(i) != '÷') && (text.charAt(i) != '√') && (text.charAt(i) != '^') && (text.charAt(i) != 's') && (text.charAt(i) != 'i') && (text.charAt(i) != 'n') && (text.charAt(i) != 'c') && (text.charAt(i) != 'o') && (text.charAt(i) != 't') && (text.charAt(i) != 'a') && (text.charAt(i) != 'l') && (text.charAt(i) != 'g') && (text.charAt(i) != '(') && (text.charAt(i) != ')') && (text.charAt(i) != '!') && (text.charAt(i) != 'E')
                    && (text.charAt(i) != 'π') && (text.charAt(i) != 'e')) {
                break;
            }
        }
        return i == text.length();
    }

    /**
     * Returns how many characters one DEL removes from the end: 3 for "sin", "cos", "tan" or
     * "log", 2 for "ln" or "n!", otherwise 1. For example "2+sin" → 3, "5n!" → 2, "12" → 1. The
     * tests index up to three characters back, so expr must be long enough for the checks that are
     * reached.
     */
    private int trailingFunctionLength(String expr) {
        if (expr.charAt(expr.length() - 1) == 'n' && expr.charAt(expr.length() - 2) == 'i' && expr.charAt(expr.length() - 3) == 's') {
            return 3;
        }
        if (expr.charAt(expr.length() - 1) == 's' && expr.charAt(expr.length() - 2) == 'o' && expr.charAt(expr.length() - 3) == 'c') {
            return 3;
        }
        if (expr.charAt(expr.length() - 1) == 'n' && expr.charAt(expr.length() - 2) == 'a' && expr.charAt(expr.length() - 3) == 't') {
            return 3;
        }
        if (expr.charAt(expr.length() - 1) == 'g' && expr.charAt(expr.length() - 2) == 'o' && expr.charAt(expr.length() - 3) == 'l') {
            return 3;
        }
        if (expr.charAt(expr.length() - 1) == 'n' && expr.charAt(expr.length() - 2) == 'l') {
            return 2;
        }
        if (expr.charAt(expr.length() - 1) == '!' && expr.charAt(expr.length() - 2) == 'n') {
            return 2;
        }
        return 1;
    }

    // Checks whether key may follow lastToken; blocks the input when it may not.
    private void validateTransition(String lastToken, String key) {
        int errorCode = 0;
        // "#" stands for an empty token list; at the start only ")" and "^" are refused.
        if (lastToken.compareTo("#") == 0) {
            if ((key.compareTo(")") == 0) || (key.compareTo("^") == 0)) {
                errorCode = -1;
            }
        } else {
            // Kinds: 1 "(", 2 ")", 3 ".", 4 digit, 5 "+ - × ÷", 6 "^", 7 function or "√", 8 "π", 9
            // "e", 0 anything else. The indexOf tests match any substring of the key string, so
            // "sin", "n!" and single letters such as "s" all count as kind 7.
            int lastKind = 0;
            int keyKind = 0;
            if (lastToken.compareTo("(") == 0) {
                lastKind = 1;
            } else if (lastToken.compareTo(")") == 0) {
                lastKind = 2;
            } else if (lastToken.compareTo(".") == 0) {
                lastKind = 3;
            } else if ("0123456789".indexOf(lastToken) != -1) {
                lastKind = 4;
            } else if ("+-×÷".indexOf(lastToken) != -1) {
                lastKind = 5;
            } else if ("^".indexOf(lastToken) != -1) {
                lastKind = 6;
            } else if ("sincostanlogln√n!".indexOf(lastToken) != -1) {
                lastKind = 7;
            } else if ("π".indexOf(lastToken) == 0) {
                lastKind = 8;
            } else if ("e".indexOf(lastToken) == 0) {
                lastKind = 9;
            }

            if (key.compareTo("(") == 0) {
                keyKind = 1;
            } else if (key.compareTo(")") == 0) {
                keyKind = 2;
            } else if (key.compareTo(".") == 0) {
                keyKind = 3;
            } else if ("0123456789".indexOf(key) != -1) {
                keyKind = 4;
            } else if ("+-×÷".indexOf(key) != -1) {
                keyKind = 5;
            } else if ("^".indexOf(key) != -1) {
                keyKind = 6;
            } else if ("sincostanlogln√n!".indexOf(key) != -1) {
                keyKind = 7;
            } else if (key.compareTo("π") == 0) {
                keyKind = 8;
            } else if (key.compareTo("e") == 0) {
                keyKind = 9;
            }

            // A nonzero errorCode means the pair is not allowed. Examples: "(" followed by ")", "+"
            // followed by "^", or a number followed by "e".
            switch (lastKind) {
                case 1:
                    if ((keyKind == 2) || ((keyKind == 5) && (key.compareTo("-") != 0)) || (keyKind == 6)) {
                        errorCode = 1;
                    }
                    break;
                case 2:
                    if ((keyKind == 3) || (keyKind == 4) || (keyKind == 7)) {
                        errorCode = 2;
                    }
                    break;
                // After a digit, only "e" is refused (code 4).
                case 4:
                    if ((keyKind != 9)) {
                        errorCode = 0;
                    } else {
                        errorCode = 4;
                    }
                    break;
                // After ".", a "(" or a function gets code 3, and a second ".", "π" or "e" gets
                // code 8.
                case 3:
                    if ((keyKind != 1) && (keyKind != 7)) {
                        errorCode = 0;
                    } else {
                        errorCode = 3;
                    }
                    if ((keyKind == 3) || (keyKind == 8) || (keyKind == 9)) {
                        errorCode = 8;
                    }
                    break;
                // After an operator, ")" and "^" are refused; a "-" after "(" is allowed by case 1
                // so a negative number can be entered.
                case 5:
                    if ((keyKind == 2) || (keyKind == 6)) {
                        errorCode = 5;
                    }
                    break;
                case 6:
                    if ((keyKind == 2) || (keyKind == 5) || (keyKind == 6) || (keyKind == 7)) {
                        errorCode = 6;
                    }
                    break;
                case 7:
                    if ((keyKind == 2) || (keyKind == 5) || (keyKind == 6)) {
                        errorCode = 7;
                    }
                    break;
                case 8:
                    if ((keyKind != 1) && (keyKind != 7)) {
                        errorCode = 0;
                    } else {
                        errorCode = 3;
                    }
                    if ((keyKind == 8) || (keyKind == 3)) {
                        errorCode = 8;
                    }
                    break;
                // After "e", a "(", function or digit gets code 3, and "e" or "." gets code 8. It
                // is the last case, so it needs no break.
                case 9:
                    if ((keyKind == 1) || (keyKind == 7) || (keyKind == 4)) {
                        errorCode = 3;
                    }
                    if ((keyKind != 9) && (keyKind != 3)) {
                        break;
                    }
                    errorCode = 8;
            }
        }

        // Counts points typed since the last operator, function or bracket token, which is the
        // current number. Tokens "1", ".", "5" then "." gives a count of 1, so the point is
        // refused. With "1", ".", "5", "+", "2" the count restarts at "+", so a point is allowed.
        if ((errorCode == 0) && (key.compareTo(".") == 0)) {
            int dotCount = 0;

            for (int k = 0; k < tokenCount; k++) {
                if (tokens[k].compareTo(".") == 0) {
                    dotCount++;
                }
                if ((tokens[k].compareTo("sin") == 0) || (tokens[k].compareTo("cos") == 0) || (tokens[k].compareTo("tan") == 0) || (tokens[k].compareTo("log") == 0) || (tokens[k].compareTo("ln") == 0) || (tokens[k].compareTo("n!") == 0) || (tokens[k].compareTo("√") == 0) || (tokens[k].compareTo("^") == 0) || (tokens[k].compareTo("÷") == 0) || (tokens[k].compareTo("×") == 0) || (tokens[k].compareTo("-") == 0) || (tokens[k].compareTo("+") == 0) || (tokens[k].compareTo("(") == 0) || (tokens[k].compareTo(")") == 0)) {
                    dotCount = 0;
                }
            }

            // the current number already has a decimal point
            errorCode = dotCount + 1 > 1 ? 8 : errorCode;
        }
        if ((errorCode == 0) && (key.compareTo("π") == 0)) {
        }
        if ((errorCode == 0) && (key.compareTo("e") == 0)) {
        }

        // "=" is refused when the last token is a function, "√", "^" or "(", e.g. after "3^".
        if ((errorCode == 0) && (key.compareTo("=") == 0)) {
            int parenDepth = 0;

            for (int m = 0; m < tokenCount; m++) {
                if (tokens[m].compareTo("(") == 0) {
                    parenDepth++;
                }
                if (tokens[m].compareTo(")") == 0) {
                    parenDepth--;
                }
            }
            if ("√^sincostanloglnn!(".indexOf(lastToken) != -1) {
                errorCode = 6;
            }
        }

        if (key.compareTo("MC") == 0) {
        }
        if (key.compareTo("C") == 0) {
        }
        if (key.compareTo("DRG") == 0) {
        }
        if (key.compareTo("Bksp") == 0) {
        }
        if (key.compareTo("sin") == 0) {
        }
        if (key.compareTo("cos") == 0) {
        }
        if (key.compareTo("tan") == 0) {
        }
        if (key.compareTo("log") == 0) {
        }
        if (key.compareTo("ln") == 0) {
        }
        if (key.compareTo("n!") == 0) {
        }
        if (key.compareTo("√") == 0) {
        }
        if (key.compareTo("^") == 0) {
        }

        // This method only ever clears inputAllowed; handleKey sets it back to true at its end.
        if (errorCode != 0) {
            inputAllowed = false;
        }
    }

    /**
     * Applies one key to the display and the token state. It is called once per button press, and
     * once per character when a history entry is replayed, with expr being the current display
     * text.
     */
    private void handleKey(String expr, String key) {
        // After a result, a digit or operator key on text that fails isValidExpression, such as an
        // error message, resets the display to "0". An operator instead loads the result's
        // characters into tokens so the calculation continues from it, e.g. result "12" then "+"
        // gives tokens "1", "2", "+". A digit keeps replaceInput true, so it replaces the result.
        if ((!editable) && ("0123456789.()sincostanlnlogn!+-×÷√^".indexOf(key) != -1)) {
            if (!isValidExpression(expr)) {
                resultView.setText("0");
                equationInput.setSelection(1);
                replaceInput = true;
                tokenCount = 0;
                inputAllowed = true;
            } else if (("+-×÷√^)".indexOf(key) != -1)) {
                for (int i = 0; i < expr.length(); i++) {
                    // Past 1000 entries the write is skipped but the count still grows; beyond
                    // 1000 the validation below is skipped.
                    if (tokenCount < 1000) {
                        tokens[tokenCount] = String.valueOf(expr.charAt(i));
                    }
                    tokenCount++;
                }
                replaceInput = false;
            }
            editable = true;
        }
        if ((tokenCount > 0) && (tokenCount < 1001)) {
            validateTransition(tokens[(tokenCount - 1)], key);
        } else if (tokenCount == 0) {
            validateTransition("#", key);
        }
        // Recorded only when validateTransition allowed the key. Matching is by substring, so
        // "DEL", "C", "=" and "%" are never recorded, while "E" is.
        if (("0123456789.()sincostanlnlogn!+-×÷√^πeE".indexOf(key) != -1) && (inputAllowed)) {
            if (tokenCount < 1000) {
                tokens[tokenCount] = key;
            }
            tokenCount++;
        }
        if (("0123456789.()sincostanlnlogn!+-×÷√^πeE".indexOf(key) != -1) && (inputAllowed)) {
            appendKey(key);
        } else if ((key.compareTo("DRG") == 0) && (inputAllowed)) {
            if (this.degreeMode) {
                this.degreeMode = false;
                this.modeView.setText("   RAD");
            } else {
                this.degreeMode = true;
                this.modeView.setText("   DEG");
            }
        } else if ((key.compareTo("DEL") == 0) && (editable)) {
            if (getCursorPosition() == resultView.getText().toString().length()) {
                if (trailingFunctionLength(expr) == 3) {
                    if (expr.length() > 3) {
                        resultView.setText(expr.substring(0, expr.length() - 3));
                        equationInput.setSelection(resultView.getText().toString().length());
                    } else if (expr.length() == 3) {
                        resultView.setText("0");
                        equationInput.setSelection(1);
                        replaceInput = true;
                        tokenCount = 0;
                    }
                } else if (trailingFunctionLength(expr) == 2) {
                    if (expr.length() > 2) {
                        resultView.setText(expr.substring(0, expr.length() - 2));
                        equationInput.setSelection(resultView.getText().toString().length());
                    } else if (expr.length() == 2) {
                        resultView.setText("0");
                        equationInput.setSelection(1);
                        replaceInput = true;
                        tokenCount = 0;
                    }
                } else if (trailingFunctionLength(expr) == 1) {
                    if (!isValidExpression(expr)) {
                        resultView.setText("0");
                        equationInput.setSelection(1);
                        replaceInput = true;
                        tokenCount = 0;
                    } else if (expr.length() > 1) {
                        resultView.setText(expr.substring(0, expr.length() - 1));
                        equationInput.setSelection(resultView.getText().toString().length());
                    } else if (expr.length() == 1) {
                        resultView.setText("0");
                        equationInput.setSelection(1);
                        replaceInput = true;
                        tokenCount = 0;
                    }
                }
                // A lone "-" cannot be evaluated, so it also becomes "0".
                if ((resultView.getText().toString().compareTo("-") == 0) || (!editable)) {
                    resultView.setText("0");
                    equationInput.setSelection(1);
                    replaceInput = true;
                    tokenCount = 0;
                }
                inputAllowed = true;
                // One token per DEL matches one key, because a function name was stored as a
                // single token.
                if (tokenCount > 0) {
                    tokenCount -= 1;
                }
            } else {
                int index = getCursorPosition();
                if (index > 0) {
                    deleteAt(index);
                }
            }
        } else if ((key.compareTo("DEL") == 0) && (!editable)) {
            if (getCursorPosition() == resultView.getText().toString().length()) {
                resultView.setText("0");
                equationInput.setSelection(1);
            } else if (getCursorPosition() != 0) {
                deleteAt(getCursorPosition());
            }
            replaceInput = true;
            tokenCount = 0;
            inputAllowed = true;
        } else if (key.compareTo("C") == 0) {
            resultView.setText("0");
            equationInput.setSelection(1);
            this.equationView.setText("");
            replaceInput = true;
            tokenCount = 0;
            inputAllowed = true;
            editable = true;
        } else if (key.compareTo("MC") == 0) {
            equationView.setText("0");
        } else if (key.compareTo("exit") == 0) {
            System.exit(0);
        } else if ((key.compareTo("=") == 0) && (inputAllowed) && (isValidExpression(expr)) && (editable)) {
            tokenCount = 0;
            inputAllowed = false;
            editable = false;
            this.lastEquation = expr;
            try {
                // Expands a number written with "E-" into plain decimals so its minus is not later
                // rewritten as subtraction. For "1.5E-7+2": afterExponent "7+2" becomes "7#2", so
                // exponentText is "7" and exponentLength is 2. coreVal "1.5E-7" becomes
                // "0.00000015", and the tail "+2" is kept, giving "0.00000015+2".
                int i = expr.indexOf("E-");
                if (i != -1) {
                    String afterExponent = expr.substring(expr.indexOf("E-") + 2, expr.length()).replaceAll("-", "#").replaceAll("\\+", "#").replaceAll("×", "#").replaceAll("÷", "#");
                    Matcher matcher = Pattern.compile("#").matcher(afterExponent);
                    if (matcher.find()) {
                        exponentText = afterExponent.substring(0, matcher.start());
                        exponentLength = afterExponent.length() - matcher.start();
                    } else {
                        exponentText = afterExponent;
                        exponentLength = 0;
                    }
                    String coreVal = expr.substring(0, expr.indexOf("E-") + 2) + exponentText;

                    expr = new BigDecimal(coreVal).toPlainString() + expr.substring(expr.length() - exponentLength, expr.length());
                    expr = expr.replaceAll("0.0E", "");
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }

            // Builds the Evaluator's form: function names become single letters, π and e become
            // decimals, and implicit multiplication is made explicit. For example "2π" →
            // "2×3.14159265", "3(4+1)" → "3×(4+1)", "2sin30" → "2×s30", ")(" → ")×(". Constants
            // are replaced before the adjacency rules so those rules see digits next to them.
            String cleaned = expr.replaceAll("sin", "s").replaceAll("cos", "c").replaceAll("tan", "t").replaceAll("log", "g").replaceAll("ln", "l").replaceAll("n!", "!").replaceAll("\\.\\.", ".")
                    .replaceAll("×-", "×(-1×)")
                    .replaceAll("÷-", "÷(-1×)")
                    .replaceAll("π", "3.14159265")
                    .replaceAll("e", "2.71828183")
                    .replaceAll("(([0-9])+)(3.14159265)", "$1×$3")
                    .replaceAll("(3.14159265)(([0-9]))", "$1×$3")
                    .replaceAll("(([0-9])+)(2.71828183)", "$1×$3")
                    .replaceAll("(2.71828183)(([0-9]))", "$1×$3")
                    .replaceAll("(([0-9])+)(s|c|t|l|g|√|!)", "$1×$3")
                    .replaceAll("(([0-9])+)(\\()", "$1×$3")
                    .replaceAll("\\)\\(", ")×(")
                    .replaceAll("!", "!(");

            // Nothing left to compute, so the display returns to "0" in edit mode.
            if (TextUtils.isEmpty(cleaned)) {
                equationInput.setText("0");
                equationInput.setSelection(1);
                equationInput.setCursorVisible(false);
                editable = true;
                inputAllowed = true;
                replaceInput = false;
                return;
            }

            // A leading "+", "×" or "÷" is dropped, e.g. "×5" → "5", and a trailing "-" is
            // dropped, e.g. "7-" → "7".
            String firstChar = String.valueOf(cleaned.charAt(0));
            if (firstChar.equals("+") || firstChar.equals("×") || firstChar.equals("÷")) {
                cleaned = cleaned.substring(1, cleaned.length());
            }
            if (cleaned.length() > 1) {
                String lastChar = cleaned.substring(cleaned.length() - 1, cleaned.length());
                if (lastChar.equals("-")) {
                    cleaned = cleaned.substring(0, cleaned.length() - 1);
                }
            }
            replaceInput = true;
            // Every "-" becomes "-1×", so a negative operand turns into multiplication by -1.
            // "8-3" becomes "8-1×3", which the Evaluator computes as 8 − 1×3 = 5. "-5" becomes
            // "-1×5", whose leading minus makes the 1 negative.
            if ((cleaned.length() == 1) && (cleaned.equals("-"))) {
                this.expression = cleaned.replace("-", "0");
            } else {
                this.expression = cleaned.replaceAll("-", "-1×");
            }
            // An operator followed by a dangling minus ends as "×(-1×1×)" or "÷(-1×1×)" after the
            // rewrites, and those eight characters become "×1". For example "6×-" gives
            // "6×(-1×1×)" and then "6×1".
            if (this.expression.length() > 8) {
                String tailSubstr = this.expression.substring(this.expression.length() - 8, this.expression.length());
                if ((tailSubstr.equals("×(-1×1×)")) || (tailSubstr.equals("÷(-1×1×)"))) {
                    tailSubstr = "×1";
                }
                this.expression = (this.expression.substring(0, this.expression.length() - 8) + tailSubstr);
            }
            new Evaluator().evaluate(this.expression);
        }
        inputAllowed = true;
    }

    private void appendKey(String entry) {
        // In replace mode with the cursor at the end, the key replaces the text, and "." becomes
        // "0.". With the cursor elsewhere, the key is inserted there and the fragment switches to
        // edit mode with fresh tokens.
        if (replaceInput) {
            if (getCursorPosition() == resultView.getText().toString().length()) {
                resultView.setText(entry);
                if (entry.equals(".")) {
                    resultView.setText("0.");
                    equationInput.setSelection(2);
                } else {
                    equationInput.setSelection(1);
                }
            } else {
                appendText(entry);
                replaceInput = false;
                tokenCount = 0;
                inputAllowed = true;
                editable = true;
            }
        } else if ((resultView.getText().toString().equals("0")) || (resultView.getText().toString().equals("+")) || (resultView.getText().toString().equals("×")) || (resultView.getText().toString().equals("÷"))) {
            replaceInput = true;
            if (getCursorPosition() == 1) {
                resultView.setText(entry);
                if (String.valueOf(resultView.getText().toString().charAt(0)).equals(".")) {
                    resultView.setText("0.");
                    equationInput.setSelection(2);
                } else {
                    equationInput.setSelection(1);
                }
            } else {
                appendText(entry);
            }
        } else if (getCursorPosition() == resultView.getText().toString().length()) {
            resultView.append(entry);
            // A minus between two operators is dropped, e.g. "5×-×" → "5×" and "5÷-÷" → "5÷".
            if (resultView.getText().toString().indexOf("×-×") != -1) {
                String collapsed = resultView.getText().toString().replaceAll("×-×", "×");
                resultView.setText(collapsed);
            }
            if (resultView.getText().toString().indexOf("÷-×") != -1) {
                String collapsed = resultView.getText().toString().replaceAll("÷-×", "×");
                resultView.setText(collapsed);
            }
            if (resultView.getText().toString().indexOf("×-÷") != -1) {
                String collapsed = resultView.getText().toString().replaceAll("×-÷", "÷");
                resultView.setText(collapsed);
            }
            if (resultView.getText().toString().indexOf("÷-÷") != -1) {
                String collapsed = resultView.getText().toString().replaceAll("÷-÷", "÷");
                resultView.setText(collapsed);
            }
            String text = resultView.getText().toString();
            if ((text == null) || (text.equals(""))) {
                return;
            }
            String lastChar = text.substring(text.length() - 1, text.length());
            if (text.length() > 1) {
                // For "5+×", lastOperator is "+", operandPrefix is "5" and lastChar is "×".
                lastOperator = text.substring(text.length() - 2, text.length() - 1);
                operandPrefix = text.substring(0, text.length() - 2);
            }
            if ((lastOperator == null) || (lastOperator.equals(""))) {
                return;
            }
            if (((lastChar.equals("×")) && (lastOperator.equals("-"))) || ((lastChar.equals("÷")) && (lastOperator.equals("-")))) {
                resultView.setText(operandPrefix + lastOperator + lastChar);
            } else if (((lastChar.equals("+")) || (lastChar.equals("-")) || (lastChar.equals("÷")) || (lastChar.equals("×"))) && ((lastOperator.equals("+")) || (lastOperator.equals("-")))) {
                resultView.setText(operandPrefix + text.substring(text.length() - 1, text.length()));
            }
            // "×-" or "÷-" followed by another operator gives just that operator, e.g. "5×-+" →
            // "5+" and "5÷-×" → "5×".
            if (text.length() > 3) {
                String lastPair = text.substring(text.length() - 3, text.length() - 1);
                String beforePair = text.substring(0, text.length() - 3);
                if ((lastPair.equals("×-")) && ((lastChar.equals("+")) || (lastChar.equals("÷")))) {
                    lastPair = lastPair.replace("×-", lastChar);
                    resultView.setText(beforePair + lastPair);
                }
                if ((lastPair.equals("÷-")) && ((lastChar.equals("+")) || (lastChar.equals("×")) || (lastChar.equals("÷")))) {
                    lastPair = lastPair.replace("÷-", lastChar);
                    resultView.setText(beforePair + lastPair);
                }
            }
            // After "×" or "÷", another "×", "÷" or "+" replaces it, e.g. "5×÷" → "5÷". A "-" is
            // kept, so "5×-" can start a negative operand.
            if ((lastOperator.equals("×")) && ((lastChar.equals("×")) || (lastChar.equals("÷")) || (lastChar.equals("+")))) {
                resultView.setText(operandPrefix + lastChar);
            }
            if ((lastOperator.equals("÷")) && ((lastChar.equals("×")) || (lastChar.equals("÷")) || (lastChar.equals("+")))) {
                resultView.setText(operandPrefix + lastChar);
            }
            // "-" followed by "×" or "÷" keeps only the later operator, e.g. "5-×" → "5×".
            if ((lastOperator.equals("-")) && (lastChar.equals("×"))) {
                resultView.setText(operandPrefix + lastChar);
            }
            if ((lastOperator.equals("÷")) && (lastChar.equals("×"))) {
                resultView.setText(operandPrefix + lastChar);
            }
            if ((lastOperator.equals("-")) && (lastChar.equals("÷"))) {
                resultView.setText(operandPrefix + lastChar);
            }
            equationInput.setSelection(resultView.getText().toString().length());
        } else {
            // Insertions in the middle of the text skip the operator-collapsing rules.
            appendText(entry);
        }
        replaceInput = false;
    }

    /**
     * Builds the full-screen history popup below the activity's adjust view and wires its list,
     * Back, Empty and background taps. The list shows records through HistoryAdapter.
     */
    private void showHistoryPopup() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View contentView;
        if (layoutStyle == 0) {
            contentView = inflater.inflate(R.layout.popwindowlayout,
                    null);
        } else {
            contentView = inflater.inflate(R.layout.popwindowlayout_brief,
                    null);
        }
        recordPopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recordPopup.setFocusable(true);
        recordPopup.setClippingEnabled(false);

        recordPopup.showAsDropDown(getActivity().findViewById(R.id.adjust));
        recordPopup.setAnimationStyle(R.style.mypopwindow_anim_style);

        Button back = contentView.findViewById(R.id.bt_Back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordPopup.dismiss();
                historyLoaded = false;
            }
        });

        // The adapter wraps the shared records list, so Empty's clear plus notifyDataSetChanged
        // empties the list on screen.
        HistoryAdapter adapter = new HistoryAdapter(getContext(), records, layoutStyle);

        recordListView = contentView.findViewById(R.id.listView);
        recordListView.setAdapter(adapter);

        // Replays the chosen equation one character at a time through handleKey, so tokens are
        // rebuilt as if it had been typed; names enter letter by letter, e.g. "sin" adds "s", "i",
        // "n". The text is then set to the full equation and the cursor moves to its end.
        recordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String eqStr = records.get(position).getEquation();
                // Starting from "0" lets the first replayed character replace it through
                // appendKey.
                resultView.setText("0");

                equationView.setText("");

                String plainEquation = eqStr.replace("=", "");
                replaceInput = false;
                inputAllowed = true;
                editable = true;
                for (int i = 0; i < plainEquation.length(); i++) {
                    String key = String.valueOf(plainEquation.charAt(i));
                    handleKey(plainEquation, key);
                }
                resultView.setText(plainEquation);
                equationInput.setSelection(plainEquation.length());
                recordPopup.dismiss();
                historyLoaded = false;
            }
        });

        Button emptyButton = contentView.findViewById(R.id.bt_Empty);
        emptyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every history row and sets the calculatorNew counter in sqlite_sequence
                // to 0, so AUTOINCREMENT ids start again at 1. If the table has no counter entry
                // there, the update changes nothing.
                database.execSQL("DELETE FROM calculatorNew");
                database.execSQL("update sqlite_sequence set seq=0 where name='calculatorNew'");
                records.clear();
                adapter.notifyDataSetChanged();
                recordPopup.dismiss();
                historyLoaded = false;
            }
        });

        RelativeLayout backgroundLayout = contentView.findViewById(R.id.relativeLayout_record);
        backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recordPopup.dismiss();
                historyLoaded = false;
            }
        });

        // The popup's header repeats the current equation and result.
        TextView operationText = contentView.findViewById(R.id.equation_TextVeiw1);
        TextView resultText = contentView.findViewById(R.id.equation_TextVeiw2);
        operationText.setText(equationView.getText().toString());
        resultText.setText(resultView.getText().toString());

        // Every way of closing the popup clears historyLoaded, so the next open builds a new
        // popup.
        recordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                historyLoaded = false;
            }
        });
    }

    /**
     * Under an English default locale the menu anchor is hidden. Otherwise it opens a focusable
     * 120 dp wide popup whose four entries each start a calculator activity, log an event and
     * close the popup. At density 3 the popup is 360 px wide.
     */
    private void setupMenuPopup() {
        Locale sysLocale = Locale.getDefault();
        String sysLanguage = sysLocale.getLanguage();
        if (sysLanguage.equals("en")) {
            rootView.findViewById(R.id.popup_window).setVisibility(View.INVISIBLE);
        } else {
            View popupAnchor = rootView.findViewById(R.id.popup_window);
            View menuContent = getLayoutInflater().inflate(R.layout.menu_popwindow, null);
            final PopupWindow menuPopup = new PopupWindow(menuContent, (int) (120 * getResources().getDisplayMetrics().density),
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);
            menuPopup.setContentView(menuContent);
            menuPopup.setFocusable(true);
            menuPopup.setOutsideTouchable(true);
            menuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View houseSelect = menuContent.findViewById(R.id.house_select);
            View incomeSelect = menuContent.findViewById(R.id.individual_select);
            View exchangeSelect = menuContent.findViewById(R.id.exchange_select);
            View carSelect = menuContent.findViewById(R.id.car_select);
            houseSelect.setSelected(true);
            incomeSelect.setSelected(true);
            exchangeSelect.setSelected(true);
            carSelect.setSelected(true);
            houseSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent houseIntent = new Intent(getActivity(), HouseLoanActivity.class);
                    startActivity(houseIntent);
                    getActivity().overridePendingTransition(R.anim.out_anim,
                            R.anim.enter_anim);
                    StatService.onEvent(getContext(), "点击房贷计算器", "点击房贷计算器");
                    menuPopup.dismiss();
                }
            });

            incomeSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent incomeIntent = new Intent(getActivity(), IndividualIncomeTaxActivity.class);
                    startActivity(incomeIntent);
                    getActivity().overridePendingTransition(R.anim.out_anim,
                            R.anim.enter_anim);
                    StatService.onEvent(getContext(), "点击个税转换器", "点击个税转换器");
                    menuPopup.dismiss();
                }
            });

            exchangeSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent exchangeIntent = new Intent(getActivity(), TaxExchangeActivity.class);
                    startActivity(exchangeIntent);
                    getActivity().overridePendingTransition(R.anim.out_anim,
                            R.anim.enter_anim);
                    StatService.onEvent(getContext(), "点击汇率转换器", "点击汇率转换器");
                    menuPopup.dismiss();
                }
            });

            carSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent carIntent = new Intent(getActivity(), CarLoanActivity.class);
                    startActivity(carIntent);
                    getActivity().overridePendingTransition(R.anim.out_anim,
                            R.anim.enter_anim);
                    StatService.onEvent(getContext(), "点击购车计算器", "点击购车计算器");
                    menuPopup.dismiss();
                }
            });

            popupAnchor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!menuPopup.isShowing()) {
                        // Placed with its right edge at the screen's right edge, just under the
                        // status bar plus 43 dp. On a 1080 px wide screen at density 3, x is 1080
                        // − 360 = 720 and y is the status bar height + 129.
                        menuPopup.showAtLocation((View) getActivity().findViewById(android.R.id.content), Gravity.TOP, (getResources()
                                        .getDisplayMetrics().widthPixels
                                        - Math.round(120 * (getResources().getDisplayMetrics().density))),
                                (getStatusBarHeight(getContext()) + Math
                                        .round(43 * (getResources().getDisplayMetrics().density))));
                        StatService.onEvent(getContext(), "点击菜单栏", "点击菜单栏");
                    }
                }
            });
        }
    }

    /**
     * Computes the rewritten expression from handleKey, shows the result, speaks it when sound is
     * on, and records it in calculatorNew. Each "=" creates a new instance.
     */
    public class Evaluator {

        /**
         * Size of the three stack arrays: priorities, number and operator.
         */
        final int capacity;

        public Evaluator() {
            this.capacity = 500;
        }

        // Evaluates the expression with an operator-precedence stack and shows the result.
        public void evaluate(String input) {
            int topNumber;
            int topOperator;
            try {
                int inBracket;
                topNumber = 0;
                topOperator = 0;
                inBracket = 0;
                int sign = 1;
                int[] priorities = new int[capacity];
                double[] number = new double[capacity];
                char[] operator = new char[capacity];
                System.out.println("@@@ str is " + input);
                // Splitting on operators, brackets and function letters gives the number texts in
                // order; "12+3.5" yields "12", then "3.5". Each number start in the scan below
                // takes exactly one token, which keeps the scan and the tokenizer in step.
                StringTokenizer numberTokens = new StringTokenizer(input, "+-×÷()sctgl!√^");
                for (int offset = 0; offset < input.length(); offset++) {
                    char ch = input.charAt(offset);
                    // A "-" at the very start or just after "(" sets sign to -1 for the next
                    // number instead of being pushed as an operator.
                    if (offset == 0) {
                        if (ch == '-') {
                            sign = -1;
                        }
                    } else if ((input.charAt(offset - 1) == '(') && (ch == '-')) {
                        sign = -1;
                    }
                    if (((ch <= '9') && (ch >= '0')) || (ch == '.') || (ch == 'E')) {
                        String numberText = numberTokens.nextToken();
                        char scanned = ch;
                        // Skips past the number. The post-increment leaves offset one past the
                        // first non-number character, so backing off by 2 lands on the last digit,
                        // and the for loop's ++ then visits the operator. For "12+3", the scan
                        // stops with offset 3, which drops to 1, and the next pass reads "+" at 2.
                        // At the end of the input it backs off by 1 instead.
                        while ((offset < input.length()) && (((scanned <= '9') && (scanned >= '0')) || (scanned == '.') || (scanned == 'E'))) {
                            scanned = input.charAt(offset++);
                        }
                        if (offset >= input.length()) {
                            offset--;
                        } else {
                            offset -= 2;
                        }
                        // A lone "." counts as 0.
                        if (numberText.compareTo(".") == 0) {
                            number[topNumber] = 0;
                            topNumber++;
                        } else {
                            // The sign applies to one number only, then returns to 1.
                            number[topNumber] = (Double.parseDouble(numberText) * sign);
                            topNumber++;
                            sign = 1;
                        }
                    }
                    // Each open bracket raises the priority of everything inside by 4, so "+"
                    // inside one pair (5) outranks "^" outside (4). Brackets themselves are never
                    // pushed.
                    if (ch == '(') {
                        inBracket += 4;
                    }
                    if (ch == ')') {
                        inBracket -= 4;
                    }
                    // Skips digits, brackets and a "-" already used as a sign; only operators and
                    // function letters go on.
                    if (((ch != '-') || (sign != 1)) && (ch != '+') && (ch != '×') && (ch != '÷') && (ch != 's') && (ch != 'c') && (ch != 't') && (ch != 'g') && (ch != 'l') && (ch != '!') && (ch != '√') && (ch != '^')) {
                        continue;
                    }
                    int priority;
                    // Base priorities: "+" and "-" 1, "×" and "÷" 2, the functions and "!" 3, "√"
                    // and "^" 4, plus the bracket offset.
                    switch (ch) {
                        case '-':
                        case '+':
                            priority = (inBracket + 1);
                            break;
                        case '×':
                        case '÷':
                            priority = (inBracket + 2);
                            break;
                        case 's':
                        case 'c':
                        case 't':
                        case 'g':
                        case 'l':
                        case '!':
                            priority = (inBracket + 3);
                            break;
                        default:
                            priority = (inBracket + 4);
                    }
                    System.out.println("@@## topOp is " + topOperator);
                    // Pushes when the new operator outranks the top. Otherwise it reduces while
                    // the top is at least as high, so equal priorities are worked left to right:
                    // "8-1×3" pushes "-", pushes "×", and the final loop gives 3 and then 5.
                    if ((topOperator == 0) || (priorities[(topOperator - 1)] < priority)) {
                        priorities[topOperator] = priority;
                        operator[topOperator] = ch;
                        topOperator++;
                    } else {
                        while ((topOperator > 0) && (priorities[(topOperator - 1)] >= priority)) {
                            // Binary operators combine the top two numbers into the lower slot.
                            // One-argument functions change only the top number and raise
                            // topNumber by one so the shared decrement below leaves the count
                            // unchanged.
                            switch (operator[(topOperator - 1)]) {
                                case '+':
                                    number[(topNumber - 2)] += number[(topNumber - 1)];
                                    break;
                                case '-':
                                    number[(topNumber - 2)] -= number[(topNumber - 1)];
                                    break;
                                case '×':
                                    number[(topNumber - 2)] *= number[(topNumber - 1)];
                                    System.out.println("@@@ number[topNum-2] is " + number[(topNumber - 2)] + "   " + number[(topNumber - 1)]);
                                    break;
                                case '÷':
                                    // Division by zero stops the calculation with message code 1.
                                    if (number[(topNumber - 1)] == 0) {
                                        showError(1, SimpleFragment.this.lastEquation);
                                        return;
                                    }
                                    number[(topNumber - 2)] /= number[(topNumber - 1)];
                                    break;
                                case 's':
                                    if (SimpleFragment.this.degreeMode) {
                                        number[(topNumber - 1)] = Math.sin(number[(topNumber - 1)] / 180 * SimpleFragment.this.pi);
                                    } else {
                                        number[(topNumber - 1)] = Math.sin(number[(topNumber - 1)]);
                                    }
                                    topNumber++;
                                    break;
                                case 'c':
                                    if (SimpleFragment.this.degreeMode) {
                                        number[(topNumber - 1)] = Math.cos(number[(topNumber - 1)] / 180 * SimpleFragment.this.pi);
                                    } else {
                                        number[(topNumber - 1)] = Math.cos(number[(topNumber - 1)]);
                                    }
                                    topNumber++;
                                    break;
                                case 't':
                                    if (SimpleFragment.this.degreeMode) {
                                        // tan is undefined at odd multiples of 90 degrees, so 90
                                        // gives 1 % 2 = 1 and 270 gives 3 % 2 = 1, both reported
                                        // as code 2.
                                        if (Math.abs(number[(topNumber - 1)]) / 90 % 2 == 1) {
                                            showError(2, SimpleFragment.this.lastEquation);
                                            return;
                                        }
                                        number[(topNumber - 1)] = Math.tan(number[(topNumber - 1)] / 180 * SimpleFragment.this.pi);
                                    } else {
                                        if (Math.abs(number[(topNumber - 1)]) / (SimpleFragment.this.pi / 2) % 2 == 1) {
                                            showError(2, SimpleFragment.this.lastEquation);
                                            return;
                                        }
                                        number[(topNumber - 1)] = Math.tan(number[(topNumber - 1)]);
                                    }
                                    topNumber++;
                                    break;
                                case 'g':
                                    if (number[(topNumber - 1)] <= 0) {
                                        showError(2, SimpleFragment.this.lastEquation);
                                        return;
                                    }
                                    number[(topNumber - 1)] = Math.log10(number[(topNumber - 1)]);
                                    topNumber++;
                                    break;
                                case 'l':
                                    if (number[(topNumber - 1)] <= 0) {
                                        showError(2, SimpleFragment.this.lastEquation);
                                        return;
                                    }
                                    number[(topNumber - 1)] = Math.log(number[(topNumber - 1)]);
                                    topNumber++;
                                    break;
                                case '!':
                                    // 171! exceeds the largest double, so arguments above 170 get
                                    // code 3 and negatives get code 2.
                                    if (number[(topNumber - 1)] > 170) {
                                        showError(3, SimpleFragment.this.lastEquation);
                                        return;
                                    }
                                    if (number[(topNumber - 1)] < 0) {
                                        showError(2, SimpleFragment.this.lastEquation);
                                        return;
                                    }
                                    number[(topNumber - 1)] = factorial(number[(topNumber - 1)]);
                                    topNumber++;
                                    break;
                                case '√':
                                    number[(topNumber - 1)] = Math.sqrt(number[(topNumber - 1)]);
                                    topNumber++;
                                    break;
                                case '^':
                                    number[(topNumber - 2)] = Math.pow(number[(topNumber - 2)], number[(topNumber - 1)]);
                            }
                            topOperator--;
                            topNumber--;
                        }
                        priorities[topOperator] = priority;
                        operator[topOperator] = ch;
                        topOperator++;
                    }
                }
                System.out.println("@@@ topOp is " + topOperator);
                // Reduces whatever is left, from the top of the stack down.
                while (topOperator > 0) {
                    System.out.println("@@@ operator[topOp-1] is " + operator[(topOperator - 1)]);
                    switch (operator[(topOperator - 1)]) {
                        case '+':
                            number[(topNumber - 2)] += number[(topNumber - 1)];
                            break;
                        case '-':
                            number[(topNumber - 2)] -= number[(topNumber - 1)];
                            break;
                        case '×':
                            number[(topNumber - 2)] *= number[(topNumber - 1)];
                            System.out.println("@@@ ####number[topNum-2] is " + number[(topNumber - 2)] + "   " + number[(topNumber - 1)]);
                            break;
                        case '÷':
                            if (number[(topNumber - 1)] == 0) {
                                showError(1, SimpleFragment.this.lastEquation);
                                return;
                            }
                            number[(topNumber - 2)] /= number[(topNumber - 1)];
                            break;
                        case 's':
                            if (SimpleFragment.this.degreeMode) {
                                // Here exact degree values are snapped, because Math.sin(π) gives
                                // about 1.2e-16 rather than 0. So sin 180 → 0, cos 90 → 0 and tan
                                // 180 → 0.
                                if (number[(topNumber - 1)] % 180 == 0) {
                                    number[(topNumber - 1)] = Math.sin(0);
                                } else {
                                    number[(topNumber - 1)] = Math.sin(number[(topNumber - 1)] / 180 * SimpleFragment.this.pi);
                                }
                            } else {
                                number[(topNumber - 1)] = Math.sin(number[(topNumber - 1)]);
                            }
                            topNumber++;
                            break;
                        case 'c':
                            if (SimpleFragment.this.degreeMode) {
                                if (number[(topNumber - 1)] / 90 % 2 == 1) {
                                    number[(topNumber - 1)] = 0;
                                } else {
                                    number[(topNumber - 1)] = Math.cos(number[(topNumber - 1)] / 180 * SimpleFragment.this.pi);
                                }
                            } else {
                                number[(topNumber - 1)] = Math.cos(number[(topNumber - 1)]);
                            }
                            topNumber++;
                            break;
                        case 't':
                            if (SimpleFragment.this.degreeMode) {
                                if (Math.abs(number[(topNumber - 1)]) / 90 % 2 == 1) {
                                    showError(2, SimpleFragment.this.lastEquation);
                                    return;
                                }
                                if (number[(topNumber - 1)] % 180 == 0) {
                                    number[(topNumber - 1)] = Math.sin(0);
                                } else {
                                    number[(topNumber - 1)] = Math.tan(number[(topNumber - 1)] / 180 * SimpleFragment.this.pi);
                                }
                            } else {
                                if (Math.abs(number[(topNumber - 1)]) / (SimpleFragment.this.pi / 2) % 2 == 1) {
                                    showError(2, SimpleFragment.this.lastEquation);
                                    return;
                                }
                                number[(topNumber - 1)] = Math.tan(number[(topNumber - 1)]);
                            }
                            topNumber++;
                            break;
                        case 'g':
                            if (number[(topNumber - 1)] <= 0) {
                                showError(2, SimpleFragment.this.lastEquation);
                                return;
                            }
                            number[(topNumber - 1)] = Math.log10(number[(topNumber - 1)]);
                            topNumber++;
                            break;
                        case 'l':
                            if (number[(topNumber - 1)] <= 0) {
                                showError(2, SimpleFragment.this.lastEquation);
                                return;
                            }
                            number[(topNumber - 1)] = Math.log(number[(topNumber - 1)]);
                            topNumber++;
                            break;
                        case '!':
                            if (number[(topNumber - 1)] > 170) {
                                showError(3, SimpleFragment.this.lastEquation);
                                return;
                            }
                            if (number[(topNumber - 1)] < 0) {
                                showError(2, SimpleFragment.this.lastEquation);
                                return;
                            }
                            number[(topNumber - 1)] = factorial(number[(topNumber - 1)]);
                            topNumber++;
                            break;
                        case '√':
                            number[(topNumber - 1)] = Math.sqrt(number[(topNumber - 1)]);
                            topNumber++;
                            break;
                        case '^':
                            number[(topNumber - 2)] = Math.pow(number[(topNumber - 2)], number[(topNumber - 1)]);
                    }
                    topOperator--;
                    topNumber--;
                }
                // Results above 7.3E306 are reported as too large with code 3.
                if (number[0] > 7.3E306) {
                    showError(3, SimpleFragment.this.lastEquation);
                } else {
                    // roundToDigits keeps 11 significant digits. The grouped text is used when it
                    // is under 18 characters, e.g. 1234567.5 → "1,234,567.5"; longer values fall
                    // back to Double's own text, which may be in E notation.
                    String showInfo = String.valueOf(roundToDigits(number[0]));
                    if (formatNumber(roundToDigits(number[0])).length() < 18) {
                        showInfo = formatNumber(roundToDigits(number[0]));
                        resultView.setText(showInfo);
                    } else {
                        resultView.setText(String.valueOf(roundToDigits(number[0])));
                    }
                    // A trailing ".0" is removed, e.g. "12.0" → "12".
                    if (showInfo.contains(".0")) {
                        String lastDigit = showInfo.substring(showInfo.length() - 1, showInfo.length());
                        if ((showInfo.substring(showInfo.length() - 2, showInfo.length() - 1).equals(".")) && (lastDigit.equals("0"))) {
                            showInfo = showInfo.substring(0, showInfo.length() - 2);
                            resultView.setText(showInfo);
                        }
                    }
                    // A negative zero from rounding is shown as "0".
                    if (resultView.getText().toString().equals("-0")) {
                        resultView.setText("0");
                    }

                    resultView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.animator.translate));
                    // Speaks the result on a worker thread after 10 ms, with grouping commas
                    // removed.
                    if (!copyButton.getText().toString().equals("copy")) {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                soundPlayer.playNumber(resultView.getText().toString().replaceAll(",", ""));
                            }
                        }.start();
                    }
                    // The equation row shows the text before rewriting, e.g. "2π=" rather than
                    // "2×3.14159265".
                    equationView.setText(lastEquation + "=");
                    equationInput.setSelection(resultView.getText().toString().length());
                    equationInput.setCursorVisible(false);
                    try {
                        Animator animator = AnimatorInflater.loadAnimator(getContext(), R.animator.anim_set);
                        animator.setTarget(equationView);
                        animator.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Stores the pair and then trims: when the insert makes 101 rows, the row with
                    // the smallest _id is deleted, keeping the newest 100.
                    ContentValues values = new ContentValues();
                    values.put("equation", equationView.getText().toString());
                    values.put("result", resultView.getText().toString());

                    database.insert("calculatorNew", null, values);
                    Cursor cursor = database.query("calculatorNew", null, null, null, null, null, null);
                    if (cursor != null) {
                        if (cursor.getCount() == (100 + 1)) {
                            database.execSQL("delete from calculatorNew where _id=(select min(_id) from calculatorNew)");
                        }
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                showError(0, SimpleFragment.this.lastEquation);
            }
        }

        private String formatNumber(double value) {
            // Grouping commas and a decimal point in every locale, as the keys and the parsing expect.
            NumberFormat nf = NumberFormat.getInstance(Locale.US);
            nf.setGroupingUsed(true);
            // As many places as a double can need, so every digit roundToDigits kept is shown.
            nf.setMaximumFractionDigits(340);
            return nf.format(value);
        }

        /**
         * Rounds to 11 significant digits through scientific text. 2/3 formats as
         * "6.6666666667E-01" and parses back as 0.66666666667; 0.1+0.2 becomes "3E-01", which is
         * 0.3.
         */
        public double roundToDigits(double value) {
            DecimalFormat df = new DecimalFormat("#.##########E00");
            double rounded;
            try {
                rounded = Double.parseDouble(df.format(value));
            } catch (Exception e) {
                // locales with a comma as decimal separator
                String number = df.format(value);
                if (number.contains(",")) {
                    number = number.replaceAll(",", ".");
                } else if (number.contains("，")) {
                    number = number.replaceAll("，", ".");
                }
                rounded = Double.parseDouble(number);
            }

            return rounded;
        }

        /**
         * Multiplies 1 up to the largest integer not above value, so 5 → 120, 3.5 → 6, and
         * anything below 1, such as 0, → 1.
         */
        public double factorial(double value) {
            double product = 1.0;
            for (int i = 1; i <= value; i++) {
                product *= i;
            }
            return product;
        }

        /**
         * Code 1 shows the zero text, 2 the function-error text, 3 the too-large text, and any
         * other code the literal default text. editable stays false after "=". So when the message
         * holds characters outside isValidExpression's set, as the literal default does, the next
         * digit or operator key resets the display to "0".
         */
        public void showError(int code, String equation) {
            String str = "表达式异常";
            switch (code) {
                case 1:
                    str = getString(R.string.zero);
                    break;
                case 2:
                    str = getString(R.string.function_error);
                    break;
                case 3:
                    str = getString(R.string.max);
                    break;
                default:
                    break;
            }
            resultView.setText(str);
            equationInput.setSelection(resultView.getText().toString().length());
        }
    }
}
