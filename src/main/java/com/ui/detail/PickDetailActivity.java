/*
 * Shows one picking order. Header fields are read from the static TodayPickActivity.pickBean, and
 * the goods arrive from the presenter through returnPickDetail. That callback groups the goods
 * into category entries in classifyList, a single list passed to both the left category adapter
 * and the right sticky-header goods adapter. Tapping a category scrolls the goods to that
 * category's first item, and scrolling the goods selects the category of the first fully visible
 * item. The flags isChangeByCategoryClick and needMove, together with movePosition, keep these two
 * directions from fighting each other.
 */
package com.ui.detail;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.adapter.CategoryAdapter;
import com.adapter.DetailTeamsAdapter;
import com.adapter.TodayPickAdapter;
import com.base.BaseActivity;
import com.base.util.BaseUtils;
import com.base.util.TimeUtil;
import com.base.util.ToastUtil;
import com.model.ChannelBean;
import com.model.PickBean;
import com.model.PickGoodsBean;
import com.model.TodayPickBean;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.ui.main.R;
import com.ui.main.databinding.ActivityPickDetailBinding;
import com.ui.pick.PickActivity;
import com.ui.todaypick.TodayPickActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class PickDetailActivity extends BaseActivity<PickDetailPresenter, ActivityPickDetailBinding> implements PickDetailContract.View, CategoryAdapter.OnItemClickListener {
    private LinearLayoutManager mTeamsLayoutManager;
    private LinearLayoutManager mCategoryLayoutManager;
    private CategoryAdapter categoryAdapter;
    private TodayPickAdapter todayPickAdapter;
    private DetailTeamsAdapter teamsAndHeaderAdapter;
    private int oldSelectedPosition = 0;
    private int oldChannelPosition = 0;
    /**
     * Set by a category tap so the scroll it causes does not reselect from the goods list. The
     * scroll listener clears it after skipping one event.
     */
    private boolean isChangeByCategoryClick = false;
    /**
     * Target index in the flattened goods list. With needMove, it finishes a scroll whose target
     * lay below the visible range.
     */
    private int movePosition;
    private boolean needMove = false;
    /**
     * Static, so the value outlives this instance; initView changes it only for statuses "10" and
     * "-1".
     */
    public static boolean isCancle = false;
    List<PickBean.Classify> classifyList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_detail;
    }

    @Override
    public void initView() {

        getSupportActionBar().setTitle("订单详情");

        startProgressDialog();

        // Fields are read at once, so the static order must be non-null when this screen opens.
        TodayPickBean pickBean = TodayPickActivity.pickBean;

        // Only "10" and "-1" set a label and isCancle. Any other status leaves the layout's label
        // and the previous isCancle value.
        if (pickBean.picking_status.equals("10")) {
            mViewBinding.tvDetailOrderStatus.setText("已完成");
            isCancle = false;
        } else if (pickBean.picking_status.equals("-1")) {
            mViewBinding.tvDetailOrderStatus.setText("已取消");
            isCancle = true;
        }

        mViewBinding.tvDetailNum.setText("#" + pickBean.order_seq);

        // The channel keyword resolves to a name and a colour string, which Color.parseColor turns
        // into the label background.
        ChannelBean channelBean = BaseUtils.getChannel(pickBean.channel_keyword);

        String channelName = channelBean.channel_name;

        mViewBinding.tvChannel.setBackgroundColor(Color.parseColor(channelBean.channel_color));
        mViewBinding.tvChannel.setText(channelName);

        mViewBinding.tvDetailCode.setText(pickBean.channel_sheetno);
        mViewBinding.tvDetailName.setText(pickBean.receiver.name);

        // A missing timestamp shows the same text used for cancelled orders. A present one is
        // turned into a string and formatted by TimeUtil.
        if (pickBean.create_time != null) {
            mViewBinding.tvDetailTime.setText(TimeUtil.stampToDate(pickBean.create_time + ""));
        } else {
            mViewBinding.tvDetailTime.setText("已取消");
        }

        if (pickBean.complete_time != null) {
            mViewBinding.tvOverTime.setText(TimeUtil.stampToDate(pickBean.complete_time + ""));
        } else {
            mViewBinding.tvOverTime.setText("已取消");
        }

        mViewBinding.tvDetailMoney.setText("￥" + pickBean.total_item_value);

        // The adapters must exist before the request, because returnPickDetail fills classifyList
        // and notifies them.
        initAdapter();

        mPresenter.getPickingDetail(pickBean.picking_sheetno);
    }

    @Override
    public void showMsg(String msg) {
        stopProgressDialog();
        ToastUtil.show(msg);
    }

    @Override
    public void onItemClick(int position) {
        // The flag is set before scrolling so the resulting scroll event does not override this
        // selection.
        isChangeByCategoryClick = true;
        changeSelected(position);
        moveToThisSortFirstItem(position);
    }

    @Override
    public void returnPickDetail(List<PickGoodsBean> goodsList) {

        // Adds one entry per goods item, so categories repeat here until deduplicated below.
        for (int i = 0; i < goodsList.size(); i++) {
            PickBean.Classify classify = new PickBean.Classify();
            classify.type = goodsList.get(i).category.name;
            classify.code = goodsList.get(i).category.code;
            classify.sort = goodsList.get(i).category.sort;
            classifyList.add(classify);
        }

        // Writes the deduplicated, sorted entries back into the same list object that was passed
        // to both adapters.
        List<PickBean.Classify> classifyListNew = removeDuplicateGoods(classifyList);
        classifyList.clear();
        classifyList.addAll(classifyListNew);

        // Gives each category the goods whose category name equals its type, keeping the goods
        // order. For 3 categories and 10 goods, this makes 30 comparisons.
        for (int i = 0; i < classifyList.size(); i++) {
            classifyList.get(i).entity = new ArrayList<>();
            for (int j = 0; j < goodsList.size(); j++) {
                if (classifyList.get(i).type.equals(goodsList.get(j).category.name)) {
                    PickBean.GoodsEntity goodsEntity = new PickBean.GoodsEntity();
                    goodsEntity.barcode = goodsList.get(j).barcode;
                    goodsEntity.item_code = goodsList.get(j).item_code;
                    goodsEntity.item_url = goodsList.get(j).item_img_url;
                    goodsEntity.sale_price = goodsList.get(j).sale_price;
                    goodsEntity.original_price = goodsList.get(j).original_price;
                    goodsEntity.name = goodsList.get(j).item_name;
                    goodsEntity.amount = goodsList.get(j).sale_qty;
                    goodsEntity.status = goodsList.get(j).picking_status;
                    goodsEntity.oosNum = goodsList.get(j).lack_num;
                    classifyList.get(i).entity.add(goodsEntity);
                }
            }
        }

        stopProgressDialog();

        // The first category starts selected, matching oldSelectedPosition's initial value of 0.
        if (classifyList.size() != 0)
            classifyList.get(0).isSelect = true;

        categoryAdapter.notifyDataSetChanged();
        teamsAndHeaderAdapter.setCategoryList(classifyList);

    }

    /**
     * Keeps one entry per category code: the TreeSet rejects any later entry whose code compares
     * equal, so the first one seen survives. The survivors are then sorted by sort parsed as an
     * integer, ascending; for example "3", "1", "2" become 1, 2, 3, and ties keep code order
     * because Collections.sort is stable. A sort value that is not numeric makes Integer.valueOf
     * throw NumberFormatException.
     */
    private ArrayList<PickBean.Classify> removeDuplicateGoods(List<PickBean.Classify> cateBeanList) {
        Set<PickBean.Classify> set = new TreeSet<>(new Comparator<PickBean.Classify>() {
            @Override
            public int compare(PickBean.Classify o1, PickBean.Classify o2) {
                return o1.code.compareTo(o2.code);
            }
        });
        set.addAll(cateBeanList);
        ArrayList<PickBean.Classify> newList = new ArrayList<>(set);
        Collections.sort(newList, new Comparator<PickBean.Classify>() {
            @Override
            public int compare(PickBean.Classify o1, PickBean.Classify o2) {
                int diff = Integer.valueOf(o1.sort) - Integer.valueOf(o2.sort);
                if (diff == 0) {
                    return Integer.valueOf(o1.sort) - Integer.valueOf(o2.sort);
                } else {
                    return diff;
                }
            }
        });

        return newList;
    }


    /**
     * 移动到当前sort对应的第一个条目
     *
     * @param position
     */
    private void moveToThisSortFirstItem(int position) {
        // A category's first goods index is the sum of the sizes of all earlier categories. With
        // sizes 4, 2, 5, the third category starts at 6.
        movePosition = 0;
        //累加前面各分类的条目数
        for (int i = 0; i < position; i++) {
            movePosition += teamsAndHeaderAdapter.getCategoryList().get(i).entity.size();
        }
        moveToPosition(movePosition);
    }

    private void changeSelected(int position) {

        // A position of -1 leaves the selection unchanged.
        if (position != -1) {
            classifyList.get(oldSelectedPosition).isSelect = false;
            classifyList.get(position).isSelect = true;
            mViewBinding.recyclerviewCategory.scrollToPosition(position);
            oldSelectedPosition = position;
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scrolls the goods list so item n's top lands 28 dp below the list top, choosing the method
     * by where n sits relative to the visible range.
     */
    private void moveToPosition(int n) {
        //先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = mTeamsLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mTeamsLayoutManager.findLastVisibleItemPosition();
        //然后区分情况
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时

            mViewBinding.recyclerviewTeams.scrollToPosition(n);

        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            int top = mViewBinding.recyclerviewTeams.getChildAt(n - firstItem).getTop();
            // Children are indexed from the first visible item, so n - firstItem picks n's view.
            // For example, a top of 300px with 28 dp equal to 84px on a 3x screen scrolls by
            // 216px.
            mViewBinding.recyclerviewTeams.scrollBy(0, top - PickActivity.dip2px(this, 28f));
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mViewBinding.recyclerviewTeams.scrollToPosition(n);
            //这里这个变量是用在RecyclerView滚动监听里面的
            movePosition = n;
            // scrollToPosition only brings n into view, typically at the bottom edge, so the
            // scroll listener finishes the alignment.
            needMove = true;
        }
    }

    /**
     * 设置adapter
     */
    private void initAdapter() {
        // A single list instance given to both adapters; returnPickDetail fills it in place.
        classifyList = new ArrayList<>();

        mTeamsLayoutManager = new LinearLayoutManager(this);
        mCategoryLayoutManager = new LinearLayoutManager(this);

        mViewBinding.recyclerviewCategory.setLayoutManager(mCategoryLayoutManager);
        mViewBinding.recyclerviewTeams.setLayoutManager(mTeamsLayoutManager);

        categoryAdapter = new CategoryAdapter(this, classifyList);
        categoryAdapter.setOnItemClickListener(this);
        mViewBinding.recyclerviewCategory.setAdapter(categoryAdapter);


        teamsAndHeaderAdapter = new DetailTeamsAdapter(this, classifyList);

        mViewBinding.recyclerviewTeams.setAdapter(teamsAndHeaderAdapter);
        //添加吸顶分类标题
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(teamsAndHeaderAdapter);
        mViewBinding.recyclerviewTeams.addItemDecoration(headersDecor);
        // Rebuilds the cached sticky headers whenever the adapter reports a full data change.
        teamsAndHeaderAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersDecor.invalidateHeaders();
            }
        });


        // View.OnScrollChangeListener needs API 23. Older versions use RecyclerView's onScrolled
        // with the same body.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mViewBinding.recyclerviewTeams.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (needMove) {
                        needMove = false;
                        // Second step of moveToPosition: n becomes the target's child index. If it
                        // falls outside the laid-out children, the step is skipped, but needMove
                        // is still cleared.
                        int n = movePosition - mTeamsLayoutManager.findFirstVisibleItemPosition();
                        if (0 <= n && n < mViewBinding.recyclerviewTeams.getChildCount()) {
                            int top = mViewBinding.recyclerviewTeams.getChildAt(n).getTop() - PickActivity.dip2px(mContext, 28f);
                            mViewBinding.recyclerviewTeams.scrollBy(0, top);
                        }
                    }
                    // A scroll caused by a category tap skips reselection once. Otherwise, the
                    // category of the first fully visible goods item becomes selected.
                    if (!isChangeByCategoryClick) {
                        //获取条目的第一个完整可见Item的position
                        int firstVisibleItem = mTeamsLayoutManager.findFirstCompletelyVisibleItemPosition();
                        //获取当前条目的ClassifyType
                        int sort = teamsAndHeaderAdapter.getSortType(firstVisibleItem);
                        changeSelected(sort);
                    } else {
                        isChangeByCategoryClick = false;
                    }
                }
            });
        } else {
            mViewBinding.recyclerviewTeams.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Same two steps as the API 23 listener above.
                    if (needMove) {
                        needMove = false;
                        int n = movePosition - mTeamsLayoutManager.findFirstVisibleItemPosition();
                        if (0 <= n && n < mViewBinding.recyclerviewTeams.getChildCount()) {
                            int top = mViewBinding.recyclerviewTeams.getChildAt(n).getTop() - PickActivity.dip2px(mContext, 28f);
                            mViewBinding.recyclerviewTeams.scrollBy(0, top);
                        }
                    }
                    if (!isChangeByCategoryClick) {
                        //获取条目的第一个完整可见Item的position
                        int firstVisibleItem = mTeamsLayoutManager.findFirstCompletelyVisibleItemPosition();
                        //获取当前条目的ClassifyType
                        int sort = teamsAndHeaderAdapter.getSortType(firstVisibleItem);
                        changeSelected(sort);
                    } else {
                        isChangeByCategoryClick = false;
                    }
                }
            });
        }

    }

}
