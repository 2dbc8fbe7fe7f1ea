/*
 * A three-wheel province, city and district picker that loads a region tree from an XML asset,
 * lists provinces in the first wheel and refills the city and district wheels when a wheel above
 * them moves. initProvinceDatas parses the asset, keeps the parsed province list in order for the
 * wheels, and fills mProvinceDatas, keyed by province name, with rebuilt models that carry their
 * list positions as indexes. The mCurrentProvinceName, mCurrentCityName and mCurrentDistrictName
 * fields hold the shared selection: updateCities and updateAreas set them from wheel positions,
 * onChanged and setInitData update them, and showSelectedResult reports them to the listener. The
 * data must be loaded before any wheel is filled.
 */
package com.ixvirio.app.ui.component.view.AddressPicker;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.ui.component.R;
import com.ixvirio.app.ui.wheelview.OnWheelChangedListener;
import com.ixvirio.app.ui.wheelview.WheelView;
import com.ixvirio.app.ui.wheelview.adapters.ArrayWheelAdapter;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ProvincePicker extends LinearLayout implements View.OnClickListener, OnWheelChangedListener{

  /**
   * Number of rows each wheel shows at once; setUpData applies it to all three wheels.
   */
  private int MAX_ITEM = 7;
  private static int DEFAULT_TEXT_COLOR = 0xFF000000;
  private static int DEFAULT_TEXT_SIZE = 18;
  private static int DEFAULT_BACKGROUND_RES = R.drawable.bg_province_picker_defalut;

  private WheelView mViewProvince;
  private WheelView mViewCity;
  private WheelView mViewDistrict;
  private ProvincePickerListener provincePickerListener;

  /**
   * 当前省的名称
   */
  protected String mCurrentProvinceName;

  /**
   * 当前市的名称
   */
  protected String mCurrentCityName;

  /**
   * 当前区的名称
   */
  protected String mCurrentDistrictName = "";

  /**
   * 所有省
   */
  protected List<ProvinceModel> provinceList = null;

  /**
   * 所有省市区的数据
   */
  protected Map<String, ProvinceModel>  mProvinceDatas = new HashMap<String, ProvinceModel>();

  /**
   * 文字大小
   */
  private float mTextSize = DEFAULT_TEXT_SIZE;
  /**
   * 文字颜色
   */
  private int mTextColor = DEFAULT_TEXT_COLOR;
  /**
   * 背景图片资源
   */
  private int mBackgroundRes = DEFAULT_BACKGROUND_RES;

  /**
   * 0:使用province_data.xml 其他:使用location.xml
   */
  private int mModelType = 0;


  @Override
  public void onClick(View v) {
    showSelectedResult();
  }

  @Override
  public void onChanged(WheelView wheel, int oldValue, int newValue) {
    // Moving the province wheel rebuilds the city list, which in turn rebuilds the district list,
    // and then takes the first district as the current name. Moving the city wheel rebuilds only
    // the district list.
    if (wheel == mViewProvince) {
      updateCities();
      setCurrentDistrict();
    } else if (wheel == mViewCity) {
      updateAreas();
      setCurrentDistrict();
    } else if (wheel == mViewDistrict) {
      // A district move changes only the name. The bounds check ignores positions outside the
      // current city's district list, so the previous name is kept.
      List<DistrictModel> districts = mProvinceDatas.get(mCurrentProvinceName).getCityModelMap().get(mCurrentCityName).getDistrictList();
      if (districts != null && newValue >= 0 && newValue < districts.size()) {
        mCurrentDistrictName = districts.get(newValue).getName();
      }
    }
    // Every wheel change, whichever wheel moved, ends in a listener report of the new selection.
    showSelectedResult();
  }

  public ProvincePicker(Context context) {
    super(context);
    this.initView();
  }

  public ProvincePicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Attributes are read before initView, so text size, color, background and the data file
    // choice are in place when the wheels are built and the asset is opened.
    if(null != attrs){
      TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ProvincePicker, 0, 0);
      if (typedArray.hasValue(R.styleable.ProvincePicker_android_textSize)) {
        float size = typedArray.getDimension(R.styleable.ProvincePicker_android_textSize, DEFAULT_TEXT_SIZE);
        // getDimension returns pixels, so the value is converted back to sp. The wheels later
        // receive it truncated to an int.
        mTextSize = ScreenUtils.px2sp(getContext(), size);
      }
      mTextColor = typedArray.getColor(R.styleable.ProvincePicker_android_textColor, DEFAULT_TEXT_COLOR);
      mBackgroundRes = typedArray.getResourceId(R.styleable.ProvincePicker_android_background, DEFAULT_BACKGROUND_RES);
      mModelType = typedArray.getInt(R.styleable.ProvincePicker_model, 0);
      typedArray.recycle();
    }
    this.initView();
  }

  public void hideAreaList() {
    // This hides only the district wheel. The district name is still tracked and included in every
    // report.
    mViewDistrict.setVisibility(GONE);
  }

  public void setProvincePickerListener(ProvincePickerListener provincePickerListener) {
    this.provincePickerListener = provincePickerListener;
  }

  /**
   * 初始化视图
   */
  private void initView() {
    // Views must be inflated before listeners attach to them and before data fills them.
    this.setUpViews();
    this.setUpListener();
    this.setUpData();
  }

  /**
   * 设置视图
   */
  private void setUpViews() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The layout is inflated directly into this LinearLayout, so the three wheels are found as
    // children of this view.
    View rootView = inflater.inflate(R.layout.view_province_picker, this);

    mViewProvince = rootView.findViewById(R.id.province);
    mViewCity = rootView.findViewById(R.id.city);
    mViewDistrict = rootView.findViewById(R.id.area);
  }

  /**
   * 设置监听
   */
  private void setUpListener() {
    mViewProvince.addChangingListener(this);
    mViewCity.addChangingListener(this);
    mViewDistrict.addChangingListener(this);
  }

  /**
   * 设置数据
   *
   */
  private void setUpData() {
    // Parsing comes first because the province adapter, updateCities and updateAreas all read
    // provinceList and mProvinceDatas.
    initProvinceDatas();

    mViewProvince.setViewAdapter(new ArrayWheelAdapter<>(getContext(),
        getProvinceNameArray(provinceList)));
    // 设置可见条目数量
    mViewProvince.setVisibleItems(MAX_ITEM);
    mViewCity.setVisibleItems(MAX_ITEM);
    mViewDistrict.setVisibleItems(MAX_ITEM);
    // Style settings are applied to the province wheel here. The city and district wheels get
    // theirs in updateCities and updateAreas, where their adapters are recreated.
    mViewProvince.setTextSize((int)mTextSize);
    mViewProvince.setTextColor(mTextColor);
    mViewProvince.setWheelBgResourceId(mBackgroundRes);
    mViewProvince.setProvincePicker(true);
    // updateCities already ends by calling updateAreas, so the district wheel is filled twice here
    // with the same result.
    updateCities();
    updateAreas();
  }

  /**
   * 根据当前的省，更新市WheelView的信息
   */
  private void updateCities() {
    // The province is found by wheel position in provinceList, and its cities are then taken from
    // mProvinceDatas by name. Both hold the same provinces in the same order.
    int pCurrent = mViewProvince.getCurrentItem();
    ProvinceModel provinceModel = provinceList.get(pCurrent);
    this.mCurrentProvinceName = provinceModel.getName();
    List<CityModel> cityModelList = mProvinceDatas.get((mCurrentProvinceName)).getCityList();
    String cities[] = getCityNameArray(cityModelList);
    if (cities == null) {
      cities = new String[]{""};
    }
    mViewCity.setViewAdapter(new ArrayWheelAdapter<>(getContext(), cities));
    // The city wheel is reset to its first entry before updateAreas, so the districts follow the
    // first city of the new province. For example, moving from province 0 to province 3 while city
    // 2 is selected shows city 0 of province 3 and that city's districts.
    mViewCity.setCurrentItem(0);
    updateAreas();
    mViewCity.setTextSize((int)mTextSize);
    mViewCity.setTextColor(mTextColor);
    mViewCity.setWheelBgResourceId(mBackgroundRes);
    mViewCity.setProvincePicker(true);
  }

  /**
   * 根据当前的市，更新区WheelView的信息
   */
  private void updateAreas() {
    LogUtil.d("updateAreas：{} {} {}", mCurrentProvinceName, mCurrentCityName, mCurrentDistrictName);
    // The city is read by the city wheel's position within mCurrentProvinceName, so
    // mCurrentProvinceName must already match the province wheel; updateCities sets it first.
    int pCurrent = mViewCity.getCurrentItem();
    CityModel cityModel = mProvinceDatas.get(mCurrentProvinceName).getCityList().get(pCurrent);

    this.mCurrentCityName = cityModel.getName();
    // The same city is fetched again through its province's name-keyed city map to get its
    // districts.
    List<DistrictModel> districtModel = mProvinceDatas.get(mCurrentProvinceName).getCityModelMap().get(mCurrentCityName).getDistrictList();
    String areas[] = getAreaNameArray(districtModel);
    if (areas == null) {
      areas = new String[]{""};
    }

    mViewDistrict.setViewAdapter(new ArrayWheelAdapter<>(getContext(), areas));
    // The district wheel always restarts at its first entry. mCurrentDistrictName is not set here;
    // onChanged follows with setCurrentDistrict.
    mViewDistrict.setCurrentItem(0);


    mViewDistrict.setTextSize((int)mTextSize);
    mViewDistrict.setTextColor(mTextColor);
    mViewDistrict.setWheelBgResourceId(mBackgroundRes);
    mViewDistrict.setProvincePicker(true);
  }

  /**
   * 默认设置区域ModelList的第一个
   */
  private void setCurrentDistrict() {
    List<DistrictModel> districts = mProvinceDatas.get(mCurrentProvinceName).getCityModelMap().get(mCurrentCityName).getDistrictList();
    // A null or empty district list leaves the previous district name in place.
    if (districts != null && !districts.isEmpty()) {
      mCurrentDistrictName = districts.get(0).getName();
    }
  }

  /**
   * 显示省市区
   */
  public void showSelectedResult() {
    LogUtil.d("省市区初始值：{} {} {}", mCurrentProvinceName, mCurrentCityName, mCurrentDistrictName);
    if (null != provincePickerListener) {
      // Each report sends both callback forms: first one space-joined string such as "A B C", then
      // the three names separately.
      provincePickerListener.onDateChange(mCurrentProvinceName + " " + mCurrentCityName + " " + mCurrentDistrictName);
      provincePickerListener.onDateChange(mCurrentProvinceName, mCurrentCityName, mCurrentDistrictName);
    }
  }

  /**
   * 初始化化省市区
   * @param provinceName
   * @param cityName
   * @param districtName
   */
  public void setInitData(String provinceName, String cityName, String districtName) {
    if(mProvinceDatas == null){
      return;
    }

    int provinceIndex = 0;
    int cityIndex = 0;
    int districtIndex = 0;

    // 判断省的索引
    if(mProvinceDatas.get(provinceName) != null){
      provinceIndex = mProvinceDatas.get(provinceName).getIndex();
    }else{
      provinceIndex = mProvinceDatas.get(mCurrentProvinceName).getIndex();
      provinceName = mProvinceDatas.get(mCurrentProvinceName).getName();
    }
    // Selecting a wheel item by the model's index works because initProvinceDatas sets each index
    // to the model's position in its list.
    mViewProvince.setCurrentItem(provinceIndex);

    // 判断市的索引
    if (mProvinceDatas.get(provinceName).getCityModelMap().get(cityName) != null) {
      cityIndex = mProvinceDatas.get(provinceName).getCityModelMap().get(cityName).getIndex();
    } else {
      // An unknown city falls back to the first city of the chosen province. For example, a
      // missing city name in province 2 selects city 0 of province 2 and uses its name.
      cityIndex = 0;
      cityName = mProvinceDatas.get(provinceName).getCityList().get(0).getName();
    }
    mViewCity.setCurrentItem(cityIndex);

    //判断区的索引
    if (mProvinceDatas.get(provinceName).getCityModelMap().get(cityName).getDistrictModelMap().get(districtName) != null) {
      districtIndex = mProvinceDatas.get(provinceName).getCityModelMap().get(cityName).getDistrictModelMap().get(districtName).getIndex();
    } else {
      // An unknown district selects position 0 and takes the first district's name. If there are
      // no districts, the given name is kept as it is.
      districtIndex = 0;
      List<DistrictModel> districts = mProvinceDatas.get(provinceName).getCityModelMap().get(cityName).getDistrictList();
      if (districts != null && !districts.isEmpty()) {
        districtName = districts.get(0).getName();
      }
    }
    mViewDistrict.setCurrentItem(districtIndex);

    // The resolved names, which can differ from the arguments, become the current selection. No
    // listener is notified here.
    mCurrentProvinceName = provinceName;
    mCurrentCityName = cityName;
    mCurrentDistrictName = districtName;
  }

  /**
   * Each name array has one slot per model, in list order, so wheel positions map directly to list
   * indexes. An empty list gives an empty array.
   */
  private String[] getProvinceNameArray(List<ProvinceModel> provinceModels) {
    String[] provinces = new String[provinceModels.size()];
    for (int i = 0 ; i < provinceModels.size(); i++) {
      provinces[i] = provinceModels.get(i).getName();
    }
    return provinces;
  }
  private String[] getCityNameArray(List<CityModel> cityModels) {
    String[] cities = new String[cityModels.size()];
    for (int i = 0 ; i < cityModels.size(); i++) {
      cities[i] = cityModels.get(i).getName();
    }
    return cities;
  }
  private String[] getAreaNameArray(List<DistrictModel> districtModels) {
    String[] districts = new String[districtModels.size()];
    for (int i = 0 ; i < districtModels.size(); i++) {
      districts[i] = districtModels.get(i).getName();
    }
    return districts;
  }


  /**
   * 解析省市区的XML数据
   */
  protected void initProvinceDatas() {
    List<ProvinceModel> provinceList = null;
    // The asset file is chosen by mModelType, which the constructor reads from the XML attribute.
    AssetManager asset = this.getContext().getAssets();
    try {
      InputStream input = asset.open(mModelType == 0 ? "province_data.xml" : "location.xml");
      // 创建一个解析xml的工厂对象
      SAXParserFactory spf = SAXParserFactory.newInstance();
      // 解析xml
      SAXParser parser = spf.newSAXParser();
      XmlParserHandler handler = new XmlParserHandler();
      // SAX parsing streams the file through XmlParserHandler, whose getDataList then supplies the
      // province tree.
      parser.parse(input, handler);
      input.close();
      // 获取解析出来的数据
      provinceList = handler.getDataList();

      this.provinceList = provinceList;
      // The first province, its first city and that city's first district become the starting
      // selection, matching each wheel's initial position 0.
      if (provinceList != null && !provinceList.isEmpty()) {
        mCurrentProvinceName = provinceList.get(0).getName();
        List<CityModel> cityList = provinceList.get(0).getCityList();
        if (cityList != null && !cityList.isEmpty()) {
          mCurrentCityName = cityList.get(0).getName();
          List<DistrictModel> districtList = cityList.get(0).getDistrictList();
          mCurrentDistrictName = districtList.get(0).getName();
        }
      }

      // Each level is rebuilt with its loop position as its index (k for districts, j for cities,
      // i for provinces), so setInitData can turn a name into a wheel position. If two provinces
      // share a name, only the later one stays in mProvinceDatas, while provinceList keeps both.
      for (int i = 0; i < provinceList.size(); i++) {
        // 遍历省份
        List<CityModel> cityList = provinceList.get(i).getCityList();
        List<CityModel> newCityList = new ArrayList<>();
        for (int j = 0; j < cityList.size(); j++) {
          // 遍历城市
          List<DistrictModel> districtList = cityList.get(j).getDistrictList();
          List<DistrictModel> newDistrictList = new ArrayList<>();
          for (int k = 0; k < districtList.size(); k++) {
            // 遍历地区
            // 设置索引
            DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode(), k );
            newDistrictList.add(districtModel);
          }
          // 设置索引
          CityModel cityModel = new CityModel(cityList.get(j).getName(), newDistrictList, j);
          newCityList.add(cityModel);
        }

        // 设置索引
        ProvinceModel provinceModel = new ProvinceModel(provinceList.get(i).getName(), newCityList, i);
        mProvinceDatas.put(provinceModel.getName(), provinceModel);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }



  /**
   * Receives the selection from showSelectedResult, both as one joined string and as separate
   * names.
   */
  public interface ProvincePickerListener {
    void onDateChange(String result);
    void onDateChange(String prvinceName, String cityName, String areaName);
  }

}
