package com.ixvera.Base;

/**
 * The event posted on EventBus between screens: a code that says what happened and an optional
 * content that goes with it.
 */
public class GeneralMessageEvent<T> {
    private final int code;
    private T content;

    public GeneralMessageEvent(int code) {
        this.code = code;
    }

    public GeneralMessageEvent(int code, T content) {
        this.code = code;
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public T getContent() {
        return content;
    }
}
