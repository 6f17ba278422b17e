/*
 * A dialog with two text fields and two buttons that passes both entered texts to a caller
 * callback. The content view is inflated and wired in onCreate, so the fields and buttons exist
 * only after the dialog is first shown. The cancel button just closes the dialog, and the confirm
 * button reads both fields, calls onSubmit and then closes.
 */
package com.zenrotor.mall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.baiqiujie.baiqiujie.R;

public class InputExpressDialog extends Dialog {
	Button button,button2;
	EditText editText;
	EditText editText2;
	private Context mContext;

	private OnSubmitBtnClickListenner onSubmitBtnClickListenner;
	public InputExpressDialog(Context context, OnSubmitBtnClickListenner submitBtnClickListenner){
		super(context);
		mContext = context;
		onSubmitBtnClickListenner = submitBtnClickListenner;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(mContext).inflate(R.layout.ordreturnpp, null);//自定义的xml文件
		setContentView(view);
		initView(view);
	}

	private void initView(View view) {
		editText = (EditText) view.findViewById(R.id.ordrepp_edt1);
		editText2 = (EditText) view.findViewById(R.id.ordrepp_edt2);
		button = (Button) view.findViewById(R.id.ordrepp_btn1);
		button2 = (Button) view.findViewById(R.id.ordrepp_btn2);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {//dialog点击取消事件
				dismiss();
			}
		});
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {//dialog点击确认事件
				// The text is read as typed, with no check, so empty strings can reach onSubmit.
				String code=editText.getText().toString();
				String express=editText2.getText().toString();
				// Argument order matters: the first value comes from ordrepp_edt1 and the second,
				// passed as company, from ordrepp_edt2.
				onSubmitBtnClickListenner.onSubmit(code, express);
				dismiss();
			}
		});
	}

	//接口回调

	public interface OnSubmitBtnClickListenner {
		void onSubmit(String code, String company);
	}
}
