/*
 * Shows a bottom popup with three linked wheels for picking a province, a city within it and a
 * district within that city, and hands the chosen ids and labels to an OnSelectListener. The wheel
 * listeners keep three indexes, provinceIndex, cityPos and districtPos, in step with what each
 * wheel shows. A change on an upper wheel refills the wheels below it and resets their indexes to
 * 0. The confirm click reads those indexes back into areaList to look up labels and values, so the
 * indexes must point into the lists the wheels currently display.
 */
package com.ixvera.paintingandcalligraphy.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.dialog.model.AddressListModel;
import com.ixvera.paintingandcalligraphy.util.AnimationUtils;
import com.ixvera.paintingandcalligraphy.util.Util;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AreaPop extends BasePopupWindow {
    @BindView(R.id.wheel_province)
    WheelView wheel_province;
    @BindView(R.id.wheel_city)
    WheelView wheel_city;
    @BindView(R.id.wheel_district)
    WheelView wheel_district;
    /**
     * May be null, in which case confirm only dismisses the popup without reporting anything.
     */
    private OnSelectListener listener;
    private List<AddressListModel> areaList;
    /**
     * Index into areaList of the shown province; cityPos indexes that province's children and
     * districtPos that city's children. All three start at 0, which matches the initial adapters.
     */
    private int provinceIndex;
    private int cityPos;
    private int districtPos;

    /**
     * Precondition: areaList needs at least one province, and its first province at least one
     * city, because the initial city and district lists are read through get(0); otherwise get
     * throws here.
     */
    public AreaPop(Context context, List<AddressListModel> areaList, OnSelectListener listener) {
        super(context);
        this.areaList = areaList;
        this.listener = listener;
        // Binding must come before the wheel setup below, because the three WheelView fields are
        // null until ButterKnife fills them from the content view.
        ButterKnife.bind(this, getContentView());
        setShowAnimation(AnimationUtils.bottomInmAnim());
        setDismissAnimation(AnimationUtils.bottomOutAnim());
        Util.initWheel(wheel_province);
        Util.initWheel(wheel_city);
        Util.initWheel(wheel_district);
        // The wheels start on the first province, its first city and that city's districts, which
        // is what the zeroed indexes assume.
        wheel_province.setAdapter(new ArrayWheelAdapter<>(areaList));
        wheel_city.setAdapter(new ArrayWheelAdapter<>(areaList.get(0).getChildren()));
        wheel_district.setAdapter(new ArrayWheelAdapter<>(areaList.get(0).getChildren().get(0).getChildren()));
        wheel_province.setOnItemSelectedListener(new MyProvinceOnItemSelectedListener(areaList));
        wheel_city.setOnItemSelectedListener(new MyCItyOnItemSelectedListener(areaList));
        wheel_district.setOnItemSelectedListener(new MyDistrictOnItemSelectedListener());
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.area_pop);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                //获取地区名称和id
                // A province without cities or a city without districts reports "" for that level.
                List<AddressListModel.ChildrenBean> cities = areaList.get(provinceIndex).getChildren();
                // Example: provinceIndex 2, cityPos 0 and districtPos 3 yield the label and value
                // of the third province, its first city and that city's fourth district.
                AddressListModel.ChildrenBean city = Util.isEmpty(cities) ? null : cities.get(cityPos);
                List<AddressListModel.ChildrenBean.ChildrenBean2> districts = city == null ? null : city.getChildren();
                AddressListModel.ChildrenBean.ChildrenBean2 district = Util.isEmpty(districts) ? null : districts.get(districtPos);
                String provinceName = areaList.get(provinceIndex).getLabel();
                String cityName = city == null ? "" : city.getLabel();
                String districtName = district == null ? "" : district.getLabel();
                String provinceId = areaList.get(provinceIndex).getValue();
                String cityId = city == null ? "" : city.getValue();
                String districtId = district == null ? "" : district.getValue();
                // The listener receives the ids before the names, each group in the order
                // province, city, district.
                if (listener != null) {
                    listener.onSelect(provinceId, cityId, districtId, provinceName, cityName, districtName);
                }
                dismiss();
                break;

        }
    }

    private class MyProvinceOnItemSelectedListener implements OnItemSelectedListener {
        private final List<AddressListModel> areaList;

        public MyProvinceOnItemSelectedListener(List<AddressListModel> areaList) {
            this.areaList = areaList;
        }

        @Override
        public void onItemSelected(int index) {
            // A new province makes both lower positions stale, so they drop to 0 to match the
            // refilled wheels.
            provinceIndex = index;
            cityPos = 0;
            districtPos = 0;
            wheel_city.setCurrentItem(0);
            List<AddressListModel.ChildrenBean> children = areaList.get(index).getChildren();
            // A province with no cities gets empty city and district wheels, and confirm then
            // reports empty strings for both levels.
            if (Util.isEmpty(children)) {
                wheel_city.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
                wheel_district.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
            } else {
                wheel_city.setAdapter(new ArrayWheelAdapter<>(children));
                wheel_district.setCurrentItem(0);
                // The district wheel shows the districts of the first city, because the city wheel
                // was just reset to item 0.
                List<AddressListModel.ChildrenBean.ChildrenBean2> children1 = areaList.get(index).getChildren().get(0).getChildren();
                if (Util.isEmpty(children1)) {
                    wheel_district.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
                } else {
                    wheel_district.setAdapter(new ArrayWheelAdapter<>(children1));
                }
            }
        }
    }

    private class MyCItyOnItemSelectedListener implements OnItemSelectedListener {
        private final List<AddressListModel> areaList;

        public MyCItyOnItemSelectedListener(List<AddressListModel> areaList) {
            this.areaList = areaList;
        }

        @Override
        public void onItemSelected(int index) {
            // Only districtPos resets here; provinceIndex stays, and index picks the city within
            // that province.
            cityPos = index;
            districtPos = 0;
            wheel_district.setCurrentItem(0);
            // Reads through provinceIndex, which the province listener updates whenever it refills
            // this wheel, so index always refers to the current province's city list.
            List<AddressListModel.ChildrenBean.ChildrenBean2> children = areaList.get(provinceIndex).getChildren().get(index).getChildren();
            if (Util.isEmpty(children)) {
                wheel_district.setAdapter(new ArrayWheelAdapter<>(new ArrayList<>()));
            } else {
                wheel_district.setAdapter(new ArrayWheelAdapter<>(children));
            }

        }
    }

    private class MyDistrictOnItemSelectedListener implements OnItemSelectedListener {
        @Override
        public void onItemSelected(int index) {
            // Only the position is stored; the district's label and value are read on confirm.
            districtPos = index;
        }
    }

    public interface OnSelectListener {
        void onSelect(String provinceId, String cityId, String districtId, String provinceName, String cityName, String districtName);
    }
}
