/*
 * Keeps LogBean rows through an ORMLite DAO, capped at 50: add inserts only while fewer than 50
 * rows exist, and del removes one given row.
 */
package com.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.model.LogBean;

import java.sql.SQLException;
import java.util.List;

public class PickLogDao {

	private DatabaseHelper helper;
	private Dao<LogBean, Integer> logDao;
	private Context context;

	public PickLogDao(Context context) {
		this.context = context;
		try {
			helper = DatabaseHelper.getHelper(context);
			logDao = helper.getDao(LogBean.class);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}

	public void add(LogBean logBean) {
		// Example: with 49 rows the insert runs and makes 50, and every later add is dropped until
		// del frees room; a failed count read also skips the insert.
		if (getAllLog() != null&&getAllLog().size()<50) {
			try {
				logDao.create(logBean);
			} catch (java.sql.SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public void del(LogBean logBean) {
		try {
			logDao.delete(logBean);
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
	}

	public List<LogBean> getAllLog() {
		List<LogBean> list = null;
		try {
			list = logDao.queryForAll();
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		return list;
	}


}
