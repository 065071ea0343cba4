/*
 * Shows a searchable city list with a letter side bar and a location entry, and sends the chosen
 * city to a presenter so it is saved as the user's address. initData attaches the presenter,
 * builds the repository and adapters, finds the views and wires their listeners, and then starts a
 * one-shot AMap location request whose result updates the adapter's location entry. That order
 * matters: setUpViews needs the adapters, and the location callback writes into cityAdapter. A
 * city picked from the list or from search results goes through selectCity, which remembers it,
 * shows a loading dialog and calls modifyCity. The view callbacks onModifySuccess, showToast,
 * onTimeout and hideLoading handle the outcome. On success the address goes into UserManager and
 * the activity finishes with result code 200.
 */
package com.welbeno.book.module.citypicker;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.welbeno.book.R;
import com.welbeno.book.common.base.BaseBindActivity;
import com.welbeno.book.common.util.UserManager;
import com.welbeno.book.module.citypicker.adapter.CityListAdapter;
import com.welbeno.book.module.citypicker.adapter.SearchResultAdapter;
import com.welbeno.book.module.citypicker.data.CityRepository;
import com.welbeno.book.module.citypicker.model.City;
import com.welbeno.book.module.citypicker.mvp.CityPickerContract;
import com.welbeno.book.module.citypicker.mvp.CityPickerPresenter;
import com.welbeno.book.module.citypicker.util.LocationHelper;
import com.welbeno.book.module.citypicker.view.SideLetterBar;
import com.welbeno.book.support.widget.LoadingDialog;

import java.util.List;

public class CityPickerActivity extends BaseBindActivity implements View.OnClickListener, CityPickerContract.CityPickerView {

    public static final String EXTRA_PICKED_CITY = "picked_city";
    public static final int REQUEST_CODE = 2333;

    /**
     * Attached in initData and detached in onDestroy.
     */
    CityPickerPresenter presenter;
    /**
     * Created anew on each selectCity; it stays null until the first selection, which is why the
     * dismiss calls below check for null.
     */
    LoadingDialog loadingDialog;
    /**
     * Holds the chosen city between selectCity and onModifySuccess, because the success callback
     * receives no city.
     */
    String pickedCity;
    private ListView cityListView;
    private ListView searchResultListView;
    private SideLetterBar sideLetterBar;
    private EditText searchEditText;
    private ImageView clearSearchButton;
    private ImageView backButton;
    private ViewGroup emptyView;
    /**
     * 城市列表的Adapter
     */
    private CityListAdapter cityAdapter;
    /**
     * 搜索结果的Adapter
     */
    private SearchResultAdapter searchAdapter;
    /**
     * 所有的城市数据
     */
    private List<City> cities;
    private CityRepository repository;
    /**
     * Created once in initLocation and reused by the retry in onLocateClick; it is destroyed in
     * onDestroy.
     */
    private AMapLocationClient locationClient;

    @Override
    protected void initData() {
        // The presenter is attached first so it already has its view when a selection calls
        // modifyCity.
        presenter = new CityPickerPresenter();
        presenter.attachView(this);
        initCityList();
        setUpViews();
        initLocation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list;
    }

