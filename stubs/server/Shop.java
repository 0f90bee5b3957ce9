/*
 * Part of the backend stand-in (stubs/server, see PickServer): not the real service; the shop's state the
 * stand-in keeps, written from the app's callers.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * State of the backend stand-in (see PickServer): the store, its pickers, channels, reasons, product
 * catalogue and orders, seeded from seed.json. Field names are the JSON keys the app reads; transient
 * fields are the server's own bookkeeping and never leave it. Callers hold the PickServer lock.
 */
class Shop {
    static final String POOL = "0", PICKING = "1", HUNG = "2", CANCELLED = "-1", DONE = "10";

    static class Store { String code, name, ent_id, ent_name, logo; }

    static class Config {
        String isopen = "0", interval = "30", preorder_time = "60", enable_change_picker = "1";
        int broadcastnum = 1, maxbillnum = 5;
        boolean claim_open = true;
    }

    static class Picker {
        String user, password, code, name, phone, logo;
        String picking = "1", usertype = "-10000";
        boolean online, enabled = true, busy;
        Long login_time;
    }

    /** PickerBean / PickOrder.From. */
    static class Person {
        String code, name, mobile;
        Person(Picker p) { code = p.code; name = p.name; mobile = p.phone; }
    }

    static class Classify { String code, name; int sort; }

    static class Category {
        String id, picking_sheetno, ent_id, region_code, region_name, code, name;
        int sort;
    }

    static class Product {
        String item_code, barcode, item_name, spec, sale_price, original_price, category, item_img_url;
        int weight;
        double item_stock;
    }

    static class Goods {
        String id, picking_sheetno, item_name, item_code, barcode, spec, item_img_url, sale_price, original_price;
        int sale_qty;
        Integer lack_num;
        String picking_status = "0";
        double item_stock;
        String channel_keyword, order_seq, region_code, region_name, ent_id;
        long create_time;
        Classify category;
        transient int weight, refunded;
    }

    static class Order {
        String id, picking_sheetno, channel_sheetno, channel_keyword, order_seq;
        int order_per_type;
        String picking_status = POOL, hang_up_reason_code, hang_up_reason_name;
        long create_time;
        Long latest_stocking_time, start_time, complete_time;
        boolean pre_order, happenReturn;
        String region_code, region_name, ent_id, note, name, mobile, address, total_item_value;
        int item_detail_num, total_item_num;
        Map<String, String> buyer, receiver;
        Person from, picker;
        List<Category> categorys;
        transient List<Goods> goods = new ArrayList<>();
        transient Long cancel_time;
        /** The customer changed the goods while it was being picked: its next completion is refused once. */
        transient boolean recheck;

        boolean open() { return POOL.equals(picking_status) || PICKING.equals(picking_status) || HUNG.equals(picking_status); }

        boolean heldBy(Picker p) { return picker != null && picker.code.equals(p.code); }

        /** Totals, categories and the flat receiver fields, after the goods changed. */
        void refresh() {
            item_detail_num = 0;
            total_item_num = 0;
            double value = 0;
            Map<String, Category> cats = new LinkedHashMap<>();
            for (Goods g : goods) {
                if (g.sale_qty > 0) item_detail_num++;
                total_item_num += g.sale_qty;
                value += Double.parseDouble(g.sale_price) * g.sale_qty;
                if (!cats.containsKey(g.category.code)) {
                    Category c = new Category();
                    c.id = picking_sheetno + g.category.code;
                    c.picking_sheetno = picking_sheetno;
                    c.ent_id = ent_id;
                    c.region_code = region_code;
                    c.region_name = region_name;
                    c.code = g.category.code;
                    c.name = g.category.name;
                    c.sort = g.category.sort;
                    cats.put(c.code, c);
                }
            }
            categorys = new ArrayList<>(cats.values());
            categorys.sort((a, b) -> a.sort - b.sort);
            total_item_value = String.format(Locale.US, "%.2f", value);
            if (receiver != null) {
                name = receiver.get("name");
                mobile = receiver.get("mobile");
                address = receiver.get("address");
            }
            if (buyer != null) note = buyer.get("note");
        }
    }

    static class Seed {
        Store store;
        Config config;
        List<Picker> pickers;
        List<Map<String, Object>> channels, hangup_reasons, cancel_reasons;
        List<Classify> categories;
        List<Product> products;
        List<JsonObject> orders;
    }

    final Store store;
    final Config config;
    final List<Picker> pickers;
    final List<Map<String, Object>> channels, hangupReasons, cancelReasons;
    final Map<String, Classify> categories = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    private long nextSheet = 30000001L, nextChannelSheet = 7900000001L;
    private int nextSeq = 1;

