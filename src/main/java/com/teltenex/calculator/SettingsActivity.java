/*
 * Builds the calculator's settings screen as a fragment: it inflates one of two layouts by the
 * saved theme position and wires the voice and shake toggles, links to the tax, exchange and loan
 * tools, feedback, the theme page, store rating and a media-volume seek bar. Two worker threads
 * talk to a server. checkForUpdate reports its result to messageHandler as a message code.
 * fetchRecommendations caches its reply in AppSettings and parses it on the main thread into
 * recommendList, which AppSpreadAdapter shows in a five-column grid. Three broadcast receivers
 * keep the page in step with shake changes, download progress and package installs or removals;
 * they are registered in onCreateView and unregistered in onDestroyView or onDestroy, with flags
 * preventing a second unregister.
 */
package com.teltenex.calculator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.device.identity.core.util.DeviceInfo;
import com.teltenex.calculator.activity.FeedBackActivity;
import com.teltenex.calculator.activity.HouseLoanActivity;
import com.teltenex.calculator.activity.IndividualIncomeTaxActivity;
import com.teltenex.calculator.activity.TaxExchangeActivity;
import com.teltenex.calculator.adapter.AppSpreadAdapter;
import com.teltenex.calculator.config.AppSettings;
import com.teltenex.calculator.services.DownLoadManagerService;
import com.teltenex.calculator.utils.SystemUtil;
import com.teltenex.calculator.viewmodel.SortableItem;
import com.teltenex.ia.R;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设置页面
 */
public class SettingsActivity extends Fragment implements View.OnClickListener {

    /**
     * Intent for DownLoadManagerService, built and started each time the view is created.
     */
    private Intent serviceIntent;

    RelativeLayout themeLayout;

    /**
     * Read once in onCreateView to fill the version label.
     */
    private PackageInfo packageInfo;

    /**
     * Set by the update worker thread before it sends UPDATE_VERSION, so the value is in place
     * when the handler calls startUpdateDownload on the main thread.
     */
    private String updateUrl;

    private RelativeLayout updateLayout;

    /**
     * The "saveData" preferences; only key "i" is read and written here.
     */
    private SharedPreferences prefs;

    private SharedPreferences.Editor prefsEditor;

    /**
     * AppSettings instance used for the voice and shake flags; storage below is a second instance
     * used for the theme position and the cached recommendation reply.
     */
    AppSettings toggleSettings;

    private Button settingsButton;

    private Button voiceButton;

    protected Button shakeButton;

    private Button praiseButton;

    private TextView versionText;

    AppSettings storage;

    private SeekBar seekBar;

    private TextView volumeText;

    private AudioManager audioManager;

    /**
     * Placeholder until initVolumeControl replaces it with the media stream's real maximum index.
     */
    private int maxVolume = 100;

    /**
     * Message codes for messageHandler; each value must stay distinct because the handler's switch
     * picks its branch by them.
     */
    protected static final int UPDATE_VERSION = 55;

    protected static final int NO_UPDATE = 50;

    protected static final int UPDATE_FAILED = 45;

    protected static final int SAVE_SET_INFO = 40;    //存储推荐信息

    /**
     * Handed to the adapter at construction and only cleared and refilled in place, never
     * reassigned, so the grid and the package receiver work on the same list.
     */
    private List<SortableItem> recommendList = new ArrayList<SortableItem>();

    /**
     * Created in onCreateView on the main thread, so its callback and posted runnables run there
     * even when sent from worker threads.
     */
    private Handler messageHandler;

    private RecyclerView recyclerView;

    private AppSpreadAdapter adapter;

    private LinearLayout recommendLayout;

    private TextView settingsText;

    /**
     * Taken from preference "i" in onCreateView and set to 2 when the voice toggle is refused.
     */
    private int featureState;

    private View rootView;


    /**
     * Saved theme position: 0 selects the full layout and the window_open_ph icons, any other
     * value the brief layout and voice_open_brief icons.
     */
    int themeMode = 0;

    /**
     * Comes from the "setTheme" argument; true makes onCreateView reuse the cached recommendation
     * reply instead of requesting it again.
     */
    boolean setThemeFlag = false;

