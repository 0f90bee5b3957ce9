/*
 * Handles incoming broadcasts; only an intent whose action equals intent_update_token leads to an
 * error-level log of a fixed string.
 */
package com.ixranix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.util.helper.LogUtil;

public class UpdateTokenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("intent_update_token".equals(intent.getAction())) {

            LogUtil.e("aaaaaa");

        }
    }
}
