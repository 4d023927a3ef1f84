/*
 * Lets the user pick a city from a list built from the bundled citys.json asset, grouped under
 * pinyin initials, with a live text filter, a letter index that jumps the list and a sticky
 * section header that the next group pushes up. initPage shows the current city, then calls
 * onPageInit to build adapters and listeners, creates the two lists and finally calls loadCities,
 * which needs everything created before it. A list click, a tap on the shown city or on
 * "unlimited" calls closeActivity. releaseHandler then either returns the city in the intent with
 * result code 5 when sourceType is 1, or saves "unlimited" through saveCity.
 */
package com.obmetia.architect.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.architect.MyApplication;
import com.obmetia.architect.R;
import com.obmetia.architect.adapter.LetterAdapter;
import com.obmetia.architect.adapter.PositionAdapter;
import com.obmetia.architect.bean.CitysBean;
import com.obmetia.architect.common.base.BaseActivity;
import com.obmetia.architect.common.base.BasePresenter;
import com.obmetia.baseliabrary.bean.ProvinceSortBean;
import com.obmetia.baseliabrary.common.BaseQuickAdapter;
import com.obmetia.baseliabrary.common.MyGridLayoutManager;
import com.google.gson.Gson;

import app.base.IView;
import app.ui.binding.PositionBinding;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.core.lib.utils.AssetReader;
import app.core.base.util.ClickUtils;
import app.core.lib.utils.PinyinComparator;
import app.core.lib.utils.PinyinUtils;
import app.core.lib.util.SpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PositionActivity extends BaseActivity<PositionBinding, BasePresenter<IView>, IView> implements IView {
    public PositionAdapter positionAdapter;
    public LetterAdapter letterAdapter;
    public PinyinComparator pinyinComparator;
    /**
     * sourceType is -1 when the "type" extra is missing and decides both where the shown city
     * comes from and how releaseHandler hands it back; pendingCount starts at 0 and showError
     * lowers it, never below zero.
     */
    public int sourceType, pendingCount;
    /**
     * Full sorted list of entries built from every city name; the search filter always reads from
     * this list, so it must stay unfiltered.
     */
    public List<ProvinceSortBean> provinces;
    public List<ProvinceSortBean> filteredProvinces;
    public String searchText;
    public boolean fromSelection;
    /**
     * Set only by the unlimited button, it makes releaseHandler use the unlimited string in place
     * of the shown city.
     */
    public boolean unlimited;

    /**
     * During onScrolled this briefly holds the last visible position so it can be compared with
     * the first one, then it is reset to the first visible position.
     */
    public int firstVisiblePos;
    public MyGridLayoutManager cityLayoutManager;
    /**
     * Reused across loadCities calls by clearing it, so repeated loads do not pile up duplicate
     * names.
     */
    public ArrayList<String> cityNames;

    /**
     * Live search: every text change rebuilds the adapter's list from the full provinces list,
     * which only loadCities fills.
     */
    private void initSearchListener() {
        binding.inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Spaces are removed before matching, so typing "a b" searches for "ab".
                    searchText = s.toString().replace(" ", "");
                    // Cleared on every change so results from the previous text never stay in the
                    // list.
                    filteredProvinces.clear();
                    // An empty search restores the whole list in its sorted order.
                    if (StringUtils.isEmpty(searchText)) {
                        positionAdapter.getData().clear();
                        positionAdapter.addData(provinces);
                    } else {
                        // Case-sensitive substring match in the order of provinces, so matches
                        // keep their pinyin grouping.
                        for (int i = 0; i < provinces.size(); i++) {
                            if (provinces.get(i).getName().contains(searchText)) {
                                filteredProvinces.add(provinces.get(i));
                            }
                        }
                        positionAdapter.getData().clear();
                        positionAdapter.addData(filteredProvinces);
                    }
                } catch (Exception e) {
                    // Any exception while filtering is reported and the list is left as it was.
                    MyApplication.reportException(e);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initPage() throws Exception {
        super.initPage();
        binding.toolbar.titleTv.setText(getString(R.string.position_title));
        // Reset each time the page is built, so showError always decrements from a fresh count.
        pendingCount = 0;
        Intent intent = getIntent();
        // With no "type" extra the city comes from the stored "user"/"City" value; with type 1 it
        // comes from the "city" extra; any other value leaves the text unchanged.
        sourceType = intent.getIntExtra("type", -1);
        if (sourceType == -1) {
            String city = SpUtils.getString(context, "user", "City");
            binding.showCityTv.setText(CommonUtils.nullToEmpty(city));
        } else if (sourceType == 1) {
            String city = intent.getStringExtra("city");
            binding.showCityTv.setText(CommonUtils.nullToEmpty(city));
        }
        // onPageInit must run before loadCities, which needs positionAdapter and
        // pinyinComparator.
        onPageInit();
        initSearchListener();
        // These lists must exist before loadCities, which clears and refills provinces.
        provinces = new ArrayList<>();
        filteredProvinces = new ArrayList<>();

        loadCities();
    }

    @Override
    public void initData() {

    }

    @Override
    public void releaseHandler() throws Exception {
        super.releaseHandler();
        // Starts from the shown text, which a list click or a progress message may have replaced.
        String city = binding.showCityTv.getText().toString();

        // With type 1 the city goes back to the caller as the "city" extra with result code 5;
        // otherwise only the unlimited choice is persisted here, since a clicked city was already
        // passed to updateCity.
        if (sourceType == 1) {
            if (unlimited) {
                city = getString(R.string.unlimited);
            }
            Intent intent = getIntent();
            intent.putExtra("city", city);
            setResult(5, intent);
        } else {
            if (unlimited) {
                saveCity(getString(R.string.unlimited));
            }
        }
    }

    @Override
    public void onDestroyWork() throws Exception {
        super.onDestroyWork();
    }

    @Override
    public void onPauseWork() throws Exception {
        super.onPauseWork();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void loadCities() {
        // If Gson yields null, the method returns and leaves both lists and the adapter untouched.
        String stringArray = new AssetReader().readAsset(context, "citys.json");
        CitysBean citysBean = new Gson().fromJson(stringArray, CitysBean.class);
        if (citysBean == null) {
            return;
        }
        // This local list shadows the field of the same name, which is why the field is later
        // reached through PositionActivity.this.
        List<CitysBean.ProvincesBean> provinces = citysBean.getProvinces();
        if (cityNames == null) {
            cityNames = new ArrayList<>();
        } else {
            cityNames.clear();
        }
        // Every province's cities are flattened into one name list; the province level itself is
        // not kept.
        for (CitysBean.ProvincesBean temp : provinces) {
            List<CitysBean.ProvincesBean.Citys> citys = temp.getCitys();
            for (CitysBean.ProvincesBean.Citys bean : citys) {
                String citysName = bean.getCitysName();
                // A trailing 市 character is stripped, so "广州市" becomes "广州" in the list and in
                // search.
                if (citysName.endsWith("市")) {
                    citysName = citysName.substring(0, citysName.length() - 1);
                }
                cityNames.add(citysName);
            }
        }
        // Entries are built in asset order and only become sorted through pinyinComparator on the
        // next line.
        List<ProvinceSortBean> provinceSortBeans = buildSortedProvinces(cityNames);
        Collections.sort(provinceSortBeans, pinyinComparator);
        // The field list is refilled with the same sorted entries so the search filter works from
        // the full set.
        PositionActivity.this.provinces.clear();
        PositionActivity.this.provinces.addAll(provinceSortBeans);
        positionAdapter.setNewData(provinceSortBeans);
    }

    /**
     * Turns each name into an entry whose sort letter is the upper-cased first pinyin letter, or
     * "#" when that character is not A to Z.
     */
    private List<ProvinceSortBean> buildSortedProvinces(List<String> provinces) {
        List<ProvinceSortBean> list = new ArrayList<>();
        try {
            for (int i = 0; i < provinces.size(); i++) {
                String province = provinces.get(i);
                // A null name becomes an empty name rather than being skipped.
                province = CommonUtils.nullToEmpty(province);
                ProvinceSortBean bean = new ProvinceSortBean();
                bean.setName(province);
                // If the pinyin of a name begins with "s", the entry gets the letter "S"; a digit
                // or symbol fails the pattern and gets "#".
                String pinyin = PinyinUtils.toPinyin(province).substring(0, 1).toUpperCase();
                if (pinyin.matches("[A-Z]")) {
                    bean.setSortLetters(pinyin.toUpperCase());
                } else {
                    bean.setSortLetters("#");
                }
                list.add(bean);
            }
        } catch (Exception e) {
            MyApplication.reportException(e);
        }
        return list;
    }

    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void onPageInit() {
        positionAdapter = new PositionAdapter(R.layout.province_item_layout);
        // A grid with one span behaves as a vertical list; it is kept in a field so the letter
        // index can scroll it.
        cityLayoutManager = new MyGridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(cityLayoutManager);
        binding.recyclerView.setAdapter(positionAdapter);
        // Registers the adapter as a lifecycle observer so it receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(positionAdapter);
        pinyinComparator = new PinyinComparator();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                        // This holds the last visible position for now, so the comparison below
                        // tells whether more than one item is on screen.
                        firstVisiblePos = layoutManager.findLastVisibleItemPosition();
                        int firstPos = layoutManager.findFirstVisibleItemPosition();
                        if (positionAdapter.getData().size() == 0) {
                            return;
                        }
                        // The section is a character code: it is cast to char for the header, and
                        // section + 1 asks for the position of the next code's group.
                        int section = positionAdapter.getSectionForPosition(firstPos);
                        int nextSecPosition = positionAdapter.getPositionForSection(section + 1);
                        // When more than one item is visible, the header is snapped back to margin
                        // 0 and relabelled with the first visible item's letter.
                        if (firstPos != firstVisiblePos) {
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.topLayout.getLayoutParams();
                            layoutParams.topMargin = 0;
                            binding.topLayout.setLayoutParams(layoutParams);
                            binding.topChar.setText(String.valueOf((char) section));
                        }
                        //推动效果，下一个分组开始的时候，上一个推上去
                        if (nextSecPosition == firstPos + 1) {
                            View childView = recyclerView.getChildAt(0);
                            if (childView != null) {
                                int topHeight = binding.topLayout.getHeight();//筛选栏的高度
                                int top = childView.getBottom();//第一个Item的底部位置
                                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.topLayout.getLayoutParams();
                                // With a header 60 px tall and the first item's bottom at 40 px,
                                // the margin becomes -20, sliding the header up 20 px.
                                if (top < topHeight) {
                                    //如果小于筛选栏的高度，跟随移动
                                    float y = (top - topHeight);
                                    layoutParams.topMargin = (int) y;
                                    binding.topLayout.setLayoutParams(layoutParams);
                                } else if (layoutParams.topMargin != 0) {
                                    //大于筛选栏高度时，保持在原位置
                                    layoutParams.topMargin = 0;
                                    binding.topLayout.setLayoutParams(layoutParams);
                                }
                            }
                        }

                        // Leaves the field holding the first visible position once this scroll
                        // step is done.
                        firstVisiblePos = firstPos;
                    }
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }
        });
        positionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                try {
                    fromSelection = true;
                    // The name is read from the adapter's current data, which may be the filtered
                    // list, so the position matches what is on screen.
                    String cityName = positionAdapter.getData().get(position).getName();
                    positionAdapter.setSelectedPosition(position);
                    binding.showCityTv.setText(cityName);
                    // The chosen city is stored through updateCity before closing, so
                    // releaseHandler only has the unlimited case left to save.
                    updateCity(cityName);
                    closeActivity();
                } catch (Exception e) {
                    MyApplication.reportException(e);
                }
            }
        });
        letterAdapter = new LetterAdapter(R.layout.letter_item);
        LinearLayoutManager letterLayoutManager = new LinearLayoutManager(binding.letterRv.getContext(), RecyclerView.VERTICAL, false);
        binding.letterRv.setLayoutManager(letterLayoutManager);
        binding.letterRv.setAdapter(letterAdapter);
        // I, O, U and V have no button, so entries with those sort letters cannot be reached from
        // the index.
        String letter = "A B C D E F G H J K L M N P Q R S T W X Y Z";
        List<String> letters = Arrays.asList(letter.split(" "));
        letterAdapter.setNewData(letters);
        letterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                String letter = letterAdapter.getData().get(position);
                List<ProvinceSortBean> data = positionAdapter.getData();
                // Jumps to the first entry with the tapped letter and puts it at the top; if no
                // entry has that letter nothing happens.
                for (int i = 0; i < data.size(); i++) {
                    if (letter.equals(data.get(i).getSortLetters())) {
                        cityLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Repeated taps within the isDoubleClick window are ignored.
        if (ClickUtils.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.back_img:
            case R.id.show_city_tv:
                closeActivity();
                break;
            case R.id.location_iv:
            case R.id.location_tv:
                startLocating();
                break;
            case R.id.unlimited_tv:
                // Must be set before closeActivity so releaseHandler sees it.
                unlimited = true;
                closeActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(String errorCode, String errorMessage) {
        super.showError(errorCode, errorMessage);
        // Keeps the counter from going below zero when errors outnumber pending requests.
        if (pendingCount != 0) {
            pendingCount--;
        }
    }

    @Override
    public void showProgress(String extra, String message) {
        super.showProgress(extra, message);
        // The progress message replaces the shown city, so releaseHandler reads it unless a later
        // click changes the text.
        binding.showCityTv.setText(message);
    }

    @Override
    public PositionBinding createBinding() {
        return PositionBinding.inflate(LayoutInflater.from(context));
    }

}
