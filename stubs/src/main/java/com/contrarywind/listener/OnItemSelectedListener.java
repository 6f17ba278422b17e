// Stand-in for Android-PickerView's OnItemSelectedListener: told which WheelView item was picked.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
