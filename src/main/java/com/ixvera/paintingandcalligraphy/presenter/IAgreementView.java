package com.ixvera.paintingandcalligraphy.presenter;

/**
 * Receives the address of an agreement that TreatyPresenter looked up.
 */
public interface IAgreementView {
    void agreementCallBack(String url);
}
