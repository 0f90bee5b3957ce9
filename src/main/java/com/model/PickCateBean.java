/*
 * Maps one goods category of a picking order to the pick_cate ORMLite table, keyed by a String id,
 * with picking_sheetno linking it to its order.
 */
package com.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "pick_cate")
public class PickCateBean {

    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public String picking_sheetno;
    @DatabaseField
    //事业部编码
    public String ent_id;
    @DatabaseField
    public String region_code;
    @DatabaseField
    public String region_name;
    @DatabaseField
    public String code;
    @DatabaseField
    public String sort;
    @DatabaseField
    public String name;
}
