/*
 * Looks up the device IMEI through a chain of fallbacks. It tries a per-slot lookup (a system
 * property below API 23, TelephonyManager.getImei from 23 on) for slot 0 and then slot 1,
 * completes a 14-digit result with a Luhn check digit, and finally falls back to
 * TelephonyManager.getDeviceId. Failures turn into an empty string or null rather than exceptions.
 */
package net.duohuo.magappx.common.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

public final class PhoneUtils {

    /**
     * Throwing here blocks instantiation even through reflection, so the class is used only
     * through its static methods.
     */
    private PhoneUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * <uses-permission android:name="android.permission.READ_PHONE_STATE"/>
     * 获取手机的 IMEI 码
     */
    public static String getIMEI(Context context) {
        TelephonyManager tm =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns null when no telephony service exists, and "" when the caller lacks the
        // permission.
        try {
            return tm != null ? tm.getDeviceId() : null;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Tries slot 0, then slot 1 if that is empty. A 14-character result gets a 15th check digit,
     * and a result that is still empty falls back to getDeviceId. The result can be null or "".
     */
    public static String getPhoneImei(Context context){
        String imei = getIMEI(context, 0);
        if(TextUtils.isEmpty(imei)){
            imei = getIMEI( context, 1);
        }
        // A 14-character value is treated as an IMEI missing its check digit. Non-digit characters
        // would make Integer.parseInt throw.
        if(!TextUtils.isEmpty(imei) && imei.length() == 14 ){
            imei = getIMEI14To15(imei);
        }
        if(TextUtils.isEmpty(imei)){
            imei = PhoneUtils.getIMEI(context);
        }
        return imei;
    }

    // 按 Luhn 算法补上第15位校验码
    public static String getIMEI14To15(String imei14){
        // For example, "12345678901234": the digits at odd positions 1,3,5,7,9,1,3 sum to 29. The
        // digits at even positions 2,4,6,8,0,2,4 double to 4,8,12,16,0,4,8, which become
        // 4,8,3,7,0,4,8 and sum to 34. The total is 63, so the check digit is 7.
        int sumOdd = 0,sumEvenDouble = 0,calibration = 0;
        for(int i=0; i<imei14.length(); i++){

            if((i+1)%2!=0){
                sumOdd += Integer.parseInt(imei14.substring(i, i+1));
            }else{

                int temp = Integer.parseInt(imei14.substring(i, i+1))*2;
                // Subtracting 9 from a doubled value of 10 or more gives its digit sum: 14 becomes
                // 5.
                sumEvenDouble += temp<10 ? temp : temp-9;
            }
        }
        int total = sumOdd+sumEvenDouble;
        // Picks the digit that brings the total up to a multiple of 10. A total that is already a
        // multiple of 10 gets 0.
        calibration = (total%10)==0 ? 0:10-total%10;
        return imei14+calibration;
    }


    /**
     * Any Throwable, including a missing platform method, is swallowed and turned into "".
     */
    public static String getIMEI(Context context, int slotId) {
        try{
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                return getIMEI( slotId);
            }else{
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                return manager.getImei(slotId);
            }
        }catch (Throwable e){

        }
        return "";

    }

    /**
     * Reads the "ril.gsm.imei" system property through reflection. A comma-separated value is
     * indexed by slot: "A,B" gives "B" for slot 1, but the whole "A,B" for slot 2 because there is
     * no third entry. An empty property or any failure gives "".
     */
    private static String getIMEI(int slotId) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class, String.class);
            String deviceId = (String) method.invoke(null, "ril.gsm.imei", "");

            if (!TextUtils.isEmpty(deviceId)) {
                String[] deviceIds = deviceId.split(",");
                if (deviceIds.length > slotId) {
                    return deviceIds[slotId];
                }
                return deviceId;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

}
