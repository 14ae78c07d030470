package com.ixvera.dome.settings.bean;

/** Reply of /report/add; nothing in it is read. */
public class FeedBackTypeData {
}
