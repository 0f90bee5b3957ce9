/*
 * Requests the detail of one picking sheet by sending its number under the key picking_sheetno; a
 * response with code 0 passes its data to the view, other codes are ignored, and any error goes to
 * the logging helper together with the view.
 */
package com.ui.detail;

import com.lanlaza.ApiFactory;
import com.base.entity.ResultEntity;
import com.util.AliLogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickDetailPresenter extends PickDetailContract.Presenter {


    @Override
    public void getPickingDetail(String picking_sheetno) {
        Map<String, Object> map = new HashMap<>();
        map.put("picking_sheetno", picking_sheetno);
        // The subscription is added to the shared composite so it can be released with the
        // presenter.
        mCompositeSubscription.add(ApiFactory.getPickingDetail(map).subscribe(data -> {
                    if (data.code==0){
                        mView.returnPickDetail(data.data);
                    }
        }, error -> {
            AliLogUtils.returnError((Exception) error,mView);
        }));
    }
}
