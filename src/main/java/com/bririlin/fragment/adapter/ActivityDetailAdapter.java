/*
 * Binds ActivityQuestion items to item_activity_question rows showing avatar, user name, time,
 * question and an optional reply. Child views are found once per row view and kept in an
 * ActivityDetailHolder set as that view's tag, so reused rows skip the lookups. Each call then
 * copies one item into those views and loads remote avatars through the shared ImageLoader.
 */
package com.bririlin.fragment.adapter;

import com.bririlin.api.ApiUrls;
import com.bririlin.jianzhidaren.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallano.view.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.helper.AppUtil;
import com.bririlin.model.ActivityQuestion;

import java.util.List;

public class ActivityDetailAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<ActivityQuestion> list;

    public ActivityDetailAdapter(Context context, List<ActivityQuestion> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, and getItem likewise returns null for it, which getView
        // then skips.
        return list == null ? 0 : list.size();
    }

    @Override
    public ActivityQuestion getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ActivityDetailHolder holder;
        if (view == null) {
            holder = new ActivityDetailHolder(this);
            // Inflated with a null parent, so layout parameters declared on the item's root view
            // are not applied.
            view = inflater.inflate(R.layout.item_activity_question, null);
            holder.photo = (RoundImageView) view.findViewById(R.id.aq_avatar);
            holder.userName = (TextView) view.findViewById(R.id.aq_name);
            holder.questionTime = (TextView) view.findViewById(R.id.aq_time);
            holder.question = (TextView) view.findViewById(R.id.aq_question);
            holder.answer = (TextView) view.findViewById(R.id.aq_answer);
            view.setTag(holder);
        } else {
            holder = (ActivityDetailHolder) view.getTag();
        }
        ActivityQuestion aq = getItem(position);
        if (aq != null) {
            try {
                String picPath = aq.getPicture();
                // A null or empty path uses the bundled small avatar; any other path is appended
                // to ApiUrls.IMAGE_HOST. Setting the default here also replaces an image left by a
                // reused row.
                if (picPath != null && !"".equals(picPath)) {
                    ImageLoader.getInstance().displayImage(
                            ApiUrls.IMAGE_HOST + picPath,
                            holder.photo, AppUtil.getDefaultDisplayOptions());
                } else {
                    holder.photo
                            .setImageResource(R.drawable.default_avatar_small);
                }
                holder.userName.setText(aq.getUserName());
                holder.questionTime.setText(aq.getQuestionTime());
                holder.question.setText(aq.getQuestion());
                String answer = aq.getAnswer();
                // A reply is shown after the 商家回复： prefix. A null or empty reply hides the view
                // with GONE, and VISIBLE is set again each time because the reused view may have
                // been hidden for an earlier item.
                if (answer != null && !answer.equals("")) {
                    holder.answer.setVisibility(View.VISIBLE);
                    holder.answer.setText("商家回复：" + aq.getAnswer());
                } else {
                    holder.answer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any exception is only printed, and fields not yet set keep what the reused view
                // last showed.
                e.printStackTrace();
            }
        }

        return view;
    }
}
