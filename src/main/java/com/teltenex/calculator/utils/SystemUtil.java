/*
 * Groups static helpers for package checks, APK housekeeping, the network hardware address and RSA
 * encryption. installApk starts a package-install view intent and, on failure, derives a version
 * from the file name and deletes that APK through deleteApk. encryptRsa splits the text with
 * splitString, builds a public key from a decimal modulus and exponent with buildPublicKey,
 * encrypts each piece with rsaEncrypt and joins the Base64 results.
 */
package com.teltenex.calculator.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Base64;

import java.io.File;
import java.math.BigInteger;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 系统信息检查
 */
public final class SystemUtil {

    /**
     * 判断包名对应的应用程序在系统中是否存在
     *
     * @param context
     * @param packageName
     * @return 存在 true 否则 false
     */
    public static boolean isAppInstalled(Context context, String packageName) {

        boolean result = false;
        PackageManager pm = context.getPackageManager();
        // Flag 0 asks only for basic package info; the loop stops at the first name equal to
        // packageName, and a null packageName always gives false.
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);

        if (null != installedPackages) {
            for (int i = 0; i < installedPackages.size(); i++) {

                String pName = installedPackages.get(i).packageName;
                if (packageName != null && packageName.equals(pName)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * 获取版本号
     * <br/>
     *
     * @param context
     * @return <br/>
     */
    public static int getVersionCode(Context context) {
        // Stays 0 if the package manager cannot find this app's own package.
        int versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            String packageName = context.getPackageName();
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static void deleteApk(Context context, int version) {
        try {
            String storagePath = "";
            // With storage mounted, version 12 targets <external files dir>/apk/12.apk; otherwise
            // the same name under the internal files dir.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                storagePath = context.getExternalFilesDir(null) + "/apk";
            } else {
                storagePath = context.getFilesDir() + "/apk";
            }
            File dir = new File(storagePath);
            // The folder is created when missing; any exception in this method is printed and
            // swallowed.
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }
            File file = new File(dir, version + ".apk");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装程序
     */
    public static void installApk(Context context, String path) {
        File file = null;
        try {
            file = new File(path);
            // NEW_TASK is added since the context may be a non-Activity one, where startActivity
            // requires that flag.
            Intent intent = new Intent();
            // 执行动作
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // 执行的数据类型
            // Android 7 and later refuse file: URIs in intents; the file goes out through the FileProvider
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The FileProvider authority is the package name plus ".apk"; getUriForFile throws
            // unless a provider with that authority is declared and covers the file's directory.
            intent.setDataAndType(Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file) : FileProvider.getUriForFile(context, context.getPackageName() + ".apk", file), "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // On failure, the part of the file name before its first dot is read as a version:
                // "/x/apk/12.apk" gives 12, whose APK deleteApk removes; a non-numeric name just
                // lands in the inner catch.
                String[] tmp = path.split("/");
                tmp = tmp[tmp.length - 1].split("\\.");
                int version = Integer.valueOf(tmp[0]);
                SystemUtil.deleteApk(context, version);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * 获得mac地址
     */
    public static String getMacAddress() {
        StringBuilder strb = new StringBuilder();
        try {
            // Tries eth1 first, then wlan0, and returns a fixed fallback string when neither
            // exists, the address is null or a SocketException occurs.
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            if (networkInterface == null) {
                return "02:00:00:00:00:02";
            }
            byte[] addr = networkInterface.getHardwareAddress();
            // 无法读取硬件地址时使用默认值
            if (addr == null) {
                return "02:00:00:00:00:02";
            }
            for (byte b : addr) {
                // Each byte prints as two uppercase hex digits and a colon, with negative bytes
                // shown unsigned (-1 becomes "FF"); the trailing colon is removed below.
                strb.append(String.format("%02X:", b));
            }
            if (strb.length() > 0) {
                strb.deleteCharAt(strb.length() - 1);
            }
            return strb.toString();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:02";
    }

    /**
     * 用rsa加密原字符串
     *
     * @param srcStr 需要加密的字符串
     * @return 加密后的字符串
     */
    public static String encryptRsa(String srcStr) {

        // Chunks of 39 characters are encrypted one at a time, and the Base64 blocks are joined
        // with "#": a character takes at most 3 bytes in UTF-8, so a chunk stays within the 117
        // bytes that one block of the 1024-bit key holds.
        String[] groupStr = splitString(srcStr, 39);
        // The modulus is the decimal prefix from getPublicKeyModulus followed by this literal
        // suffix, and 65537 is the public exponent.
        PublicKey publicKey = buildPublicKey(
                getPublicKeyModulus()
                        + "9698964389052882327233061858785853338606437118787689277792544747093568669774872422869948292029219307217272269334057896054436577619684897",
                "65537");
        // Blocks are joined with "#": three pieces give "A#B#C", and an empty input gives no
        // pieces and returns "".
        String encryptedStr = "";
        try {
            for (String str : groupStr) {
                encryptedStr += (encryptedStr.equals("")) ?
                        Base64.encodeToString(rsaEncrypt(str.getBytes("UTF-8"), publicKey), Base64.NO_WRAP)
                        :
                        "#" + Base64.encodeToString(rsaEncrypt(str.getBytes("UTF-8"), publicKey), Base64.NO_WRAP);
            }
        } catch (Exception e) {
            // A chunk that fails to encrypt fails the whole string.
            encryptedStr = null;
            e.printStackTrace();
        }
        return encryptedStr;
    }

    /**
     * 拆分字符串
     *
     * @param srcStr 将被拆分的字符串
     * @param len    被拆分成的长度
     * @return 拆分后的字符串
     */
    public static String[] splitString(String srcStr, int len) {

        // len must be positive or the division throws. Example: a 100-character string with len 39
        // gives 2 full pieces and a rest of 22, so three pieces, [0,39), [39,78) and [78,100); 78
        // characters give exactly two.
        int fullPieces = srcStr.length() / len;
        int restLength = srcStr.length() % len;
        String[] groupString = new String[restLength == 0 ? fullPieces : (fullPieces + 1)];
        for (int i = 0; i < (restLength == 0 ? fullPieces : (fullPieces + 1)); i++) {
            // Only the last piece can be shorter, and only when there is a remainder.
            if (i == (restLength == 0 ? fullPieces : (fullPieces + 1)) - 1) {
                if (restLength == 0) {
                    groupString[i] = srcStr.substring(i * len, i * len + len);
                } else {
                    groupString[i] = srcStr.substring(i * len, i * len + restLength);
                }
            } else {
                groupString[i] = srcStr.substring(i * len, i * len + len);
            }
        }
        return groupString;
    }

    /**
     * 构造公钥
     *
     * @param modulus
     * @param exponent
     * @return PublicKey对象
     */
    public static PublicKey buildPublicKey(String modulus, String exponent) {
        PublicKey publicKey = null;
        try {
            // Both strings are parsed as decimal integers; any failure, such as a non-digit or a
            // rejected key spec, is printed and null is returned.
            BigInteger modul = new BigInteger(modulus);
            BigInteger publicExponent = new BigInteger(exponent);
            RSAPublicKeySpec keySpec = new RSAPublicKeySpec(modul, publicExponent);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            publicKey = keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return publicKey;
    }

    /**
     * 使用RSA算法对数据进行加密
     *
     * @param srcData   原始数据
     * @param publicKey 公钥
     * @return 已加密的数据
     */
    public static byte[] rsaEncrypt(byte[] srcData, Key publicKey) {
        byte[] destByte = null;
        // Null or empty data, or a null key, returns null without encrypting.
        if (srcData == null || srcData.length <= 0 || publicKey == null) {
            return destByte;
        }
        try {
            // PKCS#1 v1.5 padding with a single doFinal means the data must fit in one block;
            // too-long data or a bad key is printed and returns null.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            destByte = cipher.doFinal(srcData);
        } catch (NoSuchAlgorithmException | InvalidKeyException |
                BadPaddingException |
                IllegalBlockSizeException |
                NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return destByte;
    }

    /**
     * 获取RSA公钥参数n的前半部分
     *
     * @return
     */
    public static String getPublicKeyModulus() {

        // Appends decimal digit groups into one string that encryptRsa puts in front of its own
        // literal digits to form the modulus.
        StringBuilder sb = new StringBuilder();
        sb.append("11897").append("94998").append("213019").append("14185")
                .append("9519984").append("56019941").append("8775")
                .append("1589515").append("93166").append("251095")
                .append("60414").append("154833").append("3489")
                .append("29126").append("542511").append("17082")
                .append("210488").append("19410").append("5324")
                .append("342101").append("453178").append("28625801")
                .append("071666").append("71387").append("58016")
                .append("87486").append("12608").append("93726")
                .append("330213").append("70666").append("9207120");
        return sb.toString();
    }
}
