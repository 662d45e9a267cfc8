// Stand-in for the error-reporting client, whose server can't be had here: it keeps the DSN it is
// given, nothing more. The class keeps its obfuscated name.
package com.a.a;

import android.content.Context;

public class a {
    public static String dsn;

    public static void a(Context context, String dsn, boolean b) {
        a.dsn = dsn;
    }
}
