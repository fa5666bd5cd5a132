/*
 * A focusable drop-down popup that shows strings in a ListView, which is built in code and
 * appended to the inflated bottom_popup layout. Call setItems before show: show anchors the window
 * under a view and builds the adapter from the array held at that moment, and getListView hands
 * the list to callers.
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

public class TopPopup extends PopupWindow{
	private LinearLayout layout;
	private LayoutInflater inflater;
	private ArrayAdapter<String> adapter;
	private Context mContext;
	private ListView listItem;
	private String[] StrItems;
	public TopPopup(Context context) {
		super(context);
		this.mContext = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = (LinearLayout) inflater.inflate(R.layout.bottom_popup, null);
		setContentView(layout);
		// The width is a fixed 280 pixels and does not scale with screen density.
		setWidth(280);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.MainPopupAnim);//设置动画
		listItem = new ListView(context);
		layout.addView(listItem);
	}
	public void show(View v){
		this.showAsDropDown(v);
		// A new adapter is built on each show, so an array passed to setItems after showing
		// appears only on the next show.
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
