/*
 * Binds JobInfo items to square_home_item_layout rows, the same layout SelectResultAdapter uses,
 * but with its own fill bands, a combined urgent or recommended icon, the county always in the
 * location label and a gender label that is hidden rather than cleared. It is built either from a
 * BaseFragment, taking that fragment's activity inflater, or from any Context. Views are found
 * once per row and kept in a SquareHomeHolder on the tag.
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

import com.bririlin.fragment.BaseFragment;
import com.bririlin.model2.JobInfo;

import java.util.List;

public class SquareHomeNewAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<JobInfo> list;

    public SquareHomeNewAdapter(List<JobInfo> list, BaseFragment fragment) {
        this.list = list;
        // The fragment must be attached, because getActivity supplies the inflater and returns
        // null otherwise.
        inflater = fragment.getActivity().getLayoutInflater();
    }

    public SquareHomeNewAdapter(Context context, List<JobInfo> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public JobInfo getItem(int position) {
        // No null check here, so with a null list this call throws.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        SquareHomeHolder holder;
        if (view == null) {

            view = inflater.inflate(R.layout.square_home_item_layout, viewGroup, false);

            holder = new SquareHomeHolder(this);
            // Holder names differ from the ids: coverImage is the work-state image and avatarImage
            // is the urgent icon slot. The text views receive pay form, title, county, gender
            // label and pay in that order.
            holder.coverImage = (ImageView) view.findViewById(R.id.work_state_view);
            holder.avatarImage = (ImageView) view.findViewById(R.id.job_image_view_urgent);
            holder.statusText = (TextView) view.findViewById(R.id.job_state_text_view);
            holder.titleText = (TextView) view.findViewById(R.id.job_title_text_view);
            holder.priceText = (TextView) view.findViewById(R.id.job_price_text_view);
            holder.countText = (TextView) view.findViewById(R.id.job_count_text_view);
            holder.timeText = (TextView) view.findViewById(R.id.job_time_text_view);
            holder.layoutA = (RelativeLayout) view.findViewById(R.id.job_holder_A);
            holder.layoutB = (RelativeLayout) view.findViewById(R.id.job_holder_B);
            holder.layoutC = (RelativeLayout) view.findViewById(R.id.job_holder_C);
            holder.layoutD = (RelativeLayout) view.findViewById(R.id.job_holder_D);
            holder.layoutE = (RelativeLayout) view.findViewById(R.id.job_holder_E);
            holder.layoutF = (RelativeLayout) view.findViewById(R.id.job_holder_F);
            holder.divider = view.findViewById(R.id.job_holder_divider);

            view.setTag(holder);
        } else {
            holder = (SquareHomeHolder) view.getTag();
        }
        JobInfo jobInfo = getItem(position);
        if (jobInfo != null) {
            try {
                // Truncated integer percentage: 5 confirmed of 8 gives 62, which selects
                // state_crowed here but state_busy in SelectResultAdapter. A zero head count
                // throws, the catch prints it, and the image is not updated.
                int percent = jobInfo.getConfirmedCount() * 100 / jobInfo.getHeadCount();
                // Bands here: 100 and above full, 55 to 99 crowded, 25 to 54 busy and 0 to 24
                // open.
                if (percent >= 100) {
                    holder.coverImage.setImageResource(R.drawable.state_full);
                } else if (percent >= 55 && percent < 100) {
                    holder.coverImage.setImageResource(R.drawable.state_crowed);
                } else if (percent >= 25 && percent < 55) {
                    holder.coverImage.setImageResource(R.drawable.state_busy);
                } else if (percent >= 0 && percent < 25) {
                    holder.coverImage.setImageResource(R.drawable.state_open);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.titleText.setText(jobInfo.getTitle());
            // Urgent takes precedence: a job with both flags shows img_urgent, and with neither
            // flag the slot is GONE. Every branch sets visibility, so reused rows stay correct.
            if (jobInfo.getUrgent() == 1) {
                holder.avatarImage.setVisibility(View.VISIBLE);
                holder.avatarImage.setImageResource(R.drawable.img_urgent);
            } else if (jobInfo.getRecommendFlag() == 1) {
                holder.avatarImage.setVisibility(View.VISIBLE);
                holder.avatarImage.setImageResource(R.drawable.give_thumbsup);
            } else {
                holder.avatarImage.setVisibility(View.GONE);
            }
            holder.statusText.setText(jobInfo.getPayForm());
            // The location label always shows the county; this adapter has no distance mode.
            holder.priceText.setText(jobInfo.getCounty());
            // Case 0 hides the text, and case 1 shows it again, so a recycled row hidden
            // earlier becomes visible.
            switch (jobInfo.getApartSex()) {
                case 0:
                    holder.countText.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.countText.setVisibility(View.VISIBLE);
                    // A positive female count wins over the male count. If both are zero, the text
                    // is left as the reused row last had it.
                    if (jobInfo.getFemaleCount() > 0) {
                        holder.countText.setText("只要女生");
                    } else if (jobInfo.getMaleCount() > 0) {
                        holder.countText.setText("只要男生");
                    }
                    break;
            }

            // The pay type picks the unit appended to the pay: 0 per day, 1 per hour, 2 per month,
            // 3 per time and 4 per order. Case 5 shows 面议 without the amount, and other values
            // leave the text unchanged.
            switch (jobInfo.getPayType()) {
                case 0:
                    holder.timeText.setText(jobInfo.getPay() + "元/日");
                    break;
                case 1:
                    holder.timeText.setText(jobInfo.getPay() + "元/时");
                    break;
                case 2:
                    holder.timeText.setText(jobInfo.getPay() + "元/月");
                    break;
                case 3:
                    holder.timeText.setText(jobInfo.getPay() + "元/次");
                    break;
                case 4:
                    holder.timeText.setText(jobInfo.getPay() + "元/单");
                    break;
                case 5:
                    holder.timeText.setText("面议");
                    break;
            }

            // 根据工作的特点进行标注信息
            switch (jobInfo.getHolidayFlag()) {
                // Each badge switch handles only 0 and 1, and other values keep the reused row's
                // visibility. The letters map as D holiday, B super job, A company audit, F
                // insurance, C guarantee and E account type.
                case 0:
                    holder.layoutD.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.layoutD.setVisibility(View.VISIBLE);
                    break;
            }

            switch (jobInfo.getSuperJob()) {
                case 0:
                    holder.layoutB.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.layoutB.setVisibility(View.VISIBLE);
                    break;
            }

            switch (jobInfo.getCompAuditStatus()) {
                case 0:
                    holder.layoutA.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.layoutA.setVisibility(View.VISIBLE);
                    break;
            }

            switch (jobInfo.getInsuranceStatus()) {
                case 0:
                    holder.layoutF.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.layoutF.setVisibility(View.VISIBLE);
                    break;
            }

            switch (jobInfo.getGuarantee()) {
                case 0:
                    holder.layoutC.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.layoutC.setVisibility(View.VISIBLE);
                    break;
            }

            switch (jobInfo.getAccountType()) {
                case 0:
                    holder.layoutE.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.layoutE.setVisibility(View.VISIBLE);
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
