/*
 * The same string-list drop-down popup as TopPopup, but 390 pixels wide, with a second show
 * overload that passes x and y offsets to showAsDropDown. Call setItems before either show,
 * because each show builds a fresh ArrayAdapter over the array held at that moment, and
 * getListView hands the list to callers.
 */
package com.sollerel.ehuigou.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sollerel.ehuigou.R;

public class TopPopup1 extends PopupWindow{
	private LinearLayout layout;
	private LayoutInflater inflater;
	private ArrayAdapter<String> adapter;
	private Context mContext;
	private ListView listItem;
	private String[] StrItems;
	public TopPopup1(Context context) {
		super(context);
		this.mContext = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = (LinearLayout) inflater.inflate(R.layout.bottom_popup, null);
		setContentView(layout);
		setWidth(390);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.MainPopupAnim); //设置动画
		listItem = new ListView(context);
		// The code-built ListView goes in as the last child of the inflated LinearLayout, after
		// anything the layout already holds.
		layout.addView(listItem);
	}
	//xoff，yoff：popwindow在anchor的左下角经过（xoff, yoff）的偏移之后的位置弹出。
    //如果此偏移导致popwindow显示不完全，则会自动调整位置弹出。
	public void show(View v){
		this.showAsDropDown(v);
		adapter = new ArrayAdapter<String>(mContext, R.layout.textview_popup, StrItems);
		listItem.setAdapter(adapter);
	}
	public void show(View v, int x, int y){
		this.showAsDropDown(v,x,y);  
		// Both show overloads repeat this adapter setup, so a change to one has to be made to the
		// other as well.
		adapter = new ArrayAdapter<String>(mContext, R.layout.textview_popup, StrItems);
		listItem.setAdapter(adapter);
	}
	public void setItems(String[] strItems){
		this.StrItems = strItems;
	}
	public ListView getListView(){
		return this.listItem;
	}
}
