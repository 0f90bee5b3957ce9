/*
 * Wraps each endpoint of the service held by Api.getInstance() in a static method of the same
 * name, so callers never touch that service directly. Each method looks up the service at call
 * time, passes its arguments through unchanged and composes the shared RxSchedulers.io_main()
 * transformer onto the returned Flowable, so every request gets the threading setup defined in
 * that one helper. Calling a wrapper only builds the Flowable chain, and a caller has to subscribe
 * for the request to run.
 */
package com.lanlaza;

import com.api.Api;
import com.base.entity.HttpResultEntity;
import com.base.entity.PickResultEntity;
import com.base.entity.ResultEntity;
import com.base.entity.ResultRowEntity;
import com.base.util.helper.RxSchedulers;
import com.model.AutoAssignBean;
import com.model.BackPriceAffrimBean;
import com.model.CancelReasonBean;
import com.model.ChannelConfigBean;
import com.model.GuaqiBean;
import com.model.LogBean;
import com.model.LoginBean;
import com.model.MaxBillBean;
import com.model.NewPersonalSstatistics;
import com.model.OnlinePickerBean;
import com.model.OrderDetailsBean;
import com.model.PersonalSstatistics;
import com.model.PickDetailsBean;
import com.model.PickGoodsBean;
import com.model.PickOrder;
import com.model.PickOrderParams;
import com.model.PickOverBean;
import com.model.PickStatusBean;
import com.model.ReturnConfirmBean;
import com.model.SearchParams;
import com.model.ShopBean;
import com.model.StoreBean;
import com.model.SubmitOrderBean;
import com.model.TodayPickBean;
import com.model.UpdateBean;
import com.model.UserInfo;
import com.model.UserVerifierBean;
import com.model.WeightDetailsBean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 接口工厂
 */
final
public class ApiFactory {

    /**
     * Arguments go to the code, pwd, system and store form fields in that order, so swapping two
     * String arguments still compiles but sends the wrong values.
     */
    public static Flowable<HttpResultEntity<LoginBean>> setlogin(String username,
                                                                        String password,
                                                                        String system,
                                                                        String store) {
        return Api.getInstance().service.setlogin(username, password ,system, store).compose(RxSchedulers.io_main());
    }

    public static Flowable<HttpResultEntity<UserVerifierBean>> verifyToken(String username) {
        return Api.getInstance().service.verifyToken(username).compose(RxSchedulers.io_main());
    }

    /**
     * Sends the same code-only form field as verifyToken but yields the
     * HttpResultEntity<LoginBean> type that setlogin returns.
     */
    public static Flowable<HttpResultEntity<LoginBean>> updateToken( String username) {
        return Api.getInstance().service.updateToken(username).compose(RxSchedulers.io_main());
    }

    /**
     * The raw Map becomes the request body, as in every Map-taking wrapper below except
     * getUserInfo, so its keys are not checked at compile time and must match what the server
     * reads.
     */
    public static Flowable<PickResultEntity<String>> setUserState(Map map) {
        return Api.getInstance().service.setUserState(map).compose(RxSchedulers.io_main());
    }

    /**
     * Emits a plain ArrayList with no result wrapper, so there is no status field to check, and
     * the username travels as a query parameter even though the call is a POST.
     */
    public static Flowable<ArrayList<ShopBean>> getShop(String username) {
        return Api.getInstance().service.getShop(username).compose(RxSchedulers.io_main());
    }

    public static Flowable<HttpResultEntity<UserVerifierBean>> getShopLogo(String username) {
        return Api.getInstance().service.getShopLogo(username).compose(RxSchedulers.io_main());
    }

    /**
     * This map's entries become URL query parameters, not the request body, and it is typed
     * Map<String, String>.
     */
    public static Flowable<ResultEntity<UserInfo>> getUserInfo(Map<String, String> param) {
        return Api.getInstance().service.getUserInfo(param).compose(RxSchedulers.io_main());
    }

    public static Flowable<ResultEntity<List<PickOrder>>> getPicking(Map map) {
        return Api.getInstance().service.getPicking(map).compose(RxSchedulers.io_main());
    }

    public static Flowable<ResultEntity<List<OnlinePickerBean>>> getPicker(Map map) {
        return Api.getInstance().service.getPicker(map).compose(RxSchedulers.io_main());
    }

    public static Flowable<PickResultEntity<String>> setAssignPick(Map map) {
        return Api.getInstance().service.setAssignPick(map).compose(RxSchedulers.io_main());
    }

    public static Flowable<ResultEntity<List<PickGoodsBean>>> getPickingDetail(Map map) {
        return Api.getInstance().service.getPickingDetail(map).compose(RxSchedulers.io_main());
    }

    public static Flowable<ResultEntity<List<PickDetailsBean>>> getPickingDetails(Map map) {
        return Api.getInstance().service.getPickingDetails(map).compose(RxSchedulers.io_main());
    }

    public static Flowable<ResultEntity<List<PersonalSstatistics>>> getStatistics(Map map) {
        return Api.getInstance().service.getStatistics(map).compose(RxSchedulers.io_main());
    }

    public static Flowable<ResultEntity<NewPersonalSstatistics>> getStatisticsHead(Map map) {
        return Api.getInstance().service.getStatisticsHead(map).compose(RxSchedulers.io_main());
    }

    public static Flowable<ResultEntity<List<TodayPickBean>>> getTodayPick(Map map) {
        return Api.getInstance().service.getTodayPick(map).compose(RxSchedulers.io_main());
    }

