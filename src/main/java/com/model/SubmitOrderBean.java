package com.model;

import java.util.List;

public class SubmitOrderBean {
    public String channel_sheetno; //订单号\n
    public String picking_sheetno;//拣货单号
    public String region_code; //区域编码
    /**
     * Boxed Long, so an unset time stays null, while the int fields below default to 0.
     */
    public Long start_time; //拣货开始时间\n
    public Long complete_time; //拣货完成时间\n
    public int status; //拣货-：投诉订单 1:拣货完成
    public String hang_up_reason_name; //挂起原因描述（如果status为2，必传，不可为空）
    /**
     * As an int, an unset reason code reads 0, which matches none of the listed codes.
     */
    public int hang_up_reason_code; //操作原因编码(参照下方)（如果status为2，必传，不可为空）\n 1份数有误/商品数量有误 2配送地址有误 3商品有瑕疵\n 4商品吊牌/订单备注有误 5商品缺少附件（赠品、说明书等）\n 6商品相关信息不一，无法辨认 7其他/商品品质、质量、款式等\n
    public List<Item> items;

    public static class Item {
        public String barcode; //条码，订单下的最小sku
        public String item_code; //编码
        public String sale_price; //售价
        public String original_price; //原价
        public String lack_num; //产品剩余数量（选择份数有误的时候，必传）操作原因下的“份数有误”时才传，其余情况不传
        /**
         * An unset status reads 0, the default state.
         */
        public int status; //商品状态 -1 空缺 0默认 1选中 2弃选
        public Long select_time; //选中时间（如果status为1，必传，大于0，就算传0，也相当于选中）
        public Long deselect_time; //弃选时间（如果status为2，必传，大于0，就算传0，也相当于未弃选）
        public Long complete_time; //完成时间（如果status为1，必传）
    }
}
