// Stand-in for CityPickerView's CityPicker: a dialog of province, city and district wheels read from regions.json.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    public interface OnCityItemClickListener {
        /** Province, city, district and the code of the last level chosen. */
        void onSelected(String... citySelected);

        void onCancel();
    }

    private final Builder builder;
    private final Dialog dialog;
    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final WheelView districtWheel;
    private final JSONArray provinces;
    private OnCityItemClickListener listener;

    private CityPicker(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        provinces = readRegions();
        // This stub shows the wheels in a full-screen Dialog. CityPickerView's CityPicker shows
        // them in a PopupWindow at the bottom of the screen.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.BOTTOM);
        root.setBackgroundColor(builder.backgroundPop);
        root.setOnClickListener(v -> cancel());

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        bar.setClickable(true);
        TextView cancel = text(builder.cancelText, builder.cancelTextColor);
        cancel.setOnClickListener(v -> cancel());
        TextView title = text(builder.title, builder.titleTextColor);
        TextView confirm = text(builder.confirmText, builder.confirmTextColor);
        confirm.setOnClickListener(v -> confirm());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setBackgroundColor(Color.WHITE);
        wheels.setClickable(true);
        provinceWheel = wheel(wheels, builder.provinceCyclic);
        cityWheel = wheel(wheels, builder.cityCyclic);
        districtWheel = wheel(wheels, builder.districtCyclic);
        districtWheel.setVisibility(builder.onlyShowProvinceAndCity ? View.GONE : View.VISIBLE);
        float density = context.getResources().getDisplayMetrics().density;
        int height = (int) (builder.visibleItemsCount * (builder.textSize * 1.5f + 16 + 2 * builder.itemPadding) * density);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        provinceWheel.setAdapter(new ArrayWheelAdapter<>(names(provinces)));
        provinceWheel.setOnItemSelectedListener(index -> loadCities(index));
        cityWheel.setOnItemSelectedListener(index -> loadDistricts(provinceWheel.getCurrentItem(), index));
        loadCities(0);
    }

    private WheelView wheel(LinearLayout parent, boolean cyclic) {
        WheelView wheel = new WheelView(builder.context);
        wheel.setCyclic(cyclic);
        wheel.setTextSize(builder.textSize);
        wheel.setTextColor(builder.textColor);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return wheel;
    }

    private TextView text(String text, String color) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private void loadCities(int province) {
        cityWheel.setAdapter(new ArrayWheelAdapter<>(names(cities(province))));
        loadDistricts(province, 0);
    }

    private void loadDistricts(int province, int city) {
        districtWheel.setAdapter(new ArrayWheelAdapter<>(names(districts(province, city))));
    }

    private JSONArray cities(int province) {
        return provinces.optJSONObject(province).optJSONArray("cities");
    }

    private JSONArray districts(int province, int city) {
        return cities(province).optJSONObject(city).optJSONArray("districts");
    }

    private static List<String> names(JSONArray array) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            names.add(array.optJSONObject(i).optString("name"));
        }
        return names;
    }

    private void confirm() {
        int p = provinceWheel.getCurrentItem();
        int c = cityWheel.getCurrentItem();
        JSONObject province = provinces.optJSONObject(p);
        JSONObject city = cities(p).optJSONObject(c);
        String district = "";
        String code = city.optString("code");
        if (!builder.onlyShowProvinceAndCity) {
            JSONObject d = districts(p, c).optJSONObject(districtWheel.getCurrentItem());
            district = d.optString("name");
            code = d.optString("code");
        }
        dialog.dismiss();
        if (listener != null) {
            listener.onSelected(province.optString("name"), city.optString("name"), district, code);
        }
    }

    private void cancel() {
        dialog.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    private static JSONArray readRegions() {
        try (InputStream in = CityPicker.class.getClassLoader().getResourceAsStream("regions.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("regions.json", e);
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "选择地区";
        private final String cancelText = "取消";
        private final String confirmText = "确定";
        private int backgroundPop = 0xA0000000;
        private String titleBackgroundColor = "#FFFFFF";
        private String titleTextColor = "#000000";
        private String confirmTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private int textColor = Color.BLACK;
        private boolean provinceCyclic;
        private boolean cityCyclic;
        private boolean districtCyclic;
        private int visibleItemsCount = 5;
        private int itemPadding = 5;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder backgroundPop(int color) {
            this.backgroundPop = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder textColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            this.visibleItemsCount = count;
            return this;
        }

        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
