package com.teltenex.calculator;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.teltenex.calculator.config.AppSettings;
import com.teltenex.ia.R;

/**
 * 更换主题: offers theme 0 (the full layouts) and theme 1 (the brief ones) and keeps the choice with
 * AppSettings.setThemePos; the launcher rebuilds its pages in it when it shows again.
 */
public class SettingThemeActivity extends Activity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    private AppSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_theme);
        settings = new AppSettings(this);
        ((RadioButton) findViewById(settings.getThemePos() == 0 ? R.id.theme_default : R.id.theme_brief)).setChecked(true);
        ((RadioGroup) findViewById(R.id.theme_group)).setOnCheckedChangeListener(this);
        findViewById(R.id.theme_back).setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the default button saves theme 1.
        settings.setThemePos(checkedId == R.id.theme_default ? 0 : 1);
        // A pick closes the screen at once. MainActivity.onResume then compares the saved theme
        // and rebuilds the pages.
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.out_anim, R.anim.enter_anim);
    }
}
