/*
 * Sends picking requests to the server through ApiFactory and routes each reply to the view. Each
 * method builds its payload, subscribes to the returned stream and adds the subscription to the
 * inherited mCompositeSubscription. A success goes to its own mView callback, a refused reply goes
 * to showMsg, and a thrown error goes to AliLogUtils.returnError. Four methods set C.BASE_URL
 * before calling ApiFactory, and the other three leave it as it is. Most checks treat code 0 as
 * success, but setPickStatus expects 1.
 */
package com.ui.pick;

import com.App;
import com.C;
import com.lanlaza.ApiFactory;
import com.base.util.GsonUtils;
import com.base.util.helper.LogUtil;
import com.model.PickOrder;
import com.model.PickOrderParams;
import com.model.PickStatusBean;
import com.model.SubmitOrderBean;
import com.ui.main.R;
import com.util.AliLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickPresenter extends PickContract.Presenter {


    @Override
    public void submitPick(List<SubmitOrderBean> orderBeans) {
        // Logs the whole outgoing list as JSON before the request is built.
        LogUtil.e(GsonUtils.objectToJson(orderBeans));
        // Assigned before the ApiFactory call so the value is in place when the request is
        // created.
        C.BASE_URL = "https://www.pick-api.example/";
        mCompositeSubscription.add(ApiFactory.submintPick(orderBeans)
                .subscribe(data -> {
                    // There are two levels of result. The outer code decides whether the reply is
                    // usable at all. The inner data.code then picks between returnSucceed and
                    // returnUnsucceed, which receives the inner payload.
                    if (data.code == 0) {
                        if (data.data.code == 0) {
                            mView.returnSucceed();
                        } else {
                            mView.returnUnsucceed(data.data);
                        }
                    } else {
                        mView.showMsg(data.msg);
                    }
                }, e -> {
                    AliLogUtils.returnError((Exception) e, mView);
                }));
    }

    @Override
    public void setPickStatus(List<PickStatusBean> statusBeans) {
        C.BASE_URL = "https://www.pick-api.example/";
        mCompositeSubscription.add(ApiFactory.updatePickStatus(statusBeans)
                .subscribe(statusBeanHttpResultEntity -> {
                    // Success here is code 1, not 0 as in the other methods; any other code shows
                    // the fixed err_msg string instead of a server message.
                    if (statusBeanHttpResultEntity.code == 1) {
                        mView.returnPickStatus();
                    } else {
                        mView.showMsg(App.getAppContext().getResources().getString(R.string.err_msg));
                    }
                }, e -> {
                    AliLogUtils.returnError((Exception) e, mView);
                }));
    }

    @Override
    public void getGuaqiReason() {
        C.BASE_URL = "https://www.pick-api.example/";
        // Sends an empty map, so the request carries no filter parameters.
        mCompositeSubscription.add(ApiFactory.getGuaqiReasonNew(new HashMap<>())
                .subscribe(resultEntityHttpResultEntity -> {
                    if (resultEntityHttpResultEntity.code == 0) {
                        mView.returnGuaqiReason(resultEntityHttpResultEntity.data);
                    } else {
                        mView.showMsg(App.getAppContext().getResources().getString(R.string.err_msg));
                    }
                }, e -> {
                    AliLogUtils.returnError((Exception) e, mView);
                }));
    }

    @Override
    public void getCancelReason(String channel_keywords) {
        C.BASE_URL = "https://www.pick-api.example/";
        // Builds a nested payload: for "abc" the body becomes {search={channel_keyword=abc}}. The
        // raw Map lets a map value sit under a string key.
        Map<String, String> search = new HashMap<>();
        Map map = new HashMap<>();
        search.put("channel_keyword", channel_keywords);
        map.put("search", search);
        mCompositeSubscription.add(ApiFactory.getCancelReason(map)
                .subscribe(resultEntityHttpResultEntity -> {
                    if (resultEntityHttpResultEntity.code == 0) {
                        mView.returnCancelReason(resultEntityHttpResultEntity.data);
                    } else {
                        mView.showMsg(App.getAppContext().getResources().getString(R.string.err_msg));
                    }
                }, (Throwable e) -> {
                    AliLogUtils.returnError((Exception) e, mView);
                }));
    }

    @Override
    public void getPickingDetails(List<String> picking_sheetno) {
        // Sends the whole list of sheet numbers under one key, so one request covers every sheet
        // given.
        Map<String, Object> map = new HashMap<>();
        map.put("picking_sheetnos", picking_sheetno);

        mCompositeSubscription.add(ApiFactory.getPickingDetails(map)
                .subscribe(data -> {
                    if (data.code == 0) {
                        mView.returnPickingDetails(data.data);
                    } else {
                        // This reply type carries its text in message, not msg as the other
                        // replies do.
                        mView.showMsg(data.message);
                    }
                }, (Throwable e) -> {
                    AliLogUtils.returnError((Exception) e, mView);
                }));
    }

    @Override
    public void setOrderCancel(String channel_keyword, String channel_sheetno, String remark) {
        // The three values go in as given, so a null argument is sent as a null entry rather than
        // being dropped.
        Map<String, Object> map = new HashMap<>();
        map.put("channel_keyword", channel_keyword);
        map.put("channel_sheetno", channel_sheetno);
        map.put("remark", remark);
        mCompositeSubscription.add(ApiFactory.setOrderCanael(map)
                .subscribe(data -> {
                    if (data.code == 0) {
                        mView.returnOrderCancel();
                    } else {
                        mView.showMsg(data.msg);
                    }
                }, (Throwable e) -> {
                    AliLogUtils.returnError((Exception) e, mView);
                }));
    }

    @Override
    void postHandUpOrder(List<PickOrder> handUpOrders) {
        // Copies only picking_sheetno from each order into a new params object; an empty input
        // list still sends a request with an empty list.
        List<PickOrderParams> pickOrderParams = new ArrayList<>();
        for (PickOrder pickOrder : handUpOrders) {
			PickOrderParams pickOrderParam = new PickOrderParams();
			pickOrderParam.setPicking_sheetno(pickOrder.picking_sheetno);
			pickOrderParams.add(pickOrderParam);
		}
        // The loading state starts before the request and is dismissed in both the success and
        // error handlers, so it ends whichever way the call finishes.
        mView.loading();
        mCompositeSubscription.add(ApiFactory.requestBatchPickOrders(pickOrderParams)
                .subscribe(data -> {
                    mView.dismissLoading();
                    if (data.code == 0) {
                        // After a successful batch hand-up the view goes back to the main screen
                        // rather than refreshing the list.
                        mView.backToMain();
                    } else {
                        mView.showMsg(data.msg);
                    }
                }, (Throwable e) -> {
                    mView.dismissLoading();
                    AliLogUtils.returnError((Exception) e, mView);
                })
        );
    }


}
