// Stand-in for the addresspicker library's CityPickerDialog: province, city and county wheels over loaded Province data; reports the picked ones.
package com.addresspicker.huichao.addresspickerlibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.addresspicker.huichao.addresspickerlibrary.address.City;
import com.addresspicker.huichao.addresspickerlibrary.address.County;
import com.addresspicker.huichao.addresspickerlibrary.address.Province;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends Dialog {

    public interface onCityPickedListener {
        void onPicked(Province province, City city, County county);
    }

    private final List<Province> provinces;
    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final WheelView countyWheel;

    /** The three selections given are not used: the wheels start at the first entry. */
    public CityPickerDialog(Context context, List<Province> provinces, Province province, City city, County county, onCityPickedListener listener) {
        super(context);
        this.provinces = provinces;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout wheels = new LinearLayout(context);
        int height = (int) (220 * context.getResources().getDisplayMetrics().density);
        provinceWheel = wheel(wheels);
        cityWheel = wheel(wheels);
        countyWheel = wheel(wheels);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        ok.setPadding(pad, pad, pad, pad);
        ok.setOnClickListener(v -> {
            dismiss();
            Province p = provinces.get(provinceWheel.getCurrentItem());
            City c = p.getCities().get(cityWheel.getCurrentItem());
            County d = c.getCounties().get(countyWheel.getCurrentItem());
            listener.onPicked(p, c, d);
        });
        root.addView(ok);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        List<String> names = new ArrayList<>();
        for (Province p : provinces) {
            names.add(p.getAreaName());
        }
        provinceWheel.setAdapter(new ArrayWheelAdapter<>(names));
        provinceWheel.setOnItemSelectedListener(index -> showCities(index));
        cityWheel.setOnItemSelectedListener(index -> showCounties(provinces.get(provinceWheel.getCurrentItem()).getCities().get(index)));
        showCities(0);
    }

    private WheelView wheel(LinearLayout parent) {
        WheelView wheel = new WheelView(getContext());
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return wheel;
    }

    private void showCities(int province) {
        List<String> names = new ArrayList<>();
        for (City c : provinces.get(province).getCities()) {
            names.add(c.getAreaName());
        }
        cityWheel.setAdapter(new ArrayWheelAdapter<>(names));
        showCounties(provinces.get(province).getCities().get(0));
    }

    private void showCounties(City city) {
        List<String> names = new ArrayList<>();
        for (County c : city.getCounties()) {
            names.add(c.getAreaName());
        }
        countyWheel.setAdapter(new ArrayWheelAdapter<>(names));
    }
}
