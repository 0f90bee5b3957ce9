/*
 * Declares the Retrofit endpoints of the picking app's backend, with one abstract method per HTTP
 * call, each returning an RxJava Flowable that carries the decoded response. Retrofit builds the
 * implementation from the annotations: @FormUrlEncoded with @Field sends form fields, @Body hands
 * the argument to the configured converter, @Query and @QueryMap add URL parameters, and @Path
 * fills a braces placeholder. Paths that begin with a slash resolve from the host root and drop
 * any path on the base URL, while the others are appended to it. Responses come in several wrapper
 * types, and getShop returns a bare list, so each caller must unwrap the matching shape.
 */
package com.api;

import com.base.entity.HttpResultEntity;
import com.base.entity.PickResultEntity;
import com.base.entity.ResultEntity;
import com.base.entity.ResultRowEntity;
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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 *  Web Api Service
 */
public interface ApiService {
    /**
     *  认证
     */
    //用户登录验证
    @FormUrlEncoded
    @POST("third/login")
    Flowable<HttpResultEntity<LoginBean>> setlogin(@Field("code") String username,
                                            @Field("pwd") String password,
                                            @Field("system") String system,
                                            @Field("store") String store);
    //验证token
    @FormUrlEncoded
    @POST("third/validate")
    Flowable<HttpResultEntity<UserVerifierBean>> verifyToken(@Field("code") String username);

