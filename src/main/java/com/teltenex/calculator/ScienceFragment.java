/*
 * Runs a scientific-calculator page. Each key tap goes through one shared listener into handleKey,
 * which checks the key against the previous token with validateNextToken, edits the display
 * through appendInput or the DEL and C branches, and on "=" rewrites the text into single-letter
 * operators for the inner Calculator. Calculator evaluates with operand and operator stacks, shows
 * the rounded result, saves equation and result to the calculatorNew table and may speak it. The
 * tokens array and the flags inputNew, inputAllowed, editable and degreeMode are shared by all
 * these steps. onActivityCreated must bind views, open the database and register the receiver
 * before any key arrives.
 */
package com.teltenex.calculator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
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
import android.widget.FrameLayout;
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
import com.teltenex.calculator.utils.SimplifiedAmountFormatter;
import com.teltenex.calculator.utils.SoundPlayer;
import com.teltenex.calculator.utils.TraditionalAmountFormatter;
import com.teltenex.calculator.viewmodel.HistoryRecord;
import com.teltenex.ia.R;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScienceFragment extends Fragment {

    /**
     * Holds the stored function toggle. The same flag hides or shows the sin, cos and tan layouts
     * and, inside Calculator, chooses between the direct functions (sin, cos, tan) and their
     * inverses (asin, acos, atan).
     */
    AppSettings settings;
    RelativeLayout deleteLayout;
    protected Button functionButton;
    protected View sinLayout;
    protected View cosLayout;
    protected View tanLayout;
    TextView tipText ;
    private View rootView;
    private Display display;
    private PopupWindow popupWindow;
    private int screenHeight;
    private View toastView;
    private TextView toastText;
    private Toast toast;
    private Vibrator vibrator;
    /**
     * Read from the "saveData" preferences under key "j", with default 1. Any odd value makes each
     * handled tap vibrate for 50 ms, so the default vibrates and 0 or 2 do not.
     */
    private int vibrateMode;
    /**
     * Replaced from background threads (onStart, the key counter in buttonClickListener and
     * VoiceReceiver) and read on the UI thread, so volatile makes each new reference visible
     * across threads. It stays null until the first worker finishes init.
     */
    private volatile SoundPlayer soundPlayer;
    
    protected EditText equationInput;
    private TextView equationResult;
    private TextView equationText;
    private TextView drgText;
    private Button recordButton;
    private Button copyButton;
    private LinearLayout recordLayout;
    private FrameLayout confirmLayout ;
    private TextView convertText;
    private Button shiftButton;
    
    private Button sinButton;
    private Button cosButton;
    private Button tanButton;
    private Button logButton;
    private Button lnButton;
    private Button sqrtButton;
    private Button squareButton;

    private Button factorialButton;
    private Button leftParenButton;
    private Button rightParenButton;
    private Button divButton;
    private Button mulButton;
    private Button subButton;
    private Button addButton;
    private Button dotButton;

    private Button equalButton;
    private Button drgButton;
    private Button piButton;
    private Button eButton;
    private Button clearButton;
    // 数字按钮数组
    private Button[] numberButtons = new Button[10];
    
    /**
     * Raw display text captured at "=" before any rewriting. Calculator uses it for the
     * "expression=" history line and passes it to showError.
     */
    public String expression; // 此值用于录入公式
    /**
     * For example "3(4+1)-2" ends up here as "3×(4+1)-1×2".
     */
    public String normalizedExpression; // 替换函数名与常量后交给计算器的表达式
    /**
     * When true, the next appendInput replaces the display instead of extending it. It is set
     * after "=", C and resets, and cleared once text is appended.
     */
    public boolean inputNew = true; // 标识输入一个全新字符串
    public  boolean degreeMode = true;  // true为角度制，false为弧度制
    /**
     * 4·atan(1) equals π to double precision and is used for degree and radian conversion, while
     * the text rewrite substitutes the shorter literal 3.14159265 for the π key.
     */
    public double pi = 4 * Math.atan(1);  // 求出当前的圆周率π
    /**
     * Cleared by validateNextToken when a key breaks the ordering rules and set back to true at
     * the end of every handleKey, so a rejection only blocks the key being processed.
     */
    public boolean inputAllowed = true; // 指示符，标识是否允许输入运算符号
    /**
     * False from a successful "=" until the next allowed key. While it is false, handleKey first
     * re-reads the result text into tokens, and DEL clears instead of trimming.
     */
    public boolean editable = true;

    /**
     * Time of the first tap of a possible double tap; 0 means no tap is pending.
     */
    private long lastTapTime = 0;

    private CalculatorDbHelper databaseHelper;
    private SQLiteDatabase database;
    
    /**
     * ListView数据源
     */
    private List<HistoryRecord> historyList; //存储列表数据
    
    /**
     * Guards against stacking a second history popup; every dismissal path sets it back to false.
     */
    private boolean historyLoaded = false; // 标识记录面板是否显示
   
    /**
     * Theme position from AppSettings: 0 selects the full layouts and toast background, any other
     * value the brief ones.
     */
    int layoutMode = 0;
    
    VoiceReceiver voiceReceiver = new VoiceReceiver();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Brackets a timed StatService event with the page's visibility. It also re-reads vibrateMode
     * whenever the page becomes visible, so a changed vibration setting applies without recreating
     * the fragment.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
        	StatService.onEvent(getContext(), "kx2017231", "科学");
        	StatService.onEventStart(getContext(), "kx2017231", "科学");
            if (getActivity()!=null) {
			SharedPreferences sharedPreferences = getActivity().getSharedPreferences("saveData", Context.MODE_PRIVATE);
			if (sharedPreferences!=null) {
				vibrateMode = sharedPreferences.getInt("j", 1);
			}
           }
        }
        else {
        	StatService.onEventEnd(getContext(), "kx2017231", "科学");
		}
    }
    
    /**
     * Copy button text captured in onStart. The label "copy" marks the setup in which no
     * SoundPlayer is built and the amount conversion reports "not support"; onStop checks the same
     * value.
     */
    private String copyLabel;
    
    /**
     * SoundPlayer construction and init run on a new thread, off the UI thread. Until that
     * finishes soundPlayer may still be null, which the key listener checks before playing a key
     * sound.
     */
    @Override
    public void onStart() {
    	super.onStart();
    	copyLabel = copyButton.getText().toString();
        if (!copyLabel.equals("copy")) {
        	new Thread(){
        		public void run() {
        			super.run();
        			soundPlayer = new SoundPlayer(getActivity()); 
    				soundPlayer.init(getActivity());
        		};
			}.start();
		}
    }
    @Override
    public void onResume() {
    	super.onResume();
    }
    @Override
    public void onPause() {
    	super.onPause();
    }
    
    @Override
    public void onStop() {
    	super.onStop();
    	// This must use the same label check as the start path. soundPlayer is only created
    	// in that case, and the start's worker may not have built it yet.
    	if (!copyLabel.equals("copy") && soundPlayer != null) {
    		soundPlayer.release();
		}
    }
    @Override
    public void onDestroyView() {
    	super.onDestroyView();
    	// This pairs with the registerReceiver call in onActivityCreated, and so does the database.
    	getActivity().unregisterReceiver(voiceReceiver);
    	databaseHelper.close();
    }
    
    /**
     * The theme position picks one of two layouts. initViews looks up the same ids in whichever
     * one is inflated, so both must define them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
    	
    	layoutMode = new AppSettings(getContext()).getThemePos();
    	
    	if (layoutMode==0) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_science, container, false);
        } else {
        	rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_science_brief, container, false);
        }
    	
        return rootView;
    }

    /**
     * Order matters here: the database and historyList exist before initViews, whose listeners use
     * them, and initViews must assign functionButton, shiftButton and the other fields before they
     * get listeners below. If opening the database throws, database stays null and later queries
     * fall into their catch blocks.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        
        try {
            databaseHelper = new CalculatorDbHelper(getContext());
            database = databaseHelper.getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        historyList = new ArrayList<HistoryRecord>();
        
        settings = new AppSettings(getContext());
        
        initViews();
        
        setupMenuPopup();

        // With the flag on, the label is R.string.function and the sin, cos and tan layouts are
        // hidden; with it off, the other label shows and the layouts are visible. The listener
        // below repeats this after flipping the stored flag.
        if (settings.isFunctionEnabled()) {
            functionButton.setText(R.string.function);
            sinLayout.setVisibility(View.INVISIBLE);
            cosLayout.setVisibility(View.INVISIBLE);
            tanLayout.setVisibility(View.INVISIBLE);
        } else {
            functionButton.setText(R.string.function_1);
            sinLayout.setVisibility(View.VISIBLE);
            cosLayout.setVisibility(View.VISIBLE);
            tanLayout.setVisibility(View.VISIBLE);
        }
        functionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				settings.setFunctionEnabled(
						!settings.isFunctionEnabled());
				if (settings.isFunctionEnabled()) {
					functionButton.setText(R.string.function);
					sinLayout.setVisibility(View.INVISIBLE);
		            cosLayout.setVisibility(View.INVISIBLE);
		            tanLayout.setVisibility(View.INVISIBLE);
				}
				else{
					functionButton.setText(R.string.function_1);
					sinLayout.setVisibility(View.VISIBLE);
		            cosLayout.setVisibility(View.VISIBLE);
		            tanLayout.setVisibility(View.VISIBLE);
				}
			}
		});

        // Converts the current result into an amount string in the overlay. The branch depends on
        // the copy button's label: "copy" only shows a "not support" toast, "複製" uses
        // TraditionalAmountFormatter, and any other label uses SimplifiedAmountFormatter. The tip
        // text appears only while isFirstConvert is still true.
        shiftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StatService.onEvent(getContext(), "dxzh2017228", "大写转换");
				AppSettings settings = new AppSettings(getContext());
				if (settings.isFirstConvert()) {
					tipText.setVisibility(View.VISIBLE);
					settings.setFirstConvert(false);
				}
				else {
					tipText.setVisibility(View.GONE);
				}
				if (copyButton.getText().toString().equals("copy")) {
					showCopyToast();
					toastText.setText("not support");
		            toast.show();
				}
				else if(copyButton.getText().toString().equals("複製")){
					confirmLayout.setVisibility(View.VISIBLE);
					if (vibrateMode%2!=0) {
		        		vibrator.vibrate(50); 
					}
					
					// Text starting with ".", ending in "-" or containing "-." is refused as a
					// number. Otherwise a leading "-" is split off: "-12.5" formats "12.5",
					// prefixes the minus string and shows it red. Text with any character outside
					// digits, "." and "E", such as an error message, shows no_number.
					String resultText = equationResult.getText().toString();
            		if ((String.valueOf(resultText.charAt(0))).equals(".") || 
            			resultText.substring(resultText.length()-1, resultText.length()).equals("-") || resultText.indexOf("-.")!=-1) {
                    	convertText.setText(R.string.no_number);
            			convertText.setTextColor(Color.parseColor("#fcfbfb"));
                    }else {
                    	if (resultText.substring(0, 1).equals("-") && resultText.length()>1) {
							String unsignedText = resultText.substring(1, resultText.length());
							// The character class admits Java's scientific form, so a result such
							// as "1.5E12" parses through Double.parseDouble.
							if (unsignedText.matches("[0-9.E]+")) {
								double amount = Double.parseDouble(unsignedText);
								String formatted = TraditionalAmountFormatter.format(amount);
								convertText.setText(getString(R.string.minus)+formatted);
								convertText.setTextColor(Color.RED);
							}else {
								convertText.setText(R.string.no_number);
							}
						}else {
							if (resultText.matches("[0-9.E]+")) {
								double amount = Double.parseDouble(resultText);
								String formatted = TraditionalAmountFormatter.format(amount);
								convertText.setText(formatted);
								convertText.setTextColor(Color.parseColor("#fcfbfb"));
							}else {
								convertText.setText(R.string.no_number);
								convertText.setTextColor(Color.parseColor("#fcfbfb"));
							}
						}
                    }			
				}
				else {
					confirmLayout.setVisibility(View.VISIBLE);
					if (vibrateMode%2!=0) {
		        		vibrator.vibrate(50); 
					}
					
					String resultText = equationResult.getText().toString();
            		if (String.valueOf(resultText.charAt(0)).equals(".") || 
            				resultText.substring(resultText.length()-1, resultText.length()).equals("-") || resultText.indexOf("-.")!=-1) {
                    	convertText.setText(R.string.no_number);
            			convertText.setTextColor(Color.parseColor("#fcfbfb"));
                    } else {
                    	if (resultText.substring(0, 1).equals("-") && resultText.length()>1) {
							String unsignedText = resultText.substring(1, resultText.length());
							if (unsignedText.matches("[0-9.E]+")) {
								double amount = Double.parseDouble(unsignedText);
								// Same checks and sign handling as the branch above, differing
								// only in the formatter.
								String formatted = SimplifiedAmountFormatter.format(amount);
								convertText.setText(getString(R.string.minus)+formatted);
								convertText.setTextColor(Color.RED);
							}else {
								convertText.setText(R.string.no_number);
							}
						}else {
							if (resultText.matches("[0-9.E]+")) {
								double amount = Double.parseDouble(resultText);
								String formatted = SimplifiedAmountFormatter.format(amount);
								convertText.setText(formatted);
								convertText.setTextColor(Color.parseColor("#fcfbfb"));
							}else {
								convertText.setText(R.string.no_number);
								convertText.setTextColor(Color.parseColor("#fcfbfb"));
							}
						}
					}
				}		
			}
		});
        // Tapping the overlay hides it and records that the first conversion is done, so the tip
        // does not show again.
        confirmLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
        		AppSettings settings = new AppSettings(getContext());
				settings.setFirstConvert(false);
				confirmLayout.setVisibility(View.GONE);
			}
		});
        
        // Copies the converted text unless it is empty or the no_number placeholder. Returning
        // false leaves the long press unconsumed.
        convertText.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				AppSettings settings = new AppSettings(getContext());
				settings.setFirstConvert(false);
				confirmLayout.setVisibility(View.GONE);
				String copyData = convertText.getText().toString();
		        if (!(copyData == null||copyData.equals("")||copyData.equals(getContext().getResources().getString(R.string.no_number)))) {
		            ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		            clipboardManager.setText(copyData);
		            showCopyToast();
		            toastText.setText(R.string.Copied);
		            toast.show();
		        }
				return false;
			}
		});
        
        // Opens the popup only when none is showing, then refills historyList from every row of
        // calculatorNew. The adapter built in showHistoryPopup wraps this same list object.
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(getContext(), "lsjl2017229", "历史记录");
            	if (vibrateMode%2!=0) {
            		vibrator.vibrate(50); 
				}
                if (!historyLoaded) {
                    showHistoryPopup();
                    historyLoaded = true;
                }
                historyList.clear(); //先清空列表数据
                
                try {
					Cursor cursor = database.query("calculatorNew", null, null, null, null, null, null);
					
					if (cursor!=null) {
						while (cursor.moveToNext()) {
							String equation = cursor.getString(cursor.getColumnIndex("equation"));
							String result = cursor.getString(cursor.getColumnIndex("result"));
							cursor.getString(cursor.getColumnIndex("_id"));
							HistoryRecord historyRecord = new HistoryRecord(equation, result);
							historyList.add(historyRecord);
						}
						cursor.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
        });

        // A second tap on the record area within 500 ms opens the history through handleDoubleTap.
        recordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	handleDoubleTap();
            }
        });
        
        // Copies the displayed result text as it stands, including an error message if one is
        // shown.
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	StatService.onEvent(getContext(), "fz2017227", "复制");
            	if (vibrateMode%2!=0) {
            		vibrator.vibrate(50); 
				}
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(equationResult.getText());
                showCopyToast();
                toastText.setText(R.string.Copied);
                toast.show();
            }
        });

        // 注册广播接收者
        IntentFilter intentFilter = new IntentFilter();
        // Broadcasts with this action rebuild the sound player; the registration is undone in
        // onDestroyView.
        intentFilter.addAction("voice_action");
        getActivity().registerReceiver(voiceReceiver, intentFilter);
    }
    
    /**
     * Builds a fresh Toast on each call and leaves it unshown. Callers set toastText and call
     * toast.show() afterwards, so this must run first. The toast sits at the top, offset down by a
     * tenth of the screen height, for example 192 px on a 1920 px screen.
     */
    private void showCopyToast(){
    	display = getActivity().getWindowManager().getDefaultDisplay();
        screenHeight = display.getHeight();
        toastView = LayoutInflater.from(getContext()).inflate(R.layout.my_toast, null);
        if (layoutMode==0) {
        	toastView.setBackgroundResource(R.drawable.toast_show3);
        } else {
        	toastView.setBackgroundResource(R.drawable.toast_show_brief);
        }
        toast = new Toast(getContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toastText = toastView.findViewById(R.id.TextViewInfo);
        toast.setGravity(Gravity.TOP, 0, screenHeight / 10);
    }

    /**
     * equationResult and equationInput are one view, the result field cast to EditText, so the
     * layout's equation_TextVeiw2 must be an EditText. All keys share buttonClickListener, which
     * reads the button text as the key. The delete control is a RelativeLayout without text, so
     * the listener maps its id to "DEL".
     */
    private void initViews(){
    	
    	convertText = rootView.findViewById(R.id.convert_TextVeiw);
        
    	equationResult = rootView.findViewById(R.id.equation_TextVeiw2);
    	equationInput = (EditText) equationResult;
        equationText = rootView.findViewById(R.id.equation_TextVeiw1);
        shiftButton = rootView.findViewById(R.id.bt_shift);
        drgText = rootView.findViewById(R.id._drg);
        
        recordButton = rootView.findViewById(R.id.bt_record);
        copyButton = rootView.findViewById(R.id.btn_copy);
        recordLayout = rootView.findViewById(R.id.linearLayout_record);
        confirmLayout = rootView.findViewById(R.id.yesorno_frameLayout);
        tipText = rootView.findViewById(R.id.tip_text);
        
        // 初始化数字按钮
        numberButtons[0] = rootView.findViewById(R.id.btn_zero);
        numberButtons[1] = rootView.findViewById(R.id.btn_one);
        numberButtons[2] = rootView.findViewById(R.id.btn_two);
        numberButtons[3] = rootView.findViewById(R.id.btn_three);
        numberButtons[4] = rootView.findViewById(R.id.btn_four);
        numberButtons[5] = rootView.findViewById(R.id.btn_five);
        numberButtons[6] = rootView.findViewById(R.id.btn_six);
        numberButtons[7] = rootView.findViewById(R.id.btn_seven);
        numberButtons[8] = rootView.findViewById(R.id.btn_eight);
        numberButtons[9] = rootView.findViewById(R.id.btn_nine);

        // 初始化运算符按钮
        divButton = rootView.findViewById(R.id.btn_div);
        mulButton = rootView.findViewById(R.id.btn_mul);
        addButton = rootView.findViewById(R.id.btn_add);
        subButton = rootView.findViewById(R.id.btn_sub);
        equalButton = rootView.findViewById(R.id.btn_equal);
        deleteLayout = rootView.findViewById(R.id.btn_del);
        dotButton = rootView.findViewById(R.id.btn_dot);
        clearButton = rootView.findViewById(R.id.btn_c);

        // 初始化科学计算按钮
        sinButton = rootView.findViewById(R.id.btn_sin);
        cosButton = rootView.findViewById(R.id.btn_cos);
        tanButton = rootView.findViewById(R.id.btn_tan);
        logButton = rootView.findViewById(R.id.btn_log);
        lnButton = rootView.findViewById(R.id.btn_ln);
        sqrtButton = rootView.findViewById(R.id.btn_sqrt);
        squareButton = rootView.findViewById(R.id.btn_square);

        factorialButton = rootView.findViewById(R.id.btn_factorial);
        leftParenButton = rootView.findViewById(R.id.btn_left);
        rightParenButton = rootView.findViewById(R.id.btn_right);
        drgButton = rootView.findViewById(R.id.btn_rdg);
        piButton = rootView.findViewById(R.id.btn_pai);
        eButton = rootView.findViewById(R.id.btn_e);

        for (int i = 0; i < 10; i++) { // 为10个数字按钮设置点击事件监听器
            numberButtons[i].setOnClickListener(buttonClickListener);
        }
        // 为其他按钮设置点击事件处理器
        divButton.setOnClickListener(buttonClickListener);
        mulButton.setOnClickListener(buttonClickListener);
        subButton.setOnClickListener(buttonClickListener);
        addButton.setOnClickListener(buttonClickListener);
        equalButton.setOnClickListener(buttonClickListener);
        deleteLayout.setOnClickListener(buttonClickListener);
        dotButton.setOnClickListener(buttonClickListener);
        subButton.setOnClickListener(buttonClickListener);
        clearButton.setOnClickListener(buttonClickListener);
        sinButton.setOnClickListener(buttonClickListener);
        cosButton.setOnClickListener(buttonClickListener);
        tanButton.setOnClickListener(buttonClickListener);
        logButton.setOnClickListener(buttonClickListener);
        lnButton.setOnClickListener(buttonClickListener);
        sqrtButton.setOnClickListener(buttonClickListener);
        squareButton.setOnClickListener(buttonClickListener);
        factorialButton.setOnClickListener(buttonClickListener);
        leftParenButton.setOnClickListener(buttonClickListener);
        rightParenButton.setOnClickListener(buttonClickListener);
        drgButton.setOnClickListener(buttonClickListener);
        piButton.setOnClickListener(buttonClickListener);
        eButton.setOnClickListener(buttonClickListener);
        
        functionButton = rootView.findViewById(R.id.btn_function);
        sinLayout = rootView.findViewById(R.id.sin);
        cosLayout = rootView.findViewById(R.id.cos);
        tanLayout = rootView.findViewById(R.id.tan);
        
        
		// setSelection(1) requires the field to start with at least one character. The cursor
		// stays hidden until the field is tapped, and handleKey treats a hidden cursor like one at
		// the end, so keys append and are validated.
		equationInput.setSelection(1);
		equationInput.requestFocus();
		equationInput.setFocusable(true);
		equationInput.setFocusableInTouchMode(true);
		equationInput.setClickable(true);
		equationInput.setCursorVisible(false);
        // A tap counts toward a double tap and switches to editing at the cursor. inputNew false
        // means typed keys extend the text rather than replace it.
        equationInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				handleDoubleTap();
				editable = true;
            	inputAllowed = true;
            	inputNew = false;
            	
            	equationInput.setCursorVisible(true);
            }
        });
		// Keys come from the on-screen buttons, so the system keyboard is kept from opening on
		// focus.
		disableSoftInput();
		
        // Tapping the previous-equation line moves it back into the input without "=". For example
        // "12+3=" becomes "12+3" with the cursor at 4, ready to edit.
        final TextView equationView = rootView.findViewById(R.id.equation_TextVeiw1);
        equationView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleDoubleTap();
				String text = equationView.getText().toString();
		        if (!TextUtils.isEmpty(text)) {   
		        	String newtext = text.replaceAll("=", "");
					equationView.setText("");
					equationInput.setText(newtext);
					equationInput.setSelection(newtext.length());
					equationInput.setCursorVisible(true);
		        	editable = true;
	            	inputAllowed = true;
	            	inputNew = false;
		        }
			}
		});

    }
    
	/**
	 * 在当前光标处插入文本
	 *
	 * @param text 文本内容
	 */
	public void insertText(String text) {
		// A position of -1 (no selection) or one at the end appends; any inner position inserts
		// there. For example "12+3" with the cursor at 2 and key "5" gives "125+3".
		int index = getCursorPosition();
		if (index < 0 || index >= getEquationText().length()) {
			equationInput.append(text);
		} else {
			equationInput.getEditableText().insert(index, text);
		}
	}
	
	public int getCursorPosition(){
		return equationInput.getSelectionStart();
	}
	
	public String getEquationText(){
		return equationInput.getText().toString();
	}
	
	/**
	 * Removes the single character before position, so position must be at least 1.
	 */
	public void deleteCharAt(int position){
		equationInput.getText().delete(position -1, position );
	}
	/**
	 * Calls EditText.setShowSoftInputOnFocus(false) through reflection. If the lookup or call
	 * fails, the exception is printed and the keyboard behaves as by default.
	 */
	private void disableSoftInput() {
		try {
			Class <EditText> cls = EditText.class;
			Method method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
			method.setAccessible(true);
			method.invoke(equationResult, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    /**
     * Two calls less than 500 ms apart open the history popup and reload it from the table, then
     * lastTapTime returns to 0 so a third tap starts a new pair. For example, taps at 1000 ms and
     * 1300 ms open it, and a tap at 1700 ms is stored as a new first tap.
     */
    private void handleDoubleTap() {  //两次触摸
        long currentTime = System.currentTimeMillis();
        if (lastTapTime!=0 && currentTime-lastTapTime<500) {
        	historyList.clear(); //先清空列表数据
            if (!historyLoaded) {
                showHistoryPopup();
                historyLoaded = true;
            }
            try {
            	Cursor cursor = database.query("calculatorNew", null, null, null, null, null, null);
            	if (cursor!=null) {
            		while (cursor.moveToNext()) {
            			String equation = cursor.getString(cursor.getColumnIndex("equation"));
            			String result = cursor.getString(cursor.getColumnIndex("result"));
            			HistoryRecord historyRecord = new HistoryRecord(equation, result);
            			historyList.add(historyRecord);
            		}
            		cursor.close();
            	}
            } catch (Exception e) {
            	e.printStackTrace();
            }
            lastTapTime = 0;
        }
        else {
			lastTapTime = currentTime;
		}

    }
    
    /**
     * Shared by all keys. A √ right after a recorded √ is dropped once the vibration has fired.
     * The key string is the button text, so button labels must equal the strings handleKey tests,
     * such as "sin", "n!", "DRG", "C" and "=". The n! key is handled only while the display reads
     * exactly "0".
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        	if (vibrateMode%2!=0) {
        		vibrator.vibrate(50); 
			}

        	if (view.getId() == R.id.btn_sqrt && tokenCount > 0 && tokens[(tokenCount - 1)].equals("√")) {
				return;
			}
        	String keyString = null;

        	if (view.getId() == R.id.btn_del) {
        		keyString = "DEL";
			} else {
				Button button = (Button) view; // 获取点击的按钮
				keyString = button.getText().toString(); // 获取按钮上的文本内容
			}
			
        	// The key sound plays only when the copy label is not "copy" and a player already
        	// exists.
        	String label = copyButton.getText().toString();

        	if (!label.equals("copy") && soundPlayer != null) {
    			try {
    				soundPlayer.playKey(keyString);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
        	String displayText = equationResult.getText().toString();
        	if (!keyString.equals("n!") || displayText.equals("0")) {
        		handleKey(displayText, keyString); // 处理按键
        		
        		operationCount++;
        		
        		// The sound player is released after every 300 processed keys. On the next key,
        		// operationCount is 1 again, which triggers a fresh SoundPlayer on a background
        		// thread; the player it replaces is released.
        		if (operationCount==300) {
        			if (soundPlayer != null) {
        				soundPlayer.release();
        			}
        			operationCount = 0;
				}
        		
        		if (operationCount==1 && !label.equals("copy")) {
        			new Thread(){
        				public void run() {
							super.run();
							SoundPlayer previous = soundPlayer;
		        			soundPlayer = new SoundPlayer(getActivity());
		        			soundPlayer.init(getActivity());
		        			if (previous != null) {
		        				previous.release();
		        			}
						};
					}.start();
				}
			}
        }
    };
    
    /**
     * One slot per accepted key, so "sin" takes one slot, while result text re-read after "="
     * takes one slot per character. Writes stop at index 999.
     */
    String[] tokens = new String[1000]; // 该数组表示token序列
    int tokenCount = 0;   // tokenCount表示token序列的长度
    /**
     * Counts keys passed to handleKey and wraps to 0 at 300, which drives the sound player
     * rebuild.
     */
    int operationCount = 0; // 运算次数
    /**
     * appendInput sets prevChar to the next-to-last display character and prefix to the text
     * before the last two. Both are recomputed only when the display has more than one character;
     * otherwise the previous call's values remain.
     */
    private String prevChar;
    private String prefix;
    /**
     * Used only on "=" for text containing "E-": the exponent digits, and the length of whatever
     * follows them.
     */
    private String exponentDigits; 
    private int exponentLength;
    
	/**
	 * 定义事件响应程序。它将根据输入的键值进行不同的处理。
	 *
	 * @param equation 运行表达式
	 * @param key 操作按键
	 */
	private void handleKey(String equation, String key) {

        // 判断上一次运算是否完成
		if (editable == false && "0123456789.()sincostanlnlogn!+-×÷√^πeE".indexOf(key) != -1) { // 验证按键的有效性
			// After a result, an operator key re-reads the result text into tokens one character
			// per slot, so validation sees the result's last digit as the previous token. For
			// example "12" then "+" records "1" and "2", and then "+" follows. Other keys skip
			// this re-read. Display text failing isValidInput, such as an error message, is reset
			// to "0".
			if (isValidInput(equation)) { // 如果表达式有效，则根据操作符分割表达式
				if ("+-×÷√^)".indexOf(key) != -1) {
					for (int i = 0; i < equation.length(); i++) {
						if (tokenCount < 1000) {
							tokens[tokenCount] = String.valueOf(equation.charAt(i));
						}
						tokenCount++;
					}
					inputNew = false;
				}
			} else { // 若表达式无效，则重置界面和tokens
				equationResult.setText("0");
				equationInput.setSelection(1);
				inputNew = true;
				tokenCount = 0;
				inputAllowed = true;
			}
			editable = true;
		}

        // 检测可用性
        if (!equationInput.isCursorVisible() || getCursorPosition() == equationResult.getText().toString().length()){
            // Validation and token recording happen only when typing at the end or with the cursor
            // hidden. An insertion in the middle skips both, so tokens track the tail. With no
            // tokens, "#" stands for the start of the expression.
            if (tokenCount > 0 && tokenCount < 1001){
                validateNextToken(tokens[tokenCount -1], key);
            }else if(tokenCount == 0){
                validateNextToken("#", key);
            }
            // The membership test is a substring search of one long string. Multi-character keys
            // such as "sin", "log" and "n!" pass as well as single characters, while "DEL", "C",
            // "DRG" and "=" do not and are never recorded.
            if ("0123456789.()sincostanlnlogn!+-×÷√^πeE".indexOf(key) != -1) {  // 如果输入合法，处理输入信息
                if (inputAllowed && tokenCount < 1000) {
                    tokens[tokenCount] = key;
                    tokenCount++;
                }
            }
        }
        
        // 科学计算
        if ("0123456789.()sincostanlnlogn!+-×÷√^πeE".indexOf(key) != -1 && inputAllowed) {
			// The same substring test decides which keys are text to insert; the rest fall through
			// to the command branches below.
			appendInput(key);
        } else if (key.compareTo("DRG") == 0 && inputAllowed) {
            // This toggles between degrees and radians. degreeMode true is shown as degrees,
            // matching the use of /180*pi in Calculator.
            if (!degreeMode) {
                degreeMode = true;
                drgText.setText(R.string.degree_measure);
                showCopyToast();
                toastText.setText(R.string.already_angle);
                toast.show();
            } else {
                degreeMode = false;
                drgText.setText(R.string.radian_system);
                showCopyToast();
                toastText.setText(R.string.already_radian);
                toast.show();
            }
        } else if (key.compareTo("DEL") == 0 && editable == true) { // DEL键的处理逻辑
			// At the end of the text a trailing function name is removed as a unit. functionLength
			// gives 3 for sin, cos, tan or log and 2 for ln, so "12+log" becomes "12+", and text
			// that is only the name becomes "0" with inputNew set.
			if (getCursorPosition() == equationResult.getText().toString().length()) {
				if (functionLength(equation) == 3) {
					if (equation.length() > 3) {
						equationResult.setText(equation.substring(0, equation.length() - 3));
						equationInput.setSelection(equationResult.getText().toString().length());
					} else if (equation.length() == 3) {
						equationResult.setText("0");
						equationInput.setSelection(1);
						inputNew = true;
						tokenCount = 0;
					}
				} else if (functionLength(equation) == 2) {
					if (equation.length() > 2) {
						equationResult.setText(equation.substring(0, equation.length() - 2));
						equationInput.setSelection(equationResult.getText().toString().length());
					} else if (equation.length() == 2) {
						equationResult.setText("0");
						equationInput.setSelection(1);
						inputNew = true;
						tokenCount = 0;
					}
				} else if (functionLength(equation) == 1) {

					// Text with characters that isValidInput rejects is reset to "0" instead of
					// trimmed.
					if (isValidInput(equation)) {
						if (equation.length() > 1) {
							equationResult.setText(equation.substring(0, equation.length() - 1));
							equationInput.setSelection(equationResult.getText().toString().length());
						} else if (equation.length() == 1) {
							equationResult.setText("0");
							equationInput.setSelection(1);
							inputNew = true;
							tokenCount = 0;
						}
					} else {
						equationResult.setText("0");
						equationInput.setSelection(1);
						inputNew = true;
						tokenCount = 0;
					}
				}
				// A display left as just "-", or any DEL while editable is false, resets the
				// whole expression to "0".
				if (equationResult.getText().toString().compareTo("-") == 0 || editable == false) { // 重置表达式至初始状态
					equationResult.setText("0");
					equationInput.setSelection(1);
					inputNew = true;
					tokenCount = 0;
				}
				inputAllowed = true;

				// One token is removed however many characters went, matching the single slot a
				// function key takes.
				if (tokenCount > 0) { // 如果表达式不为空，则tokens序列的长度减1
					tokenCount--;
				}
			} else {

				// With the cursor inside the text, only the character before it is removed and
				// tokens stay untouched.
				int cursorIndex = getCursorPosition();
				if (cursorIndex > 0) {
					deleteCharAt(cursorIndex);
				}

			}
		} else if (key.compareTo("DEL") == 0 && editable == false) { // 运算完成后按下DEL键时
			// 光标在末尾时清空算式，否则删除光标前的字符
			// 设置inputNew为true，准备接收下一个表达式的输入
			if (getCursorPosition() == equationResult.getText().toString().length()) {
				equationResult.setText("0");
				equationInput.setSelection(1);
			} else if (getCursorPosition() != 0) {
				deleteCharAt(getCursorPosition());
			}
			inputNew = true;
			tokenCount = 0;
			inputAllowed = true;
		} else if (key.compareTo("C") == 0) {
			// 把tokens序列的所有元素都删除，也就是说清除输入的算式
			// 把显示的结果内容清空
			// 设置inputNew为true，准备接收下一个表达式的输入
			equationResult.setText("0");
			equationInput.setSelection(1);
			equationText.setText("");
			inputNew = true;
			tokenCount = 0;
			inputAllowed = true;
			editable = true;
		} else if (key.compareTo("MC") == 0) {
			// 当按下MC键时，把上方算式显示为0
			equationText.setText("0");
		} else if (key.compareTo("exit") == 0) { // 当按下Exit按钮的时候，关闭程序
			System.exit(0);
		} else if (key.compareTo("=") == 0) { // 按=运行

			// Runs only if the key check passed, every character is allowed and no result is
			// showing. The state flips to finished before evaluation, so later keys go through the
			// re-read path even if Calculator reports an error.
			if (inputAllowed && isValidInput(equation) && editable == true) { // 如果表达式有效
				tokenCount = 0; // 重置tokens序列的长度为0，准备接收下一个表达式的输入
				inputAllowed = false; // 设置不可输入状态
				editable = false; // 设置可编辑标识符为false
				expression = equation; // 保存当前输入的表达式

				try {
					// Result text like "1.2E-5" would otherwise split at its "-", so the E-number
					// is expanded to plain digits with BigDecimal and the rest is reattached. For
					// "1.2E-5+3": after "E-" comes "5+3", whose operators become "#", giving
					// exponentDigits "5" and exponentLength 2. "1.2E-5" becomes "0.000012" and
					// "+3" is appended, giving "0.000012+3". On a parse failure the text stays as
					// it was.
					if (equation.indexOf("E-") != -1) {
						String afterExponent = equation.substring(equation.indexOf("E-") + 2, equation.length()).replaceAll("-", "#").replaceAll("\\+", "#").replaceAll("×", "#").replaceAll("÷", "#");
						Matcher m = Pattern.compile("#").matcher(afterExponent); // 查找第一个"#"号
						if (m.find()) {
							exponentDigits = afterExponent.substring(0, m.start()); //获取第一个"#"号前的内容
							exponentLength = afterExponent.length() - m.start();
						} else { // 指数在算式末尾
							exponentDigits = afterExponent;
							exponentLength = 0;
						}
						String newEquation = equation.substring(0, equation.indexOf("E-") + 2) + exponentDigits;
						equation = new BigDecimal(newEquation).toPlainString() + equation.substring(equation.length() - exponentLength, equation.length());
						equation = equation.replaceAll("0.0E", "");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Function names become the single letters Calculator treats as delimiters and
				// operators, with arc forms first so "arcsin" is not split by the plain "sin"
				// rule. π and e become decimal literals. "×-" and "÷-" become "×(-1×)" and
				// "÷(-1×)". A × is inserted where a number meets π, e, a function, "√", "!" or
				// "(", and between ")(". Each "!" gains a following "(". For example "3(4+1)"
				// becomes "3×(4+1)".
				String cleaned= equation.replaceAll("arcsin","s").replaceAll("arccos","c").replaceAll("arctan","t")
						.replaceAll("sin","s").replaceAll("cos","c").replaceAll("tan","t").replaceAll("log","g").replaceAll("ln","l")
						.replaceAll("π","3.14159265").replaceAll("e","2.718281828459045").replaceAll("\\.\\.",".").replaceAll("×-","×(-1×)").replaceAll("÷-","÷(-1×)")
						.replaceAll("(([0-9])+)(3.14159265)","$1×$3").replaceAll("(3.14159265)(([0-9]))","$1×$3")
						.replaceAll("(([0-9])+)(2.718281828459045)","$1×$3").replaceAll("(2.718281828459045)(([0-9]))","$1×$3")
						.replaceAll("(([0-9])+)(s|c|t|l|g|√|!)","$1×$3").replaceAll("(([0-9])+)(\\()","$1×$3").replaceAll("\\)\\(",")×(").replaceAll("!","!(");

				String firstChar = String.valueOf(cleaned.charAt(0));

				// A leading +, × or ÷ is dropped, and so is a trailing "-" on text longer than one
				// character, so "×5-" is evaluated as "5".
				if (firstChar.equals("+") || firstChar.equals("×") || firstChar.equals("÷")) {
					cleaned = cleaned.substring(1, cleaned.length());
				}

				if (cleaned.length() > 1) {
					String lastChar = cleaned.substring(cleaned.length() - 1, cleaned.length());

					if (lastChar.equals("-")) {
						cleaned = cleaned.substring(0, cleaned.length() - 1);
					}
				}

				inputNew = true;

				// Each remaining "-" becomes "-1×", so a minus applies to the literal 1 and
				// multiplies what follows. "5-3" is "5-1×3", and a leading "-3" is "-1×3", where
				// Calculator reads the leading sign into -1. Text that is just "-" becomes "0".
				if (cleaned.length() == 1 && cleaned.equals("-")) {
					normalizedExpression = cleaned.replace("-", "0");
				} else {
					normalizedExpression = cleaned.replaceAll("-", "-1×");
				}

				// A dangling "×-" or "÷-" at the end has become "×(-1×1×)" or "÷(-1×1×)" by now.
				// That 8-character tail is replaced with "×1", so "3×-" evaluates as "3×1".
				if (normalizedExpression.length() > 8) {
					String tail = normalizedExpression.substring(normalizedExpression.length() - 8, normalizedExpression.length());

					if (tail.equals("×(-1×1×)")||tail.equals("÷(-1×1×)")) {
						tail = tail.replace(tail, "×1");
					}
					normalizedExpression = normalizedExpression.substring(0, normalizedExpression.length() - 8) + tail;
				}


				// A new Calculator is made for each evaluation, and it writes its result or error
				// straight into the display.
				Calculator cal = new Calculator(); // 创建计算器对象
				cal.calculate(normalizedExpression); // 计算后结果
			}
		}

        inputAllowed = true;
    }

    /**
     * @param input 判断是什么输入
     */
    private void appendInput(String input) {
    	
    	// Function keys gain an opening parenthesis and "n!" becomes "!", so "sin" is shown as
    	// "sin(".
    	input = input.replaceAll("sin", "sin(").replaceAll("cos", "cos(").replaceAll("tan", "tan(")
				.replaceAll("ln", "ln(").replaceAll("log", "log(")
				.replaceAll("n!", "!");
    	
    	
        // 处理输入的操作
        if (inputNew) {
        	// In new-input mode with the cursor at the end, the key replaces the whole display:
        	// typing "5" after a result shows "5", and "." shows "0.". With the cursor inside, the
        	// text is inserted there and the page leaves new-input mode with an empty token
        	// sequence.
        	if (getCursorPosition() == equationResult.getText().toString().length()) {
            	 equationResult.setText(input);
                 if (input.equals("."))
                 {
                     equationResult.setText("0.");
                     equationInput.setSelection(2);    
                 }
                 else {
 					equationInput.setSelection(equationResult.getText().toString().length());
 				}
			} else {
				insertText(input);
	    		inputNew = false;
	    		tokenCount = 0;
	            inputAllowed = true;
	    		editable = true;
			}
            
        } else {
            // A display that is just "0", "+", "×" or "÷" with the cursor after it is replaced
            // rather than extended, so "0" then "7" shows "7", not "07".
            if (equationResult.getText().toString().equals("0")||
            		equationResult.getText().toString().equals("+")||
            		equationResult.getText().toString().equals("×")||
            		equationResult.getText().toString().equals("÷")) {
            	if (getCursorPosition() == 1) {
					inputNew = true;
                	equationResult.setText(input);
                    if (String.valueOf(equationResult.getText().toString().charAt(0)).equals("."))
                    {
                        equationResult.setText("0.");
                        equationInput.setSelection(2);    
                    }
                    else {
                    	equationInput.setSelection(equationResult.getText().toString().length());
					}
				} else {
					insertText(input);
				}
			}else {
				if (getCursorPosition() == equationResult.getText().toString().length()) {
					// After appending, invalid operator pairs are collapsed so the operator typed
					// last wins; for example "5×-×" becomes "5×".
					equationResult.append(input);

		    		if (equationResult.getText().toString().indexOf("×-×")!=-1) {
		    			String expressionString = equationResult.getText().toString();
		    			expressionString = expressionString.replaceAll("×-×", "×");
		    			equationResult.setText(expressionString);
		    		}

		    		if (equationResult.getText().toString().indexOf("÷-×")!=-1) {
		    			String expressionString = equationResult.getText().toString();
		    			expressionString = expressionString.replaceAll("÷-×", "×");
		    			equationResult.setText(expressionString);
		    		}

		    		if (equationResult.getText().toString().indexOf("×-÷")!=-1) {
		    			String expressionString = equationResult.getText().toString();
		    			expressionString = expressionString.replaceAll("×-÷", "÷");
		    			equationResult.setText(expressionString);
		    		}

		    		if (equationResult.getText().toString().indexOf("÷-÷")!=-1) {
		    			String expressionString = equationResult.getText().toString();
		    			expressionString = expressionString.replaceAll("÷-÷", "÷");
		    			equationResult.setText(expressionString);
		    		}

		    		// The checks below all start from this one captured string, so a later setText
		    		// overrides an earlier one. "5+×" becomes "5×". "5×-+" first becomes "5×+" and
		    		// then "5+" through the lastPair rule.
		    		String expressionString = equationResult.getText().toString();
		    		String lastChar = expressionString.substring(expressionString.length()-1, expressionString.length());
		    		if (expressionString.length()>1) {
		    			prevChar = expressionString.substring(expressionString.length()-2, expressionString.length()-1);
		    			prefix = expressionString.substring(0, expressionString.length()-2);
			    	}

		    		if ((lastChar.equals("×")&&prevChar.equals("-"))||(lastChar.equals("÷")&&prevChar.equals("-"))) {
		    			equationResult.setText(prefix+prevChar+lastChar);
		    		}else if (((lastChar.equals("+")||lastChar.equals("-")||lastChar.equals("÷")||lastChar.equals("×"))&&(prevChar.equals("+")||prevChar.equals("-")))) {
		    			equationResult.setText(prefix+expressionString.substring(expressionString.length()-1, expressionString.length()));
		    		}

		    		if (expressionString.length()>3) {
		    			String lastPair = expressionString.substring(expressionString.length()-3, expressionString.length()-1);
		    			String beforePair = expressionString.substring(0, expressionString.length()-3);

			    		if (lastPair.equals("×-")&&(lastChar.equals("+")||lastChar.equals("÷"))) {
			    			lastPair = lastPair.replace("×-", lastChar);
			    			equationResult.setText(beforePair+lastPair);
			    		}

			    		if (lastPair.equals("÷-")&&(lastChar.equals("+")||lastChar.equals("×")||lastChar.equals("÷"))) {
			    			lastPair = lastPair.replace("÷-", lastChar);
			    			equationResult.setText(beforePair+lastPair);
			    		}
					}


		    		if (prevChar.equals("×")&&(lastChar.equals("×")||lastChar.equals("÷")||lastChar.equals("+"))) {
		    			equationResult.setText(prefix+lastChar);
		    		}

		    		if (prevChar.equals("÷")&&(lastChar.equals("×")||lastChar.equals("÷")||lastChar.equals("+"))) {
		    			equationResult.setText(prefix+lastChar);
		    		}

		    		if (prevChar.equals("-")&&lastChar.equals("×")) {
		    			equationResult.setText(prefix+lastChar);
		    		}

		    		if (prevChar.equals("÷")&&lastChar.equals("×")) {
		    			equationResult.setText(prefix+lastChar);
		    		}

		    		if (prevChar.equals("-")&&lastChar.equals("÷")) {
		    			equationResult.setText(prefix+lastChar);
		    		}

		    		// The cursor is put back at the end after the rewrites.
		    		equationInput.setSelection(equationResult.getText().toString().length());
				} else {
					insertText(input);
				}
            	
			}
        }

        // Any append leaves new-input mode.
        inputNew = false;
    }

    /**
     * @param evaluation 验证表达式
     */
    private boolean isValidInput(String evaluation) {
        // Only a per-character whitelist: order, brackets and names are not checked, and an empty
        // string passes. The literal error message from showError has characters outside the set,
        // which is how handleKey and DEL recognise a display that is not an expression.
        int i = 0;

        // 遍历表达式中的每个字符
        while (i < evaluation.length()) {
            char c = evaluation.charAt(i);

            // 如果字符是0到9的数字、.、-、+、×、÷、√、^、s、i、n、c、o、t、a、l、g、(、)、!、p、π、e或E，则继续验证
            if (c == '0' || c == '1' || c == '2' || c == '3' || c == '4' ||
                    c == '5' || c == '6' || c == '7' || c == '8' || c == '9' ||
                    c == '.' || c == '-' || c == '+' || c == '×' || c == '÷' ||
                    c == '√' || c == '^' || c == 's' || c == 'i' || c == 'n' ||
                    c == 'c' || c == 'o' || c == 't' || c == 'a' || c == 'l' || c == 'g' ||
                    c == '(' || c == ')' || c == '!' || c == 'p' || c == 'π' || c == 'e' || c == 'E') {
                i++;
            } else {
                // 如果字符不是允许的字符，则返回false
                return false;
            }
        }

        // 如果整个字符串都通过了验证，则返回true
        return i == evaluation.length();
    }

    // 返回表达式末尾函数名的长度：sin、cos、tan、log为3，ln为2，其余为1
    private int functionLength(String evaluation) {
        // Reads only the last two or three characters: "12log" gives 3, "2ln" gives 2, and "sin("
        // gives 1 because the final "(" matches no name.
        if ((evaluation.charAt(evaluation.length() - 1) == 'n' &&
                evaluation.charAt(evaluation.length() - 2) == 'i' &&
                evaluation.charAt(evaluation.length() - 3) == 's') ||
                (evaluation.charAt(evaluation.length() - 1) == 's' &&
                        evaluation.charAt(evaluation.length() - 2) == 'o' &&
                        evaluation.charAt(evaluation.length() - 3) == 'c') ||
                (evaluation.charAt(evaluation.length() - 1) == 'n' &&
                        evaluation.charAt(evaluation.length() - 2) == 'a' &&
                        evaluation.charAt(evaluation.length() - 3) == 't') ||
                (evaluation.charAt(evaluation.length() - 1) == 'g' &&
                        evaluation.charAt(evaluation.length() - 2) == 'o' &&
                        evaluation.charAt(evaluation.length() - 3) == 'l')) {
            return 3;
        } else if (evaluation.charAt(evaluation.length() - 1) == 'n' &&
                evaluation.charAt(evaluation.length() - 2) == 'l') {
            return 2;
        } else {
            return 1;
        }
    }
    

    /**
     * 根据前一个token与当前按键判断输入是否合法，不合法时禁止输入
     *
     * @param previous 前一个token，表达式为空时为"#"
     * @param next 当前按键
     */
    private void validateNextToken(String previous, String next)
    {
        final int START = 0;
        final int LEFT_PAREN = 1;
        final int RIGHT_PAREN = 2;
        final int DOT = 3;
        final int DIGIT = 4;
        final int OP1 = 5; // + - × ÷
        final int OP2 = 6; // power
        final int OP3 = 7; // functions
        final int PI = 8;
        final int E = 9;

        // Non-zero marks the key as rejected. The values only distinguish cases, and nothing reads
        // them except the final check.
        int errorCode = 0; // 非0表示输入不合法

        int prevType = START;
        int nextType = START;

        // At the start only ")" and "^" are refused; every other key is allowed.
        if (previous.compareTo("#") == 0) { // 表达式的首个输入
            if (next.compareTo(")") == 0 ||
                    next.compareTo("^") == 0) {
                errorCode = -1;
            }
        } else {
            if (previous.compareTo("(") == 0) {
                prevType = LEFT_PAREN;
            } else if (previous.compareTo(")") == 0) {
                prevType = RIGHT_PAREN;
            } else if (previous.compareTo(".") == 0) {
                prevType = DOT;
            } else if ("0123456789".indexOf(previous) != -1) {
                prevType = DIGIT;
            } else if ("+-×÷".indexOf(previous) != -1) {
                prevType = OP1;
            } else if ("^".indexOf(previous) != -1) {
                prevType = OP2;
            } else if ("sincostanlogln√n!".indexOf(previous) != -1) {
                // Function tokens are matched by substring search too. A token matching no class,
                // such as an "E" re-read from a result, stays START and restricts nothing.
                prevType = OP3;
            } else if ("π".indexOf(previous) == 0) {
                prevType = PI;
            } else if ("e".indexOf(previous) == 0) {
                prevType = E;
            }


            if (next.compareTo("(") == 0) {
                nextType = LEFT_PAREN;
            } else if (next.compareTo(")") == 0) {
                nextType = RIGHT_PAREN;
            } else if (next.compareTo(".") == 0) {
                nextType = DOT;
            } else if ("0123456789".indexOf(next) != -1) {
                nextType = DIGIT;
            } else if ("+-×÷".indexOf(next) != -1) {
                nextType = OP1;
            } else if ("^".indexOf(next) != -1) {
                nextType = OP2;
            } else if ("sincostanlogln√n!".indexOf(next) != -1) {
                nextType = OP3;
            } else if (next.compareTo("π") == 0) {
                nextType = PI;
            } else if (next.compareTo("e") == 0) {
                nextType = E;
            }


            switch (prevType) {
                // After "(" a closing bracket, "^" or an operator other than "-" is refused, so
                // "(-" remains possible.
                case LEFT_PAREN: {
                    if (nextType == RIGHT_PAREN // ()
                            || (nextType == OP1 && (next.compareTo("-") != 0)) // +×÷
                            || nextType == OP2) // ^
                    {
                        errorCode = 1;
                    }
                }
                break;
                // After ")" a digit, "." or a function is refused, as in ")5", ")." and ")sin".
                case RIGHT_PAREN: {
                    if (nextType == DOT
                            || nextType == DIGIT
                            || nextType == OP3)
                    {
                        errorCode = 2;
                    }
                }
                break;
                // After "." a bracket or function gives code 3, and another ".", π or e gives 8.
                case DOT: {
                    if (nextType == LEFT_PAREN
                            || nextType == OP3) {
                        errorCode = 3;
                    }

                    if (nextType == DOT
                            || nextType == PI
                            || nextType == E) {
                        errorCode = 8;
                    }
                }
                break;
                // A digit may be followed by π, with × inserted at "=", but not by e, so "2π" is
                // accepted and "2e" refused.
                case DIGIT: {
                    if (nextType == E) {
                        errorCode = 4;
                    }
                }
                break;
                // After +, -, × or ÷ a ")" or "^" is refused; another operator is allowed and
                // appendInput tidies the pair.
                case OP1: {
                    if (nextType == RIGHT_PAREN
                            || nextType == OP2) {
                        errorCode = 5;
                    }
                }
                break;
                // After "^" only a number, "(", ".", π or e may follow.
                case OP2: {
                    if (nextType == RIGHT_PAREN
                            || nextType == OP1
                            || nextType == OP2
                            || nextType == OP3)
                    {
                        errorCode = 6;
                    }
                }
                break;
                // After a function or √, a ")", "^" or any of + - × ÷ is refused, so "sin-" is
                // refused while "sin(" is accepted.
                case OP3: {
                    if (nextType == RIGHT_PAREN
                            || nextType == OP1
                            || nextType == OP2)
                    {
                        errorCode = 7;
                    }
                }
                break;
                // π cannot be followed by "(" or a function (code 3), or by π or "." (code 8).
                case PI: {
                    if (nextType == LEFT_PAREN
                            || nextType == OP3)
                    {
                        errorCode = 3;
                    }

                    if (nextType == PI
                            || nextType == DOT) {
                        errorCode = 8;
                    }
                }
                break;
                // e cannot be followed by "(", a function or a digit (code 3), nor by e or "."
                // (code 8).
                case E: {
                    if (nextType == LEFT_PAREN
                            || nextType == OP3
                            || nextType == DIGIT)
                    {
                        errorCode = 3;
                    }

                    if (nextType == E
                            || nextType == DOT) {
                        errorCode = 8;
                    }
                }
                break;
            }
        }

        /*
         * 一个数字中只能有一个小数点
         */
        if (errorCode == 0 && next.compareTo(".") == 0) {  // "." operation

            // Counts "." among the current number's tokens, because the count restarts at every
            // operator, function or bracket. Tokens "1", ".", "5", "+", "2" then "." give 0, so
            // the dot is allowed; "1", ".", "5" then "." give 1, so it is refused.
            int periodCount = 0;

            for (int i = 0; i < tokenCount; i++) {
                if (tokens[i].compareTo(".") == 0) {
                    periodCount++;
                }

                if (tokens[i].compareTo("sin") == 0 ||
                        tokens[i].compareTo("cos") == 0 ||
                        tokens[i].compareTo("tan") == 0 ||
                        tokens[i].compareTo("log") == 0 ||
                        tokens[i].compareTo("ln") == 0 ||
                        tokens[i].compareTo("n!") == 0 ||
                        tokens[i].compareTo("√") == 0 ||
                        tokens[i].compareTo("^") == 0 ||
                        tokens[i].compareTo("÷") == 0 ||
                        tokens[i].compareTo("×") == 0 ||
                        tokens[i].compareTo("-") == 0 ||
                        tokens[i].compareTo("+") == 0 ||
                        tokens[i].compareTo("(") == 0 ||
                        tokens[i].compareTo(")") == 0) {
                    periodCount = 0;
                }
            }

            if (periodCount + 1 > 1) {
                errorCode = 8;
            }
        }

        if (errorCode == 0 && next.compareTo("π") == 0) { // "π" operation

        }

        if (errorCode == 0 && next.compareTo("e") == 0) { // "e" operation

        }

        // An "=" straight after √, "^", a function or "(" is refused. handleKey's "=" branch needs
        // inputAllowed, so "12+sin" then "=" does nothing.
        if (errorCode == 0 && next.compareTo("=") == 0) { // "=" operation
            int parenCount = 0;

            for (int i = 0; i < tokenCount; i++) {
                if (tokens[i].compareTo("(") == 0) {
                    parenCount++;
                }

                if (tokens[i].compareTo(")") == 0) {
                    parenCount--;
                }
            }

            if ("√^sincostanloglnn!(".indexOf(previous) != -1) {
                errorCode = 6;
            }

        }
        if (next.compareTo("MC") == 0) {

        }

        if (next.compareTo("C") == 0) {

        }

        if (next.compareTo("DRG") == 0) {

        }

        if (next.compareTo("Bksp") == 0) {

        }

        if (next.compareTo("sin") == 0) {

        }

        if (next.compareTo("cos") == 0) {

        }

        if (next.compareTo("tan") == 0) {

        }

        if (next.compareTo("log") == 0) {

        }

        if (next.compareTo("ln") == 0) {

        }

        if (next.compareTo("n!") == 0) {

        }

        if (next.compareTo("√") == 0) {

        }

        if (next.compareTo("^") == 0) {

        }

        // The only effect of a rejection; handleKey sets inputAllowed back to true when it
        // returns.
        if (errorCode != 0) {
            inputAllowed = false;
        }
    }

    /**
     * Builds a full-screen popup below the activity's R.id.adjust view that lists historyList
     * through a HistoryAdapter; every way of closing it resets historyLoaded.
     */
    private void showHistoryPopup() {  // 显示历史记录弹窗

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        
        if (layoutMode==0) {
            view = layoutInflater.inflate(R.layout.popwindowlayout, null);
        } else {
        	view = layoutInflater.inflate(R.layout.popwindowlayout_brief, null);
        }
        
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(getActivity().findViewById(R.id.adjust));
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        Button popBack = view.findViewById(R.id.bt_Back);
        popBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                historyLoaded = false;
            }
        });
        
        // Kept final because the clear button's listener also calls notifyDataSetChanged on it.
        final HistoryAdapter adapter = new HistoryAdapter(getContext(), historyList, layoutMode); //创建适配器对象
        ListView listView = view.findViewById(R.id.listView);
        listView.setAdapter(adapter); // 适配数据
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
             @Override
             public void onItemClick(AdapterView<?> parent, View v,
                                                     int position, long row) {
            	 // Choosing a row starts from a blank display and sends each character of the
            	 // stored equation, without "=", through handleKey to rebuild tokens and flags. It
            	 // then shows the equation text itself, overwriting whatever the replay put in the
            	 // display.
            	 String storedEquation=historyList.get(position).getEquation();
            	 equationResult.setText("0");
            	 equationText.setText("");
            	 String plainEquation = storedEquation.replace("=", "");
            	 inputNew = false;
            	 inputAllowed = true;
                 editable = true;

 				 for (int i = 0; i < plainEquation.length(); i++) {
 					String key = String.valueOf(plainEquation.charAt(i));
 					handleKey(plainEquation, key);
 				 }

            	 equationResult.setText(plainEquation);
                 equationInput.setSelection(plainEquation.length());
                 popupWindow.dismiss();
                 historyLoaded = false;
             }
        });
        Button cleanRecord = view.findViewById(R.id.bt_Empty);
        cleanRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Clears the table and resets its AUTOINCREMENT counter in sqlite_sequence, so
                 // the next saved row gets _id 1 again.
                 database.execSQL("DELETE FROM calculatorNew");
                 database.execSQL("update sqlite_sequence set seq=0 where name='calculatorNew'");
                 historyList.clear(); //清空列表数据
                 adapter.notifyDataSetChanged();
                 popupWindow.dismiss();
                 historyLoaded = false;
            }
        });
        RelativeLayout layout = view.findViewById(R.id.relativeLayout_record);
        layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				historyLoaded = false;
			}
		});
        
        // The popup's header shows copies of the current equation and result texts as they were
        // when it opened.
        TextView popupEquation = view.findViewById(R.id.equation_TextVeiw1);
        TextView popupResult = view.findViewById(R.id.equation_TextVeiw2);
        popupEquation.setText(equationText.getText().toString());
        popupResult.setText(equationResult.getText().toString());
        
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				historyLoaded = false;
			}
		});
    }
    
    /**
     * Outside English default locales, the menu anchor opens a 120 dp wide popup of four
     * shortcuts, each starting an activity with a custom transition. With English the anchor is
     * hidden and nothing is wired.
     */
    private void setupMenuPopup() {
    	if (!(Locale.getDefault().getLanguage().equals("en"))) {
			View popupAnchor = rootView.findViewById(R.id.popup_window);
	        
			final View menuPopupView = getLayoutInflater().inflate(R.layout.menu_popwindow, null);
	        final PopupWindow menuPopup = new PopupWindow(menuPopupView,
	                (int) (120 * getResources().getDisplayMetrics().density),
	                ViewGroup.LayoutParams.WRAP_CONTENT,
	                true);
	        
	        menuPopup.setContentView(menuPopupView);
	        menuPopup.setFocusable(true);
	        menuPopup.setOutsideTouchable(true);
	        
	        menuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	        
	        final View houseView = menuPopupView.findViewById(R.id.house_select);
	        final View individualView = menuPopupView.findViewById(R.id.individual_select);
	        final View exchangeView = menuPopupView.findViewById(R.id.exchange_select);
	        final View carView = menuPopupView.findViewById(R.id.car_select);
	        houseView.setSelected(true);
	        individualView.setSelected(true);
	        exchangeView.setSelected(true);
	        carView.setSelected(true);
	        houseView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(getActivity(),HouseLoanActivity.class));
					getActivity().overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
					StatService.onEvent(getContext(), "点击房贷计算器", "点击房贷计算器");
                    
					menuPopup.dismiss();
				}
			});
	        individualView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(getActivity(),IndividualIncomeTaxActivity.class));
					getActivity().overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
					StatService.onEvent(getContext(), "点击个税转换器", "点击个税转换器");
					
					menuPopup.dismiss();
				}
			});
	        exchangeView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(getActivity(),TaxExchangeActivity.class));
					getActivity().overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
					StatService.onEvent(getContext(), "点击汇率转换器", "点击汇率转换器");
					
					menuPopup.dismiss();
				}
			});
	        carView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(getActivity(),CarLoanActivity.class));
					getActivity().overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
					StatService.onEvent(getContext(), "点击购车计算器", "点击购车计算器");

					menuPopup.dismiss();
				}
			});
	        popupAnchor.setOnClickListener(new View.OnClickListener() {
	        	
				@Override
				public void onClick(View v) {
					if (!menuPopup.isShowing()) {
						// Right-aligns the popup under the status bar: x is the screen width less
						// 120 dp and y is the status bar height plus 43 dp. At density 3 on a 1080
						// px wide screen with a 72 px status bar, this gives x = 720 and y = 201.
						menuPopup.showAtLocation((View) getActivity().findViewById(android.R.id.content), Gravity.TOP, 
								getResources().getDisplayMetrics().widthPixels-Math.round(120*getResources().getDisplayMetrics().density),
								getStatusBarHeight(getContext())+Math.round(43*getResources().getDisplayMetrics().density));
						
						StatService.onEvent(getContext(), "点击菜单栏", "点击菜单栏");
					}
				}
			});
		} else {
			rootView.findViewById(R.id.popup_window).setVisibility(View.INVISIBLE);
		}
    }    

    /**
     * Looks up the framework's status_bar_height dimension by name and returns its pixel size, or
     * 0 when the resource is not found.
     */
    private static int getStatusBarHeight(Context ctx) {
        int result = 0;
        int resourceId = ctx.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = ctx.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }
    
    /**
     * Lives as long as the view: registered in onActivityCreated and unregistered in
     * onDestroyView.
     */
    class VoiceReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
    		// On a "voice_action" broadcast, the sound player is rebuilt on a background thread and
    		// the old one released.
    		if ("voice_action".equals(intent.getAction())) {
    			new Thread(){
    				public void run() {
    					super.run();
    					SoundPlayer previous = soundPlayer;
    					soundPlayer = new SoundPlayer(getActivity()); 
    					soundPlayer.init(getActivity());
    					if (previous != null) {
    						previous.release();
    					}
    				};
    			}.start();
			}
		}
	}

    /**
     * 该类表示一个基础的计算器，用于进行数学表达式计算
     */
    public class Calculator {
        /**
         * Each stack holds up to 500 entries per call. An expression needing more throws
         * ArrayIndexOutOfBoundsException, which the outer catch turns into showError(0).
         */
        final int capacity = 500; // 数字栈与运算符栈的容量

        public Calculator() {
        }

        /**
         * Evaluates with two parallel stacks: numbers[] holds operands, operators[]/priority[] hold
         * pending operators. An operator pops every stacked operator whose priority is at least
         * its own before pushing itself, so equal priorities evaluate left to right. Any exception
         * ends in showError(0).
         */
        @SuppressLint("ResourceType")
		public void calculate(String input) {
            // Each "(" adds 4 and each ")" removes 4, so inside one bracket level even "+"
            // (priority 5) outranks every outer operator (at most 4). Tracing "3×(4+1)-1×2": × is
            // pushed at 2 and + at 5, then "-" (1) pops + giving 5 and × giving 15, and the final
            // × and - give 15-2 = 13.
            int bracketPriority = 0; // 括号带来的优先级增量
            int top = 0; // 运算符栈的长度
            try {
                int numCount = 0; // 数字栈的长度
                // Sign for the next number: it becomes -1 only for a leading '-' or a '-' right
                // after '(', and resets to 1 once a number is pushed. While sign is -1, that '-' is
                // not pushed as an operator.
                int sign = 1; // 下一个数字的符号，-1表示负数
                int newPriority = 0;

				// 定义优先级
				int[] priority = new int[capacity];
				double[] numbers = new double[capacity];
				char[] operators = new char[capacity];
				// 初始化字符分割器
				StringTokenizer scanner = new StringTokenizer(input, "+-×÷()sctgl!√^");

				int length = input.length();

				// 处理表达式
				for (int index = 0; index < length; index++) { // 遍历表达式中的每个字符
					
					char ch = input.charAt(index);
					
	                if (index == 0) { //如果是表达式的第一位
						if (ch == '-') { //如果第一位是负号
	                		sign = -1; //表示这个数字是负数
	                	}
					}else {
						if (input.charAt(index - 1) == '(' && ch == '-') { //左括号后紧跟负号
	                		sign = -1;
	                	}
					}
	                
					if ((ch <= '9' && ch >= '0') || ch == '.' || ch == 'E' )  { //如果当前字符是0-9的数字，或者是.号，或者是E
						// The tokenizer's delimiters are exactly the operator characters, so
						// nextToken yields the number runs in order and must be called once per
						// number found here. "E" is not a delimiter, so "1.5E12" stays one token.
						String numberText = scanner.nextToken();
						char scanned = ch;
		                
		                // 跳过整个数字
		                while (!(index >= length)&&(scanned <= '9' && scanned >= '0' || scanned == '.' || scanned == 'E')) {
		                    scanned = input.charAt(index);
		                    index++;
		                }
		                // The loop above leaves index one character past the number, so index-2
		                // puts it on the number's last character and the for loop's increment
		                // lands on the next operator. In "12+3" the number at 0 ends with index 3,
		                // which is set back to 1, and the loop continues at "+". At the end of
		                // input, index-- does the same job.
		                if (index>=length) { //避免出现数组越界的情况
		                    index--;
		                }else {
							index = index-2;
						}
					    // 将数字字符串转换为double类型，并压入堆栈
					    if (numberText.compareTo(".") == 0) { //如果numberText字符串为.点号
					    	// A token of just "." counts as 0.
					    	numbers[numCount] = 0;
					    	numCount++;
						}else {
							numbers[numCount] = (Double.parseDouble(numberText)) * sign;
							sign = 1;
							numCount++;
						}
					}
			
					// 处理运算符
					if (ch == '(') // 保存括号中的优先级信息
						bracketPriority += 4;
					if (ch == ')') // 恢复括号中的优先级信息
						bracketPriority -= 4;
					// 判断当前字符是否为运算符，并设置其优先级
					if ((ch == '-' && sign == 1) || ch == '+'
							|| ch == '×' || ch == '÷' || ch == 's' || ch == 'c' || ch == 't' || ch == 'g' || ch == 'l' || ch == '!' || ch == '√' || ch == '^') { // 如果字符是运算符
						// A "-" while sign is -1 is the unary minus just read into the number, not
						// an operator. Priorities before the bracket offset are: + and - 1, × and
						// ÷ 2, functions and ! 3, ^ and √ 4.
						switch (ch) { // 根据运算符设置其优先级
						case 's':
						case 'c':
						case 't':
						case 'g':
						case 'l':
						case '!':// 如果是三角函数、对数函数或者阶乘函数
							newPriority = bracketPriority + 3; // 设置优先级为bracketPriority加3
							break;
						case '^': // 如果是幂运算符
							newPriority = bracketPriority + 4; // 设置优先级为bracketPriority加4
							break;
						case '√': // 如果是开方运算符
							newPriority = bracketPriority + 4; // 设置优先级为bracketPriority加4
							break;
						case '×':
						case '÷':
							newPriority = bracketPriority + 2; // 设置优先级为bracketPriority加2
							break;
						case '+':
						case '-':
							newPriority = bracketPriority + 1; // 设置优先级为bracketPriority加1
							break;
						default:
							break;
						}
						// 如果栈顶运算符的优先级不低于当前运算符
						if (top != 0 && priority[top - 1] >= newPriority) {
							// Every stacked operator of equal or higher priority is applied first,
							// which makes ^ left-associative: "2^3^2" gives (2^3)^2 = 64.
							while (top > 0 && priority[top - 1] >= newPriority) {// 弹出优先级高于或等于当前运算符的运算符
								switch (operators[--top]) {// 进行相应的运算操作
								// Unary operators rewrite the top value and add one to numCount,
								// cancelling the numCount-- after the switch, so they keep the
								// stack size. Binary operators fold the top two values into one
								// and shrink the stack by one.
								case 's':// 计算sin值
									// degreeMode true means degrees. The degree
									// value is converted with /180*pi before sin, and asin results
									// are scaled back by 180/pi.
									if (degreeMode) { // 角度制
										// The function toggle decides between sin and asin; the
										// same split holds for cos and tan below.
										if (settings.isFunctionEnabled()) {
											numbers[numCount - 1] = Math.sin((numbers[numCount - 1] / 180) * pi);
										}else {
											numbers[numCount - 1] = Math.asin(numbers[numCount - 1]) * 180 / pi;
										}
									}else { // 弧度制
										if (settings.isFunctionEnabled()) {
											numbers[numCount - 1] = Math.sin(numbers[numCount - 1]);
										}else {
											numbers[numCount - 1] = Math.asin(numbers[numCount - 1]);
										}
									}
									numCount++;
									break;
								case 'c':// 计算cos值
									if (degreeMode) { // 角度制
										if (settings.isFunctionEnabled()) {
											numbers[numCount - 1] = Math.cos((numbers[numCount - 1] / 180) * pi);
										}else {
											numbers[numCount - 1] = Math.acos(numbers[numCount - 1]) * 180 / pi;
										}
									}else { // 弧度制
										if (settings.isFunctionEnabled()) {
											numbers[numCount - 1] = Math.cos(numbers[numCount - 1]);
										}else {
											numbers[numCount - 1] = Math.acos(numbers[numCount - 1]);
										}
									}
									numCount++;
									break;
								case 't':// 计算tan值
									if (degreeMode) { // 角度制
										// Odd multiples of 90° are refused: 270/90 = 3 and 3 % 2 =
										// 1 gives an error, while 180/90 = 2 passes.
										if ((Math.abs(numbers[numCount - 1]) / 90 % 2) == 1) { // 90、270等角度无正切值
											showError(2, expression);
											return;
										}
										if (settings.isFunctionEnabled()) {
											numbers[numCount - 1] = Math.tan((numbers[numCount - 1] / 180) * pi);
										}else {
											numbers[numCount - 1] = Math.atan(numbers[numCount - 1]) * 180 / pi;
										}
									}else { // 弧度制
										// The radian test only catches values that are exact odd
										// multiples of pi/2 in double arithmetic.
										if ((Math.abs(numbers[numCount - 1]) / (pi / 2) % 2) == 1) { // π/2的奇数倍无正切值
											showError(2, expression);
											return;
										}
										if (settings.isFunctionEnabled()) {
											numbers[numCount - 1] = Math.tan(numbers[numCount - 1]);
										}else {
											numbers[numCount - 1] = Math.atan(numbers[numCount - 1]);
										}
									}
									numCount++;
									break;
								case 'g':// 计算log值
									// log and ln refuse zero and negative arguments with error 2.
									if (numbers[numCount - 1] <= 0) {
										showError(2, expression);
										return;
									}
									numbers[numCount - 1] = Math.log10(numbers[numCount - 1]);
									numCount++;
									break;
								case 'l':// 计算ln值
									if (numbers[numCount - 1] <= 0) {
										showError(2, expression);
										return;
									}
									numbers[numCount - 1] = Math.log(numbers[numCount - 1]);
									numCount++;
									break;
								case '√': {// 计算平方根
									try {
										numbers[numCount - 1] = Math.sqrt(numbers[numCount - 1]);
										numCount++;
									} catch (Exception e) {
										e.printStackTrace();
									}
									break;
								}
								case '^': {// 计算幂
									numbers[numCount - 2] = Math.pow(numbers[numCount - 2], numbers[numCount - 1]);
									break;
								}
								case '!': { //阶乘运算
									// Arguments above 170 give error 3 because 171! exceeds the
									// double range; negative arguments give error 2.
									if (numbers[numCount - 1] > 170) {
										showError(3, expression);
										return;
									}
									if (numbers[numCount - 1] < 0) {
										showError(2, expression);
										return;
									}
									numbers[numCount - 1] = factorial(numbers[numCount - 1]);
									numCount++;
									break;
								}
								case '×': // 乘法
									if ((numCount - 2) >= 0)
										numbers[numCount - 2] *= numbers[numCount - 1];
									break;
								case '÷': // 除法，除数为零时报错
									// A zero divisor stops evaluation with error 1 before any
									// division.
									if (numbers[numCount - 1] == 0) {
										showError(1, expression);
										return;
									}
									if ((numCount - 2) >= 0)
										numbers[numCount - 2] /= numbers[numCount - 1];
									break;
								case '+': // 加法
									if ((numCount - 2) >= 0)
										numbers[numCount - 2] += numbers[numCount - 1];
									break;
								case '-': // 减法
									if ((numCount - 2) >= 0)
										numbers[numCount - 2] -= numbers[numCount - 1];
									break;
								default:
									break;
								}
								numCount--;
							}
							// 将新的运算符和优先级压入堆栈
							priority[top] = newPriority;
							operators[top++] = ch;
						} else {
							// 将新的运算符和优先级压入堆栈
							priority[top] = newPriority;
							operators[top++] = ch;
						}
					}
				}

                // 处理剩余的运算符
                while (top > 0) {
                    // Draining applies the remaining operators, most recently pushed first, with
                    // extra snapping to exact zeros. In degrees, sin of a multiple of 180 and cos
                    // of an odd multiple of 90 become 0. In radians, a sine or tangent argument
                    // whose remainder modulo 3.14159265 is below 0.01 or between 3.14 and 3.15
                    // gives 0.
                    switch (operators[--top]) {
                        case 's':// 计算sin值
                            if (degreeMode) { // 角度制
                            	if ((numbers[numCount - 1] % 180) == 0) {
                            		numbers[numCount - 1] = (settings.isFunctionEnabled() ? Math.sin(0) : Math.asin(0));
								}else if (settings.isFunctionEnabled()) {
									numbers[numCount - 1] = Math.sin((numbers[numCount - 1] / 180) * pi);
								}else {
									numbers[numCount - 1] = Math.asin(numbers[numCount - 1]) * 180 / pi;
								}
                            }else { // 弧度制
                            	double x = Math.abs(numbers[numCount - 1]);
                            	if ((x % 3.14159265 == 0) ||
									((x % 3.14159265 > 3.14) && (x % 3.14159265 < 3.15)) || (x % 3.14159265 < 0.01)) {
                            		numbers[numCount - 1] = (settings.isFunctionEnabled() ? Math.sin(0) : Math.asin(0));
								}else if (settings.isFunctionEnabled()) {
									numbers[numCount - 1] = Math.sin(numbers[numCount - 1]);
								}else {
									numbers[numCount - 1] = Math.asin(numbers[numCount - 1]);
								}
                            }
                            numCount++;
                            break;
                        case 'c':// 计算cos值
                            if (degreeMode) { // 角度制
                            	if ((Math.abs(numbers[numCount - 1]) / 90 % 2) == 1) { // 90、270等角度余弦值为0
									numbers[numCount - 1] = 0;
	                            } else if (settings.isFunctionEnabled()) {
									numbers[numCount - 1] = Math.cos((numbers[numCount - 1] / 180) * pi);
								}else {
									numbers[numCount - 1] = Math.acos(numbers[numCount - 1]) * 180 / pi;
								}
                            } else {// 弧度制
                            	if (settings.isFunctionEnabled()) {
									numbers[numCount - 1] = Math.cos(numbers[numCount - 1]);
								}else {
									numbers[numCount - 1] = Math.acos(numbers[numCount - 1]);
								}
                            }
                            numCount++;
                            break;
                        case 't':// 计算tan值
                            if (degreeMode) { // 角度制
                            	if ((Math.abs(numbers[numCount - 1]) / 90 % 2) == 1) { // 90、270等角度无正切值
                            		showError(2, expression);
                            		return;
								}
                            	if ((numbers[numCount - 1] % 180 == 0)) {
									numbers[numCount - 1] = (settings.isFunctionEnabled() ? Math.sin(0) : Math.asin(0));
								}else if (settings.isFunctionEnabled()) {
									numbers[numCount - 1] = Math.tan((numbers[numCount - 1] / 180) * pi);
								}else {
									numbers[numCount - 1] = Math.atan(numbers[numCount - 1]) * 180 / pi;
								}
                            }else { // 弧度制
                            	double x = Math.abs(numbers[numCount - 1]);
                            	if ((x % 3.14159265 == 0) ||
									((x % 3.14159265 > 3.14) && (x % 3.14159265 < 3.15)) || (x % 3.14159265 < 0.01)) {
									numbers[numCount - 1] = (settings.isFunctionEnabled() ? Math.tan(0) : Math.atan(0));
								}else if ((Math.abs(numbers[numCount - 1]) / (pi / 2) % 2) == 1) {
									showError(2, expression);
									return;
								}
                            	if (settings.isFunctionEnabled()) {
									numbers[numCount - 1] = Math.tan(numbers[numCount - 1]);
								}else {
									numbers[numCount - 1] = Math.atan(numbers[numCount - 1]);
								}
                            }
                            numCount++;
                            break;
                        case 'g':// 计算log值
                            if (numbers[numCount - 1] <= 0) {
                                showError(2, expression);
                                return;
                            }
                            numbers[numCount - 1] = Math.log10(numbers[numCount - 1]);
                            numCount++;
                            break;
                        case 'l':// 计算ln值
                            if (numbers[numCount - 1] <= 0) {
                                showError(2, expression);
                                return;
                            }
                            numbers[numCount - 1] = Math.log(numbers[numCount - 1]);
                            numCount++;
                            break;
                        case '√': {// 计算平方根
                            numbers[numCount - 1] = Math.sqrt(numbers[numCount - 1]);
                            numCount++;
                            break;
                        }
                        case '^':
                            numbers[numCount - 2] = Math.pow(numbers[numCount - 2], numbers[numCount - 1]);
                            break;
                        case '!': {
                        	if (numbers[numCount - 1] > 170) {
                        		showError(3, expression);
                        		return;
                        	}
                        	if (numbers[numCount - 1] < 0) {
                        		showError(2, expression);
                        		return;
                        	}
                        	numbers[numCount - 1] = factorial(numbers[numCount - 1]);
                            numCount++;
                            break;
                        }
                        case '×':
                            numbers[numCount - 2] *= numbers[numCount - 1];
                            break;
                        case '÷':
                            if (numbers[numCount - 1] == 0) {
                                showError(1, expression);
                                return;
                            }
                            numbers[numCount - 2] /= numbers[numCount - 1];
                            break;
                        case '+':
                            numbers[numCount - 2] += numbers[numCount - 1];
                            break;
                        case '-':
                            numbers[numCount - 2] -= numbers[numCount - 1];
                            break;
                        default:
                            break;
                    }
                    numCount--;
                }
                // 将结果显示在屏幕上
                if (numbers[0] > 7.3E306) {
                	// Results above 7.3E306 show error 3; 170!, about 7.26E306, still fits below
                	// it.
                	showError(3, expression);
				}
                else {
                	// roundToDigits returns a double, and String.valueOf prints Java's double
                	// text, which uses E notation for magnitudes of 1e7 and above or below 1e-3.
                	// For example 12345678 shows "1.2345678E7", which is why displayed results may
                	// hold "E" and "E-".
                	String number = String.valueOf(roundToDigits(numbers[0]));
    				String lastDigit = number.substring(number.length()-1, number.length());
                    
                    // roundToDigits returns a double, so whole numbers print as "5.0". The trailing
                    // ".0" is stripped, and "-0" is normalised to "0".
                    if ((number.substring(number.length()-2, number.length()-1).equals(".")) && lastDigit.equals("0")) {
                        number = number.substring(0, number.length()-2);
                        equationResult.setText(number);

                        if (equationResult.getText().toString().equals("-0")) {
                            equationResult.setText("0");
						}
                    } else {
                        equationResult.setText(String.valueOf(roundToDigits(numbers[0])));
					}
                	equationResult.startAnimation(AnimationUtils.loadAnimation(getContext(), R.animator.translate));
                	if (!copyButton.getText().toString().equals("copy")) {
                    	// soundPlayer is only created when the copy label is not "copy". This
                    	// thread relies on that same condition.
                    	new Thread(){
                			public void run() {
                				soundPlayer.playNumber(equationResult.getText().toString());
                			};
                		}.start();
    				}
                	// The equation line receives the raw text plus "=", which is also the text
                	// saved to history.
                	equationText.setText(expression+"=");
                	
                    equationInput.setSelection(equationResult.getText().toString().length());
                    // Hiding the cursor makes the next key count as typed at the end in handleKey.
                    equationInput.setCursorVisible(false);
                	
                    try {
                    	Animator animator = AnimatorInflater.loadAnimator(getContext(), R.animator.anim_set);
                    	animator.setTarget(equationText);
                    	animator.start();
					} catch (Exception e) {
						e.printStackTrace();
					}
                    
                    // Saves this pair, then counts rows. At exactly 101 rows the one with the
                    // lowest _id is removed, so the table stays at 100 entries while it grows by
                    // one row per save.
                    ContentValues values = new ContentValues();
                    values.put("equation", equationText.getText().toString());
                    values.put("result", equationResult.getText().toString());

                    database.insert("calculatorNew",null,values);

                    Cursor cursor = database.query("calculatorNew", null, null, null, null, null, null);
                    if (cursor!=null) {
						if (cursor.getCount() == 101) {
							database.execSQL("delete from calculatorNew where _id=(select min(_id) from calculatorNew)");
						}
						cursor.close();
					}
                    
				}
            } catch (Exception e) {
                e.printStackTrace();
                showError(0, expression);
            }
        }            
	            
        /**
         * Formats x with the pattern and parses the text back, limiting the scientific form to 10
         * fraction digits. In locales with a comma decimal separator the parse throws, so the
         * fallback swaps "," or "，" for "." and parses again.
         */
        public double roundToDigits(double x) {
            DecimalFormat df = new DecimalFormat("#.##########E00");        
            double rounded = 0;
            try {
                rounded = Double.parseDouble(df.format(x));
            }
            catch (Exception ex) {
                String number = df.format(x);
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
         * 阶乘
         * @param x
         * @return
         */
        public double factorial(double x){
        	// Multiplies 1 up to the largest integer not above x, so 4.5 gives 24 and anything
        	// below 1 gives 1.
        	double product = 1;
            for(int i=1; i<=x; i++){
            	product *= i;
            }
        	return product;
        }
        
        /**
         * 显示错误信息
         * @param errorNumber
         * @param expression
         */
        public void showError(int errorNumber, String expression){

            // Code 1 comes from a zero divisor, 2 from an argument outside a function's domain,
            // and 3 from a value that is too large, each using its string resource; 0 and any
            // other code use the literal message. The message replaces the display and the cursor
            // moves to its end.
            String message;
            switch (errorNumber) {
                case 1: {
                    message = getString(R.string.zero);
                    break;
                }
                case 2:
                    message = getString(R.string.function_error);
                    break;
                case 3:
                    message = getString(R.string.max);
                    break;
                default:
                    message = "表达式异常";
            }
            equationResult.setText(message);
            equationInput.setSelection(equationResult.getText().toString().length());
        }
    }
}
