// Stand-in for Android-PickerView's OptionsPickerView: a dialog offering one list of options, reporting the chosen index on submit.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheelView;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheelView = new WheelView(options.context);
        wheelView.setTextSize(options.textSizeContent);
        setContent(wheelView);
    }

    public void setPicker(List<T> items) {
        wheelView.setAdapter(new ArrayWheelAdapter<>(items));
    }

    @Override
    protected void onSubmit(View submitView) {
        // One wheel here, so options2 and options3 are always 0; Android-PickerView can show three
        // linked levels.
        options.optionsSelectListener.onOptionsSelect(wheelView.getCurrentItem(), 0, 0, submitView);
    }
}
