/*
 * Lists BillRecord entries as bill rows with a title, post time and signed amount. Each row's
 * WalletLiushuiHolder lives in its view tag for reuse. getItem returns the typed record, so
 * getView reads it without a cast. getItem gives null when no list is set, and getView then leaves
 * the row unfilled.
 */
package com.bririlin.adapter;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bririlin.model.BillRecord;

import java.util.ArrayList;

public class WalletLiushuiAdapter2 extends BaseAdapter {
	private ArrayList<BillRecord> list ; 
	private Context context ;
	
	public WalletLiushuiAdapter2(Context context , ArrayList<BillRecord> list ) {
		this.list = list ;
		this .context = context ;
	}
	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public BillRecord getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The holder is local rather than a field, so nothing is shared between getView calls
		// except through each view's tag.
		WalletLiushuiHolder holder = null ;
       if(convertView == null) {
    	   holder = new WalletLiushuiHolder(this) ;
    	   convertView = LayoutInflater.from(context).inflate(R.layout.wallet_liushui_item2, null) ;
    	   holder.text1 = (TextView)convertView.findViewById(R.id.ownername) ;
    	   holder.text2 = (TextView)convertView.findViewById(R.id.bank_card_center);
    	   holder.text3 = (TextView)convertView.findViewById(R.id.bank_card_number);
    	   convertView.setTag(holder);
       }else{
    	   holder =(WalletLiushuiHolder)convertView.getTag() ;
       }
       BillRecord record = getItem(position) ;
       // Type 1 shows a minus sign and type 2 a plus sign, each with its own text color, e.g.
       // money 20 and type 2 gives +20元. Other types leave text3's color and text as the recycled
       // row had them.
       if(record != null) {
    	   /*
    	    * type 1,2 分为支出与收入
    	    * */
    	   if(record.getType() == 1) {
    	   holder.text3.setTextColor(Color.parseColor("#6cb829"));
    	   holder.text3.setText("-"+record.getMoney()+"元");
    	   }else if (record.getType() == 2) {
    	   holder.text3.setTextColor(Color.parseColor("#ffa94b"));
    	   holder.text3.setText("+"+record.getMoney()+"元");
    	   }
    	   holder.text1.setText(record.getTitle());
    	   // The post time is shown as the raw string from the record, with no date parsing.
    	   holder.text2.setText(record.getPost_time());
       }
		return convertView;
	}
   
}
