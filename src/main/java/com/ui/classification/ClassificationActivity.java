/*
 * Shows eleven hard-coded categories in a vertical list whose rows can be reordered by dragging. A
 * drag starts only from a long press caught by OnRecyclerItemClickListener, which refuses the top
 * two rows. The ItemTouchHelper callback then reorders the same list object the adapter was built
 * with and notifies the adapter, so the data order and the screen stay in step. Swiping is off,
 * and the held row is tinted grey until released.
 */
package com.ui.classification;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.adapter.ClassificationAdapter;
import com.base.BaseActivity;
import com.model.Classification;
import com.ui.main.R;
import com.ui.main.databinding.ActivityClassificationBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassificationActivity extends BaseActivity<ClassificationPresenter, ActivityClassificationBinding> {
    /**
     * Kept as a field so the drag callback can notify it of moves.
     */
    private ClassificationAdapter classificationAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_classification;
    }

    @Override
    public void initView() {
        // The same list object goes to the adapter and is reordered by onMove, so its order is
        // always the displayed order.
        final List<Classification> lists = initData();

        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        classificationAdapter = new ClassificationAdapter(mContext, R.layout.list_classification, lists);

        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Grids may drag in four directions, while the linear manager set below allows
                // only up and down. Swipe flags are 0, so no swipe is started.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                } else {
                    return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                }

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Moves the item one step at a time with adjacent swaps so the rows in between
                // keep their relative order. For example, moving from 2 to 5 swaps (2,3), (3,4),
                // (4,5), which puts the dragged item at 5 and shifts the others up by one.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(lists, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(lists, i, i - 1);
                    }
                }
                // Uses the same from/to pair as the swap loop so the animation matches the data.
                // Returning true tells the helper the move was accepted.
                classificationAdapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Turns off the helper's own long-press drag, so only the listener below, with its
                // top-two-rows check, can start one.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Tints the row when a drag begins; clearView restores a transparent background
                // once the interaction ends.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }
        });

        itemTouchHelper.attachToRecyclerView(mViewBinding.recyclerview);

        // Starts drags by hand with startDrag, which works only because getMovementFlags above
        // returns nonzero drag flags.
        mViewBinding.recyclerview.addOnItemTouchListener(new OnRecyclerItemClickListener(mViewBinding.recyclerview) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            // The check uses the current layout position, not the item. Whichever rows occupy the
            // top two slots at the time of the press cannot start a drag.
            @Override
            public void onItemLOngClick(RecyclerView.ViewHolder vh) {
                //前两项不可拖拽
                if (vh.getLayoutPosition() == 0 || vh.getLayoutPosition() == 1) {
                    return;
                }
                //否则 直接通知系统开始拖动
                itemTouchHelper.startDrag(vh);
            }
        });

        mViewBinding.recyclerview.setAdapter(classificationAdapter);
    }

    /**
     * Builds a fresh ArrayList on each call and sets only the names. The insertion order is the
     * initial display order.
     */
    private List<Classification> initData() {
        Classification classificationBean1 = new Classification();
        classificationBean1.setName("示例品牌推荐爆款");

        Classification classificationBean2 = new Classification();
        classificationBean2.setName("水果类");

        Classification classificationBean3 = new Classification();
        classificationBean3.setName("肉类");

        Classification classificationBean4 = new Classification();
        classificationBean4.setName("饼干类");

        Classification classificationBean5 = new Classification();
        classificationBean5.setName("饮料类");

        Classification classificationBean6 = new Classification();
        classificationBean6.setName("坚果类");

        Classification classificationBean7 = new Classification();
        classificationBean7.setName("军火类");

        Classification classificationBean8 = new Classification();
        classificationBean8.setName("杂货类");

        Classification classificationBean9 = new Classification();
        classificationBean9.setName("百货类");

        Classification classificationBean10 = new Classification();
        classificationBean10.setName("程序猿类");

        Classification classificationBean11 = new Classification();
        classificationBean11.setName("装备类");

        List<Classification> lists = new ArrayList<>();
        lists.add(classificationBean1);
        lists.add(classificationBean2);
        lists.add(classificationBean3);
        lists.add(classificationBean4);
        lists.add(classificationBean5);
        lists.add(classificationBean6);
        lists.add(classificationBean7);
        lists.add(classificationBean8);
        lists.add(classificationBean9);
        lists.add(classificationBean10);
        lists.add(classificationBean11);
        return lists;
    }
}
