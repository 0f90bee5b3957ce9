/*
 * Camera barcode scanner that tallies scanned goods against the pick list passed in the "Pick"
 * intent extra. Each decoded code goes through onScanPick, which raises pick counts on a matching
 * goods entry and shows newly matched entries in the list. A one-second timer counts scanTime
 * down, so reads arriving soon after a counted scan are ignored. The OK button returns the scanned
 * goods under TAG_CODE and closes the screen.
 */
package com.ui.pick;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.adapter.PickScanAdapter;
import com.base.util.ToastUtil;
import com.model.PickBean;
import com.ui.main.R;
import com.ui.main.databinding.ActivityScanBinding;
import com.util.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ScanPickActivity extends AppCompatActivity implements QRCodeView.Delegate {
    private final String TAG = "ScanActivity";
    private ActivityScanBinding binding;
    private PickScanAdapter adapter;
    private PickBean pickBean;


    /**
     * The same key carries the last decoded string after each read and the goods list once OK is
     * pressed.
     */
    public static  final String TAG_CODE="codes";
    private boolean bWaitScan = false;
    private boolean bRun = false; //是否正在运行
    /**
     * Holds the same entry objects as pickBean, so pickNum and scanNum changes made here also show
     * in pickBean's entries; the adapter renders this list.
     */
    private ArrayList<PickBean.GoodsEntity> goods=new ArrayList<>();

    /**
     * Seconds left during which reads are not counted; the main thread sets it and the timer
     * thread decrements it.
     */
    private int scanTime=0;
    private Timer timerTick = new Timer();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pickBean=(PickBean)getIntent().getSerializableExtra("Pick");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan);
        binding.vZxScan.setDelegate(this);

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);

        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);

        binding.recyclerview.setLayoutManager(layoutManager);
        adapter = new PickScanAdapter(ScanPickActivity.this, R.layout.md_dialog_basic, goods);
        binding.recyclerview.setAdapter(adapter);

        binding.vTvOk.setOnClickListener(v -> {
            binding.vZxScan.startSpot();
            Intent intent = new Intent();
            // The ArrayList goes in as a Serializable extra, so every GoodsEntity in it must
            // serialize for the caller to read the result.
            intent.putExtra(TAG_CODE, goods);
            setResult(RESULT_OK, intent);
            this.finish();
        });

        onWaitScan();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera runs only between onStart and onStop, so it is released whenever the screen
        // is hidden.
        binding.vZxScan.startCamera();
        binding.vZxScan.showScanRect();
        binding.vZxScan.startSpot(); // 开始
    }

    @Override
    protected void onStop() {
        binding.vZxScan.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        binding.vZxScan.onDestroy();
        timerTick.cancel();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Decoding is re-armed before the debounce check, so scanning continues even when this
        // read is ignored.
        binding.vZxScan.startSpot(); // 开始识别
        Intent intent = new Intent();
        intent.putExtra(TAG_CODE, result);
        setResult(RESULT_OK, intent);
        // Example: a counted scan sets scanTime to 2, and two timer ticks bring it back to 0, so a
        // barcode held in view counts about once every two seconds.
        if (scanTime<=0) {
            onScanPick(result);
            adapter.notifyDataSetChanged();

            scanTime=2;
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    /**
     * The allowed quantity for an entry is the sum over its channels of residue_qty, falling back
     * to sale_qty when residue_qty is null. Example: channels with 3 and 2 allow pickNum to rise
     * to 5.
     */
    private void onScanPick(String barcode) {
        boolean bHaveGoods=false;
        // This loop has no break, so every entry with the same barcode in goods is updated.
        for(PickBean.GoodsEntity g : goods){
            if(barcode.equals(g.barcode)){
                int goosNum=0;
                for (int k=0;k<g.channel.size();k++) {
                    PickBean.GoodsChannel goodsChannel = g.channel.get(k);
                    goosNum+=Integer.valueOf(goodsChannel.residue_qty == null ? goodsChannel.sale_qty : goodsChannel.residue_qty);
                }
                if (g.pickNum < goosNum) {
                    g.pickNum++;
                    g.scanNum++;
                }else{
                    ToastUtil.show("商品已拣完");
                }
                bHaveGoods = true;
            }
        }

        // break leaves only the inner loop, so later classifications are still searched.
        if (!bHaveGoods) {  //从所有列表中找
            for (PickBean.Classify c : pickBean.goods) {
                for (PickBean.GoodsEntity g : c.entity) {
                    if (barcode.equals(g.barcode)) {
                        int goosNum=0;
                        for (int k=0;k<g.channel.size();k++) {
                            PickBean.GoodsChannel goodsChannel = g.channel.get(k);
                            goosNum+=Integer.valueOf(goodsChannel.residue_qty == null ? goodsChannel.sale_qty : goodsChannel.residue_qty);
                        }
                        if (g.pickNum < goosNum) {
                            g.pickNum++;
                            g.scanNum++;
                            // An entry joins goods only while it is under its cap; a fully picked
                            // entry stays out, so its next scan searches the whole pick list
                            // again.
                            goods.add(g);
                        }else{
                            ToastUtil.show("商品已拣完");
                        }
                        bHaveGoods = true;
                        break;
                    }
                }
            }
        }
        if (!bHaveGoods) {
            ToastUtil.show("扫码商品不在拣货列表中");
        }
    }

    private void onWaitScan() {
        //计时
        TimerTask taskTick = new TimerTask() {
            @Override
            public void run() {
                try {
                    if (scanTime > 0) scanTime--;
                } catch (Exception ex) {
                }
            }
        };

        // The first tick comes one second after scheduling, then one every second, on the timer's
        // own thread.
        timerTick.schedule(taskTick, 1000, 1000);
    }

    /**
     * Holds bWaitScan true for three seconds; a run that starts while the flag is set returns at
     * once.
     */
    private class WaitScanThread extends Thread {
        public void run() {
            try {
                if (!bWaitScan) {
                    bWaitScan = true;
                    Thread.sleep(3000);
                    bWaitScan = false;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
