/*
 * Loads one page of today's picks by putting page_no and page_size into a map for
 * ApiFactory.getTodayPick.
 */
package com.ui.todaypick;

import com.lanlaza.ApiFactory;
import com.util.AliLogUtils;

import java.util.HashMap;
import java.util.Map;

public class TodayPickPresenter extends TodayPickContract.Presenter {

    @Override
    public void getTodayPick(int page_no, int page_size) {
        Map<String, Integer> map = new HashMap<>();
        map.put("page_no", page_no);
        map.put("page_size", page_size);
        // The subscription is added to mCompositeSubscription; stream errors are sent to
        // AliLogUtils.returnError along with the view.
        mCompositeSubscription.add(ApiFactory.getTodayPick(map)
                .subscribe(data ->{
                    // Code 0 delivers the rows, and any other code passes the server message to
                    // showMsg.
                    if (data.code == 0){
                        mView.returnTodayPick(data.data);
                    }else {
                        mView.showMsg(data.message);
                    }
                },e -> AliLogUtils.returnError((Exception) e, mView)));
    }
}
