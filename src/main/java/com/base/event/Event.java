/*
 * Callback type that OkBus calls for each post to a tag it was registered under.
 */
package com.base.event;

import android.os.Message;

/**
 * Receiver of OkBus posts: msg.what is the tag, msg.obj the data posted with it.
 */
public interface Event {
    void call(Message msg);
}
