/*
 * Sends the two requests for the partial-return screen and routes their results to the view. Each
 * call subscribes to an ApiFactory stream and adds the subscription to mCompositeSubscription. A
 * response code of 0 goes to the view's success callback, any other code sends the server's
 * message to showMsg, and a thrown error is handed to AliLogUtils.returnError together with the
 * view.
 */
package com.ui.orderreturn;

import com.lanlaza.ApiFactory;
import com.base.entity.PickResultEntity;
import com.base.entity.ResultEntity;
import com.model.OrderDetailsBean;
import com.model.ReturnConfirmBean;
import com.util.AliLogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class OrderReturnPresenter extends OrderReturnContract.Presenter {
    @Override
    public void getOrderDetails(String channel_sheetno) {
        // The body nests the sheet number under a search map, shaped as {"search":
        // {"channel_sheetno": <sheet number>}}.
        Map<String, Object> map = new HashMap<>();
        Map<String, String> search = new HashMap<>();
        search.put("channel_sheetno", channel_sheetno);
        map.put("search", search);
        mCompositeSubscription.add(
                ApiFactory.getOrderDetails(map).subscribe(new Consumer<ResultEntity>() {
                    @Override
                    public void accept(ResultEntity data) throws Exception {
                        // The payload is cast without a check to a list of OrderDetailsBean, and
                        // ResultEntity carries its error text in message.
                        if (data.code == 0) mView.returnOrderDetails((List<OrderDetailsBean>) data.data);
                        else mView.showMsg(data.message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        AliLogUtils.returnError((Exception) throwable, mView);
                    }
                }));
    }

    @Override
    public void setOrderReturn(ReturnConfirmBean returnConfirmBean) {
        mCompositeSubscription.add(ApiFactory.retrunOrder(returnConfirmBean).subscribe(new Consumer<PickResultEntity>() {
            @Override
            public void accept(PickResultEntity data) throws Exception {
                // PickResultEntity carries its error text in msg rather than message.
                if (data.code == 0) mView.returnBackOrder();
                else mView.showMsg(data.msg);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                AliLogUtils.returnError((Exception) throwable, mView);
            }
        }));
    }
}
