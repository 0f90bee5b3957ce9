/*
 * Combines the order, category and goods DAOs into one PickBean for a picking screen. getPick
 * lists each selected order as a Channel, groups goods under their category by category name, and
 * gives each distinct item name a GoodsEntity holding one GoodsChannel per stored goods row of
 * that name. An item counts as picked when the count kept in SPUtils under its name plus
 * C.LINK_PICK_NO equals its quantity minus shortages; when that holds with no shortages, status
 * "10" is written back to the goods table. Queries without a sheet id only take categories and
 * goods from sheets returned by getIsNoGuaqiPick.
 */
package com.db;

import android.content.Context;

import com.App;
import com.C;
import com.base.util.SPUtils;
import com.base.util.TimeUtil;
import com.model.PickBean;
import com.model.PickCateBean;
import com.model.PickGoodsBean;
import com.model.PickOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class PickDataDispos {

    List<PickCateBean> listCate = null;
    List<PickGoodsBean> listGoods = null;
    public PickCateDao pickCateDao;
    public PickOrderDao pickOrderDao;
    public PickGoodsDao pickGoodsDao;

    public PickDataDispos(Context mContext) {
        pickCateDao = new PickCateDao(mContext);
        pickOrderDao = new PickOrderDao(mContext);
        pickGoodsDao = new PickGoodsDao(mContext);
    }

    //添加一个拣货单
    public void addPickOrder(PickOrder bean) {
        pickOrderDao.add(bean);
    }

    //添加一个商品
    public void addPickGoods(PickGoodsBean bean) {
        pickGoodsDao.add(bean);
    }

    //添加一个分类
    public void addPickCate(PickCateBean bean) {
        pickCateDao.add(bean);
    }

    /**
     * Copies one order into a Channel using the same field mapping as the loop in getPick;
     * item_detail_num becomes amount and create_time becomes pick_time.
     */
    public PickBean.Channel buildPickChannel(PickOrder pickOrder) {
        PickBean.Channel pickChannel = new PickBean.Channel();

        pickChannel.channel_keyword = pickOrder.channel_keyword;
        pickChannel.amount = pickOrder.item_detail_num;
        pickChannel.order_seq = pickOrder.order_seq;
        pickChannel.channel_sheetno = pickOrder.channel_sheetno;
        pickChannel.picking_sheetno = pickOrder.picking_sheetno;
        pickChannel.pick_time = pickOrder.create_time;
        pickChannel.latest_stocking_time = pickOrder.latest_stocking_time;
        pickChannel.picking_status = pickOrder.picking_status;
        pickChannel.note = pickOrder.note;
        return pickChannel;
    }

    /**
     * @param id     拣货单号
     * @param status 拣货状态
     * @return 按照单号以及状态查询拣货对象
     * id ==null&&status == null 查询全部数据
     * id !=null&&status == null 查询某一单下的全部商品
     * id ==null&&status != null 查询全部订单状态为status的商品
     * id !=null&&status != null 查询某一单下状态为status的商品
     */
    public PickBean getPick(String id, String status) {
        PickBean pickBean = new PickBean();

        List<PickOrder> listPick = null;
        List<PickCateBean> listCate = null;
        List<PickGoodsBean> listGoods = null;

        // Both branches without an id list every order but only the categories and goods of sheets
        // from getIsNoGuaqiPick; a given status also narrows the goods.
        if (id == null && status == null) {
            listPick = pickOrderDao.getAllPickAllOrder();
            listCate = cateNoGuaqi();
            listGoods = goodsNoGuaqi(id,status);
        } else if (id != null && status == null) {
            // With an id, orders, categories and goods all come from that one sheet.
            listPick = pickOrderDao.getPickOrderById(id);
            listCate = pickCateDao.getCateById(id);
            listGoods = pickGoodsDao.getGoodsById(id);
        } else if (id == null && status != null) {
            listPick = pickOrderDao.getAllPickAllOrder();
            listCate = cateNoGuaqi();
            listGoods = goodsNoGuaqi(id,status);
        } else if (id != null && status != null) {
            // Only the goods are filtered by status here; orders and categories still cover the
            // whole sheet.
            listPick = pickOrderDao.getPickOrderById(id);
            listCate = pickCateDao.getCateById(id);
            listGoods = pickGoodsDao.getGoodsByStatus(id, status);
        }

        //List　Distinct
        List<PickCateBean> listCateNew = removeDuplicateCate(listCate);
        // Categories collapse by code ignoring case and are then ordered by their numeric sort;
        // goods collapse to one row per item_name, used only to decide which entities exist.
        List<PickGoodsBean> listGoodsNew = removeDuplicateGoods(listGoods);

        pickBean.goods = new ArrayList<>();
        pickBean.channel = new ArrayList<>();

        // Each order becomes one Channel; these are searched later to give each goods row its
        // order_seq and channel_keyword.
        for (int i = 0; i < listPick.size(); i++) {
            PickOrder pickOrder = listPick.get(i);
            PickBean.Channel pickChannel = new PickBean.Channel();

            pickChannel.channel_keyword = pickOrder.channel_keyword;
            pickChannel.amount = pickOrder.item_detail_num;
            pickChannel.order_seq = pickOrder.order_seq;
            pickChannel.channel_sheetno = pickOrder.channel_sheetno;
            pickChannel.picking_sheetno = pickOrder.picking_sheetno;
            pickChannel.pick_time = pickOrder.create_time;
            pickChannel.latest_stocking_time = pickOrder.latest_stocking_time;
            pickChannel.picking_status = pickOrder.picking_status;
            pickChannel.note = pickOrder.note;
            pickBean.channel.add(pickChannel);
        }

        for (int i = 0; i < listCateNew.size(); i++) {
            PickCateBean pickCateBean = listCateNew.get(i);
            PickBean.Classify classify = new PickBean.Classify();
            classify.type = pickCateBean.name;
            classify.code = pickCateBean.code;
            classify.sort = pickCateBean.sort;
            classify.entity = new ArrayList<>();

            for (int j = 0; j < listGoodsNew.size(); j++) {
                PickGoodsBean pickGoods = listGoodsNew.get(j);
                // Goods join a category by comparing the goods' name field with the category's
                // name, not by code.
                if (pickGoods.name.equals(classify.type)) {
                    //创建GoodsEntity对象
                    PickBean.GoodsEntity goodsEntity = new PickBean.GoodsEntity();
                    goodsEntity.name = pickGoods.item_name;
                    goodsEntity.item_stock = pickGoods.item_stock;
                    goodsEntity.item_url = pickGoods.item_img_url;
                    goodsEntity.item_code = pickGoods.item_code;
                    goodsEntity.barcode = pickGoods.barcode;
                    goodsEntity.sale_price = pickGoods.sale_price;
                    goodsEntity.original_price = pickGoods.original_price;
                    goodsEntity.isClickAngin = pickGoods.click_angin;
                    // pickNum is the count stored for this item name, 0 when nothing has been
                    // stored yet.
                    goodsEntity.pickNum = SPUtils.getInstance(App.getAppContext()).getInt(pickGoods.item_name + C.LINK_PICK_NO, 0);
                    goodsEntity.channel = new ArrayList<>();

                    List<String> listname = new ArrayList<>();

                    // This scans the undeduplicated listGoods, so every stored row with this
                    // item_name, e.g. one per sheet, becomes its own GoodsChannel.
                    for (int k = 0; k < listGoods.size(); k++) {
                        if (goodsEntity.name == null) {
                            break;
                        }
                        if (goodsEntity.name.equals(listGoods.get(k).item_name)) {
                            //创建GoodsChannel对象
                            PickBean.GoodsChannel goodsChannel = new PickBean.GoodsChannel();

                            goodsChannel.picking_sheetno = listGoods.get(k).picking_sheetno;
                            goodsChannel.sale_qty = listGoods.get(k).sale_qty;
                            goodsChannel.id = listGoods.get(k).id;
                            goodsChannel.barcode = listGoods.get(k).barcode;
                            goodsChannel.name = listGoods.get(k).item_name;
                            goodsChannel.item_code = listGoods.get(k).item_code;
                            goodsChannel.item_url = listGoods.get(k).item_img_url;
                            goodsChannel.oosNum = listGoods.get(k).oosNum;
                            goodsChannel.residue_qty = listGoods.get(k).residue_qty;

                            //遍历推单获取相对应的订单单号
                            for (int m = 0; m < pickBean.channel.size(); m++) {
                                // Matches the row's sheet to an order; if several orders share the
                                // sheet number, the last match wins.
                                if (goodsChannel.picking_sheetno.equals(pickBean.channel.get(m).picking_sheetno)) {
                                    goodsChannel.order_seq = pickBean.channel.get(m).order_seq;
                                    goodsChannel.channel_keyword = pickBean.channel.get(m).channel_keyword;
                                }
                            }
                            // Status "1" flags a shortage and clears isPick, while status "10"
                            // flags a checked row and sets isPick, so the last such row decides:
                            // rows "10" then "1" leave isPick false, and rows "1" then "10" leave
                            // it true.
                            if (listGoods.get(k).picking_status.equals("1")) {
                                goodsChannel.isOOS = true;
                                goodsEntity.isPick = false;
                            }
                            if (listGoods.get(k).picking_status.equals("10")) {
                                goodsChannel.isCheck = true;
                                if (goodsEntity.isPick == false) {
                                    goodsEntity.isPick = true;
                                }
                            }
                            //这里存放一件多件的商品数量
                            goodsChannel.sale_qty = listGoods.get(k).sale_qty;

                            goodsEntity.channel.add(goodsChannel);
                        }
                    }

                    classify.entity.add(goodsEntity);
                }
            }
            pickBean.goods.add(classify);
        }

        // Second pass: recompute each entity's picked state from the quantities of all its
        // GoodsChannel rows.
        for (int i = 0; i < pickBean.goods.size(); i++) {
            for (int j = 0; j < pickBean.goods.get(i).entity.size(); j++) {
                int goosNum = 0;
                int oosNum = 0;

                // Integer.valueOf throws NumberFormatException on non-numeric text. Example: a row
                // with sale_qty "3" and no residue_qty, plus a row with sale_qty "2", residue_qty
                // "1" and oosNum "1", give goosNum 4 and oosNum 1, so toPickNum is 3.
                for (int k = 0; k < pickBean.goods.get(i).entity.get(j).channel.size(); k++) {
                    PickBean.GoodsChannel goodsChannel = pickBean.goods.get(i).entity.get(j).channel.get(k);

                    //判断residue_qty是返回的剩余数量还是原来的数量,是返回的数量从返回的数值里获取，否则为推单的原数
                    goosNum += Integer.valueOf(goodsChannel.residue_qty == null ? goodsChannel.sale_qty : goodsChannel.residue_qty);
                    int itemOOSNum = Integer.valueOf(goodsChannel.oosNum == null ? "0" : goodsChannel.oosNum);//局部变量为了转化成int类型
                    oosNum += itemOOSNum;
                }

                //减去缺货之后应该拣的总数
                int toPickNum = goosNum - oosNum;

                //拣货的数量
                int pickNo = SPUtils.getInstance(App.getAppContext()).getInt(pickBean.goods.get(i).entity.get(j).name + C.LINK_PICK_NO, 0);
                // A match also holds at zero: an item whose whole quantity is short has toPickNum
                // 0, which equals the default count 0, so it is marked picked, but the status
                // write below is skipped because oosNum is not 0.
                if (pickNo == toPickNum) {
                    pickBean.goods.get(i).entity.get(j).isPick = true;

                    if (oosNum == 0) {
                        // updateGoodsStatusNoId matches by item_name only, so rows of that item on
                        // every sheet get status "10" and today's date.
                        pickGoodsDao.updateGoodsStatusNoId(pickBean.goods.get(i).entity.get(j).name, "10", TimeUtil.getCurrentDay());
                    }


                } else if (pickBean.goods.get(i).entity.get(j).isPick == false) {
                    pickBean.goods.get(i).entity.get(j).isPick = false;
                }
            }
        }
        return pickBean;
    }

    /**
     * 删除重复数据
     */
    private static ArrayList<PickCateBean> removeDuplicateCate(List<PickCateBean> cateBeanList) {
        // TreeSet.addAll keeps the first category met for each code, e.g. "a1" after "A1" is
        // dropped; cateBeanList and each code must be non-null, and each sort must parse as an
        // integer.
        Set<PickCateBean> set = new TreeSet<PickCateBean>(new Comparator<PickCateBean>() {
            @Override
            public int compare(PickCateBean o1, PickCateBean o2) {
                //字符串则按照asicc码升序排列
                return o1.code.compareToIgnoreCase(o2.code);
            }
        });
        set.addAll(cateBeanList);
        ArrayList<PickCateBean> newList = new ArrayList<PickCateBean>(set);

        // Orders ascending by numeric sort, e.g. sorts "10" and "2" come out as "2", "10" rather
        // than in text order.
        Collections.sort(newList, new Comparator<PickCateBean>() {

            @Override
            public int compare(PickCateBean o1, PickCateBean o2) {

                int sort = Integer.valueOf(o1.sort) - Integer.valueOf(o2.sort);
                if (sort == 0) {
                    return Integer.valueOf(o1.sort) - Integer.valueOf(o2.sort);
                }

                return sort;
            }

        });

        return newList;
    }

    /**
     * 删除重复数据
     */
    public static ArrayList<PickGoodsBean> removeDuplicateGoods(List<PickGoodsBean> goodsBeanList) {
        // Keeps the first row per item_name, compared case-sensitively, and returns them in
        // item_name order; the list and every item_name must be non-null.
        Set<PickGoodsBean> set = new TreeSet<PickGoodsBean>(new Comparator<PickGoodsBean>() {
            @Override
            public int compare(PickGoodsBean o1, PickGoodsBean o2) {
                //字符串则按照asicc码升序排列
                return o1.item_name.compareTo(o2.item_name);
            }
        });


        set.addAll(goodsBeanList);
        return new ArrayList<PickGoodsBean>(set);
    }

    /**
     * Empties all three tables; SPUtils pick counts are not touched here.
     */
    public void delData() {
        pickCateDao.delCate();
        pickGoodsDao.delGoods();
        pickOrderDao.delPickOrder();
    }

    /**
     * @return 获取未挂起拣货单当中的类型
     */
    private List<PickCateBean> cateNoGuaqi() {
        // A category is kept once for each listed order whose sheet matches it; duplicates are
        // removed later by removeDuplicateCate.
        List<PickCateBean> listCateNoGuaqi = new ArrayList<>();

        List<PickOrder> noGuaqiPick = pickOrderDao.getIsNoGuaqiPick();
        List<PickCateBean> pickCateList = pickCateDao.getAllCate();

        if (noGuaqiPick.size() != 0) {
            for (PickOrder pickOrder : noGuaqiPick) {
                for (PickCateBean pickCatebean : pickCateList) {
                    if (pickOrder.picking_sheetno.equals(pickCatebean.picking_sheetno)) {
                        listCateNoGuaqi.add(pickCatebean);
                    }
                }
            }
        }

        return listCateNoGuaqi;
    }

    /**
     * @return 获取所有的未挂起拣货单当中的商品
     */
    private List<PickGoodsBean> goodsNoGuaqi(String id, String status) {
        // Goods come from getGoodsByStatus, so a null id with a null status scans all goods and a
        // given status scans only goods with that status, before keeping those on a listed sheet.
        List<PickGoodsBean> listGoodsNoGuaqi = new ArrayList<>();

        List<PickOrder> noGuaqiPick = pickOrderDao.getIsNoGuaqiPick();

        if (noGuaqiPick.size() != 0) {
            for (int i = 0; i < noGuaqiPick.size(); i++) {
                for (int j = 0; j < pickGoodsDao.getGoodsByStatus(id, status).size(); j++) {
                    if(noGuaqiPick.get(i).picking_sheetno.equals(pickGoodsDao.getGoodsByStatus(id, status).get(j).picking_sheetno))
                    {
                        listGoodsNoGuaqi.add(pickGoodsDao.getGoodsByStatus(id, status).get(j));
                    }
                }
            }
        }
        return listGoodsNoGuaqi;
    }
}
