// Stand-in for the addresspicker library's InitAreaTask: loads the regions.json data into the given province list in the background.
package com.addresspicker.huichao.addresspickerlibrary;

import android.content.Context;
import android.os.AsyncTask;

import com.addresspicker.huichao.addresspickerlibrary.address.City;
import com.addresspicker.huichao.addresspickerlibrary.address.County;
import com.addresspicker.huichao.addresspickerlibrary.address.Province;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class InitAreaTask extends AsyncTask<Integer, Integer, Boolean> {

    public interface onLoadingAddressListener {
        void onLoading();

        void onLoadFinished();
    }

    private final ArrayList<Province> provinces;
    private final List<Province> loaded = new ArrayList<>();
    private onLoadingAddressListener listener;

    public InitAreaTask(Context context, ArrayList<Province> provinces) {
        this.provinces = provinces;
    }

    public void setOnLoadingAddressListener(onLoadingAddressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onLoading();
        }
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        try (InputStream in = InitAreaTask.class.getClassLoader().getResourceAsStream("regions.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray ps = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < ps.length(); i++) {
                JSONObject p = ps.getJSONObject(i);
                Province province = new Province(p.getString("name"));
                JSONArray cs = p.getJSONArray("cities");
                for (int j = 0; j < cs.length(); j++) {
                    JSONObject c = cs.getJSONObject(j);
                    City city = new City(c.getString("name"));
                    JSONArray ds = c.getJSONArray("districts");
                    for (int k = 0; k < ds.length(); k++) {
                        city.getCounties().add(new County(ds.getJSONObject(k).getString("name")));
                    }
                    province.getCities().add(city);
                }
                loaded.add(province);
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        provinces.addAll(loaded);
        if (listener != null) {
            listener.onLoadFinished();
        }
    }
}
