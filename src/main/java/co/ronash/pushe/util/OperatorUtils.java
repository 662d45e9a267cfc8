package co.ronash.pushe.util;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

public class OperatorUtils {

    public static String getOperator(Context context) {
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
    }

    /**
     * The carrier name of the second SIM, null when there is none or it can't be read.
     */
    public static String getSecondOperator(Context context) {
        if (Build.VERSION.SDK_INT < 22)
            return null;
        try {
            SubscriptionInfo info = SubscriptionManager.from(context).getActiveSubscriptionInfoForSimSlotIndex(1);
            CharSequence name = info == null ? null : info.getCarrierName();
            return name == null ? null : name.toString();
        } catch (SecurityException e) {
            // READ_PHONE_STATE is not granted
            return null;
        }
    }
}