    Shop(Seed seed) {
        store = seed.store;
        config = seed.config != null ? seed.config : new Config();
        pickers = seed.pickers;
        channels = seed.channels;
        hangupReasons = seed.hangup_reasons;
        cancelReasons = seed.cancel_reasons;
        for (Classify c : seed.categories) categories.put(c.code, c);
        for (Product p : seed.products) products.put(p.item_code, p);
        for (JsonObject o : seed.orders) add(o, new Gson());
    }

    /**
     * An order in the seed's form: the PickOrder keys it names, goods [{item_code, qty}] from the
     * catalogue, age_minutes (created that long ago), stocking_minutes (deadline after creation), and
     * optionally assign (a picker code) with picking_status ("10" done: pick_minutes long).
     */
    Order add(JsonObject json, Gson gson) {
        Order o = gson.fromJson(json, Order.class);
        long now = System.currentTimeMillis();
        if (o.picking_sheetno == null) o.picking_sheetno = String.valueOf(nextSheet++);
        if (o.channel_sheetno == null) o.channel_sheetno = String.valueOf(nextChannelSheet++);
        if (o.order_seq == null) o.order_seq = String.valueOf(nextSeq);
        if (o.order_seq.matches("\\d{1,9}")) nextSeq = Math.max(nextSeq, Integer.parseInt(o.order_seq) + 1);
        o.id = o.picking_sheetno;
        o.region_code = store.code;
        o.region_name = store.name;
        o.ent_id = store.ent_id;
        o.create_time = now - 60000L * num(json, "age_minutes", 0);
        o.latest_stocking_time = o.create_time + 60000L * num(json, "stocking_minutes", 45);
        // An explicit "buyer":null stays null, as a faulty backend may send it.
        if (o.buyer == null && !json.has("buyer")) o.buyer = new LinkedHashMap<>();
        if (o.receiver == null) o.receiver = new LinkedHashMap<>();
        int line = 1;
        for (JsonElement e : json.getAsJsonArray("goods")) {
            JsonObject l = e.getAsJsonObject();
            Product p = products.get(l.get("item_code").getAsString());
            Goods g = new Goods();
            g.id = o.picking_sheetno + "-" + line++;
            g.picking_sheetno = o.picking_sheetno;
            g.item_name = p.item_name;
            g.item_code = p.item_code;
            g.barcode = p.barcode;
            g.spec = p.spec;
            g.item_img_url = p.item_img_url;
            g.sale_price = p.sale_price;
            g.original_price = p.original_price;
            g.sale_qty = (int) num(l, "qty", 1);
            g.item_stock = p.item_stock;
            g.weight = p.weight;
            g.channel_keyword = o.channel_keyword;
            g.order_seq = o.order_seq;
            g.region_code = o.region_code;
            g.region_name = o.region_name;
            g.ent_id = o.ent_id;
            g.create_time = o.create_time;
            g.category = categories.get(p.category);
            o.goods.add(g);
        }
        o.refresh();
        if (json.has("assign")) {
            o.picker = new Person(picker(json.get("assign").getAsString()));
            if (DONE.equals(o.picking_status)) {
                o.start_time = o.create_time + 120000L;
                o.complete_time = o.start_time + 60000L * num(json, "pick_minutes", 5);
                for (Goods g : o.goods) g.picking_status = DONE;
            }
        }
        orders.put(o.picking_sheetno, o);
        return o;
    }

    Picker picker(String code) {
        for (Picker p : pickers) if (p.code.equals(code)) return p;
        return null;
    }

    Picker user(String user) {
        for (Picker p : pickers) if (p.user.equals(user)) return p;
        return null;
    }

    Order byChannel(String channelSheetno) {
        for (Order o : orders.values()) if (o.channel_sheetno.equals(channelSheetno)) return o;
        return null;
    }

    Goods line(Order o, String id, String barcode, String itemCode) {
        for (Goods g : o.goods) if (g.id.equals(id)) return g;
        for (Goods g : o.goods) if ((barcode == null || barcode.equals(g.barcode)) && eq(g.item_code, itemCode)) return g;
        return null;
    }

    /** Orders the picker holds whose picking_status is one of statuses. */
    List<Order> held(Picker p, String... statuses) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values())
            for (String s : statuses) if (o.heldBy(p) && s.equals(o.picking_status)) list.add(o);
        return list;
    }

    /** Unclaimed orders, newest first. */
    List<Order> pool() {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.picker == null && POOL.equals(o.picking_status)) list.add(o);
        list.sort((a, b) -> Long.compare(b.create_time, a.create_time));
        return list;
    }

    /** Orders the picker completed with complete_time in [from, to). */
    List<Order> done(Picker p, long from, long to) {
        List<Order> list = new ArrayList<>();
        for (Order o : held(p, DONE)) if (o.complete_time >= from && o.complete_time < to) list.add(o);
        return list;
    }

    static long dayStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static long num(JsonObject o, String key, long def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : (long) e.getAsDouble();
    }

    static boolean eq(String a, String b) { return a == null ? b == null : a.equals(b); }
}
