/*
 * Gives the whole process one ORMLite open helper over the pick_help.db SQLite file, created
 * lazily from the application context. onCreate builds each entity table in TABLES, and onUpgrade
 * drops that same list and then calls onCreate, so both paths are driven by the one array.
 */
package com.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.model.LogBean;
import com.model.PickCateBean;
import com.model.PickGoodsBean;
import com.model.PickOrder;

import java.sql.SQLException;

/**
 * The local pick database: pick_order, pick_cate, pick_goods and pick_log. An upgrade drops and
 * recreates them.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "pick_help.db";
    private static final int DB_VERSION = 1;
    /**
     * Adding an entity means listing its class here; otherwise neither creation nor upgrade
     * touches its table.
     */
    private static final Class<?>[] TABLES = {PickOrder.class, PickCateBean.class, PickGoodsBean.class, LogBean.class};
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DatabaseHelper getHelper(Context context) {
        // Storing the application context rather than the caller's keeps the singleton from
        // holding on to an activity.
        if (instance == null) instance = new DatabaseHelper(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // createTableIfNotExists tolerates an existing table; an SQLException ends the loop
            // early, skipping later tables, and is only printed.
            for (Class<?> table : TABLES) TableUtils.createTableIfNotExists(connectionSource, table);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag makes dropTable ignore errors such as a missing table, so the drop
            // pass goes on to the next class.
            for (Class<?> table : TABLES) TableUtils.dropTable(connectionSource, table, true);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        onCreate(database, connectionSource);
    }
}
