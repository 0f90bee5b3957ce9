/*
 * Shows bottom-sheet popups that let the user pick a state, reason, order, picker or cancel type,
 * and reports each choice by posting an OkBus event with an EventTags key. A single lazily created
 * instance keeps the current PopupWindow, its view and its slide-in animation in fields that every
 * show method overwrites. Each show method follows the same steps: inflate a layout, build a
 * full-width, wrap-height focusable window, attach a dismiss listener that calls lighton to
 * restore window alpha, wire rows and buttons to post an event and then dismiss, show the window
 * at the bottom of the anchor's window, and start the animation.
 */
package com.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.EventTags;
import com.base.event.OkBus;
import com.base.util.BaseUtils;
import com.model.CancelReasonBean;
import com.model.GuaqiBean;
import com.model.OnlinePickerBean;
import com.model.PickOrder;
import com.ui.main.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PopUtil {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static PopUtil popUtil = null;

    private PopUtil() {
    }


    /**
     * Returns the same instance on every call after the first.
     */
    public static PopUtil getInstance() {
        if (popUtil == null)
            popUtil = new PopUtil();

        return popUtil;
    }

    /**
     * The popup built by the latest show call; the click listeners call dismiss through this
     * field.
     */
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Replaced on each show call with a new 200 ms slide-up animation.
     */
    private TranslateAnimation animation;


    /**
     * @param mContext
     * @param layout   从底部推出
     */
    public void setUserStatePop(final Context mContext, View layout) {

        // The layout argument is used only as the anchor for showAtLocation.
        popupView = View.inflate(mContext, R.layout.pop_user_state, null);

        // Matches the parent's width; the height wraps the inflated content.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is set together with focusable and outside-touchable, so taps outside the
        // sheet and the back key can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The Y offset runs from 1.0 to 0 of the parent's height, so with a parent 800 px tall the
        // view starts 800 px lower and slides up to its place.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        // 这里是动画的执行时间，你们可以去修改
        animation.setDuration(200);
        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        //窗口关闭监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Every way of closing the popup ends here, so window alpha goes back to 1 however it
            // was dismissed.
            @Override
            public void onDismiss() {
                lighton(mContext);
            }
        });

        TextView come = popupView.findViewById(R.id.pop_user_come_tv);
        TextView out = popupView.findViewById(R.id.pop_user_out_tv);
        TextView cancle = popupView.findViewById(R.id.pop_user_cancle);

        // Choosing "come" posts JUMP_TO_MAIN_ONLINE with true; "out" below posts the same tag with
        // false.
        come.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OkBus.getInstance().onEvent(EventTags.JUMP_TO_MAIN_ONLINE, true);
                popupWindow.dismiss();
            }
        });
        out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OkBus.getInstance().onEvent(EventTags.JUMP_TO_MAIN_ONLINE, false);
                popupWindow.dismiss();
            }
        });
        // Cancel posts no event; it only closes the popup, which still triggers lighton through
        // the dismiss listener.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupWindow.dismiss();
            }
        });


        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton(mContext);

        }
        // Anchored to the bottom, centred horizontally, with zero offsets, in the window that
        // holds layout.
        popupWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The animation starts on the content view only after the window is shown.
        popupView.startAnimation(animation);

    }


    /*为屏幕增加透明度显示*/
    public void lightoff(Context mContext) {
        // mContext must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        // Alpha 0.4 dims the whole Activity window behind the popup.
        lp.alpha = 0.4f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /*为屏幕减少透明度显示*/
    public void lighton(Context mContext) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        // Alpha 1 makes the window fully opaque again; the dismiss listeners of every popup call
        // this.
        lp.alpha = 1f;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    /**
     * 挂起原因
     *
     * @param mContext
     * @param layout
     */
    public void getGuapiReason(final Context mContext, View layout, List<GuaqiBean> list) {


        // Suspend-reason picker; the list is passed straight to the adapter, so an empty list
        // shows no rows but Cancel still works.
        popupView = View.inflate(mContext, R.layout.pop_guaqi_reason, null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        // 这里是动画的执行时间，你们可以去修改
        animation.setDuration(200);
        //窗口关闭监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton(mContext);
            }
        });

        // The same RecyclerView and row layout are reused by getBuyerPhone, getPicker and
        // getCancelReason.
        RecyclerView recyclerview = popupView.findViewById(R.id.recyclerview);
        //设置布局管理器
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //设置Adapter
        recyclerview.setAdapter(new CommonAdapter<GuaqiBean>(mContext, R.layout.list_item_guaqi_reason, list) {
            @Override
            protected void convert(ViewHolder holder, final GuaqiBean bean, int position) {
                // Each row shows the item's name, and tapping it posts JUMP_TO_GUAQI with that
                // GuaqiBean before closing the popup.
                holder.setText(R.id.test, bean.getName());
                holder.setOnClickListener(R.id.test, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OkBus.getInstance().onEvent(EventTags.JUMP_TO_GUAQI, bean);
                        popupWindow.dismiss();
                    }
                });

            }
        });

        // Cancel only closes the popup, and no reason event is posted.
        TextView cancle = popupView.findViewById(R.id.pop_user_cancle);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupWindow.dismiss();
            }
        });

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton(mContext);
        }

        // Shown at the bottom of the anchor's window like the other popups, with the same slide-up
        // animation.
        popupWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);


    }

    /**
     * 买家电话
     *
     * @param mContext
     * @param layout
     */
    public void getBuyerPhone(final Context mContext, View layout, List<PickOrder> list) {


        // Reuses the suspend-reason outer layout for a list of orders.
        popupView = View.inflate(mContext, R.layout.pop_guaqi_reason, null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        // 这里是动画的执行时间，你们可以去修改
        animation.setDuration(200);
        //窗口关闭监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton(mContext);
            }
        });

        RecyclerView recyclerview = popupView.findViewById(R.id.recyclerview);
        //设置布局管理器
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //设置Adapter
        recyclerview.setAdapter(new CommonAdapter<PickOrder>(mContext, R.layout.list_item_guaqi_reason, list) {
            @Override
            protected void convert(ViewHolder holder, final PickOrder bean, int position) {
                // For order_seq 12 the row reads channel name, two spaces, "#12", two spaces, then
                // the mobile; a null field shows as the text null.
                StringBuffer sBuffer = new StringBuffer();

                sBuffer.append(BaseUtils.getChannelName(bean.channel_keyword));
                sBuffer.append("  #" + bean.order_seq);
                sBuffer.append("  " + bean.mobile);


                holder.setText(R.id.test, sBuffer.toString());
                holder.setOnClickListener(R.id.test, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Posts the whole PickOrder under JUMP_TO_PHONE, so the receiver gets
                        // every field of the order, not just the phone text.
                        OkBus.getInstance().onEvent(EventTags.JUMP_TO_PHONE, bean);
                        popupWindow.dismiss();
                    }
                });

            }
        });

        TextView cancle = popupView.findViewById(R.id.pop_user_cancle);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupWindow.dismiss();
            }
        });

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton(mContext);
        }

        popupWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);


    }

    /**
     * 拣货员选择
     *
     * @param mContext
     * @param layout
     */
    public void getPicker(final Context mContext, View layout, List<OnlinePickerBean> list, final int status) {


        // Picker chooser; status picks which event a row tap posts.
        popupView = View.inflate(mContext, R.layout.pop_guaqi_reason, null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        // 这里是动画的执行时间，你们可以去修改
        animation.setDuration(200);
        //窗口关闭监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton(mContext);
            }
        });

        RecyclerView recyclerview = popupView.findViewById(R.id.recyclerview);
        //设置布局管理器
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //设置Adapter
        recyclerview.setAdapter(new CommonAdapter<OnlinePickerBean>(mContext, R.layout.list_item_guaqi_reason, list) {
            @Override
            protected void convert(ViewHolder holder, final OnlinePickerBean bean, int position) {
                // Row text is picker_name, two spaces, then phone.
                StringBuffer sBuffer = new StringBuffer();

                sBuffer.append(bean.picker_name);
                sBuffer.append("  " + bean.phone);


                holder.setText(R.id.test, sBuffer.toString());
                holder.setOnClickListener(R.id.test, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Status 0 posts JUMP_TO_PICK_ASSIGN; any other value, e.g. 1, posts
                        // JUMP_TO_GUA_ASSIGN, both with the chosen OnlinePickerBean.
                        if (status == 0) {
                            OkBus.getInstance().onEvent(EventTags.JUMP_TO_PICK_ASSIGN, bean);
                        } else {
                            OkBus.getInstance().onEvent(EventTags.JUMP_TO_GUA_ASSIGN, bean);
                        }
                        popupWindow.dismiss();
                    }
                });

            }
        });

        // Cancel only closes the picker list; no assignment event is posted.
        TextView cancle = popupView.findViewById(R.id.pop_user_cancle);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupWindow.dismiss();
            }
        });

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton(mContext);
        }

        popupWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);


    }


    /**
     * 原因选择
     *
     * @param mContext
     * @param layout
     */
    public void getCancelReason(final Context mContext, View layout, List<CancelReasonBean> list) {


        // Uses its own outer layout, pop_cancel_reason, but the same row layout and row id as the
        // other list popups.
        popupView = View.inflate(mContext, R.layout.pop_cancel_reason, null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        // 这里是动画的执行时间，你们可以去修改
        animation.setDuration(200);
        //窗口关闭监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton(mContext);
            }
        });

        RecyclerView recyclerview = popupView.findViewById(R.id.recyclerview);
        //设置布局管理器
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //设置Adapter
        recyclerview.setAdapter(new CommonAdapter<CancelReasonBean>(mContext, R.layout.list_item_guaqi_reason, list) {
            @Override
            protected void convert(ViewHolder holder, final CancelReasonBean bean, int position) {
                // Each row shows the item's name; tapping it posts JUMP_TO_CANCEL_REASON with that
                // CancelReasonBean.
                holder.setText(R.id.test, bean.getName());
                holder.setOnClickListener(R.id.test, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OkBus.getInstance().onEvent(EventTags.JUMP_TO_CANCEL_REASON, bean);
                        popupWindow.dismiss();
                    }
                });

            }
        });

        // Cancel only closes the popup, and no reason event is posted.
        TextView cancle = popupView.findViewById(R.id.pop_user_cancle);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupWindow.dismiss();
            }
        });

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton(mContext);
        }

        popupWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);


    }


    /**
     * 取消/退回  选择
     *
     * @param mContext
     * @param layout
     */
    public void getCancelType(Context mContext, View layout, String code) {

        // Offers cancel or return for an order whose code decides which options appear.
        popupView = View.inflate(mContext, R.layout.pop_cancel_state, null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        // 这里是动画的执行时间，你们可以去修改
        animation.setDuration(200);
        //窗口关闭监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton(mContext);
            }
        });

        final TextView cancel = popupView.findViewById(R.id.pop_tv_cancel);
        final TextView back = popupView.findViewById(R.id.pop_tv_back);
        final TextView cancle = popupView.findViewById(R.id.pop_user_cancle);


        // getCancelStatus 2 hides the return option and 3 hides the cancel option; any other value
        // leaves both visible.
        if (BaseUtils.getCancelStatus(code) == 2) {
            back.setVisibility(View.GONE);
        } else if (BaseUtils.getCancelStatus(code) == 3) {
            cancel.setVisibility(View.GONE);
        }

        // Cancel posts JUMP_TO_MAIN_ONLINE with true, the same tag and value as the "come" choice
        // in setUserStatePop.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OkBus.getInstance().onEvent(EventTags.JUMP_TO_MAIN_ONLINE, true);
                popupWindow.dismiss();
            }
        });
        // Return posts JUMP_TO_MAIN_ONLINE with false, so listeners on that tag cannot tell which
        // popup sent it.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OkBus.getInstance().onEvent(EventTags.JUMP_TO_MAIN_ONLINE, false);
                popupWindow.dismiss();
            }
        });
        // The third button only closes the popup, which restores alpha through the dismiss
        // listener.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                popupWindow.dismiss();
            }
        });

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton(mContext);
        }

        // Shown and animated exactly like the other popups, sliding up from the bottom of the
        // anchor's window.
        popupWindow.showAtLocation(layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);


    }


}
