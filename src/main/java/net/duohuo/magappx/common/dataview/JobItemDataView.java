/*
 * Renders one job listing row. bindView writes the title, salary, a joined detail line, company
 * and update time into the row. Tapping the row opens the bound item's link.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.info.model.JobInfoItem;

/**
 * 招聘列表项: 职位、薪资、地区/经验/学历、公司、更新时间, 点击打开职位链接
 */
public class JobItemDataView extends DataView<JobInfoItem> {

    public JobItemDataView(Context context) {
        super(context, R.layout.dataview_job_item);
        rootView.setOnClickListener(v -> {
            // The null check skips taps that arrive before any data is bound.
            if (getData() != null) UrlScheme.toUrl(context, getData().link);
        });
    }

    @Override
    public void bindView(JobInfoItem data) {
        text(R.id.title, data.title);
        // money_show is preferred; money_str is used only when money_show is null or empty.
        text(R.id.money, TextUtils.isEmpty(data.money_show) ? data.money_str : data.money_show);
        StringBuilder des = new StringBuilder();
        // Empty parts are skipped and the rest are joined with " | "; area "A", an empty work
        // time, education "B" and distance "2km" give "A | B | 2km".
        for (String s : new String[]{data.area_show, data.work_time_show, data.education_level_show, data.distance}) {
            if (TextUtils.isEmpty(s)) continue;
            if (des.length() > 0) des.append(" | ");
            des.append(s);
        }
        text(R.id.des, des.toString());
        text(R.id.name, data.company_name);
        text(R.id.time, data.edit_time);
    }

    /**
     * Looks the TextView up by id on every call instead of caching it.
     */
    private void text(int id, String s) {
        ((TextView) rootView.findViewById(id)).setText(s);
    }
}
