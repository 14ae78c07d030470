/*
 * Turns address actions from a screen into requests to the userAddress endpoints and reports the
 * outcomes through the AddressListView callback. Each method builds one ProRequest tied to the
 * held Activity, adds its form parameters and sends it asynchronously. Add, edit and set-default
 * are sent by POST, while list and delete are sent by GET. When a reply comes back through
 * ICallback, the presenter either calls the matching view method (some calls first check for code
 * 1) or shows a toast on the same Activity. The presenter keeps no state between calls except the
 * Activity and the view.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.presenter;

import android.app.Activity;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.paintingandcalligraphy.LoginRequestApi;
import com.ixvera.paintingandcalligraphy.ui.mine.model.AddressBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.AddressListBean;
import com.ixvera.paintingandcalligraphy.ui.mine.model.SuccessBean;
import com.ixvera.paintingandcalligraphy.util.Utils;

import java.util.List;

public class AddressListPresenter implements AddressListImpl{
    /**
     * Serves as the context for each request and as the host for the toasts shown on failure.
     */
    private Activity mActivity;
    /**
     * Receives the outcome of every request. It is set once in the constructor and used without a
     * null check, so it must not be null.
     */
    AddressListView addressListView;

    public AddressListPresenter(Activity mActivity, AddressListView addressListView) {
        this.addressListView = addressListView;
        this.mActivity = mActivity;
    }

    @Override
    public void addAddress(String areaCode, String provinceCode, String cityCode, String defaultFlag, String receiverName, String detailedAddress, String receiverPhone, String sex, String label) {
        // Sends the new address under the server's own field names. The area, province and city
        // codes go as areac, areap and areax, and the receiver fields use the reciver spelling, so
        // renaming these keys changes what the server receives.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/userAddress/add"))
                .addParam("areac",areaCode)
                .addParam("areap",provinceCode)
                .addParam("areax",cityCode)
                .addParam("areax",cityCode)
                .addParam("defaultFlag",defaultFlag)
                .addParam("detailedAddress",detailedAddress)
                .addParam("reciverName",receiverName)
                .addParam("reciverPhone",receiverPhone)
                .addParam("sex",sex)
                .addParam("label",label)
                .setLoading(true)
                .build()
                .postAsync(new ICallback<AddressBean>() {
                    @Override
                    public void onSuccess(AddressBean data) {
                        addressListView.addSuccess();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure messages from the request layer are shown unchanged, and the
                        // view gets no callback for a failed add.
                        ToastUtils.show(mActivity,msg);
                    }
                });
    }

    @Override
    public void editAddress(String areaCode, String provinceCode, String cityCode, String defaultFlag, String receiverName, String detailedAddress, String receiverPhone, String sex, String label, String id) {
        // Sends the same fields as addAddress, plus the id of the address being changed, to the
        // edit endpoint.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/userAddress/edit"))
                .addParam("areac",areaCode)
                .addParam("areap",provinceCode)
                .addParam("areax",cityCode)
                .addParam("areax",cityCode)
                .addParam("defaultFlag",defaultFlag)
                .addParam("detailedAddress",detailedAddress)
                .addParam("reciverName",receiverName)
                .addParam("reciverPhone",receiverPhone)
                .addParam("sex",sex)
                .addParam("label",label)
                .addParam("id",id)
                .setLoading(true)
                .build()
                .postAsync(new ICallback<AddressBean>() {
                    @Override
                    public void onSuccess(AddressBean data) {
                        // Only code 1 counts as a stored edit. Any other code shows the server's
                        // msg in place of calling editSuccess.
                        if (data.getCode() == 1){
                            addressListView.editSuccess();
                        }else {
                            ToastUtils.show(mActivity,data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity,msg);
                    }
                });
    }

    @Override
    public void getAddressList(String pageNo, String pageSize) {
        // Page number and page size are passed through as strings, so the caller decides the
        // paging and its starting number.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/userAddress/list"))
                .addParam("pageNo",pageNo)
                .addParam("pageSize",pageSize)
                .setLoading(true).build()
                .getAsync(new ICallback<AddressListBean>() {
                    @Override
                    public void onSuccess(AddressListBean data) {
                        // Records reach the view only when Utils.isEmpty rejects the text form of
                        // the data object. Otherwise the view hears nothing, neither a list nor a
                        // failure.
                        if (!Utils.isEmpty(""+data.getData())){
                            addressListView.addressList(data.getData().getRecords());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Request failures go to the view and not to a toast. The default
                        // addressListFail does nothing, so a screen that needs to react must
                        // override it.
                        addressListView.addressListFail();
                    }
                });
    }

    @Override
    public void setDefault(String id) {
        // Marks one address as the default by its id. settingSuccess defaults to an empty body, so
        // a list that should refresh afterwards needs an override.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/userAddress/editDefaultAddress"))
                .addParam("id",id)
                .setLoading(true).build().postAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean data) {
                        // Only code 1 triggers settingSuccess. Other codes and failures reach
                        // onFail, which shows the message.
                        if (data.getCode() == 1){
                            addressListView.settingSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity,msg);
                    }
                });
    }

    @Override
    public void delete(String id) {
        // Deletion is sent as a GET with the id as a parameter, unlike the POST used by add, edit
        // and set-default.
        ProRequest.get(mActivity).setUrl(LoginRequestApi.getUrl("/userAddress/delete"))
                .addParam("id",id)
                .setLoading(true)
                .build().getAsync(new ICallback<SuccessBean>() {
                    @Override
                    public void onSuccess(SuccessBean data) {
                        // Only code 1 calls deleteSuccess. A successful reply with any other code
                        // produces neither a callback nor a toast here.
                        if (data.getCode() == 1){
                            addressListView.deleteSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity,msg);
                    }
                });
    }

    /**
     * These are the callbacks the presenter drives. addSuccess and addressList must be
     * implemented, and the rest have empty defaults so that a screen overrides only what it uses.
     */
    public interface AddressListView{
        void addSuccess();
        default void editSuccess(){};
        void addressList(List<AddressListBean.DataDTO.RecordsDTO> records);
        default void addressListFail(){};
        default void settingSuccess(){};
        default void deleteSuccess(){};
    }
}
