/*
 * Lists BankAccount entries. Each row shows the cardholder name from preferences, a masked account
 * number, and an icon and label chosen by account type. Rows are recycled through a
 * WalletBankCardHolder kept in the view tag. The constructor loads a fixed set of bank logo
 * drawables into an array once.
 */
package com.bririlin.adapter;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririlin.helper.PrefsUtils;
import com.bririlin.model.BankAccount;

import java.util.ArrayList;

public class WalletBankCardAdapter extends BaseAdapter {
	private ArrayList<BankAccount> list ;
	private Context context ;
	private WalletBankCardHolder viewHolder ;
	private Drawable [] iconDrawables ;
	public WalletBankCardAdapter (Context context , ArrayList<BankAccount> list ) {
		this.context = context ;
		this.list = list ;
		// The array size has to match the assignments below: index 19 is the last slot, so one
		// more logo needs a larger array or an ArrayIndexOutOfBoundsException follows.
		iconDrawables = new Drawable [20] ;
		iconDrawables[0]=context.getResources().getDrawable(R.drawable.bank_icon_abc);
		iconDrawables[1]=context.getResources().getDrawable(R.drawable.bank_icon_bjb);
		iconDrawables[2]=context.getResources().getDrawable(R.drawable.bank_icon_bjrcb);
		iconDrawables[3]=context.getResources().getDrawable(R.drawable.bank_icon_boc);
		iconDrawables[4]=context.getResources().getDrawable(R.drawable.bank_icon_bocsh);
		iconDrawables[5]=context.getResources().getDrawable(R.drawable.bank_icon_ccb);
		iconDrawables[6]=context.getResources().getDrawable(R.drawable.bank_icon_cib);
		iconDrawables[7]=context.getResources().getDrawable(R.drawable.bank_icon_cmbchina);
		iconDrawables[8]=context.getResources().getDrawable(R.drawable.bank_icon_comm);
		iconDrawables[9]=context.getResources().getDrawable(R.drawable.bank_icon_czb);
		iconDrawables[10]=context.getResources().getDrawable(R.drawable.bank_icon_gdb);
		iconDrawables[11]=context.getResources().getDrawable(R.drawable.bank_icon_hxb);
		iconDrawables[12]=context.getResources().getDrawable(R.drawable.bank_icon_hzycb);
		iconDrawables[13]=context.getResources().getDrawable(R.drawable.bank_icon_icbc);
		iconDrawables[14]=context.getResources().getDrawable(R.drawable.bank_icon_nbcb);
		iconDrawables[15]=context.getResources().getDrawable(R.drawable.bank_icon_njcb);
		iconDrawables[16]=context.getResources().getDrawable(R.drawable.bank_icon_psbc);
		iconDrawables[17]=context.getResources().getDrawable(R.drawable.bank_icon_spab);
		iconDrawables[18]=context.getResources().getDrawable(R.drawable.bank_icon_xyb);
		iconDrawables[19]=context.getResources().getDrawable(R.drawable.bank_icon_zb);
	}
	@Override
	public int getCount() {
		// A null list reports no rows; getItem and getView index it directly.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
       if(convertView == null) {
    	    viewHolder = new WalletBankCardHolder(this) ;
    	   convertView = LayoutInflater.from(context).inflate(R.layout.wallet_bankcard_item, null) ;
    	   viewHolder.icon = (ImageView) convertView.findViewById(R.id.bank_icon);
    	   viewHolder.title = (TextView) convertView.findViewById(R.id.cardholder);
    	   viewHolder.date = (TextView) convertView.findViewById(R.id.bankcardname);
    	   viewHolder.amount = (TextView)convertView.findViewById(R.id.bank_card_center);
    	   convertView.setTag(viewHolder);
       
       }
       else{
    	   viewHolder = (WalletBankCardHolder)convertView.getTag();
       }
          // The holder name is read in two steps from the jrdr.setting preferences: first the
          // saved userId, then the entry keyed by that id plus "name". Both steps default to an
          // empty string. The name is the same for every row.
          String userId = PrefsUtils.getString2("jrdr.setting", "userId", context, "") ;
          String user = PrefsUtils.getString2("jrdr.setting", userId+"name", context, "");
          viewHolder.title.setText(user);
          
          String account = list.get(position).getAccount_num();
          if(account!= null){
        	  // Numbers of 8 or more characters keep the first 3 and last 4 with six asterisks
        	  // between, e.g. 6222021234567890 shows 622******7890. Shorter numbers show in full.
        	  // A null number leaves the row's previous text.
        	  if(account.length() >= 8) {
        		    user = account.substring(0, 3) ;
        		    account = user + "******" + account.substring(account.length()-4) ;  
        	  }
        	  viewHolder.amount.setText(account);
          }
          // Type 1 gets the Alipay label and icon. Type 2 gets a generic card icon and the bank
          // name after a dash. Other types set neither, so a recycled row keeps its old label and
          // icon.
          int type = list.get(position).getType() ;
          /*
           * 1为支付宝, 2为银行卡转账
           * */
          if(type == 1){
        	  viewHolder.date.setText("-支付宝");
        	  viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.zfb));
          }
          else if( type == 2) {
         	 viewHolder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_c));
        	 viewHolder.date.setText("-"+list.get(position).getBank());
          }
           
		return convertView;
	}

}
