/*
 * Network check screen: each press of the ping button runs a round-trip and packet-loss
 * measurement against url on a background thread. The result line is handed to a main-thread
 * Handler, which appends it to the list and scrolls to it. Of the HomeContract.View callbacks,
 * only showMsg and returnUserState do anything.
 */
package com.ui.pingnet;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.PingAdapter;
import com.base.BaseActivity;
import com.base.util.AtyContainer;
import com.base.util.ToastUtil;
import com.model.LoginBean;
import com.model.PickDetailsBean;
import com.model.PickOrder;
import com.model.UserInfo;
import com.ui.home.HomeContract;
import com.ui.home.HomePresenter;
import com.ui.main.R;
import com.ui.main.databinding.ActivityPingBinding;
import com.util.PingUtil;
import com.util.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PingActivity extends BaseActivity<HomePresenter, ActivityPingBinding> implements HomeContract.View {
    /**
     * Result lines backing pingAdapter; they are added only in myHandler.
     */
    private List<String> list = new ArrayList<>();

    private String url = "http://www.ping-target.example";
    private PingAdapter pingAdapter;
    /**
     * Press counter used to number result lines; it starts at 0, so the first press is labelled 1.
     */
    private int no;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ping;
    }

    @Override
    public void initView() {
        getSupportActionBar().setTitle("检查网络");

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);

        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);

        mViewBinding.recyclerview.setLayoutManager(layoutManager);
        pingAdapter = new PingAdapter(mContext, R.layout.list_item_ping, list);
        mViewBinding.recyclerview.setAdapter(pingAdapter);


        mViewBinding.ping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Incremented before setPing, so each measurement carries the number of its own
                // press.
                no++;
                setPing();
            }
        });
    }

    /**
     * A Handler built without a Looper binds to the constructing thread; as a field initializer
     * that is the main thread, so list and adapter change only on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 is handled; setPing sends exactly that value.
            if (msg.what == 0) {
                stopProgressDialog();
                list.add((String) msg.obj);
                pingAdapter.notifyDataSetChanged();
                if(list.size()!=0) {
                    mViewBinding.recyclerview.scrollToPosition(list.size() - 1);
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void loginSuccess(LoginBean data) {

    }

    void setPing() {
        // The dialog stays up until myHandler receives the result and closes it.
        startProgressDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both calls block while measuring and run one after the other, which is why this
                // work is kept off the main thread.
                int avgRTT = PingUtil.getAvgRTT(url);
                float packetLossFloat = PingUtil.getPacketLossFloat(url);
                // Example: on the third press with an average of 25 and a loss of 0.0, the text
                // reads "第3次 RTT平均偏差：25ms" on one line and "第3次 丢包率：0.0%" on the next.
                String getback = "第" + no + "次   RTT平均偏差：" + avgRTT + "ms  " + "\n" +
                        "第" + no + "次   丢包率：" + packetLossFloat + "% ";

                Message msg = new Message();
                msg.what = 0;
                msg.obj = getback;
                myHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void returnUserState() {
        // Closes every activity registered in AtyContainer.
        AtyContainer.getInstance().finishAllActivity();
    }

    @Override
    public void returnNoPick() {

    }

    @Override
    public void returnPending(List<PickOrder> list) {

    }

    @Override
    public void returnPicking(List<PickOrder> list) {

    }

    @Override
    public void returnPickingDetails(List<PickDetailsBean> list) {

    }

    @Override
    public void returnUser(UserInfo userInfo) {

    }

    @Override
    public void returnPickStatus() {

    }

    @Override
    public void returnPickStatusError(String message) {

    }

}