    /**
     * The whole list is posted as one body, so all orders in it go in a single request and come
     * back as one PickOverBean result.
     */
    public static Flowable<PickResultEntity<PickOverBean>> submintPick(List<SubmitOrderBean> order) {
        return Api.getInstance().service.submintPick(order).compose(RxSchedulers.io_main());
    }
    public static Flowable<PickResultEntity<UpdateBean>> updateApp(Map map) {
        return Api.getInstance().service.updateApp(map).compose(RxSchedulers.io_main());
    }
    /**
     * Returns HttpResultEntity<String>, a different wrapper from the PickResultEntity used by
     * submintPick.
     */
    public static Flowable<HttpResultEntity<String>> updatePickStatus(List<PickStatusBean> code) {
        return Api.getInstance().service.updatePickStatus(code).compose(RxSchedulers.io_main());
    }
    /**
     * region_code fills a URL path segment; Retrofit URL-encodes it by default, so a slash in the
     * value stays inside that one segment.
     */
    public static Flowable<PickResultEntity<MaxBillBean>> getMaxBill(String region_code) {
        return Api.getInstance().service.getMaxBill(region_code).compose(RxSchedulers.io_main());
    }
    public static Flowable<PickResultEntity<List<StoreBean>>> getStore(String name) {
        return Api.getInstance().service.getStore(name).compose(RxSchedulers.io_main());
    }
    public static Flowable<PickResultEntity<AutoAssignBean>> getAssignStatus(Map map) {
        return Api.getInstance().service.getAssignStatus(map).compose(RxSchedulers.io_main());
    }

    public static Flowable<PickResultEntity<String>> setPickerBusy(Map map) {
        return Api.getInstance().service.setPickerBusy(map).compose(RxSchedulers.io_main());
    }

    public static Flowable<PickResultEntity<List<GuaqiBean>>> getGuaqiReasonNew(Map map) {
        return Api.getInstance().service.getGuaqiReasonNew(map).compose(RxSchedulers.io_main());
    }

    /**
     * Returns a raw HttpResultEntity with no type argument, so a subscriber gets no typed payload.
     */
    public static Flowable<HttpResultEntity> uploadMessage(LogBean messageBean) {
        return Api.getInstance().service.uploadMessage(messageBean).compose(RxSchedulers.io_main());
    }

    public static Flowable<ResultEntity<List<PickOrder>>> getAllPicking(Map map) {
        return Api.getInstance().service.getAllPicking(map).compose(RxSchedulers.io_main());
    }

    /**
     * Arrives in ResultRowEntity rather than ResultEntity; fetchSearchResult reaches the same
     * endpoint with a SearchParams body.
     */
    public static Flowable<ResultRowEntity<List<PickOrder>>> getWaitPicking(Map map) {
        return Api.getInstance().service.getWaitPicking(map).compose(RxSchedulers.io_main());
    }

    /**
     * Despite its name, this posts to the onReceivePicking endpoint and emits the PickOrder list
     * that comes back.
     */
    public static Flowable<ResultEntity<List<PickOrder>>> getPullDownPicking(Map map) {
        return Api.getInstance().service.getPullDownPicking(map).compose(RxSchedulers.io_main());
    }

    public static Flowable<ResultEntity<ChannelConfigBean>> getChannelConfig(Map map) {
        return Api.getInstance().service.getChannelConfig(map).compose(RxSchedulers.io_main());
    }

    public static Flowable<ResultEntity<List<CancelReasonBean>>> getCancelReason(Map map) {
        return Api.getInstance().service.getCancelReason(map).compose(RxSchedulers.io_main());
    }

    public static Flowable<ResultEntity<List<OrderDetailsBean>>> getOrderDetails(Map map) {
        return Api.getInstance().service.getOrderDetails(map).compose(RxSchedulers.io_main());
    }

    /**
     * Takes a typed bean instead of a Map, so the body fields come from ReturnConfirmBean.
     */
    public static Flowable<PickResultEntity<String>> retrunOrder(ReturnConfirmBean bean) {
        return Api.getInstance().service.retrunOrder(bean).compose(RxSchedulers.io_main());
    }

    public static Flowable<ResultEntity<List<WeightDetailsBean>>> getOrderBackPriceDetails(Map map) {
        return Api.getInstance().service.getOrderBackPriceDetails(map).compose(RxSchedulers.io_main());
    }

    public static Flowable<PickResultEntity<String>> retrunPriceOrder(BackPriceAffrimBean bean) {
        return Api.getInstance().service.retrunPriceOrder(bean).compose(RxSchedulers.io_main());
    }

    public static Flowable<PickResultEntity<String>> setOrderCanael(Map map) {
        return Api.getInstance().service.setOrderCanael(map).compose(RxSchedulers.io_main());
    }

    public static Flowable<ResultRowEntity<List<PickOrder>>> fetchSearchResult(SearchParams params) {
        return Api.getInstance().service.fetchSearchResult(params).compose(RxSchedulers.io_main());
    }

    /**
     * Returns a raw PickResultEntity with no type argument, and the list of PickOrderParams is
     * posted as one batch body.
     */
    public static Flowable<PickResultEntity> requestBatchPickOrders(List<PickOrderParams> order) {
        return Api.getInstance().service.requestBatchPickOrders(order).compose(RxSchedulers.io_main());
    }



}
