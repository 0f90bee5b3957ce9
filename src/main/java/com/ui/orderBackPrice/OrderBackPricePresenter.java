/*
 * Talks to the backend for the refund screen. Each call builds its request, subscribes through
 * ApiFactory and keeps the subscription in mCompositeSubscription, then passes the outcome to
 * mView. Code 0 counts as success, any other code hands the server message to the view, and stream
 * errors go to AliLogUtils.returnError.
 */
package com.ui.orderBackPrice;

import com.lanlaza.ApiFactory;
import com.base.entity.PickResultEntity;
import com.base.entity.ResultEntity;
import com.model.BackPriceAffrimBean;
import com.util.AliLogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderBackPricePresenter extends OrderBackPriceContract.Presenter {

    /**
     * 获取拣货单明细
     * @param id
     */
    @Override
    public void getOrderDetails(String id) {
        // The request body nests the sheet number as {"search": {"channel_sheetno": id}}.
        Map<String, Object> map = new HashMap<>();
        Map<String, String> search = new HashMap<>();

        search.put("channel_sheetno", id);
        map.put("search", search);

        mCompositeSubscription.add(ApiFactory.getOrderBackPriceDetails(map)
                .subscribe((ResultEntity data) -> {
                    if (data.code == 0){
                        // The payload is cast without a check to the list of weighed lines the
                        // view expects.
                        mView.returnOrderDetails((List) data.data);
                    }else{
                        mView.returnBackErr(data.message);
                    }
                }, e -> AliLogUtils.returnError((Exception) e, mView)));
    }

    /**
     * 退差价
     * @param bean
     */
    @Override
    public void setOrderReturn(BackPriceAffrimBean bean) {
        mCompositeSubscription.add(ApiFactory.retrunPriceOrder(bean)
                .subscribe((PickResultEntity data) -> {
                    if (data.code == 0){
                        mView.returnBackOrder();
                    }else{
                        // A failed submission only shows a toast and keeps the screen open,
                        // whereas a failed load replaces the list with the message.
                        mView.showMsg(data.msg);
                    }
                }, e -> AliLogUtils.returnError((Exception) e, mView)));
    }
}
