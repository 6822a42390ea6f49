/*
 * Gives spoken feedback for the calculator through one SoundPool. init creates the pool and, when
 * AppSettings reports voice enabled, loadSounds fills the public id fields with one clip each.
 * playKey maps a key label to an index and the index to a clip. playNumber turns a result string
 * into Chinese numerals with ChineseNumberFormatter, and playText plays one clip per character,
 * sleeping 400 ms after each, so a reading blocks the calling thread for its whole length. init
 * has to run before any playback because every play call goes through soundPool, and release frees
 * the pool.
 */
package com.teltenex.calculator.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.teltenex.calculator.config.AppSettings;

public class SoundPlayer {
    /**
     * Kept from the constructor; init and loadSounds use the context passed to them instead.
     */
    private Context context;
    public SoundPool soundPool;
    /**
     * Sample ids returned by SoundPool.load; they stay 0 until loadSounds runs, for example when
     * voice is off at init.
     */
    public int leftBracketId, rightBracketId, sinId, cosId, logId, tanId, eulerId, radicalId,
            scientificId, lnId, piId, powId;
    public int oneId, twoId, threeId, fourId, fiveId, sixId, sevenId, eightId, nineId, zeroId;
    public int divideId, multiplyId, minusId, plusId, pointId, acId, delId, equalId;
    public int tenId, hundredId, thousandId, tenThousandId, hundredMillionId, negativeSignId, factorialId,percentId;
    int counter = 0;

    /**
     * Only stores the context; no pool exists until init is called.
     */
    public SoundPlayer(Context context) {
        this.context = context;
    }

    /**
     * Always creates a fresh pool, even with a null context or voice off, so release has something
     * to free. Clips are only loaded when voice is on.
     */
    public void init(Context context){
        // Up to 10 simultaneous streams on the music stream; 0 is the
        // sample-rate-conversion quality argument.
        this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        AppSettings appSettings = null;
        if(context!=null){
            appSettings = new AppSettings(context);
            if(appSettings!=null){
                // With voice off the pool stays empty and every id stays 0.
                if(appSettings.isVoiceEnabled()){
                    loadSounds(context);
                }
            }
        }
    }

