package com.base.util;

import com.model.ChannelBean;
import com.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void keepsObjectsAndListsAndForgetsNull() {
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        assertNull(sp.getObject("user", UserInfo.class));
        UserInfo user = new UserInfo();
        user.setRegion_code("1001");
        sp.setObject("user", user);
        assertEquals("1001", sp.getObject("user", UserInfo.class).getRegion_code());

        ChannelBean channel = new ChannelBean();
        channel.channel_keyword = "MTWM";
        sp.setDataList("channel_list", Collections.singletonList(channel));
        List<ChannelBean> channels = sp.getDataList("channel_list", ChannelBean.class);
        assertEquals("MTWM", channels.get(0).channel_keyword);

        sp.put("storeCode", "1001");
        sp.put("storeCode", null);
        assertNull(sp.getString("storeCode", null));
    }
}
