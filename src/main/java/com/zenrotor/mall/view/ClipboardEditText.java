/*
 * EditText that lets the framework handle cut, copy and paste from the text context menu first,
 * then shows a short toast for each. On paste it also cuts the clipboard text down to its part
 * before the first comma. Menu items that use this class as their click listener take the same
 * path, since both end in onTextContextMenuItem.
 */
package com.zenrotor.mall.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

public class ClipboardEditText extends EditText implements MenuItem.OnMenuItemClickListener {

    private final Context mContext;

    public ClipboardEditText(Context context) {
        super(context);
        this.mContext = context;
    }

    public ClipboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public ClipboardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Forwards the item id, so menu items attached with this listener get the same cut, copy
        // and paste handling as the built-in menu.
        return onTextContextMenuItem(item.getItemId());
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The superclass runs first, so on paste the field already holds the full clipboard text
        // before onTextPaste replaces it; the superclass result is returned unchanged.
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id) {
            case android.R.id.cut:
                onTextCut();
                break;
            case android.R.id.copy:
                onTextCopy();
                break;
            case android.R.id.paste:
                onTextPaste();
                break;
        }
        return consumed;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }

    public void onTextCut() {
        Toast.makeText(mContext, "剪贴!", Toast.LENGTH_SHORT).show();
    }

    public void onTextCopy() {
        Toast.makeText(mContext, "拷贝!", Toast.LENGTH_SHORT).show();
    }

    public void onTextPaste() {
        Toast.makeText(mContext, "粘贴!", Toast.LENGTH_SHORT).show();
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null && cmb.getText() != null){
            String content = cmb.getText().toString();
            if (!TextUtils.isEmpty(content)){
                // Example: clipboard "123,abc" splits to ["123","abc"], and both the clipboard and
                // the field become "123"; text with no comma is kept whole.
                String[] contents = content.split(",");
                String goodsId = contents[0];
                cmb.setText(goodsId);// 剪贴板内容只保留逗号前的第一段
                setText(goodsId);
                // Moves the cursor to the end of the new text.
                setSelection(goodsId.length());
            }
        }
    }

}
