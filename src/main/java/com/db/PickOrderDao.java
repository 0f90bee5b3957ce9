/*
 * Wraps an ORMLite DAO for PickOrder rows in the pick_order table. The constructor gets the DAO
 * once from the shared DatabaseHelper, and every other method uses it to insert rows, query them
 * by picking_status or picking_sheetno, update status or contact fields, or delete them. Each
 * method catches SQLException and only prints it, so query methods return null on failure and
 * write methods return with no sign of it.
 */
package com.db;

import android.content.Context;

import com.base.util.ToastUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.model.GuaqiBean;
import com.model.PickOrder;

import java.sql.SQLException;
import java.util.List;

public class PickOrderDao {

    private Context context;
    private DatabaseHelper helper;
    private Dao<PickOrder, Integer> pickOrderDao;

    /**
     * Gets the shared helper and the DAO once; a SQLException here leaves pickOrderDao null, and
     * every later method depends on it.
     */
    public PickOrderDao(Context context) {
        this.context = context;
        try {
            helper = DatabaseHelper.getHelper(context);
            pickOrderDao = helper.getDao(PickOrder.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void add(PickOrder pickOrder) {
        try {
            // The primary key is the two sheet numbers joined as text: picking_sheetno "P100" and
            // channel_sheetno "C7" give id "P100C7", and a null part appears as "null". A failing
            // insert is only printed, so the caller never learns of it.
            pickOrder.id=pickOrder.picking_sheetno+pickOrder.channel_sheetno;
            pickOrderDao.create(pickOrder);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every stored row, or null if the query fails.
     */
    public List<PickOrder> getAllPickAllOrder(){
        List<PickOrder> list = null;
        try {
            list = pickOrderDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /*未挂起+已保存 数量*/
    public List<PickOrder> getIsNoGuaqiPick() {
        List<PickOrder> list = null;
        try {
            // Codes "0" and "1" are the statuses that are not hung up, so code "2" is left out.
            list = pickOrderDao.queryBuilder().where().eq("picking_status", "0").or().eq("picking_status", "1").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /*挂起订单数量*/
    public List<PickOrder> getIsGuaqiPick() {
        List<PickOrder> list = null;
        try {
            // Only status "2", the hung-up code, matches.
            list = pickOrderDao.queryBuilder().where().eq("picking_status", "2").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<PickOrder> getPickStatus(String status) {
        List<PickOrder> list = null;
        try {
            // status is matched as text against picking_status, e.g. "2".
            list = pickOrderDao.queryBuilder().where().eq("picking_status", status).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<PickOrder> getPickOrderById(String id) {
        List<PickOrder> list = null;
        try {
            // Several rows can share one picking_sheetno because id also includes channel_sheetno,
            // so this returns all of them.
            list = pickOrderDao.queryBuilder().where().eq("picking_sheetno", id).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public PickOrder getPickOrderByIdOne(String id) {
        PickOrder pickOrder = null;
        try {
            // Returns only the first matching row, or null when nothing matches or the query
            // fails.
            pickOrder = pickOrderDao.queryBuilder().where().eq("picking_sheetno", id).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return pickOrder;
    }

    public void delPickOrder() {
        try {
            // Raw SQL with no filter removes every row of pick_order.
            pickOrderDao.updateRaw("delete from pick_order");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delPickOrderById(String picking_sheetno) {
        try {
            DeleteBuilder<PickOrder, Integer> deleteBuilder = pickOrderDao.deleteBuilder();
            // Removes every row whose picking_sheetno matches, whatever its channel_sheetno.
            deleteBuilder.where().eq("picking_sheetno",picking_sheetno);
            pickOrderDao.delete(deleteBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts rows with a raw query and shows the result through ToastUtil, with each cell followed
     * by "-" and each row by a newline, so a count of 5 shows "5-". pickOrder is never assigned,
     * so the method returns null.
     */
    public PickOrder getPickOrder() {
        PickOrder pickOrder = null;
        try {
            pickOrderDao.queryForAll();
            StringBuilder str = new StringBuilder();

            GenericRawResults<String[]> rawResults = pickOrderDao.queryRaw("select count(*) from pick_order");
            List<String[]> rows = rawResults.getResults();

            for (int k = 0; k < rows.size(); k++) {
                for (int n = 0; n < rows.get(k).length; n++) {
                    str.append(rows.get(k)[n]);
                    str.append("-");
                }
                str.append("\n");
            }
            ToastUtil.show(str);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return pickOrder;
    }

    public void updatePickStatus(String status, String picking_sheetno, GuaqiBean guaqiBean) {
        // The arguments fill the placeholders in order: status, reason code, reason name, then
        // sheet number. Every row that shares that picking_sheetno is updated.
        String sql = "update pick_order set picking_status = ?,hang_up_reason_code = ? ,hang_up_reason_name = ? where picking_sheetno = ?";
        String[] args;
        // Without a GuaqiBean, the reason code and name are written as empty strings. A null status
        // or picking_sheetno becomes the text "null" through String.valueOf.
        if (guaqiBean == null) {
            args = new String[]{String.valueOf(status), "", "", String.valueOf(picking_sheetno)};
        } else {
            args = new String[]{String.valueOf(status), String.valueOf(guaqiBean.getCode()), String.valueOf(guaqiBean.getName()), String.valueOf(picking_sheetno)};
        }
        try {
            pickOrderDao.updateRaw(sql, args);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites name, mobile and address on every row with this picking_sheetno; as in the other
     * overload, a null argument is written as the text "null".
     */
    public void updatePickStatus(String name, String mobile, String address, String picking_sheetno) {
        String sql = "update pick_order set name = ?,mobile = ? ,address = ? where picking_sheetno = ?";
        try {
            pickOrderDao.updateRaw(sql, String.valueOf(name), String.valueOf(mobile), String.valueOf(address), String.valueOf(picking_sheetno));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