    //刷新token
    @FormUrlEncoded
    @POST("third/refreshtoken")
    Flowable<HttpResultEntity<LoginBean>> updateToken(@Field("code") String username);
    /**
     * 账户
     */
    //设置个人状态
    @POST("qnh-account-bsp/account/updatePickerStatus")
    Flowable<PickResultEntity<String>> setUserState(@Body Map map);
    //获取店铺列表
    @POST("bsp/bsp/bsporder/order/getstorelist")
    Flowable<ArrayList<ShopBean>> getShop(@Query("code") String username);
    //获取店铺logo
    @GET("bsp/bsp/bspreport/ordersummary/getlogo")
    Flowable<HttpResultEntity<UserVerifierBean>> getShopLogo(@Query("code") String username);
    /**
     * 拣货
     */
    //获取用户信息
    @POST("client-pick-backend/pick/getLoginPickerInfo")
    Flowable<ResultEntity<UserInfo>> getUserInfo(@QueryMap Map<String, String> param);
    //获取正在拣货订单列表
    @POST("client-pick-backend/pick/getPickingList")
    Flowable<ResultEntity<List<PickOrder>>> getPicking(@Body Map map);
    //获取拣货员列表
    @POST("/client-pick-backend/pick/getPickerList")
    Flowable<ResultEntity<List<OnlinePickerBean>>> getPicker(@Body Map map);
    //订单指派
    @POST("/client-pick-backend/pick/pickChangePicker")
    Flowable<PickResultEntity<String>> setAssignPick(@Body Map map);
    //获取订单拣货详情
    @POST("client-pick-backend/pick/getPickingDetails")
    Flowable<ResultEntity<List<PickGoodsBean>>> getPickingDetail(@Body Map map);
    //获取拆单明细
    @POST("client-pick-backend/pick/getWaitReceiveDetailList")
    Flowable<ResultEntity<List<PickDetailsBean>>> getPickingDetails(@Body Map map);
    //获取渠道拣货统计数据
    @POST("client-pick-backend/pick/getUserStatistics")
    Flowable<ResultEntity<List<PersonalSstatistics>>> getStatistics(@Body Map map);
    //获取订单数量
    @POST("qnh-report-bsp/pick/report/getPickPerformanceAnalyze")
    Flowable<ResultEntity<NewPersonalSstatistics>> getStatisticsHead(@Body Map map);
    //获取今日拣货
    @POST("client-pick-backend/pick/getTodayPick")
    Flowable<ResultEntity<List<TodayPickBean>>> getTodayPick(@Body Map map);
    //拣货完成
    @POST("client-pick-backend/pick/pickingOver")
    Flowable<PickResultEntity<PickOverBean>> submintPick(@Body List<SubmitOrderBean> order);
    //设置更新
    @POST("qnh-client-backend/store/clientUpgrade")
    Flowable<PickResultEntity<UpdateBean>> updateApp(@Body Map map);
    //修改拣货状态
    @POST("client-pick-backend/pick/startPicking")
    Flowable<HttpResultEntity<String>> updatePickStatus(@Body List<PickStatusBean> code);
    //获取拣货配置
    @GET("qnhpick/pick/config/get/{region_code}")
    Flowable<PickResultEntity<MaxBillBean>> getMaxBill(@Path("region_code") String region_code);
    //根据关键字搜索渠道
    @GET("/third/get/store/{name}")
    Flowable<PickResultEntity<List<StoreBean>>> getStore(@Path("name") String name);
    //自动指派状态
    @POST("/client-pick-backend/pick/getPickConfig")
    Flowable<PickResultEntity<AutoAssignBean>> getAssignStatus(@Body Map map);
    //设置拣货员忙碌
    @POST("qnhpick/picker/release")
    Flowable<PickResultEntity<String>> setPickerBusy(@Body Map map);
    //获取挂起问题列表
    @POST("client-pick-backend/pick/getHangupReason")
    Flowable<PickResultEntity<List<GuaqiBean>>> getGuaqiReasonNew(@Body Map map);
    //上传日志
    @POST("qnhlogger/logupload/client")
    Flowable<HttpResultEntity> uploadMessage(@Body LogBean messageBean);
    /**
     * 订单页面
     */
    //获取全部拣货订单
    @POST("client-pick-backend/pick/getWaitPickingList")
    Flowable<ResultEntity<List<PickOrder>>> getAllPicking(@Body Map map);
    //获取所有待接单页面
    @POST("client-pick-backend/pick/getWaitReceiveList")
    Flowable<ResultRowEntity<List<PickOrder>>> getWaitPicking(@Body Map map);
    //接单
    @POST("client-pick-backend/pick/onReceivePicking")
    Flowable<ResultEntity<List<PickOrder>>> getPullDownPicking(@Body Map map);
    /**
     * 渠道配置
     */
    //获取渠道配置
    @POST("qnh-client-backend/store/channelConfiguration")
    Flowable<ResultEntity<ChannelConfigBean>> getChannelConfig(@Body Map map);
    //获取取消原因
    @POST("qnh-client-backend/order/getCancelReason")
    Flowable<ResultEntity<List<CancelReasonBean>>> getCancelReason(@Body Map map);
    //获取订单详情
    @POST("qnh-client-backend/order/quireOrderInfo")
    Flowable<ResultEntity<List<OrderDetailsBean>>> getOrderDetails(@Body Map map);
    //拣货回退确认
    @POST("qnh-client-backend/channel/orderSectionReturn")
    Flowable<PickResultEntity<String>> retrunOrder(@Body ReturnConfirmBean bean);
    //获取退差价商品的称重明细
    @POST("qnh-client-backend/order/quireWeightInfo")
    Flowable<ResultEntity<List<WeightDetailsBean>>> getOrderBackPriceDetails(@Body Map map);
    //退差价确认
    @POST("qnh-client-backend/channel/orderPriceReturn")
    Flowable<PickResultEntity<String>> retrunPriceOrder(@Body BackPriceAffrimBean bean);
    //取消订单
    @POST("qnh-client-backend/channel/cancelorder")
    Flowable<PickResultEntity<String>> setOrderCanael(@Body Map map);

    /**
     * Posts to the same getWaitReceiveList endpoint as getWaitPicking and gets the same
     * ResultRowEntity wrapper, but sends a typed SearchParams body instead of a raw Map, so the
     * request keys come from that class's fields rather than from map keys chosen by the caller.
     * If the endpoint path changes in one of the two methods and not the other, they stop reaching
     * the same resource.
     */
    @POST("client-pick-backend/pick/getWaitReceiveList")
    Flowable<ResultRowEntity<List<PickOrder>>> fetchSearchResult(@Body SearchParams params);

    /**
     * 拣货
     */
    @POST("client-pick-backend/pick/batchPickBack")
    Flowable<PickResultEntity> requestBatchPickOrders(@Body List<PickOrderParams> order);

}
