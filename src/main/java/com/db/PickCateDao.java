/*
 * Stores and reads picking-sheet category rows through an ORMLite DAO taken from DatabaseHelper.
 * Each method catches SQLException and only prints it, so a failed query returns null and a failed
 * write is skipped.
 */
package com.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.model.PickCateBean;

import java.sql.SQLException;
import java.util.List;

public class PickCateDao {

	private DatabaseHelper helper;
	private Dao<PickCateBean, Integer> pickCateDao;
	private Context context;

	public PickCateDao(Context context) {
		this.context = context;
		try {
			// If getting the DAO fails, pickCateDao stays null and every later call throws
			// NullPointerException.
			helper = DatabaseHelper.getHelper(context);
			pickCateDao = helper.getDao(PickCateBean.class);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}

	public void add(PickCateBean categoryBean) {
		try {
			// The id is the sheet number followed by the category code, e.g. sheet "P01" and code
			// "A3" give "P01A3".
			categoryBean.id = categoryBean.picking_sheetno + categoryBean.code;
			pickCateDao.create(categoryBean);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}

	public List<PickCateBean> getAllCate() {
		List<PickCateBean> list = null;
		try {
			list = pickCateDao.queryForAll();
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	public List<PickCateBean> getCateById(String id) {
		List<PickCateBean> list = null;
		try {
			list = pickCateDao.queryBuilder().where().eq("picking_sheetno", id).query();
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	public void delCate(){
		try {
			// Clears the whole pick_cate table, not only one sheet.
			pickCateDao.updateRaw("delete from pick_cate");
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}

	public void delCateById(String picking_sheetno){
		try {
			DeleteBuilder<PickCateBean, Integer> deleteBuilder= pickCateDao.deleteBuilder();
			deleteBuilder.where().eq("picking_sheetno", picking_sheetno);
			pickCateDao.delete(deleteBuilder.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
