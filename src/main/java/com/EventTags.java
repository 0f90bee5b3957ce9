package com;

/**
 * Integer tags for OkBus.onEvent. Sender and receiver match on the number alone, so every value
 * here must stay unique. The values have gaps, so choose a new number that is not already listed.
 */
public interface EventTags {

    //SOCKET 消息
    int SOCKET_HOME = 16;

    //打开 购物清单 扭开启物品  键值
    int JUMP_TO_PICK = 5;
    int IS_CHANNLE_SELECT = 7;
    int IS_ALL_CHOICE = 6;
    int IS_CHANNLE_SH = 64;
    //回主页 同步数据  不是不是所有页面都同步
    int JUMP_TO_MAIN_ONLINE = 8;
    //跳到  缺货页面
    int JUMP_TO_PICK_OOS = 9;
    //断网 跳转主页
    int JUMP_BACK_HOME = 17;
    //跳到 挂起 原因
    int JUMP_TO_GUAQI = 18;
    //拨打电话
    int JUMP_TO_PHONE = 19;
    //跳主页 更新 拣货页面数量
    int JUMP_TO_HOME_UPDATE = 20;
    //跳主页 一拉取全部数据
    int JUMP_TO_HOME_CANCLE = 21;
    //跳主页 拣货按钮刷新
    int JUMP_TO_HOME_PUSH = 22;
    //跳主页 自动接单
    int JUMP_TO_HOME_PUSH_ONE = 23;
    //显示推送列表
    int JUMP_TO_HOME_PUSH_LIST = 24;
    //跳拣货页面
    int JUMP_TO_FRA_PICK = 25;

    //跳主页 待确认 页面
    int JUMP_TO_FRA_WAIT_HOME = 32;
    //更新拣货列表
    int JUMP_TO_HOME_UPDATE_PICK = 33;
    //更新等待列表
    int JUMP_TO_HOME_UPDATE_WAIT = 34;
    //跳主页 全选 切换 子页
    int JUMP_TO_FRAGMENT_CLECK_ALL = 35;
    //跳主页 删除单个item
    int JUMP_TO_HOME_CANCLE_A = 36;
    //上拉下拉 刷新数据
    int JUMP_TO_USER_UP = 37;
    //待拣货 上拉下拉
    int JUMP_TO_USER_UP_PICK = 38;
    //拣货员业绩页面 数据刷新
    int JUMP_TO_PICK_PICKER = 39;
    //挂起选择 拣货员
    int JUMP_TO_GUA_PICKER = 40;
    //待确认 确认订单
    int JUMP_TO_PICK_ASSIGN = 41;
    //待确认 确认页面 列表数量刷新
    int JUMP_TO_GUA_ASSIGN = 48;
    //接单页面完成单 跳接单未完成列表
    int JUMP_TO_PICK_JIEDAN = 49;
    // 接单完成页面 请验单全选
    int JUMP_TO_GUA_JIEDAN = 50;
    //退回返利
    int JUMP_TO_PICK_REBATES = 51;
    //跳内页 从启动页
    int JUMP_TO_HOME_CHANGE = 52;
    int JUMP_TO_HOME_CHANGE_A = 53;
    //跳配货 购物清单
    int JUMP_TO_FRA_PICK_ALLOCTION = 54;
    //配货 全选 加入待确认
    int JUMP_TO_ALLOCTION_NEW = 55;
    //配货 取消订单 刷新数据
    int JUMP_TO_ALLOCTION_CAN = 56;
    //拣货完成 重新刷新数据
    int JUMP_TO_PICK_REFRESH = 57;
    //返回 取消原因
    int JUMP_TO_CANCEL_REASON = 65;
    //取消 接口返回
    int JUMP_TO_PICK_ACTIVITY = 66;

    int JUMP_TO_PICK_NEW = 69;
}
