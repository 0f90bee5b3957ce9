/*
 * Wraps the channel list together with a numeric profile version and a profile name.
 */
package com.model;

import java.util.List;

public class ChannelConfigBean {
    //渠道列表
    public List<ChannelBean> channels;
    public long profile_version;
    public String profile_name;
}
