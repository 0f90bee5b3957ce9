/*
 * Resolves a channel keyword or code to its ChannelBean using the list saved in preferences as
 * "channel_list". Unknown keywords fall back to a grey bean named after the keyword itself. The
 * name and after-sale-status helpers are both built on getChannel.
 */
package com.base.util;

import com.App;
import com.model.ChannelBean;

import java.util.List;

/**
 * Channel lookups in the channel configuration saved as "channel_list" (WelcomeActivity).
 */
public class BaseUtils {
    public static final String PARTIAL_RETURN = "部分退货";
    public static final String MERCHANT_CANCEL = "商家取消";
    private static final String DEFAULT_COLOR = "#9E9E9E";

    /**
     * The channel whose keyword or code is keyword; an unknown one comes back named keyword, in grey.
     */
    public static ChannelBean getChannel(String keyword) {
        // The list is read and parsed from preferences again on every call; it is null until
        // something saves it.
        List<ChannelBean> channels = SPUtils.getInstance(App.getAppContext()).getDataList("channel_list", ChannelBean.class);
        if (channels != null && keyword != null) {
            for (ChannelBean channel : channels) {
                // The first channel that matches either field is returned, in the saved order.
                if (keyword.equals(channel.channel_keyword) || keyword.equals(channel.code)) return channel;
            }
        }
        // A null keyword also reaches this point and gives a bean whose name is null.
        ChannelBean channel = new ChannelBean();
        channel.channel_keyword = keyword;
        channel.channel_name = keyword;
        channel.channel_color = DEFAULT_COLOR;
        return channel;
    }

    public static String getChannelName(String keyword) {
        String name = getChannel(keyword).channel_name;
        // Falls back to the keyword itself when the matched channel has an empty or null name.
        return StringUtil.isNull(name) ? keyword : name;
    }

    /**
     * After-sale operations the channel allows (operating_order): 0 none, 1 partial return and
     * merchant cancel, 2 merchant cancel only, 3 partial return only.
     */
    public static int getCancelStatus(String keyword) {
        List<String> operations = getChannel(keyword).operating_order;
        boolean back = operations != null && operations.contains(PARTIAL_RETURN);
        boolean cancel = operations != null && operations.contains(MERCHANT_CANCEL);
        // For example, operating_order containing both "部分退货" and "商家取消" gives 1, only "商家取消"
        // gives 2, and a null list gives 0.
        if (back && cancel) return 1;
        if (cancel) return 2;
        if (back) return 3;
        return 0;
    }
}
