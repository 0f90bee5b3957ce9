/*
 * Forwards a navigation request to TRouter unless the data map holds any null value, in which case
 * nothing happens.
 */
package com.base.util.helper;

import android.view.View;

import com.app.annotation.aspect.SingleClick;
import com.lanlaza.TRouter;

import java.util.HashMap;

public class RouterHelper {

	@SingleClick
	public static void go(String actionName, HashMap data, View view) {
		if(data.containsValue(null)){
			return;
		}
		TRouter.go(actionName,data,view);
	}
}
