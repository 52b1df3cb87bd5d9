/*
 * Runs a check-in screen that records where the user is and sends that place to the presenter.
 * Once all requested permissions are granted, a location client reports a fix every 2000 ms. The
 * first good fix fills the place name and address, sets latLng and drops a marker. Tapping the
 * name opens a list of points of interest found within 2000 m, and picking one replaces the name,
 * address and latLng. Tapping tv_daka submits latLng, the name, the address and the remark through
 * presenter.add, while a runnable redraws a clock on that button every 500 ms.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.LBSPoiInfoAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.dialog.DakaDialog;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.DaKaCountActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.DaKaContract;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements LocationSource so the map can hand over and withdraw its location listener through
 * activate and deactivate, and implements AMapLocationListener so mLocationClient delivers its
 * fixes to onLocationChanged.
 */
public class DaKaActivity extends BaseActivity<DaKaContract.Presenter> implements LocationSource, AMapLocationListener {

    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ll_lbs)
    LinearLayout ll_lbs;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_daka)
    TextView tv_daka;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * The component fills in the presenter that add() later calls.
     */
    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dakai;
    }

    private AMap aMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get the lifecycle call with the saved state before getMap() is used,
        // and the other lifecycle overrides below forward to it in the same way.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();

            UiSettings uiSettings = aMap.getUiSettings();
            // Negative margins push the map logo past the left and bottom edges of the view.
            uiSettings.setLogoLeftMargin(-200);
            uiSettings.setLogoBottomMargin(-200);
            aMap.setLocationSource(this);// 设置定位监听
            uiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示

            aMap.setMyLocationEnabled(false);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
            aMap.setMyLocationStyle(myLocationStyle);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over the list field, which onPoiSearched clears and refills before
        // it calls notifyDataSetChanged.
        adapter = new LBSPoiInfoAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setItemOnClickListener(itemOnClickListener);

        // The request emits one combined Boolean that is true only when every listed permission is
        // granted, so refusing any one of them, even a storage permission, means location() never
        // runs and only the dialog appears.
        new RxPermissions(this)
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            location();
                        } else {
                            new AlertDialog(DaKaActivity.this)
                                    .setTitle(getString(R.string.tips))
                                    .setContent("未能获得权限，请到设置-授权管理中设置权限。")
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Starts continuous high-accuracy updates (setOnceLocation(false)) every 2000 ms with address
     * data, delivered to onLocationChanged. The client is kept in mLocationClient so that
     * onDestroy can stop and destroy it.
     */
    private void location() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        // 设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        // 设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * Does nothing until onLocationChanged has stored at least one result in mapLocation.
     * Otherwise it runs an asynchronous search with empty keyword, type and city, limited to a
     * 2000 m radius around the last stored coordinates.
     */
    private void onSearchPoi() {
        if (mapLocation == null) {
            return;
        }
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(mapLocation.getLatitude(), mapLocation.getLongitude()), 2000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // The list is cleared even when the result is null, so a failed search shows an
                // empty list instead of stale entries.
                list.clear();
                ArrayList<PoiItem> items = poiResult == null ? null : poiResult.getPois();
                if (items != null)
                    list.addAll(items);

                adapter.notifyDataSetChanged();

                // The map is recentred only after tv_reset (isRest) or while no name has been
                // shown yet, which is the case when the first fix had neither an AOI nor a POI
                // name. In either case the first item becomes latLng, so it is what add() submits.
                // When a name is already shown and no reset is pending, only the list is
                // refreshed.
                if ((isRest || TextUtils.isEmpty(tv_name.getText().toString())) && items != null && !items.isEmpty()) {

                    // Clearing first removes the earlier marker, so only the new one stays on the
                    // map.
                    aMap.clear();

                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    latLng = new LatLng(items.get(0).getLatLonPoint().getLatitude(), items.get(0).getLatLonPoint().getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    addMarker(latLng, "我的位置");

                }

            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
                KLog.d("onPoiSearched:\n" + JSONObject.toJSONString(poiItem));
            }
        });
        poiSearch.searchPOIAsyn();
    }


    @OnClick({R.id.tv_right, R.id.tv_back, R.id.tv_daka, R.id.tv_name, R.id.tv_reset})
    public void onClick(View v) {
        // When fastClick() returns false the click is dropped.
        if (!fastClick())
            return;
        switch (v.getId()) {
            case R.id.tv_right:
                startActivity(DaKaCountActivity.class);
                break;
            case R.id.tv_daka:
                add();
                break;
            case R.id.tv_back:
                // Back first closes the POI panel and returns to the info panel. It leaves the
                // screen only when the panel is already closed.
                if (isMapShow) {
                    isMapShow = false;
                    isRest = false;
                    ll_info.setVisibility(View.VISIBLE);
                    ll_lbs.setVisibility(View.GONE);
                } else {

                    super.onBackPressed();
                }
                break;
            case R.id.tv_reset:
                // isRest stays true until back or an item pick resets it, so this search moves the
                // map and latLng to the nearest result.
                isRest = true;
                onSearchPoi();
                break;
            case R.id.tv_name:
                // Opening the panel clears isRest, so the search only refreshes the list and keeps
                // the chosen place unless no name has been shown yet.
                isMapShow = true;
                isRest = false;
                ll_info.setVisibility(View.GONE);
                ll_lbs.setVisibility(View.VISIBLE);
                onSearchPoi();
                break;
        }
    }

    /**
     * Stops with a message while latLng is still null, which means no good first fix, recentring
     * search or item pick has happened yet.
     */
    private void add() {
        if (latLng == null) {
            showShortMsg("定位数据获取失败");
            return;
        }
        // The same map field is reused, so each submission overwrites the same five keys: x holds
        // the latitude and y holds the longitude.
        map.put("x", latLng.latitude);
        map.put("y", latLng.longitude);
        // Removing every '>' strips the marker added to the shown name, so "Gym >" is sent as "Gym
        // " with its trailing space kept.
        map.put("name", tv_name.getText().toString().replace(">", ""));
        // The raw CharSequence from getText() is stored here, not a String.
        map.put("address", tv_address.getText());
        map.put("remark", et_remark.getText().toString());
        presenter.add(map);
    }

    Map<String, Object> map = new HashMap<>();

    /**
     * The 0.5/0.5 anchor centres the marker icon on the point. The marker field keeps only the
     * most recently added marker.
     */
    private void addMarker(LatLng latlng, String name) {
        MarkerOptions markerOption = new MarkerOptions().position(latlng);

        markerOption.position(latlng);
        markerOption.snippet(name);
        markerOption.anchor(0.5f, 0.5f);
        marker = aMap.addMarker(markerOption);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // stopLocation only halts updates, and onDestroy on the client then releases the location
        // service as well.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁.
            mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        }
        if (handler != null) {
            // The clock runnable reposts itself without end, so it has to be removed here or it
            // would keep writing to tv_daka after the screen is gone.
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Set by the map through activate and cleared through deactivate, so it is null whenever the
     * map has not asked for location.
     */
    private LocationSource.OnLocationChangedListener mListener = null;
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    /**
     * Holds the latest result, including ones with an error code, because it is assigned before
     * any check. onSearchPoi uses it as the search centre.
     */
    AMapLocation mapLocation;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Only the first fix with error code 0 fills the name, the address, latLng and the marker.
     * Later fixes only refresh mapLocation.
     */
    private boolean isFirstLoc = true;
    Handler handler = new Handler();
    private PoiSearch poiSearch;
    private List<PoiItem> list = new ArrayList<>();
    LBSPoiInfoAdapter adapter;
    /**
     * Redraws the clock on tv_daka and posts itself again every 500 ms. Each field is zero-padded
     * to two digits, so 9:05:07 shows as "09:05:07" and timeStr becomes "09:05". operateSuccess
     * shows that value.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Date nowDate = new Date();
            int h = nowDate.getHours();
            int m = nowDate.getMinutes();
            int s = nowDate.getSeconds();
            //在需要定时执行的代码
            String hour = h + "", min, se;
            dec = "打卡";
            if (h > 12) {
                dec = "打卡";
            }
            if (h < 10)
                hour = "0" + h;
            min = m + "";
            if (m < 10)
                min = "0" + m;

            se = s + "";
            if (s < 10)
                se = "0" + s;

            timeStr = hour + ":" + min;

            String timeString = String.format("   <font ><big>%s:%s:%s</big></font>   <br/>   <font color='#FFFFFF'><small>%s</small></font>  ", hour, min, se, dec);
            tv_daka.setText(Html.fromHtml(timeString));
            handler.postDelayed(this, 500);
        }
    };

    private String dec;
    private String timeStr;
    /**
     * Set only by tv_reset. While true, the next search result moves the map and latLng.
     */
    private boolean isRest = false;
    /**
     * True while the POI panel (ll_lbs) is shown instead of the info panel (ll_info). The tv_back
     * button uses it to decide between closing the panel and leaving.
     */
    private boolean isMapShow = false;
    /**
     * Holds the coordinates add() submits. They come from the first good fix, a recentring search
     * or an item pick, whichever ran last.
     */
    LatLng latLng;
    Marker marker;

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        // The result is stored before the null and error checks, so a later POI search may be
        // centred on a failed result.
        mapLocation = aLocation;
        if (aLocation != null) {
            if (aLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aLocation.getLatitude();//获取纬度
                aLocation.getLongitude();//获取经度
                aLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                df.format(new Date(aLocation.getTime()));
                aLocation.getAddress();//地址
                aLocation.getCountry();//国家信息
                aLocation.getProvince();//省信息
                aLocation.getCity();//城市信息
                aLocation.getDistrict();//城区信息
                aLocation.getStreet();//街道信息
                aLocation.getStreetNum();//街道门牌号信息
                aLocation.getCityCode();//城市编码
                aLocation.getAdCode();//地区编码


                if (isFirstLoc) {
                    // The flag is cleared before the name check, so when the fallback search runs
                    // no later fix will retry this step.
                    isFirstLoc = false;

                    // An AOI name is preferred over a POI name. If both are empty, the nearest
                    // search result supplies latLng and the marker through onPoiSearched, because
                    // tv_name is still empty at that point.
                    String name = aLocation.getAoiName();
                    if (TextUtils.isEmpty(name))
                        name = aLocation.getPoiName();
                    if (TextUtils.isEmpty(name)) {
                        onSearchPoi();
                        return;
                    }
                    // The " >" suffix marks the name as tappable. add() and operateSuccess remove
                    // it again.
                    name = name + " >";
                    tv_name.setText(name);

                    String pa = aLocation.getAddress();
                    // Without a full address, the province, city, district and street are joined
                    // with no separators.
                    if (TextUtils.isEmpty(pa)) {
                        pa = aLocation.getProvince() + aLocation.getCity() + aLocation.getDistrict() + aLocation.getStreet();
                    }
                    tv_address.setText(pa);

                    latLng = new LatLng(aLocation.getLatitude(), aLocation.getLongitude());

                    addMarker(latLng, "我的位置");

                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    // The blue dot is drawn only when the map has activated this source.
                    if (mListener != null)
                        mListener.onLocationChanged(aLocation);// 显示系统小蓝点
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:"
                        + aLocation.getErrorCode() + ", errInfo:"
                        + aLocation.getErrorInfo());
                // In continuous mode this toast appears again for every failed fix, about every
                // 2000 ms.
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    /**
     * Picking a POI changes the shown name and address and moves latLng, the submitted
     * coordinates, to it.
     */
    LBSPoiInfoAdapter.ItemOnClickListener itemOnClickListener = new LBSPoiInfoAdapter.ItemOnClickListener() {
        // Clearing isRest and closing the panel means later searches no longer overwrite this
        // choice. The address is built as province, city, district name and snippet joined
        // together.
        @Override
        public void onClick(PoiItem item, int position) {

            tv_name.setText(item.getTitle() + " >");
            tv_address.setText(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
            latLng = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());

            isMapShow = false;
            isRest = false;
            ll_info.setVisibility(View.VISIBLE);
            ll_lbs.setVisibility(View.GONE);
        }
    };

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle("外勤打卡");
        // The clock starts after 500 ms and then keeps itself going. tv_right, labelled here,
        // opens DaKaCountActivity.
        handler.postDelayed(runnable, 500);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(getString(R.string.radar));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        // The dialog shows the stripped place name and timeStr, the minute from the latest clock
        // tick, and its button closes the screen.
        new DakaDialog(this)
                .setSuc(true)
                .setName(tv_name.getText().toString().replace(">", ""))
                .setTime(timeStr)
                .setPostOnClickListener("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .show();
    }

}
