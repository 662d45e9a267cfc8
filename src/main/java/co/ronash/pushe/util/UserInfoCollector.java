package co.ronash.pushe.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class UserInfoCollector {

    /**
     * A map with "accounts", the names of the device's accounts.
     */
    public DataMap collect(Context context) {
        DataList accounts = new DataList();
        for (Account account : AccountManager.get(context).getAccounts()) {
            accounts.add(account.name);
        }
        DataMap info = new DataMap();
        info.putValue("accounts", accounts);
        return info;
    }
}
