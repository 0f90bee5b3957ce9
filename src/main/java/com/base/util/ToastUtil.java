/*
 * Shows short toasts on the application context. A call from a worker thread is posted to the main
 * thread.
 */
package com.base.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.App;

/**
 * Short toasts on the application context, safe to call from any thread.
 */
public class ToastUtil {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(final CharSequence text) {
        // Converted before posting, so a null text shows as "null" and later changes to a mutable
        // CharSequence are not seen.
        final String msg = String.valueOf(text);
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
            }
        };
        // Toast must be shown on a looper thread, so calls from any other thread are posted to the
        // main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run();
        else handler.post(toast);
    }
}
