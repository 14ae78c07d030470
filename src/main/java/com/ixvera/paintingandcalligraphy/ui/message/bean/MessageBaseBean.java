/*
 * Contract for a message row: subclasses supply the name, content and time strings that
 * MessageAdapter displays.
 */
package com.ixvera.paintingandcalligraphy.ui.message.bean;

public abstract class MessageBaseBean {
    /**
     * 消息名称
     */
    public abstract String messageName();

    /**
     * 消息内容
     */
    public abstract String messageContent();

    /**
     * 消息时间
     */
    public abstract String messageTime();


}
