/*
 * Each method builds a request body, calls ApiFactory, adds the subscription to
 * mCompositeSubscription and routes the response to View callbacks. A response code of 0 means
 * success; otherwise the server message goes to showMsg or returnPickStatusError. getWaitPicking
 * and pullDownPicking first set the shared C.BASE_URL and send errors whose message contains 401
 * to returnTimeout. The other methods pass every error to AliLogUtils.returnError. On success
 * getAssignStatus updates no View; it stores two values in SPUtils instead.
 */
package com.ui.home.AlloctionFrament;

import com.App;
import com.C;
import com.lanlaza.ApiFactory;
import com.base.entity.HttpResultEntity;
import com.base.entity.PickResultEntity;
import com.base.entity.ResultEntity;
import com.base.entity.ResultRowEntity;
import com.base.util.SPUtils;
import com.base.util.StringUtil;
import com.model.PickStatusBean;
import com.model.PullDownBean;
import com.model.SearchParams;
import com.util.AliLogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlloctionPresenter extends AlloctionContract.Presenter {
    @Override
    public void getWaitPicking(int page_no, int page_size) {
        // Sets the static base URL shared across the app before the request is built. Methods that
        // skip this step use whatever value it last held.
        C.BASE_URL= "https://www.service-host.example/";
        Map<String,Object> map = new HashMap<>();
        map.put("page_no",page_no);
        map.put("page_size",page_size);

        // Adding the subscription to mCompositeSubscription keeps it grouped with the presenter's
        // other pending requests.
        mCompositeSubscription.add(ApiFactory.getWaitPicking(map)
                .subscribe(data -> {
                            if (data.code == 0 ) {
                                // Detail code 10001 is checked before the rows. In that case the
                                // view is told that picking new orders is closed, and the rows are
                                // never read.
                                if ("10001".equals(data.data.getDetail_code())){
                                    mView.showPickOrderClose(true);
                                }else{
                                    // An empty page calls returnNoPick instead, so
                                    // returnWaitPicking never receives an empty list from here.
                                    if (data.data.rows.isEmpty()){
                                        mView.returnNoPick();
                                    }else
                                        mView.returnWaitPicking(data.data.rows,data.data.count);
                                }

                            }else
                                mView.showMsg(data.message);
                        }
                ,e->{
                    // A message containing 401 calls returnTimeout; any other error is shown and
                    // logged.
                    if (e.getMessage()!=null && StringUtil.isEmpty(e.getMessage()).contains("401")){
                        mView.returnTimeout();
                    }else
                        AliLogUtils.returnError((Exception)e,mView);
                }));
    }
    @Override
    public void getAssignStatus(String code) {
        Map<String, String> map = new HashMap<>();
        mCompositeSubscription.add(ApiFactory.getAssignStatus(map)
                .subscribe(bean -> {
                    if (bean.code == 0) {
                        // Stores values for later reads: the picker-change flag under
                        // assign_status, and maxbillnum as an int.
                        SPUtils.getInstance(App.getAppContext()).put("assign_status", bean.data.enable_change_picker);
                        SPUtils.getInstance(App.getAppContext()).putInt("maxbillnum", bean.data.maxbillnum);
                    }else
                        mView.showMsg(bean.msg);
                }, e -> AliLogUtils.returnError((Exception)e,mView)));
    }

    @Override
    public void pullDownPicking(List<PullDownBean> list) {
        // startLoading is paired with stopLoading in both the success and the error handler.
        mView.startLoading();
        C.BASE_URL= "https://www.service-host.example/";
        Map<String,Object> map = new HashMap<>();
        // The picking list goes in under the pickings key; the response data is the list of orders
        // that are still open.
        map.put("pickings",list);

        mCompositeSubscription.add(ApiFactory.getPullDownPicking(map)
                .subscribe(data -> {mView.stopLoading();
                    if (data.code == 0) {
                         mView.retuenPullDown(data.message, data.data);
                    }else
                        mView.showMsg(data.message);
                },e->{
                    // This runs first, so loading ends however the error is handled.
                    mView.stopLoading();
                    if (e.getMessage()!=null && StringUtil.isEmpty(e.getMessage()).contains("401")){
                        mView.returnTimeout();
                    }else
                        AliLogUtils.returnError((Exception)e,mView);
                }));
    }

    @Override
    public void onAttached() {

    }

    @Override
    public void getPickingDetails(List<String> sheetnos) {
        Map<String, Object> map = new HashMap<>();
        map.put("picking_sheetnos",sheetnos);
        // This request shows no loading indicator and has no 401 check; any error goes to
        // AliLogUtils.returnError.
        mCompositeSubscription.add(ApiFactory.getPickingDetails(map)
                .subscribe(data -> {
                    if (data.code == 0) {
                        mView.returnPickingDetails(data.data);
                    }else
                        mView.showMsg(data.message);
                }, e -> AliLogUtils.returnError((Exception)e,mView)));
    }
    /**
     * 更新拣货状态
     */
    @Override
    public void setPickStatus(List<PickStatusBean> list) {
        mCompositeSubscription.add(ApiFactory.updatePickStatus(list)
                .subscribe(bean -> {
                    // A nonzero code sends the message to returnPickStatusError rather than
                    // showMsg, so the view can handle a failed status change on its own.
                    if (bean.code == 0)
                        mView.returnPickStatus();
                    else
                        mView.returnPickStatusError(bean.msg);
                }, e -> AliLogUtils.returnError((Exception)e,mView)));
    }
    /**
     * 拣货单查询
     */
    @Override
    public void search(String keyword) {
        SearchParams searchParams=new SearchParams();
        searchParams.setSearch(new SearchParams.Search().buildSearch(keyword));
        // The search asks only for page 1 with 20 rows, so matches beyond the first 20 are not
        // fetched.
        searchParams.setPage_no(1);
        searchParams.setPage_size(20);

        mCompositeSubscription.add(ApiFactory.fetchSearchResult(searchParams)
                .subscribe(listResultRowEntity -> {
                    // An empty result calls showSearchResult with isNull true and null rows rather
                    // than an empty list.
                    if (listResultRowEntity.data.rows.isEmpty())
                        mView.showSearchResult(true, null);
                    else
                        mView.showSearchResult(false, listResultRowEntity.data.rows);
                }, e -> AliLogUtils.returnError((Exception) e, mView)));
    }

}
