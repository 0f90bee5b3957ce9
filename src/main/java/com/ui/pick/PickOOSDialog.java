/*
 * Dialog for entering how many units of one goods channel are out of stock. It shows the channel's
 * sequence, channel name, barcode, quantity and image. The minus and plus buttons step the typed
 * value between 0 and that quantity, and submit rejects a count above the quantity. Otherwise
 * submit writes the count into the channel's oosNum, posts the channel on OkBus under
 * JUMP_TO_PICK_OOS, closes the dialog and hides the keyboard.
 */
package com.ui.pick;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.EventTags;
import com.base.event.OkBus;
import com.base.util.BaseUtils;
import com.base.util.GlideUtils;
import com.base.util.ToastUtil;
import com.model.PickBean;
import com.ui.main.R;
import com.ui.update.utils.ScreenUtil;

public class PickOOSDialog extends Dialog implements View.OnClickListener {
    private boolean forcedUpgrade;
    private Context context;
    private EditText editText;
    private Button OOSBtn;
    /**
     * The minus and plus buttons step this value from the typed count, and it starts at 0.
     */
    private int num = 0;
    /**
     * Quantity string used as the upper limit and for the field's length limit; initView replaces
     * it with the residue quantity, or the sale quantity when residue is null.
     */
    private String skuNo = "0";
    private PickBean.GoodsChannel goodsChannel;

    public PickOOSDialog(@NonNull Context context, PickBean.GoodsChannel goodsChannel) {
        super(context, R.style.UpdateDialog);
        // goodsChannel has to be set before init, because initView reads it to fill the views and
        // size the input filter.
        this.goodsChannel = goodsChannel;
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_oos_num, null);
        setContentView(view);
        setWindowSize(context);
        initView(view);
    }

    private void initView(View view) {
        View ibClose = view.findViewById(R.id.ib_close);
        TextView title = view.findViewById(R.id.dialog_oos_tv_title);
        TextView barcode = view.findViewById(R.id.dialog_oos_tv_barcode);
        TextView sku = view.findViewById(R.id.dialog_oos_tv_sku);
        ImageView imageView = view.findViewById(R.id.dialog_oos_img);
        ImageView sub = view.findViewById(R.id.dialog_oos_img_sub);
        ImageView add = view.findViewById(R.id.dialog_oos_img_add);
        editText = view.findViewById(R.id.dialog_oos_edt);
        OOSBtn = view.findViewById(R.id.btn_oos);
        View line = view.findViewById(R.id.line);

        OOSBtn.setOnClickListener(this);
        ibClose.setOnClickListener(this);
        sub.setOnClickListener(this);
        add.setOnClickListener(this);

        skuNo = goodsChannel.residue_qty == null ? goodsChannel.sale_qty : goodsChannel.residue_qty;
        title.setText("#" + goodsChannel.order_seq + BaseUtils.getChannelName(goodsChannel.channel_keyword));
        barcode.setText(goodsChannel.barcode);
        sku.setText("sku:" + skuNo + "件");
        GlideUtils.LoadRoundImage(context, goodsChannel.item_url, imageView);

        // The field may hold at most as many characters as skuNo has; with skuNo "12", two digits
        // such as 99 can be typed, so the submit check is still needed.
        editText.setFilters(new InputFilter[]{(new InputFilter.LengthFilter(skuNo.length()))});

    }

    private void setWindowSize(Context context) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 90% of the width reported by ScreenUtil, height follows the content, and the
        // dialog is centered.
        lp.width = (int) (ScreenUtil.getWith(context) * 0.9f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }


    @Override
    public void onClick(View v) {
        // The buttons step from what is typed in the field.
        num = editText.getText().toString().equals("") ? 0 : Integer.valueOf(editText.getText().toString());
        // The value parsed above treats an empty field as 0, and Integer.valueOf throws
        // NumberFormatException on text that is not a whole number.
        switch (v.getId()) {
            case R.id.ib_close:
                dismiss();
                break;
            case R.id.dialog_oos_img_sub:
                // Minus stops at 0, so this button never steps the count below zero.
                if (num > 0) {
                    num--;
                    editText.setText("" + num);
                } else
                    ToastUtil.show("缺货数量不能小于");
                break;
            case R.id.dialog_oos_img_add:
                // Plus stops at the quantity: with skuNo "3" and field "3", num is not below 3, so
                // a toast is shown instead.
                if (num < Integer.valueOf(skuNo)) {
                    num++;
                    editText.setText("" + num);
                } else
                    ToastUtil.show("缺货数量不能大于商品总数");
                break;
            case R.id.btn_oos:
                // Submitting an empty field records zero out-of-stock units and posts the channel
                // just as a typed value does.
                if (editText.getText().toString().equals("")) {
                    goodsChannel.oosNum = "0";

                    OkBus.getInstance().onEvent(EventTags.JUMP_TO_PICK_OOS, goodsChannel);
                    dismiss();
                    // The keyboard is hidden through the field's window token after dismissal.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                } else {
                    // Only the upper limit is checked here; a value within it is stored as the
                    // typed text, not as the parsed number.
                    if (Integer.valueOf(editText.getText().toString()) > Integer.valueOf(skuNo))
                        ToastUtil.show("缺货数量不能大于商品总数");
                    else {
                        goodsChannel.oosNum = editText.getText().toString();

                        OkBus.getInstance().onEvent(EventTags.JUMP_TO_PICK_OOS, goodsChannel);
                        dismiss();

                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                }
                break;
        }
    }

}
