package com.ixvera.share.events;

/**
 * Posted on EventBus when a share has been handed to WeChat.
 */
public class ShareEvent {
}
