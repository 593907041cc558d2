package com.cyrano.downloadlibrary.callback;

/**
 * EventBus event; the receiver switches on its source (8: show the news tab in MainActivity).
 * Post it on the main thread, since MainActivity subscribes with the default thread mode.
 */
public class MessageEvent {

    private final int source;

    public MessageEvent(int source) {
        this.source = source;
    }

    public int getSource() {
        return source;
    }
}
