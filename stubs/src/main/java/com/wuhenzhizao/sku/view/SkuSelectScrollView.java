// Stand-in for sku-selector's SkuSelectScrollView: one row of value buttons per attribute; picking a value per attribute narrows to a sku.
package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SkuSelectScrollView extends ScrollView {

    private final LinearLayout content;
    private List<Sku> skuList = new ArrayList<>();
    /** Attribute name to its values, in the order they first appear. */
    private final Map<String, List<String>> attributes = new LinkedHashMap<>();
    /** Attribute name to the chosen value, or null. */
    private final Map<String, String> selected = new LinkedHashMap<>();
    private final Map<String, List<Button>> buttons = new LinkedHashMap<>();
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    public void setSkuList(List<Sku> skuList) {
        this.skuList = skuList;
        attributes.clear();
        selected.clear();
        buttons.clear();
        content.removeAllViews();
        for (Sku sku : skuList) {
            for (SkuAttribute attribute : sku.getAttr()) {
                if (!attributes.containsKey(attribute.getKey())) {
                    attributes.put(attribute.getKey(), new ArrayList<>());
                    selected.put(attribute.getKey(), null);
                }
                if (!attributes.get(attribute.getKey()).contains(attribute.getValue())) {
                    attributes.get(attribute.getKey()).add(attribute.getValue());
                }
            }
        }
        for (Map.Entry<String, List<String>> entry : attributes.entrySet()) {
            TextView title = new TextView(getContext());
            title.setText(entry.getKey());
            content.addView(title);
            LinearLayout row = new LinearLayout(getContext());
            List<Button> rowButtons = new ArrayList<>();
            for (String value : entry.getValue()) {
                Button button = new Button(getContext());
                button.setText(value);
                button.setAllCaps(false);
                button.setOnClickListener(v -> onValueClicked(entry.getKey(), value));
                row.addView(button);
                rowButtons.add(button);
            }
            buttons.put(entry.getKey(), rowButtons);
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.addView(row);
            content.addView(scroll);
        }
        refresh();
    }

    private void onValueClicked(String key, String value) {
        SkuAttribute attribute = new SkuAttribute(key, value);
        if (value.equals(selected.get(key))) {
            selected.put(key, null);
            refresh();
            listener.onUnselected(attribute);
            return;
        }
        selected.put(key, value);
        refresh();
        Sku sku = selectedSku();
        if (sku != null) {
            listener.onSkuSelected(sku);
        } else {
            listener.onSelect(attribute);
        }
    }

    /** The sku matching every chosen value, or null while an attribute has none. */
    private Sku selectedSku() {
        if (selected.containsValue(null)) {
            return null;
        }
        for (Sku sku : skuList) {
            if (matches(sku, null, null)) {
                return sku;
            }
        }
        return null;
    }

    /** Whether the sku has the chosen values of every attribute, with key (if given) taking value instead. */
    private boolean matches(Sku sku, String key, String value) {
        for (SkuAttribute attribute : sku.getAttr()) {
            String wanted = attribute.getKey().equals(key) ? value : selected.get(attribute.getKey());
            if (wanted != null && !wanted.equals(attribute.getValue())) {
                return false;
            }
        }
        return true;
    }

    /** A value stays enabled while some sku in stock has it together with the other chosen values. */
    private void refresh() {
        for (Map.Entry<String, List<Button>> entry : buttons.entrySet()) {
            String key = entry.getKey();
            for (Button button : entry.getValue()) {
                String value = button.getText().toString();
                boolean inStock = false;
                for (Sku sku : skuList) {
                    inStock |= sku.getInventory() > 0 && matches(sku, key, value);
                }
                button.setSelected(value.equals(selected.get(key)));
                button.setEnabled(inStock || button.isSelected());
            }
        }
    }

    public String getFirstUnelectedAttributeName() {
        for (Map.Entry<String, String> entry : selected.entrySet()) {
            if (entry.getValue() == null) {
                return entry.getKey();
            }
        }
        return "";
    }
}