    //开始定位
    private void initLocation() {
        //初始化定位
        locationClient = new AMapLocationClient(this);
        //初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // With once-location set, each startLocation yields a single fix, so a retry has to call
        // startLocation again.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        //设置定位回调监听
        locationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result is ignored, so the location entry stays in whatever state it had,
                // for example LOCATING after a retry.
                if (null != aMapLocation) {
                    // An AMap error code of 0 means the fix succeeded; any other code marks the
                    // entry FAILED with no text.
                    if (aMapLocation.getErrorCode() == 0) {
                        // 定位成功回调信息，设置相关消息
                        String city = aMapLocation.getCity();
                        String district = aMapLocation.getDistrict();
                        // The text shown in the location entry comes from LocationHelper.locate,
                        // given both the city and the district of the fix.
                        String location = LocationHelper.locate(city, district);
                        cityAdapter.updateLocation(CityListAdapter.LOCATED, location);
                    } else {
                        // 定位失败
                        cityAdapter.updateLocation(CityListAdapter.FAILED, null);
                    }
                }
            }
        });
        locationClient.startLocation();
    }

    /**
     * 初始化城市列表
     */
    private void initCityList() {
        // 获取城市列表
        repository = new CityRepository(this);
        // load runs before getCities is read, and the same repository later answers search
        // queries.
        repository.load();
        cities = repository.getCities();

        cityAdapter = new CityListAdapter(this, cities);
        cityAdapter.setListener(new CityListAdapter.CityListAdapterListener() {
            @Override
            public void onCityClick(String city) {
                selectCity(city);
            }

            @Override
            public void onLocateClick() {
                // 启动定位
                Log.e("onLocateClick", "重新定位...");
                // The entry is set to LOCATING before the request restarts, so it shows progress
                // until onLocationChanged sets it to LOCATED or FAILED.
                cityAdapter.updateLocation(CityListAdapter.LOCATING, null);
                locationClient.startLocation();
            }
        });

        // The search adapter starts with no data; it is filled by setData on the first search that
        // returns cities.
        searchAdapter = new SearchResultAdapter(this, null);
    }

    /**
     * 初始化view
     */
    private void setUpViews() {
        // 城市列表
        cityListView = findViewById(R.id.listview_all_city);
        cityListView.setAdapter(cityAdapter);

        // 被选中的字母
        TextView overlay = findViewById(R.id.tv_letter_overlay);

        // 侧边栏
        sideLetterBar = findViewById(R.id.side_letter_bar);
        sideLetterBar.setOverlay(overlay);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // A tapped letter scrolls the list to the position the adapter reports for that
                // letter.
                int position = cityAdapter.getPositionForLetter(letter);
                cityListView.setSelection(position);
            }
        });

        // 输入框
        searchEditText = findViewById(R.id.et_search);
        // clearSearchButton, emptyView and searchResultListView are assigned further down in this
        // method; the watcher only uses them once the text changes.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // An empty keyword hides the clear button, the empty view and the results list,
                // which leaves the full city list in view.
                if (TextUtils.isEmpty(keyword)) {
                    clearSearchButton.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    searchResultListView.setVisibility(View.GONE);
                } else {
                    clearSearchButton.setVisibility(View.VISIBLE);
                    searchResultListView.setVisibility(View.VISIBLE);
                    List<City> result = repository.search(keyword);
                    // A null or empty result shows emptyView; otherwise the matching cities
                    // replace the adapter's data.
                    if (result == null || result.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        searchAdapter.setData(result);
                    }
                }
                // tv_search_clear copies the clear icon's visibility from whichever branch ran
                // above.
                findViewById(R.id.tv_search_clear).setVisibility(clearSearchButton.getVisibility());
            }
        });

        emptyView = findViewById(R.id.empty_view);

        // 搜索结果列表
        searchResultListView = findViewById(R.id.listview_search_result);
        searchResultListView.setAdapter(searchAdapter);
        searchResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is resolved through the search adapter, and only the city's
                // name is passed on.
                selectCity(searchAdapter.getCityAt(position).getName());
            }
        });
        // 搜索清空按钮
        clearSearchButton = findViewById(R.id.iv_search_clear);
        backButton = findViewById(R.id.back);

        // Both views are handled by the id switch in onClick.
        clearSearchButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    private void selectCity(String city) {
        pickedCity = city;
        loadingDialog = LoadingDialog.show(this);
        // Only the city argument is filled and the other three are null; the string concatenation
        // turns a null city into the text "null".
        presenter.modifyCity(UserManager.getUserId(), null, null, null, "" + city);
    }

    @Override
    public void onClick(View v) {
        // Ids other than back and the clear icon are ignored.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_search_clear:
                // The setText call also runs afterTextChanged with an empty keyword, which hides
                // the same three views.
                searchEditText.setText("");
                clearSearchButton.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                searchResultListView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the AMap client, which holds a reference to this activity.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
        // Pairs with attachView in initData.
        if (presenter != null) presenter.detachView();
    }

    @Override
    public void onModifySuccess() {
        // The picked city leaves this activity only through UserManager; the result carries code
        // 200 and no Intent.
        UserManager.setUserAddress(pickedCity);
        Toast.makeText(this, "修改地区成功!", Toast.LENGTH_SHORT).show();
        setResult(200, null);
        finish();
    }

    @Override
    public void showToast(String msg) {
        // The concatenation shows "null" when msg is null.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTimeout() {
        Toast.makeText(this, getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show();
        // The dialog is dismissed here because a timeout ends the request with no hideLoading call
        // seen in this class.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
