/*
 * Holds string keys, a page size, server base addresses and a few mutable static values that are
 * read and written across the app.
 */
package com;

public class C {


    public static final String OBJECT_ID = "objectId";
    public static final String UID = "uId";


    public static final int PAGE_COUNT = 10;

    public static final String LOGIN = "login";
    public static final String WELCOME = "welcome";
    public static final String USER_INFO = "userInfo";


    public static final String HELP = "help";
    public static final String ABOUT = "about";
    public static final String ADVISE = "advise";
    public static final String SET = "set";
    public static final String SETTING = "setting";
    public static final String PAGE = "page";
    public static final String INCLUDE = "include";
    public static final String STATISTICS = "statistics";
    public static final String PERSONAL_STATISTICS = "sersonalStatistics";

    public static final String ARTICLE = "article";
    public static final String _CREATED_AT = "-createdAt";
    /**
     * PICK_SHARE and PICK hold the same value, so keys built from either compare equal.
     */
    public static final String PICK_SHARE = "pick";//拣货

    public static final String CLASSIFICATION = "classification";

    public static final String PING = "ping";
    public static final String TAB = "tab";
    public static final String PUSH = "push";


    public static final String HOME = "home";

    public static final String CREATER = "creater";
    public static final String BASE_URL_W = "https://www.pickapp.example/";
    public static final String BASE_URL_S = "https://s.pickapp.example/";
    public static final String USER_RELEASE = "release";
    /**
     * Uses the ws scheme, unlike the https roots above, so it serves WebSocket connections.
     */
    public static final String SOCKET_URL = "ws://test.pickapp.example/";
    public static final String TODAY_PICK = "today_pick";
    public static final String PICK = "pick";
    public static final String PICK_DETAIL = "pick_detail";
    /**
     * The fields from here to IS_FIRST are not final: they are process-wide variables any class
     * may reassign, and they return to these values when the process restarts.
     */
    public static int HOME_NUMBER = 0;
    /**
     * Starts as BASE_URL_S; since it is a plain static, code reading it sees whichever root was
     * assigned last.
     */
    public static String BASE_URL = BASE_URL_S;
    public static String REQUEST_URL = "";
    public static String LINK_PICK_NO ="";
    public static int PICK_SIZE =0;
    public static boolean IS_FIRST =true;
    public static final String SHARE_CANCLE_VOICE = "share_cancle_voice";//屏蔽声音取消


    /*Adapter 流布局*/
    public static final int FLAG_MULTI_VH = 1;

    /*统计一次最大拣货单数 默认数*/
    public static final int MAX_PICK =1;


}
