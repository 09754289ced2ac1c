/*
 * Renders JobInfo search results as rows of square_home_item_layout: a fill-level image, title,
 * urgent icon, pay form, a location label, a gender restriction, the pay with its unit and six
 * feature badges. Child views are looked up once per row view and cached in a SelectResultHolder
 * on the tag. The value given to setType decides the location label: the distance when it equals
 * NEAR, otherwise the county.
 */
package com.bririlin.fragment.adapter;

import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririlin.helper.AppUtil;
import com.bririlin.model2.JobInfo;

import java.util.List;

public class SelectResultAdapter extends BaseAdapter {

    private List<JobInfo> list;

    private LayoutInflater inflater;

    /**
     * Starts at 0. A value from setType applies to rows bound afterwards, so rows already on
     * screen change only when they are drawn again.
     */
    private int type = 0;

    /**
     * The value of type that switches the location label from county to distance.
     */
    private final int NEAR = 3;


    public SelectResultAdapter(List<JobInfo> list, Context context) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public JobInfo getItem(int position) {
        // Unlike getCount, this has no null check, so with a null list the call throws.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SelectResultHolder holder;
        if (view == null) {

            // Inflated against the parent with attachToRoot false, so the item root's layout
            // parameters are kept while the list attaches the view itself.
            view = inflater.inflate(R.layout.square_home_item_layout, parent, false);

            holder = new SelectResultHolder(this);
            holder.picture = (ImageView) view.findViewById(R.id.work_state_view);
            holder.urgentIcon = (ImageView) view.findViewById(R.id.job_image_view_urgent);
            holder.payForm = (TextView) view.findViewById(R.id.job_state_text_view);
            holder.title = (TextView) view.findViewById(R.id.job_title_text_view);
            // The holder names follow the data, not the ids: county goes into job_price_text_view,
            // the gender label into job_count_text_view and the pay into job_time_text_view.
            holder.county = (TextView) view.findViewById(R.id.job_price_text_view);
            holder.apartSex = (TextView) view.findViewById(R.id.job_count_text_view);
            holder.pay = (TextView) view.findViewById(R.id.job_time_text_view);
            // Badge containers A to F hold company audit, super job, guarantee, holiday, account
            // type and insurance; SquareHomeNewAdapter uses the same ids as layoutA to layoutF.
            holder.compAuditView = (RelativeLayout) view.findViewById(R.id.job_holder_A);
            holder.superJobView = (RelativeLayout) view.findViewById(R.id.job_holder_B);
            holder.guaranteeView = (RelativeLayout) view.findViewById(R.id.job_holder_C);
            holder.holidayView = (RelativeLayout) view.findViewById(R.id.job_holder_D);
            holder.accountTypeView = (RelativeLayout) view.findViewById(R.id.job_holder_E);
            holder.insuranceView = (RelativeLayout) view.findViewById(R.id.job_holder_F);
            holder.divider = view.findViewById(R.id.job_holder_divider);

            view.setTag(holder);
        } else {
            holder = (SelectResultHolder) view.getTag();
        }
        JobInfo jobInfo = getItem(position);
        if (jobInfo != null) {
            try {
                int confirm = jobInfo.getConfirmedCount();
                int total = jobInfo.getHeadCount();
                // Truncated integer percentage: 5 confirmed of 8 gives 500 / 8 = 62, which selects
                // state_busy below. A head count of zero throws ArithmeticException, which the
                // catch prints, leaving the image unset for this row.
                int percent = confirm * 100 / total;
                // Bands: 100 and above is full, 66 to 99 crowded, 33 to 65 busy and 0 to 32 open;
                // a negative percent matches none of them.
                if (percent >= 100) {
                    holder.picture.setImageResource(R.drawable.state_full);
                } else if (percent >= 66 && percent < 100) {
                    holder.picture.setImageResource(R.drawable.state_crowed);
                } else if (percent >= 33 && percent < 66) {
                    holder.picture.setImageResource(R.drawable.state_busy);
                } else if (percent >= 0 && percent < 33) {
                    holder.picture.setImageResource(R.drawable.state_open);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.title.setText(jobInfo.getTitle());

            // Only 0 and 1 are handled; any other value leaves the icon's visibility as the reused
            // view had it.
            switch (jobInfo.getUrgent()) {
                case 0:
                    holder.urgentIcon.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.urgentIcon.setVisibility(View.VISIBLE);
                    break;
            }

            holder.payForm.setText(jobInfo.getPayForm());

            // In NEAR mode, 800 shows as "800m" and exactly 1000 still shows "1000m". 1500 becomes
            // 1.5, which is passed to AppUtil.roundDouble with one place before "km" is appended.
            if (type == NEAR) {
                if (jobInfo.getDistance() <= 1000) {
                    holder.county.setText(jobInfo.getDistance() + "m");
                } else {
                    double d = jobInfo.getDistance() / 1000.0;
                    holder.county.setText(AppUtil.roundDouble(d, 1) + "km");
                }
            } else {
                holder.county.setText(jobInfo.getCounty());
            }

            // Case 0 clears the label. In case 1 a positive female count wins over the male count,
            // and if both are zero the text is not set and keeps its previous value.
            switch (jobInfo.getApartSex()) {
                case 0:
                    holder.apartSex.setText("");
                    break;
                case 1:
                    if (jobInfo.getFemaleCount() > 0) {
                        holder.apartSex.setText("只要女生");
                    } else if (jobInfo.getMaleCount() > 0) {
                        holder.apartSex.setText("只要男生");
                    }
                    break;
            }

            // The pay type picks the unit appended to the pay: 0 per day, 1 per hour, 2 per month,
            // 3 per time and 4 per order. Case 5 shows 面议 without the amount, and any other value
            // leaves the text unchanged.
            switch (jobInfo.getPayType()) {
                case 0:
                    holder.pay.setText(jobInfo.getPay() + "元/日");
                    break;
                case 1:
                    holder.pay.setText(jobInfo.getPay() + "元/时");
                    break;
                case 2:
                    holder.pay.setText(jobInfo.getPay() + "元/月");
                    break;
                case 3:
                    holder.pay.setText(jobInfo.getPay() + "元/次");
                    break;
                case 4:
                    holder.pay.setText(jobInfo.getPay() + "元/单");
                    break;
                case 5:
                    holder.pay.setText("面议");
                    break;
            }

            // 根据工作的特点进行标注信息
            switch (jobInfo.getHolidayFlag()) {
                case 0:
                    holder.holidayView.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.holidayView.setVisibility(View.VISIBLE);
                    break;
            }

            switch (jobInfo.getSuperJob()) {
                case 0:
                    holder.superJobView.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.superJobView.setVisibility(View.VISIBLE);
                    break;
            }

            switch (jobInfo.getCompAuditStatus()) {
                case 0:
                    holder.compAuditView.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.compAuditView.setVisibility(View.VISIBLE);
                    break;
            }

            switch (jobInfo.getInsuranceStatus()) {
                case 0:
                    holder.insuranceView.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.insuranceView.setVisibility(View.VISIBLE);
                    break;
            }

            switch (jobInfo.getGuarantee()) {
                case 0:
                    holder.guaranteeView.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.guaranteeView.setVisibility(View.VISIBLE);
                    break;
            }

            switch (jobInfo.getAccountType()) {
                case 0:
                    holder.accountTypeView.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.accountTypeView.setVisibility(View.VISIBLE);
                    break;
            }

            // The divider shows when at least one of the six badge flags is 1, and is GONE when
            // all six are 0.
            boolean isVisible = jobInfo.getHolidayFlag() == 1 || jobInfo.getSuperJob() == 1 || jobInfo.getCompAuditStatus() == 1 ||
                    jobInfo.getInsuranceStatus() == 1 || jobInfo.getGuarantee() == 1 || jobInfo.getAccountType() == 1;

            holder.divider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        return view;
    }
}
