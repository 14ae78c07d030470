/*
 * Declares the four profile operations MinePresenter carries out: reading and editing user info,
 * and submitting or reading real-name certification.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.presenter;

public interface MinePresenterImpl {
    void getUserInfo(String userId);

    void editUserInfo(String avatar, String birthday, String nickname, String sex, String synopsis);

    void postRealName(String realName, String idCard, String frontUrl, String reverseUrl, String handheldUrl);

    void postRealNameinfo(String userId);

}
