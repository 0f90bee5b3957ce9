/*
 * Paged list of today's pick orders. Pull-down refresh resets to page 1, clears the rows and
 * requests again, while pull-up requests the next page. The presenter answers through
 * returnTodayPick, which appends rows, or showMsg, which reports an error. Tapping a row stores it
 * in the static pickBean before routing to "pick_detail".
 */
package com.ui.todaypick;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.C;
import com.adapter.CategoryAdapter;
import com.adapter.TodayPickAdapter;
import com.lanlaza.TRouter;
import com.base.BaseActivity;
import com.base.util.ToastUtil;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.model.TodayPickBean;
import com.ui.main.R;
import com.ui.main.databinding.ActivityTodayPickBinding;
import com.util.WrapContentLinearLayoutManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class TodayPickActivity extends BaseActivity<TodayPickPresenter, ActivityTodayPickBinding> implements TodayPickContract.View, CategoryAdapter.OnItemClickListener {

    private TodayPickAdapter todayPickAdapter;
    private List<TodayPickBean> list;
    /**
     * Page numbers start at 1 and are sent as they are in each request.
     */
    private int page_no = 1;
    private int page_size = C.PAGE_COUNT;
    /**
     * Static, so it is shared by all instances and outlives the activity; it holds the last tapped
     * row.
     */
    public static TodayPickBean pickBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_today_pick;
    }

    @Override
    public void initView() {
        getSupportActionBar().setTitle("今日拣货");

        mViewBinding.recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        list = new ArrayList<>();
        todayPickAdapter = new TodayPickAdapter(mContext, R.layout.list_item_today, list);
        mViewBinding.recyclerview.setAdapter(todayPickAdapter);
        mViewBinding.springView.setType(SpringView.Type.FOLLOW);
        mViewBinding.springView.setHeader(new DefaultHeader(mContext));
        mViewBinding.springView.setFooter(new DefaultFooter(mContext));

        mViewBinding.springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                page_no = 1;
                // Rows are cleared before the new request, so the list stays empty until page 1
                // arrives.
                list.clear();
                todayPickAdapter.notifyDataSetChanged();
                // The pull animation ends here, before the request finishes; the response ends it
                // again.
                mViewBinding.springView.onFinishFreshAndLoad();
                mPresenter.getTodayPick(page_no, page_size);
            }

            @Override
            public void onLoadmore() {
                // The page advances before the request, and showMsg steps it back when the request
                // fails. After an empty page, the next pull-up asks for the page after it.
                page_no ++;
                mPresenter.getTodayPick(page_no, page_size);
            }
        });

        // The progress dialog is shown only for the first load; refresh and load-more rely on the
        // spring header and footer.
        startProgressDialog();
        mPresenter.getTodayPick(page_no, page_size);
        todayPickAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                // pos indexes list directly, because the adapter was built on that same list.
                pickBean = list.get(pos);
                TRouter.go("pick_detail");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
                return false;
            }
        });
    }

    @Override
    public void showMsg(String msg) {
        // This also closes the first-load dialog when that request fails.
        stopProgressDialog();
        ToastUtil.show(msg);
        // A failed load-more asks for the same page again on the next pull-up.
        if (page_no > 1) page_no--;
        mViewBinding.springView.onFinishFreshAndLoad();
    }

    @Override
    public void onItemClick(int pos) {

    }

    @Override
    public void returnTodayPick(List<TodayPickBean> data) {
        // Rows are appended without checking for duplicates.
        if(data.size()!=0) {
            list.addAll(data);
            todayPickAdapter.notifyDataSetChanged();
        }else {
            ToastUtil.show("没有更多的数据");
        }
        stopProgressDialog();
        // Ends both the refresh and the load-more animation, whichever one is running.
        mViewBinding.springView.onFinishFreshAndLoad();
    }

}
