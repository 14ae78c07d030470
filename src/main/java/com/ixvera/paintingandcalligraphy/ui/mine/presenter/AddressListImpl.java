/*
 * Declares the address operations a presenter offers: adding or editing an address from its area
 * codes, receiver details and label, paging through the list, and setting a default or deleting
 * one by id.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.presenter;

public interface AddressListImpl {

    void addAddress(String areaCode, String provinceCode, String cityCode, String defaultFlag, String receiverName,
                           String detailedAddress, String receiverPhone, String sex, String label);

    void editAddress(String areaCode, String provinceCode, String cityCode, String defaultFlag, String receiverName,
                           String detailedAddress, String receiverPhone, String sex, String label, String id);
    void getAddressList(String pageNo,String pageSize);

    void setDefault(String id);

    void delete(String id);
}