    /**
     * Returns a new fragment whose "setTheme" argument carries the flag. It also unregisters the
     * shake receiver of the instance it is called on, if registered, and clears that flag so
     * onDestroyView will not unregister it a second time; any exception is printed and ignored.
     */
    public SettingsActivity createWithTheme(boolean setTheme) {
        SettingsActivity sa = new SettingsActivity();
        Bundle bundle = new Bundle();
        bundle.putBoolean("setTheme", setTheme);
        sa.setArguments(bundle);
        try {
            if (shakeSyncReceiver != null && shakeReceiverRegistered) {
                getActivity().unregisterReceiver(shakeSyncReceiver);
                shakeReceiverRegistered = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sa;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // Arguments must exist, as createWithTheme sets them; a fragment built without a Bundle
        // fails here with a NullPointerException.
        setThemeFlag = getArguments().getBoolean("setTheme");
        storage = new AppSettings(getActivity());
        themeMode = storage.getThemePos();
        // Theme position 0 gives activity_settings, every other position activity_settings_brief;
        // both layouts must contain all the view ids looked up below.
        if (themeMode == 0) {
            rootView = LayoutInflater.from(getContext())
                    .inflate(R.layout.activity_settings, container, false);
        } else {
            rootView = LayoutInflater.from(getContext())
                    .inflate(R.layout.activity_settings_brief, container, false);
        }

        // Registered on every view creation and paired with the unregister in onDestroyView.
        IntentFilter shakeFilter = new IntentFilter();
        shakeFilter.addAction("autoShakeSync");
        getActivity().registerReceiver(shakeSyncReceiver, shakeFilter);
        shakeReceiverRegistered = true;


        rootView.findViewById(R.id.w1).setVisibility(View.GONE);
        rootView.findViewById(R.id.w2).setVisibility(View.GONE);
        rootView.findViewById(R.id.w3).setVisibility(View.GONE);


        themeLayout = rootView.findViewById(R.id.theme_layout);
        themeLayout.setOnClickListener(this);

        // These three rows open the income tax, exchange and house loan screens in onClick.
        rootView.findViewById(R.id.relativeLayout5).setOnClickListener(this);
        rootView.findViewById(R.id.relativeLayout6).setOnClickListener(this);
        rootView.findViewById(R.id.relativeLayout7).setOnClickListener(this);
        settingsText = rootView.findViewById(R.id.text_sehzhi);
        //发送意见反馈
        rootView.findViewById(R.id.setting_feedback).setOnClickListener(this);
        prefs = getContext().getSharedPreferences("saveData", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // The label's text decides the default for "i": when it reads "settings" the value
        // defaults to 2 and 2 is written back at once, otherwise it defaults to 1 and nothing is
        // written. With nothing stored, the first case yields 2 and the second 1.
        if (settingsText.getText().toString().equals("settings")) {
            featureState = prefs.getInt("i", 2);
            prefsEditor.putInt("i", 2);
            prefsEditor.commit();
        } else {
            featureState = prefs.getInt("i", 1);
        }


        versionText = rootView.findViewById(R.id.tv_version);
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A versionName of "3.1" shows as "V3.1".
        versionText.setText("V" + packageInfo.versionName);

        settingsButton = rootView.findViewById(R.id.btn_settings);
        toggleSettings = new AppSettings(getActivity());
        voiceButton = rootView.findViewById(R.id.btn_voice);
        // The closed icon is the same in both themes; only the open icon depends on themeMode, and
        // the shake button below follows the same rule.
        if (!toggleSettings.isVoiceEnabled()) {
            voiceButton.setBackgroundResource(R.mipmap.window_close_ph);
        } else {
            if (themeMode == 0)
                voiceButton.setBackgroundResource(R.mipmap.window_open_ph);
            else
                voiceButton.setBackgroundResource(R.drawable.voice_open_brief);
        }
        shakeButton = rootView.findViewById(R.id.btn_shake);
        if (!toggleSettings.isShakeEnabled()) {
            shakeButton.setBackgroundResource(R.mipmap.window_close_ph);
        } else {
            if (themeMode == 0)
                shakeButton.setBackgroundResource(R.mipmap.window_open_ph);
            else
                shakeButton.setBackgroundResource(R.drawable.voice_open_brief);
        }
        praiseButton = rootView.findViewById(R.id.btn_praise);

        settingsButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        shakeButton.setOnClickListener(this);
        praiseButton.setOnClickListener(this);

        //推荐代码
        recommendLayout = rootView.findViewById(R.id.doudou_3);
        // Five items per grid row; the adapter reads recommendList directly.
        adapter = new AppSpreadAdapter(getActivity(), recommendList);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);


        // Dispatches worker-thread results: an update triggers the download request, the two
        // update outcomes become toasts, and SAVE_SET_INFO shows the recommendation section when
        // the list has items and hides it when empty.
        messageHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A reply that comes after the page has left its screen has nothing to show on.
                if (getActivity() == null) {
                    return true;
                }
                switch (msg.what) {
                    case UPDATE_VERSION:
                        startUpdateDownload();
                        break;
                    case NO_UPDATE:
                        Toast.makeText(getActivity(), R.string.no_update, Toast.LENGTH_SHORT).show();
                        break;
                    case UPDATE_FAILED:
                        Toast.makeText(getActivity(), R.string.update_failed, Toast.LENGTH_SHORT).show();
                        break;
                    case SAVE_SET_INFO:               //设置推荐的界面
                        if (recommendList != null && recommendList.size() > 0) {
                            if (recommendLayout != null)
                                recommendLayout.setVisibility(View.VISIBLE);
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        } else {
                            if (recommendLayout != null)
                                recommendLayout.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });

        //检测更新
        updateLayout = rootView.findViewById(R.id.setting_update);
        updateLayout.setOnClickListener(this);

        // For the four channel names listed the update row is hidden; a missing or empty channel
        // shows it.
        String uMengChannel = App.getMetaData(this.getActivity(), "UMENG_CHANNEL");
        if (uMengChannel != null && !uMengChannel.equals("") &&
                (uMengChannel.equals("xiaomi")
                        || uMengChannel.equals("samsung")
                        || uMengChannel.equals("_9apps")
                        || uMengChannel.equals("googlePlay"))) {
            updateLayout.setVisibility(View.GONE);
        } else {
            updateLayout.setVisibility(View.VISIBLE);
        }


        //更新界面进度信息
        IntentFilter downloadFilter = new IntentFilter();
        // Download service broadcasts: progress, failure and completion, each carrying the grid
        // position of the item.
        downloadFilter.addAction("DOU_DOU_BIRD_DOWNLOADING_DYNAMIC");
        downloadFilter.addAction("DOU_DOU_BIRD_DOWNLOADED_FAIL");
        downloadFilter.addAction("DouDouDownloadComplete.com.doudou.calculato");
        getActivity().registerReceiver(downloadReceiver, downloadFilter);


        // First creation requests recommendations from the server. With setTheme set, the reply
        // cached by an earlier fetch is parsed instead; a null or empty cache leaves the section
        // as laid out.
        if (!setThemeFlag) {
            fetchRecommendations("http://www.calc-service.example:8080/ddn_app/doWhat");
        } else {
            String cachedJson = storage.getRecommendApp();
            if (cachedJson != null && !cachedJson.equals("")) {
                parseRecommendations(cachedJson);
            }
        }

        //启动下载服务
        serviceIntent = new Intent(getActivity(), DownLoadManagerService.class);
        // The service is started again on each view creation; its download requests arrive by
        // broadcast from startUpdateDownload.
        getContext().startService(serviceIntent);

        //监测应用安装或者卸载
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction("android.intent.action.PACKAGE_ADDED");                   //安装
        packageFilter.addAction("android.intent.action.PACKAGE_REMOVED");                 //卸载
        packageFilter.addDataScheme("package");               //必须添加这个，要不然不能监听到应用安装和卸载
        getActivity().registerReceiver(packageReceiver, packageFilter);
        // This flag alone guards onDestroy's unregister of both the download and package
        // receivers, which is valid only because both are registered together here.
        packageReceiverRegistered = true;

        // Needs rootView already assigned, so it must run after inflation.
        initVolumeControl();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the two receivers registered alongside each other in onCreateView; an
        // exception, such as for a receiver that is not registered, is printed and ignored.
        try {
            if (packageReceiverRegistered) {
                packageReceiverRegistered = false;
                if (downloadReceiver != null) getActivity().unregisterReceiver(downloadReceiver);
                if (packageReceiver != null) getActivity().unregisterReceiver(packageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean packageReceiverRegistered = false;

    private boolean shakeReceiverRegistered;

    ShakeSyncReceiver shakeSyncReceiver = new ShakeSyncReceiver();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //清除广播
        if (shakeReceiverRegistered) {
            // The flag is cleared after this so a later createWithTheme call on this instance does
            // not unregister again.
            getActivity().unregisterReceiver(shakeSyncReceiver);
        }
        shakeReceiverRegistered = false;
    }

    //监听手机app安装 卸载
    BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
                if (recommendList != null) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    for (int i = 0; i < recommendList.size(); i++) {
                        SortableItem sortableItem = recommendList.get(i);
                        if (sortableItem.packageName.equals(packageName)) {
                            sortableItem.installed = true;                                      //安装
                            break;
                        }
                    }
                    Collections.sort(recommendList);

                    if (adapter != null)
                        adapter.removeHiddenItems();
                }
            } else if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {   //卸载
                if (recommendList != null) {

                    String packageName = intent.getData().getSchemeSpecificPart();
                    for (int i = 0; i < recommendList.size(); i++) {
                        SortableItem sortableItem = recommendList.get(i);
                        if (sortableItem.packageName.equals(packageName)) {
                            sortableItem.installed = false;                                      //卸载
                            break;
                        }
                    }
                    Collections.sort(recommendList);
                    if (adapter != null)
                        adapter.removeHiddenItems();
                }
            }
        }
    };

    //切换开关
    class ShakeSyncReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("autoShakeSync".equals(intent.getAction())) {
                if (toggleSettings.isShakeEnabled()) {
                    toggleSettings.setShakeEnabled(false);
                    shakeButton.setBackgroundResource(R.mipmap.window_close_ph);
                } else {
                    toggleSettings.setShakeEnabled(true);
                    if (themeMode == 0)
                        shakeButton.setBackgroundResource(R.mipmap.window_open_ph);
                    else
                        shakeButton.setBackgroundResource(R.drawable.voice_open_brief);
                }
            }
        }
    }

    //更新界面下载进度
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("DOU_DOU_BIRD_DOWNLOADING_DYNAMIC".equals(intent.getAction())) {      //更新进度
                // Position defaults to 10 when the extra is missing; the result is a percentage,
                // so 45 becomes a progress of 0.45.
                int position = intent.getIntExtra("position", 10);
                int percent = intent.getIntExtra("result", 0);

                if (adapter != null) {
                    updateDownloadProgress(position, percent / 100f);
                }

            } else if ("DOU_DOU_BIRD_DOWNLOADED_FAIL".equals(intent.getAction())) {      //下载失败
                // On failure the item's position is handed back to the adapter as finished and a
                // toast is shown even when the adapter is null.
                int position = intent.getIntExtra("position", 10);
                if (adapter != null)
                    adapter.setFinishedPosition(position);
                Toast.makeText(context, getString(R.string.download_fail), Toast.LENGTH_SHORT).show();
            } else if ("DouDouDownloadComplete.com.doudou.calculato".equals(intent.getAction())) {       //下载成功
                int position = intent.getIntExtra("position", 10);
                if (adapter != null)
                    adapter.setFinishedPosition(position);
            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_feedback:
                startActivity(new Intent(getContext(), FeedBackActivity.class));
                getActivity().overridePendingTransition(R.anim.enter_activity, R.anim.return_activity);
                break;
            case R.id.btn_voice:
                StatService.onEvent(getActivity(), "yybs2017238", "语言报数");
                //设置文字为"settings"时不支持语音报数
                if (settingsText.getText().toString().equals("settings")) {
                    int displayHeight = getActivity().getWindowManager().getDefaultDisplay().getHeight();
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    View toastView = inflater.inflate(R.layout.my_toast, null);
                    if (themeMode == 0)
                        toastView.setBackgroundResource(R.drawable.toast_show3);
                    else
                        toastView.setBackgroundResource(R.drawable.toast_show_brief);
                    Toast toast = new Toast(getActivity());
                    toast.setView(toastView);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    TextView toastText = toastView.findViewById(R.id.TextViewInfo);
                    toast.setGravity(Gravity.TOP, 0, displayHeight / 100);
                    toastText.setText("not support");
                    toast.show();
                    featureState = 2;
                    break;
                }
                // Flips the stored voice flag and icon, then broadcasts "voice_action" so other
                // listeners can read the new setting.
                if (toggleSettings.isVoiceEnabled()) {
                    toggleSettings.setVoiceEnabled(false);
                    voiceButton.setBackgroundResource(R.mipmap.window_close_ph);

                } else {
                    toggleSettings.setVoiceEnabled(true);
                    if (themeMode == 0)
                        voiceButton.setBackgroundResource(R.mipmap.window_open_ph);
                    else
                        voiceButton.setBackgroundResource(R.drawable.voice_open_brief);

                }
                getActivity().sendBroadcast(new Intent(
                        "voice_action"));
                break;

            case R.id.btn_shake:
                if (toggleSettings.isShakeEnabled()) {
                    toggleSettings.setShakeEnabled(false);
                    shakeButton.setBackgroundResource(R.mipmap.window_close_ph);

                } else {
                    toggleSettings.setShakeEnabled(true);
                    if (themeMode == 0)
                        shakeButton.setBackgroundResource(R.mipmap.window_open_ph);
                    else
                        shakeButton.setBackgroundResource(R.drawable.voice_open_brief);

                }
                // Broadcasts "toChangeShake" after the flag and icon are flipped.
                getActivity().sendBroadcast(new Intent(
                        "toChangeShake"));
                break;

            case R.id.theme_layout:
                StatService.onEvent(getActivity(), "更换主题", "更换主题");
                Intent themeIntent = new Intent(getActivity(), SettingThemeActivity.class);
                themeIntent.putExtra("update_theme", true);
                startActivity(themeIntent);
                getActivity().overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
                break;

            case R.id.btn_praise:
                StatService.onEvent(getActivity(), "good2017239", "给个好评");
                switch (Build.MANUFACTURER.toLowerCase()) {
                    case "samsung":
                        openSamsungAppStore();
                        break;
                    default:
                        try {
                            Uri uri = Uri.parse("market://details?id="
                                    + getContext().getPackageName());
                            Intent marketIntent = new Intent(
                                    Intent.ACTION_VIEW, uri);
                            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(marketIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }

                // Runs whether or not a store page opened: openCount is set to 3 and clickComment
                // to true in "comment_event".
                SharedPreferences commentPreferences = getContext().getSharedPreferences("comment_event",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = commentPreferences.edit();
                editor.putInt("openCount", 3);
                editor.putBoolean("clickComment", true);
                editor.apply();
                StatService.onEvent(getContext(), "点击好评设置", "点击好评设置");
                break;

            case R.id.relativeLayout5:
                startActivity(new Intent(getActivity(), IndividualIncomeTaxActivity.class));
                getActivity().overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
                break;

            case R.id.relativeLayout6:
                startActivity(new Intent(getActivity(), TaxExchangeActivity.class));
                getActivity().overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
                break;
            case R.id.relativeLayout7:
                startActivity(new Intent(getActivity(), HouseLoanActivity.class));
                getActivity().overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
                break;

            case R.id.setting_update:
                StatService.onEvent(getActivity(), "检查更新", "检查更新");
                // Runs on a worker thread; its outcome returns through messageHandler.
                checkForUpdate("http://www.calc-service.example:8080/ddn_app/AppUpdate");
                StatService.onEvent(getActivity(), "201712218", "检查更新");
                break;

            default:
                break;
        }
    }


    /**
     * Opens the store web page for this package through ACTION_VIEW; a failure to start it is
     * printed and ignored.
     */
    public void openSamsungAppStore() {
        try {
            Uri uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + getContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a form body such as "aidx=8&apkname=com.example.app&currentversion=12" with a 10
     * second connect and 30 second read timeout. A 200 reply whose JSON has isUpdate 1 stores
     * apkUrl and sends UPDATE_VERSION, any other isUpdate sends NO_UPDATE, and a non-200 status or
     * any exception sends UPDATE_FAILED. The connection is closed in finally on every path.
     */
    protected void checkForUpdate(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    String postString = "";
                    conn = (HttpURLConnection) new URL(url)
                            .openConnection();
                    conn.setConnectTimeout(10 * 1000);
                    conn.setReadTimeout(30 * 1000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setInstanceFollowRedirects(true);
                    conn.setRequestProperty("Charset", "utf-8");
                    // getActivity runs on the worker thread; if the fragment has been detached it
                    // returns null and the resulting exception is reported as UPDATE_FAILED.
                    int versionCode = getVersionCode(getActivity());
                    StringBuilder sb = new StringBuilder();
                    sb.append("aidx=").append(8);
                    sb.append("&apkname=").append(getActivity().getPackageName());
                    sb.append("&currentversion=").append(versionCode);

                    postString = sb.toString();
                    // writeBytes writes one byte per char, so the char count equals the bytes sent
                    // for this ASCII body.
                    conn.setRequestProperty("Content-Length",
                            String.valueOf(postString.length()));
                    conn.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded");
                    conn.connect();
                    DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                    dos.writeBytes(postString);
                    dos.flush();
                    dos.close();
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream is = conn.getInputStream();
                        byte[] bytes = new byte[1024];
                        int len = -1;
                        StringBuilder response = new StringBuilder();
                        while ((len = is.read(bytes)) != -1) {
                            // Each chunk is decoded on its own with the platform charset.
                            response.append(new String(bytes, 0, len));
                        }
                        is.close();
                        JSONObject json = new JSONObject(response.toString());
                        int isUpdate = json.optInt("isUpdate");
                        if (isUpdate == 1) {
                            updateUrl = String.valueOf(json
                                    .opt("apkUrl"));
                            messageHandler.sendEmptyMessage(UPDATE_VERSION);
                        } else {
                            messageHandler.sendEmptyMessage(NO_UPDATE);
                        }
                    } else {
                        messageHandler.sendEmptyMessage(UPDATE_FAILED);
                    }
                } catch (Exception e) {
                    messageHandler.sendEmptyMessage(UPDATE_FAILED);
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Broadcasts the stored URL with "new" set to "yes" for the download service and shows a
     * downloading toast; with no URL stored it shows an error toast instead.
     */
    protected void startUpdateDownload() {
        if (!TextUtils.isEmpty(updateUrl)) {
            Intent intent = new Intent("DouDouDownloadUrl.com.doudou.calculato");
            intent.putExtra("downloadUrl", updateUrl);
            intent.putExtra("new", "yes");
            getActivity().sendBroadcast(intent);
            Toast.makeText(getContext(), R.string.downloading, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), R.string.update_error, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 推荐下载
     *
     * @param serverUrl
     */
    protected void fetchRecommendations(final String serverUrl) {
        // Posts buildRequestParams with a 60 second connect and 100 second read timeout. Only a
        // 200 reply is used: it is cached through storage for later theme reloads, then parsed on
        // the main thread. Other statuses are dropped silently and exceptions are printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Placeholder only; replaced by the built parameters before anything is sent.
                    String postString = "aidx";
                    HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl)
                            .openConnection();
                    conn.setConnectTimeout(60 * 1000);
                    conn.setReadTimeout(100 * 1000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setInstanceFollowRedirects(true);
                    conn.setRequestProperty("Charset", "utf-8");


                    postString = buildRequestParams(getActivity());
                    conn.setRequestProperty("Content-Length",
                            String.valueOf(postString.length()));
                    conn.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded");
                    conn.connect();
                    DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                    dos.writeBytes(postString);
                    dos.flush();
                    dos.close();
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream is = conn.getInputStream();
                        byte[] bytes = new byte[1024];
                        int len = -1;
                        // Decoded once at the end, so a character split between two reads stays whole.
                        ByteArrayOutputStream response = new ByteArrayOutputStream();
                        while ((len = is.read(bytes)) != -1) {
                            response.write(bytes, 0, len);
                        }
                        is.close();
                        final String reply = response.toString("UTF-8");
                        // Recreated if unset, so the cache write does not depend on onCreateView
                        // having assigned it.
                        if (storage == null)
                            storage = new AppSettings(getActivity());
                        storage.setRecommendApp(reply);
                        // The list is the adapter's: it changes on the main thread only.
                        messageHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                parseRecommendations(reply);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Runs on the main thread in both call paths. Only a reply with is_recommend 1 clears and
     * refills the list; entries whose apkname is installed are skipped, so three entries with one
     * installed leave two items. A missing key in an entry throws, the rest is skipped, and
     * SAVE_SET_INFO is not sent, leaving any items already added unsorted.
     */
    private void parseRecommendations(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("is_recommend") == 1) {               //显示推荐界面
                recommendList.clear();
                JSONArray recomVos = jsonObject.optJSONArray("recomVos");
                if (recomVos != null) {
                    for (int i = 0; i < recomVos.length(); i++) {
                        JSONObject recomJsonObject = (JSONObject) recomVos.get(i);
                        SortableItem recommendItem = new SortableItem();
                        recommendItem.iconUrl = String.valueOf(recomJsonObject.get("imgUrl"));
                        recommendItem.title = String.valueOf(recomJsonObject.get("title"));
                        recommendItem.apkUrl = String.valueOf(recomJsonObject.get("apkUrl"));
                        recommendItem.packageName = String.valueOf(recomJsonObject.get("apkname"));
                        if (!SystemUtil.isAppInstalled(getActivity(), String.valueOf(recomJsonObject.get("apkname")))) {
                            recommendItem.installed = false;
                            recommendList.add(recommendItem);
                        } else
                            recommendItem.installed = true;
                    }
                    // Sorting happens before the grid refresh message so the adapter draws the
                    // final order.
                    Collections.sort(recommendList);
                    messageHandler.sendEmptyMessage(SAVE_SET_INFO);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Values are appended without URL encoding, for example
     * "aidx=8&source=<channel>&currentversion=12&imei=<imei>&apkname=<package>&mac=<mac>". The
     * channel is read through getActivity, not the context passed in.
     */
    protected String buildRequestParams(Context context) {
        StringBuilder sb = new StringBuilder();
        int versionCode = getVersionCode(context);
        sb.append("aidx=").append(8);
        sb.append("&source=").append(App.getMetaData(getActivity(), "BaiduMobAd_CHANNEL"));
        sb.append("&currentversion=").append(versionCode);
        sb.append("&imei=").append(DeviceInfo.getImei(context));
        sb.append("&apkname=").append(context.getPackageName());
        sb.append("&mac=").append(getMacAddress());
        return sb.toString();
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    private int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Tries interface eth1, then wlan0. If neither exists, the hardware address is null or a
     * SocketException occurs, the fixed default string is returned. Otherwise each byte becomes
     * two uppercase hex digits joined by colons, so bytes 0x1A and 0x2B give "1A:2B".
     */
    private String getMacAddress() {
        String macAddress = "02:00:00:00:00:02";
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null)
                networkInterface = NetworkInterface.getByName("wlan0");
            if (networkInterface == null)
                return macAddress;
            byte[] mac = networkInterface.getHardwareAddress();
            // 无法读取硬件地址时使用默认值
            if (mac == null)
                return macAddress;
            StringBuilder buf = new StringBuilder();
            for (byte aMac : mac) {
                buf.append(String.format("%02X:", aMac));
            }
            // Removes the trailing colon the loop leaves after the last byte.
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            macAddress = buf.toString();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return macAddress;
    }


    /**
     * Only rows currently laid out have a view holder; progress for a scrolled-off or unknown
     * position is dropped without error.
     */
    private void updateDownloadProgress(int position, float progressResult) {
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolder != null && viewHolder instanceof AppSpreadAdapter.SpreadViewHolder) {
            AppSpreadAdapter.SpreadViewHolder holder = (AppSpreadAdapter.SpreadViewHolder) viewHolder;
            holder.progressView.setVisibility(View.VISIBLE);
            holder.progressView.setProgress(progressResult);
        }
    }

    /**
     * Restores the saved level from "volume" (default 50) and applies it to the media stream as
     * soon as the page opens, then keeps the label, the stream and the stored value in step as the
     * bar moves.
     */
    private void initVolumeControl() {
        seekBar = rootView.findViewById(R.id.seek_bar);
        volumeText = rootView.findViewById(R.id.adjust_volume);

        final SharedPreferences volumePreferences = getContext().getSharedPreferences("volume", Context.MODE_PRIVATE);
        int progress = volumePreferences.getInt("volume_1", 50);
        volumeText.setText(String.valueOf(progress));
        seekBar.setProgress(progress);
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Progress is treated as a percentage of the stream's maximum index: 50 with a maximum
            // of 15 gives 7.5, which rounds to 8.
            float volumeFraction = (float) progress / 100;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volumeFraction * maxVolume), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for programmatic changes as well as drags, and each step is saved with
                // apply, which writes in the background.
                volumeText.setText(String.valueOf(progress));
                if (audioManager != null) {
                    float volumeFraction = (float) progress / 100;
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(volumeFraction * maxVolume), AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                }
                SharedPreferences.Editor editor = volumePreferences.edit();
                editor.putInt("volume_1", progress);
                editor.apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }
}