    /**
     * 加载音频池
     */
    private void loadSounds(Context context) {
        // Only needed if loadSounds is reached with no pool; through init the pool already exists.
        if(soundPool==null){
            this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        }
        // SoundPool.load returns an id at once and decodes in the background, so a clip played
        // right after init may not sound yet. An exception stops loading at that point and leaves
        // the later ids as they were.
        try {
            zeroId = soundPool.load(context, com.teltenex.ia.R.raw.zero, 1);//数字0
            oneId = soundPool.load(context, com.teltenex.ia.R.raw.one, 1);//数字1
            twoId = soundPool.load(context, com.teltenex.ia.R.raw.two, 1);//数字2
            threeId = soundPool.load(context, com.teltenex.ia.R.raw.three, 1);//数字3
            fourId = soundPool.load(context, com.teltenex.ia.R.raw.four, 1);//数字4
            fiveId = soundPool.load(context, com.teltenex.ia.R.raw.five, 1);//数字5
            sixId = soundPool.load(context, com.teltenex.ia.R.raw.six, 1);//数字6
            sevenId = soundPool.load(context, com.teltenex.ia.R.raw.seven, 1);//数字7
            eightId = soundPool.load(context, com.teltenex.ia.R.raw.eight, 1);//数字8
            nineId = soundPool.load(context, com.teltenex.ia.R.raw.nine, 1);//数字9
            pointId = soundPool.load(context, com.teltenex.ia.R.raw.point, 1);//小数点
            percentId = soundPool.load(context, com.teltenex.ia.R.raw.percent, 1);//百分号
            plusId = soundPool.load(context, com.teltenex.ia.R.raw.plus, 1);//编号+，值为11
            minusId = soundPool.load(context, com.teltenex.ia.R.raw.minus, 1);//编号-，值为12
            multiplyId = soundPool.load(context, com.teltenex.ia.R.raw.multiply, 1);//编号*，值为13
            divideId = soundPool.load(context, com.teltenex.ia.R.raw.divide, 1);//编号÷，值为14
            acId = soundPool.load(context, com.teltenex.ia.R.raw.ac, 1);//编号ac，值为16
            delId = soundPool.load(context, com.teltenex.ia.R.raw.del, 1);//编号del，值为17
            equalId = soundPool.load(context, com.teltenex.ia.R.raw.equal, 1);//编号=，值为15
            tenId = soundPool.load(context, com.teltenex.ia.R.raw.ten, 1);
            hundredId = soundPool.load(context, com.teltenex.ia.R.raw.hundred, 1);
            thousandId = soundPool.load(context, com.teltenex.ia.R.raw.thousand, 1);
            tenThousandId = soundPool.load(context, com.teltenex.ia.R.raw.tenthousand, 1);
            hundredMillionId = soundPool.load(context, com.teltenex.ia.R.raw.hundredmillion, 1);

            // fuhao is the clip behind both 负 and '-' in playText.
            negativeSignId = soundPool.load(context, com.teltenex.ia.R.raw.fuhao, 1);//负的

            factorialId = soundPool.load(context, com.teltenex.ia.R.raw.factorial, 1);//阶乘
            leftBracketId = soundPool.load(context, com.teltenex.ia.R.raw.leftbracket, 1);//左括号
            rightBracketId = soundPool.load(context, com.teltenex.ia.R.raw.rightbracket, 1);//右括号
            sinId = soundPool.load(context, com.teltenex.ia.R.raw.sin, 1);
            cosId = soundPool.load(context, com.teltenex.ia.R.raw.cos, 1);
            logId = soundPool.load(context, com.teltenex.ia.R.raw.log, 1);
            tanId = soundPool.load(context, com.teltenex.ia.R.raw.tan, 1);
            eulerId = soundPool.load(context, com.teltenex.ia.R.raw.e, 1);
            radicalId = soundPool.load(context, com.teltenex.ia.R.raw.radical, 1);
            scientificId = soundPool.load(context, com.teltenex.ia.R.raw.ede, 1);//科学计数法
            lnId = soundPool.load(context, com.teltenex.ia.R.raw.ln, 1);//自然对数
            piId = soundPool.load(context, com.teltenex.ia.R.raw.pi, 1);//圆周率
            powId = soundPool.load(context, com.teltenex.ia.R.raw.pow, 1);//指数

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放按键的音频
     *
     * @param key：button id对应的字符串
     */
    public void playKey(String key) {
        // Two switches: the first turns the label into an index from 0 to 30, and the second plays
        // that index's clip. A label not listed keeps -1 and plays nothing.
        int keyIndex = -1;
        // Catches the NullPointerException from a null key or from a pool that init never created,
        // so the failure is only printed.
        try {
            switch (key) {
                case "0":
                    keyIndex = 0;
                    break;
                case "1":
                    keyIndex = 1;
                    break;
                case "2":
                    keyIndex = 2;
                    break;
                case "3":
                    keyIndex = 3;
                    break;
                case "4":
                    keyIndex = 4;
                    break;
                case "5":
                    keyIndex = 5;
                    break;
                case "6":
                    keyIndex = 6;
                    break;
                case "7":
                    keyIndex = 7;
                    break;
                case "8":
                    keyIndex = 8;
                    break;
                case "9":
                    keyIndex = 9;
                    break;
                case ".":
                    keyIndex = 10;
                    break;
                case "+":
                    keyIndex = 11;
                    break;
                case "-":
                    keyIndex = 12;
                    break;
                // Multiply and divide match the symbols × and ÷, so the ASCII labels * and / play
                // nothing.
                case "×":
                    keyIndex = 13;
                    break;
                case "÷":
                    keyIndex = 14;
                    break;
                case "=":
                    keyIndex = 15;
                    break;
                // The clear key is labelled C and plays the ac clip.
                case "C":
                    keyIndex = 16;//清零
                    break;
                // Matching is exact and case-sensitive, so only upper-case DEL plays the delete
                // clip.
                case "DEL":
                    keyIndex = 17;//删除
                    break;
                // Function keys match their display labels exactly, including the n! and √ forms.
                case "n!":
                    keyIndex = 18;//阶乘
                    break;
                case "sin":
                    keyIndex = 19;
                    break;
                case "cos":
                    keyIndex = 20;
                    break;
                case "tan":
                    keyIndex = 21;
                    break;
                case "log":
                    keyIndex = 22;
                    break;
                case "√":
                    keyIndex = 23;
                    break;
                case "(":
                    keyIndex = 24;
                    break;
                case ")":
                    keyIndex = 25;
                    break;
                case "e":
                    keyIndex = 26;
                    break;
                case "π":
                    keyIndex = 27;
                    break;
                case "^":
                    keyIndex = 28;
                    break;
                case "ln":
                    keyIndex = 29;
                    break;
                // Without a break this falls into default, which only breaks, so index 30 still
                // stands.
                case "%":
                    keyIndex = 30;
                default:
                    break;
            }

            switch (keyIndex) {
                case 0:
                    // Arguments: left and right volume 1.0, priority 1, loop 0 for a single play,
                    // and rate 1.0 for normal speed.
                    soundPool.play(zeroId, 1, 1, 1, 0, 1);
                    break;
                case 1:
                    soundPool.play(oneId, 1, 1, 1, 0, 1);
                    break;
                case 2:
                    soundPool.play(twoId, 1, 1, 1, 0, 1);
                    break;
                case 3:
                    soundPool.play(threeId, 1, 1, 1, 0, 1);
                    break;
                case 4:
                    soundPool.play(fourId, 1, 1, 1, 0, 1);
                    break;
                case 5:
                    soundPool.play(fiveId, 1, 1, 1, 0, 1);
                    break;
                case 6:
                    soundPool.play(sixId, 1, 1, 1, 0, 1);
                    break;
                case 7:
                    soundPool.play(sevenId, 1, 1, 1, 0, 1);
                    break;
                case 8:
                    soundPool.play(eightId, 1, 1, 1, 0, 1);
                    break;
                case 9:
                    soundPool.play(nineId, 1, 1, 1, 0, 1);
                    break;
                case 10:
                    soundPool.play(pointId, 1, 1, 1, 0, 1);
                    break;
                case 11:
                    soundPool.play(plusId, 1, 1, 1, 0, 1);
                    break;
                case 12:
                    soundPool.play(minusId, 1, 1, 1, 0, 1);
                    break;
                case 13:
                    soundPool.play(multiplyId, 1, 1, 1, 0, 1);
                    break;
                case 14:
                    soundPool.play(divideId, 1, 1, 1, 0, 1);
                    break;
                case 15:
                    soundPool.play(equalId, 1, 1, 1, 0, 1);
                    break;
                case 16:
                    soundPool.play(acId, 1, 1, 1, 0, 1);
                    break;
                case 17:
                    soundPool.play(delId, 1, 1, 1, 0, 1);
                    break;
                case 18:
                    soundPool.play(factorialId, 1, 1, 1, 0, 1);
                    break;
                case 19:
                    soundPool.play(sinId, 1, 1, 1, 0, 1);
                    break;
                case 20:
                    soundPool.play(cosId, 1, 1, 1, 0, 1);
                    break;
                case 21:
                    soundPool.play(tanId, 1, 1, 1, 0, 1);
                    break;
                case 22:
                    soundPool.play(logId, 1, 1, 1, 0, 1);
                    break;
                case 23:
                    soundPool.play(radicalId, 1, 1, 1, 0, 1);
                    break;
                case 24:
                    soundPool.play(leftBracketId, 1, 1, 1, 0, 1);
                    break;
                case 25:
                    soundPool.play(rightBracketId, 1, 1, 1, 0, 1);
                    break;
                case 26:
                    soundPool.play(eulerId, 1, 1, 1, 0, 1);
                    break;
                case 27:
                    soundPool.play(piId, 1, 1, 1, 0, 1);
                    break;
                case 28:
                    soundPool.play(powId, 1, 1, 1, 0, 1);
                    break;
                case 29:
                    soundPool.play(lnId, 1, 1, 1, 0, 1);
                    break;
                case 30:
                    soundPool.play(percentId, 1, 1, 1, 0, 1);
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Blocks the calling thread for 400 ms so one clip can play before the next starts. An
     * interrupt only prints a stack trace, and the reading goes on.
     */
    private void pause() {
        try {
            Thread.sleep(400);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Intermediate results of the latest playNumber call, written and read only there.
     */
    private String decimalPart;
    private String formattedInteger;

    /**
     * 播放结果音
     */
    public void playNumber(String result) {
        // Only '=' is removed; any other non-numeric text makes parseDouble throw
        // NumberFormatException, which this method does not catch.
        String numberText = result.replace("=", "");
        double value = Double.parseDouble(numberText);

        pause();

        // Values within 0.001 of zero, including 0.001 itself, bypass the formatter and are read
        // from Double's string form.
        if (value > 0.001 || value < -0.001) {
            // toChinese drops the fraction and returns Double's string above 10^14, e.g. 1.0E15,
            // which playText then reads character by character.
            formattedInteger = ChineseNumberFormatter.toChinese(value);
            // 把“亿万”改成“亿”
            formattedInteger = formattedInteger.replaceAll("亿万", "亿");
            String reading = formattedInteger;

            // 读浮点数加要读后面的小数位
            // Decimals are appended only below 10,000,000 in size; larger values, negative ones too,
            // are read by their integer part alone. The suffix starts at ".", e.g. "12.5" gives
            // "十二" plus ".5", and '.' is read as the point clip.
            if (numberText.indexOf(".") != -1 && Math.abs(value) < 10000000) {
                decimalPart = numberText.substring(numberText.indexOf("."), numberText.length());
                reading += decimalPart;
                playText(reading);
            } else {
                playText(reading);
            }
        } else {
            // value + "" uses Double.toString, so 0.0005 yields 5.0E-4, read as five, point, zero,
            // E, negative, four.
            String stringVal = value + "";
            // Only positive zero is shortened; -0.0 stays and reads negative, zero, point, zero.
            if (stringVal.equals("0.0")) {
                stringVal = "0";
            }
            playText(stringVal);
        }
    }

    /**
     * Maps each character to a clip, with Chinese numerals and ASCII digits sharing the same ones.
     * Characters with no case, such as spaces or letters other than E, are skipped without a
     * pause.
     */
    private void playText(String text) {

        // 逐字播放对应的音频
        int c;
        // Each recognised character plays and then pauses, so a reading of n clips takes about 400
        // n ms.
        for (int i = 0; i < text.length(); i++) {
            c = text.charAt(i);
            switch (c) {
                // E appears when Double's string form uses scientific notation.
                case 'E':
                    soundPool.play(scientificId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '一':
                    soundPool.play(oneId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '二':
                    soundPool.play(twoId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '三':
                    soundPool.play(threeId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '四':
                    soundPool.play(fourId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '五':
                    soundPool.play(fiveId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '六':
                    soundPool.play(sixId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '七':
                    soundPool.play(sevenId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '八':
                    soundPool.play(eightId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '九':
                    soundPool.play(nineId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '零':
                    soundPool.play(zeroId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                // 十, 百 and 千 come from toChineseGroup's place units.
                case '十':
                    soundPool.play(tenId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '百':
                    soundPool.play(hundredId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '千':
                    soundPool.play(thousandId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                // 万 and 亿 are the group separators from toChinese, voiced by the ten-thousand and
                // hundred-million clips.
                case '万':
                    soundPool.play(tenThousandId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '亿':
                    soundPool.play(hundredMillionId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                // 点 and '.' play the same point clip.
                case '点':
                    soundPool.play(pointId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                // 负 comes from toChinese for negative values and '-' from Double's string form;
                // both use the negative-sign clip.
                case '负':
                    soundPool.play(negativeSignId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '0':
                    soundPool.play(zeroId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '1':
                    soundPool.play(oneId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '2':
                    soundPool.play(twoId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '3':
                    soundPool.play(threeId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '4':
                    soundPool.play(fourId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '5':
                    soundPool.play(fiveId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '6':
                    soundPool.play(sixId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '7':
                    soundPool.play(sevenId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '8':
                    soundPool.play(eightId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '9':
                    soundPool.play(nineId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '.':
                    soundPool.play(pointId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                case '-':
                    soundPool.play(negativeSignId, 1, 1, 1, 0, 1);
                    pause();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 释放soundpool本身占据的资源
     */
    public void release() {
        // The field is not cleared, so it keeps pointing at the released pool; playback after this
        // needs init again to build a new one.
        SoundPool soundPool = this.soundPool;
        if (soundPool != null) {
            soundPool.release();
        }
    }
}
