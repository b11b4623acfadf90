/*
 * Holds fixed game constants and reads SDK settings from the ddt.properties asset. Each getter
 * opens and parses that asset on its own and returns one key, with no shared state, so calls can
 * come in any order. A blank value ends the process, a missing key returns null and a read failure
 * returns an empty string.
 */
package com.norvano.fgysdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GameCofig {

    public static final String ver_gamename = "斗破仙穹";

    public static final String ver_appKey = "1232131231321";
    public static final int ver_appId = 123123;
    private static boolean ver_istest = true;


    public static final String ver_URL="";


    // 判断ddt.properties中key对应的值是否与value一致
    public static boolean checkProperties(Context context, String key, String value) {
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return false;
        }
        String propertyValue = "";
        // 获取配置文件
        Properties properties = new Properties();
        // Any failure to open or parse the file leaves propertyValue as "", and a missing key makes it
        // null; either way the comparison below yields false.
        try {
            InputStream inputStream = context.getAssets().open("ddt.properties");
            properties.load(inputStream);
            inputStream.close();
            propertyValue = properties.getProperty(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // value is known non-empty here, so calling equals on it stays safe from a
        // NullPointerException when propertyValue is null.
        if (value.equals(propertyValue)) {
            return true;
        }

        return false;
    }

    /**
     * 读取AppId
     */
    public static String getAppid(Context con) {
        Properties p = new Properties();
        InputStream in;
        String ret = "";
        // con must not be null, because the resulting NullPointerException is not an IOException
        // and escapes the catch below.
        try {
            in = con.getAssets().open("ddt.properties");
            p.load(in);
            in.close();
            ret = p.getProperty("third_id");
            // Only an exact empty string triggers the exit, which ends the whole process; a
            // missing third_id makes getProperty return null, which is returned.
            if("".equals(ret)){
                Log.e("参数配置错误", "third_id获取失败");
                System.exit(0);
            }
        } catch (IOException e) {
            // On a read failure ret keeps its initial "", so the caller gets an empty string
            // instead of the exit path.
            e.printStackTrace();
        }
        return ret;
    }



    /**
     * Repeats getAppid's read-and-check sequence with key cpid; the getters below do the same with
     * third_key, gamepay_back and third_Sec.
     */
    public static String getCpid(Context con) {
        Properties p = new Properties();
        InputStream in;
        String ret = "";
        try {
            in = con.getAssets().open("ddt.properties");
            p.load(in);
            in.close();
            ret = p.getProperty("cpid");
            if("".equals(ret)){
                Log.e("参数配置错误", "cpid获取失败");
                System.exit(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }


    public static String getAppkey(Context con) {
        Properties p = new Properties();
        InputStream in;
        String ret = "";
        try {
            in = con.getAssets().open("ddt.properties");
            p.load(in);
            in.close();
            ret = p.getProperty("third_key");
            if("".equals(ret)){
                Log.e("参数配置错误", "third_key获取失败");
                System.exit(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }
    public static String getGamepay_back(Context con) {
        Properties p = new Properties();
        InputStream in;
        String ret = "";
        try {
            in = con.getAssets().open("ddt.properties");
            p.load(in);
            in.close();
            ret = p.getProperty("gamepay_back");
            if("".equals(ret)){
                Log.e("参数配置错误", "payCallback地址获取失败");
                System.exit(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }
    public static String getThirdSecret(Context con) {
        Properties p = new Properties();
        InputStream in;
        String ret = "";
        try {
            in = con.getAssets().open("ddt.properties");
            p.load(in);
            in.close();
            // Property keys are case-sensitive, so the asset must spell this key third_Sec
            // exactly.
            ret = p.getProperty("third_Sec");
            if("".equals(ret)){
                Log.e("参数配置错误", "appsecret获取失败");
                System.exit(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
