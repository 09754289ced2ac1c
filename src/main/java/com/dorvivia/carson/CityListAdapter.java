/*
 * Adapter that shows a list of City objects, inflating city_list_item rows and reusing them
 * through a CityViewHolder stored as the view tag. Each time a row is bound it gets a new
 * CityChooseClickListener for the city at that position. That listener is how a tap reaches the
 * activity's preferences and result.
 */
package com.dorvivia.carson;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

class CityListAdapter extends BaseAdapter {

    private List<City>          cities;
    private LayoutInflater      inflater;
    final CitySelectActivity2   activity;

    @Override
    public Object getItem(int index) {
        return getCity(index);
    }

    public CityListAdapter(CitySelectActivity2 citySelectActivity2, Context context, List list) {
        super();
        activity = citySelectActivity2;
        inflater = LayoutInflater.from(context);
        cities = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return cities == null ? 0 : cities.size();
    }

    public City getCity(int index) {
        return cities == null ? null : cities.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(int i, View view, ViewGroup parentView) {
        CityViewHolder cityViewHolder = null;
        View         view2  = view;

        // Recycled views already carry a holder in their tag, so only new views are inflated and
        // looked up.
        if (view == null) {
            cityViewHolder = new CityViewHolder(this);
            
            view2             = inflater.inflate(R.layout.city_list_item, null);
            cityViewHolder.nameView      = (TextView) view2.findViewById(R.id.tv_city_name);
            view2.setTag(cityViewHolder);
        } else {
            cityViewHolder = (CityViewHolder) view.getTag();
        }

        City city = getCity(i);
        
        if (city != null) {
            cityViewHolder.nameView.setText(city.getName());
        }

        // The listener is replaced on every bind because a recycled row may now show a different
        // city.
        view2.setOnClickListener(new CityChooseClickListener(this, city));

        return view2;
    }
}
