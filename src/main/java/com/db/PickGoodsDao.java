/*
 * Reads and changes pick_goods rows through an ORMLite DAO from DatabaseHelper, using query
 * builders for reads and raw SQL with ? placeholders for most updates. A row's id is built from
 * six of its fields, both on insert and when sync results are saved. Each method catches
 * SQLException and only prints it, so failed reads return null and failed writes are skipped.
 */
package com.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.model.PickGoodsBean;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PickGoodsDao {

	private DatabaseHelper helper;
	private Dao<PickGoodsBean, Integer> pickGoodsDao;
	private Context context;

	public PickGoodsDao(Context context) {
		this.context = context;
		try {
			helper = DatabaseHelper.getHelper(context);
			pickGoodsDao = helper.getDao(PickGoodsBean.class);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}

	public void add(PickGoodsBean pickGoods) {
		try {
			// The id joins item_name, picking_sheetno, sale_price, original_price, item_code and
			// barcode with no separator, e.g. "Milk", "P01", "3.5", "4", "C9", "690" give
			// "MilkP013.54C9690", and a null field adds the text "null"; updateReturnSyncGoods
			// must build the same string.
			pickGoods.id = pickGoods.item_name + pickGoods.picking_sheetno + pickGoods.sale_price + pickGoods.original_price + pickGoods.item_code + pickGoods.barcode;
			pickGoodsDao.create(pickGoods);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}

	public List<PickGoodsBean> getAllGoods() {
		List<PickGoodsBean> list = null;
		try {
			list = pickGoodsDao.queryForAll();
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	public List<PickGoodsBean> getGoodsById(String id) {
		List<PickGoodsBean> list = null;
		try {
			list = pickGoodsDao.queryBuilder().where().eq("picking_sheetno", id).query();
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	public List<PickGoodsBean> getGoodsByName(String item_name) {
		List<PickGoodsBean> list = null;
		try {
			// SelectArg binds the name as a statement argument instead of placing it in the SQL
			// text.
			SelectArg selectArg = new SelectArg(item_name);
			list = pickGoodsDao.queryBuilder().where().eq("item_name", selectArg).query();
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	public void updateGoodsStatus(String picking_sheetno, String id, String status, String oosNum, String time) {
		try {
			String sql;
			String[] args;
			// Without oosNum the stored shortage count is left as it is; String.valueOf turns a
			// null argument into the text "null".
			if (oosNum == null) {
				sql = "update pick_goods set picking_status = ?,complete_time = ? where picking_sheetno = ? and id = ?";
				args = new String[]{String.valueOf(status), String.valueOf(time), String.valueOf(picking_sheetno), String.valueOf(id)};
			} else {
				sql = "update pick_goods set picking_status = ?,complete_time = ?,oosNum = ? where picking_sheetno = ? and id = ?";
				args = new String[]{String.valueOf(status), String.valueOf(time), oosNum, String.valueOf(picking_sheetno), String.valueOf(id)};
			}
			pickGoodsDao.updateRaw(sql, args);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}

	public void updateGoodsStatus2(String id, String status, String clickAngin, String time, String select_time, String deselect_time) {
		try {
			SelectArg selectArg = new SelectArg(id);
			List<PickGoodsBean> list = pickGoodsDao.queryBuilder().where().eq("id", selectArg).query();
			// select_time and deselect_time are written only while the stored row lacks them, so
			// the first recorded time is kept; when no row has this id, both flags stay false and
			// neither column is set.
			boolean noSelectTime=false;
			boolean noDeselectTime=false;
			for (PickGoodsBean bean:list) {
			if(bean.select_time==null){
				noSelectTime=true;
			}
				if(bean.deselect_time==null){
					noDeselectTime=true;
				}

			}
			List<String> args = new ArrayList<>();
			// Each appended ? has its value added to args in the same order, so any new clause
			// must add both together.
			StringBuffer sql = new StringBuffer();
			sql.append("update pick_goods set picking_status = ?");
			args.add(String.valueOf(status));
			sql.append(",complete_time = ?");
			args.add(String.valueOf(time));
			if (clickAngin != null) {
				sql.append(",click_angin = ?");
				args.add(clickAngin);
			}
			if (select_time != null&& noSelectTime) {
				sql.append(",select_time = ?");
				args.add(select_time);
			}
			if (deselect_time != null&& noDeselectTime) {
				sql.append(",deselect_time = ? ");
				args.add(deselect_time);
			}

			sql.append(" where id = ?");
			args.add(String.valueOf(id));

			pickGoodsDao.updateRaw(sql.toString(), args.toArray(new String[0]));
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}

	public void updateGoodsStatusNoId(String name, String status, String time) {
		try {
			// Matches by item_name alone, so the item's rows on every sheet change together.
			String sql = "update pick_goods set picking_status = ?,complete_time = ? where item_name = ?";
			pickGoodsDao.updateRaw(sql, String.valueOf(status), String.valueOf(time), String.valueOf(name));

			SelectArg selectArg = new SelectArg(name);
			List<PickGoodsBean> list = pickGoodsDao.queryBuilder().where().eq("name", selectArg).query();
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存同步返回的剩余数量
	 */
	public void updateReturnSyncGoods(PickGoodsBean goods) {
		try {
			// Rebuilds the id exactly as add does, then stores the bean's sale_qty as residue_qty,
			// the remaining quantity that getPick prefers over sale_qty.
			String id = goods.item_name + goods.picking_sheetno + goods.sale_price + goods.original_price + goods.item_code + goods.barcode;
			String sql = "update pick_goods set residue_qty = ? where  id = ?";
			pickGoodsDao.updateRaw(sql, String.valueOf(goods.sale_qty), id);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}

	public List<PickGoodsBean> getGoodsByStatus(String id, String status) {
		List<PickGoodsBean> list = null;
		try {
			// With an id, both status and sheet must match; without an id, a status filters by
			// status alone and a null status returns every row.
			if (id != null) {
				list = pickGoodsDao.queryBuilder().where().eq("picking_status", status).and().eq("picking_sheetno", id).query();
			} else {
				if (id == null && status != null) {
					list = pickGoodsDao.queryBuilder().where().eq("picking_status", status).query();
				} else {
					list = pickGoodsDao.queryForAll();
				}
			}
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	public void delGoods() {
		try {
			pickGoodsDao.updateRaw("delete from pick_goods");
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes every goods row of the given sheet.
	 */
	public void delCateById(String picking_sheetno){
		try {
			DeleteBuilder<PickGoodsBean, Integer> deleteBuilder= pickGoodsDao.deleteBuilder();
			deleteBuilder.where().eq("picking_sheetno", picking_sheetno);
			pickGoodsDao.delete(deleteBuilder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
