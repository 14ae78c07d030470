/*
 * Lets the user pick a place on a map and hands it back to the caller as result extras. Two
 * sources fill one shared list, addBeans. Pressing the keyboard's search action asks the AMap
 * input-tips service. Every finished camera move runs a nearby POI search within 5000 metres of
 * the visible map center. Tapping a row checks it, stores it in bean and moves the camera there,
 * and the isClick flag makes the next camera-finish callback skip its search. The confirm button
 * returns the picked entry with RESULT_OK.
 */
package com.ixvera.paintingandcalligraphy.ui.home.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixvera.paintingandcalligraphy.R;
import com.ixvera.paintingandcalligraphy.base.BaseActivity;
import com.ixvera.paintingandcalligraphy.ui.home.adapter.MyPosAdapter;
import com.ixvera.paintingandcalligraphy.ui.home.model.AddBean;
import com.ixvera.paintingandcalligraphy.util.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点，返回所选位置
 */
public class MapLocationActivity extends BaseActivity {
    @BindView(R.id.rv_pos)
    RecyclerView rvPos;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.right_title)
    TextView right_title;
    @BindView(R.id.edt_search)
    EditText edt_search;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    /**
     * Valid only after initView has called getMap; the listeners and the tap handler all read it.
     */
    private AMap aMap;
    private Inputtips inputTips;
    private InputtipsQuery inputquery;
    private MyPosAdapter myAdapter;
    private PoiSearch poiSearch;
    /**
     * Page number for the nearby POI query, starting at 1.
     */
    private int page = 1;
    /**
     * Shared by both search listeners and the tap handler. The tap handler reads the adapter item
     * and addBeans at the same position, so the two are expected to line up.
     */
    private ArrayList<AddBean> addBeans = new ArrayList<>();
    /**
     * Entry last tapped in the list. It stays null until a row is tapped, and confirm does nothing
     * while it is null.
     */
    private AddBean bean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_location_map;
    }

    private MyLocationStyle myLocationStyle;

    @Override
    protected void initViewsAndEvents() {
        // The map view must get onCreate before initView calls getMap; bundle comes from the base
        // class.
        mapView.onCreate(bundle);
        centerTitle.setText("地图选点");
        imgBack.setOnClickListener(v -> finish());
        right_title.setText("确定");
        right_title.setVisibility(View.VISIBLE);
        right_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing has been picked yet, so the tap is ignored and the activity stays open.
                if (null == bean) {
                    return;
                }
                // lat and long are sent as doubles and text is the entry's title. Province and
                // city are set only on entries from a nearby search, so entries from input tips
                // carry whatever AddBean holds for them.
                Intent intent = new Intent();
                intent.putExtra("lat", bean.getLatitude());
                intent.putExtra("long", bean.getLongitude());
                intent.putExtra("text", bean.getTitle());
                intent.putExtra("province", bean.getProvinceName());
                intent.putExtra("city", bean.getCityName());
                intent.putExtra("district", bean.getAdName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        edt_search.setOnEditorActionListener(new MyOnEditorActionListener());
        // initView also sets the right title to 确认, which replaces the 确定 set above.
        initView();
        rvPos.setLayoutManager(new LinearLayoutManager(mActivity));
        myAdapter = new MyPosAdapter();
        rvPos.setAdapter(myAdapter);
        myAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AddBean item = (AddBean) adapter.getItem(position);
                // Clear every check mark first so only the tapped row ends up checked.
                for (AddBean i : addBeans) {
                    i.setCheck(false);
                }
                bean = addBeans.get(position);
                bean.setCheck(true);
                myAdapter.notifyDataSetChanged();
                // A position of 0,0 counts as having no coordinates, which is what tips without a
                // point leave, and then the camera stays put. isClick is set either way, so the
                // next finished camera change, whatever its cause, is the one that skips its
                // search.
                if (item.getLatitude() != 0 || item.getLongitude() != 0) {
                    LatLng p = new LatLng(item.getLatitude(), item.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(p));
                }
                // 点击列表移动地图时不重新搜索周边
                isClick = true;
            }
        });


    }

    /**
     * Set by a row tap and cleared by the next camera-finish callback, which then skips its nearby
     * search.
     */
    private boolean isClick = false;

    /**
     * Uses a normal map with no traffic, no zoom buttons and the my-location button on. It shows
     * the location dot, updated every 2 seconds, and zooms to level 17. The camera listener is
     * registered last, after the initial zoom.
     */
    protected void initView() {
        right_title.setText("确认");
        aMap = mapView.getMap();
        aMap.setTrafficEnabled(false);// 不显示实时交通状况
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
//      要获得地图对象的控制UI界面的对象
        UiSettings settings = aMap.getUiSettings();
//      设置地图界面上的ZoomControls显示不显示
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(true);


        //定位
        myLocationStyle = new MyLocationStyle();
        //定位间隔2秒
        myLocationStyle.interval(2000);
        myLocationStyle.showMyLocation(true);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.setOnCameraChangeListener(new MyOnCameraChangeListener());

    }

    /**
     * Runs asynchronously and answers in MyInputtipsListener. Each call replaces inputquery and
     * inputTips with new objects.
     */
    private void search(String key) {
        inputquery = new InputtipsQuery(key, "");
        inputTips = new Inputtips(mActivity, inputquery);
        inputTips.setInputtipsListener(new MyInputtipsListener());
        inputTips.requestInputtipsAsyn();
    }

    /**
     * Replaces the list only when tips come back. An empty or failed answer keeps the previous
     * entries on screen.
     */
    private class MyInputtipsListener implements Inputtips.InputtipsListener {

        @Override
        public void onGetInputtips(List<Tip> list, int code) {
            // Only a null list stops here; the code argument is not read.
            if (list == null) {
                return;
            }
            if (Util.noEmpty(list)) {
                addBeans.clear();
            }
            for (Tip tip : list) {
                AddBean bean = new AddBean();
                bean.setAdName(tip.getDistrict());
                bean.setSnippet(tip.getAddress());
                bean.setTitle(tip.getName());
                LatLonPoint point = tip.getPoint();
                // Tips without a point leave latitude and longitude unset on the bean.
                if (point != null) {
                    double latitude = point.getLatitude();
                    double longitude = point.getLongitude();
                    bean.setLatitude(latitude);
                    bean.setLongitude(longitude);
                }
                addBeans.add(bean);
            }
            // Hands over the whole shared list, so an empty answer re-sends the old entries.
            myAdapter.addNewData(addBeans);
        }
    }

    /**
     * @return 获取屏幕中心点的经纬度坐标
     */
    private LatLng getMapCenterPoint() {
        // Works in pixels relative to the map view itself, so only its size matters. A view with
        // left 0, top 200, right 1080 and bottom 1800 gives centerX 540 and centerY 800, and the
        // projection turns that pixel into a LatLng.
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();

        // 获得地图中点位置坐标（相对地图视图本身）
        int centerY = (bottom - top) / 2;
        int centerX = (right - left) / 2;
        return aMap.getProjection().fromScreenLocation(
                new Point(centerX, centerY));
    }

    /**
     * Only the finish callback does work; the in-progress callback is empty, so one search runs
     * per completed move.
     */
    private class MyOnCameraChangeListener implements AMap.OnCameraChangeListener {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            // Uses up the flag set by a row tap and skips one search, so the list the user tapped
            // in stays.
            if (isClick) {
                isClick = false;
                return;
            }
            // Keyword, type and city are all empty. The area comes from the circle of 5000 metres
            // around the view center that is set below.
            PoiSearch.Query query = new PoiSearch.Query("", "", "");
            query.setPageSize(500);// 设置每页最多返回多少条poiitem
            query.setPageNum(page);// 设置查第一页
            // The center is read from the map view now that the camera has stopped, not from
            // cameraPosition.
            LatLng latLng = getMapCenterPoint();


            try {
                // If the search object cannot be created, this move runs no search and the list
                // stays as it was.
                poiSearch = new PoiSearch(mActivity, query);
            } catch (AMapException e) {
                e.printStackTrace();
                return;
            }
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), 5000));//设置周边搜索的中心点以及区域
            poiSearch.setOnPoiSearchListener(new MyOnPoiSearchListener());// 设置数据返回的监听器
            poiSearch.searchPOIAsyn();
        }
    }

    private class MyOnEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is handled: it hides the keyboard and searches the
            // trimmed text. Other actions return false, so the EditText's own handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput(edt_search);
                search(edt_search.getText().toString().trim());
                return true;
            }
            return false;
        }
    }

    /**
     * Same replace rule as the tips: an empty or failed result keeps the old entries. Only this
     * path fills distance, province and city.
     */
    private class MyOnPoiSearchListener implements PoiSearch.OnPoiSearchListener {

        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            // Any code other than success, or a missing result or POI list, leaves the list as it
            // was.
            if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null || poiResult.getPois() == null) {
                return;
            }
            ArrayList<PoiItem> pois = poiResult.getPois();
            if (Util.noEmpty(pois)) {
                addBeans.clear();
            }
            for (PoiItem item : pois) {
                AddBean bean = new AddBean();

                bean.setAdName(item.getAdName());
                bean.setCityName(item.getCityName());
                bean.setProvinceName(item.getProvinceName());
                bean.setDistance(item.getDistance());
                bean.setSnippet(item.getSnippet());
                bean.setTitle(item.getTitle());
                LatLonPoint latLonPoint = item.getLatLonPoint();
                double latitude = latLonPoint.getLatitude();
                double longitude = latLonPoint.getLongitude();
                bean.setLatitude(latitude);
                bean.setLongitude(longitude);

                addBeans.add(bean);
            }
            myAdapter.addNewData(addBeans);
        }

        /**
         * This class never requests a single item; its only search is searchPOIAsyn.
         */
        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {


        }
    }


    @Override
    protected void onDestroy() {
        // The map view is torn down before the base class's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }


    /**
     * MapView has to receive the activity's resume, pause, save and destroy calls to keep
     * rendering and its state in step with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
