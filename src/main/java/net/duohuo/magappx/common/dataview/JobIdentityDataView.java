/*
 * Renders the recruitment identity module for the current user. bindView picks the job-seeker or
 * company variant from role.user_role. It sets the title and summary line, then rebuilds the row
 * of cells through addCell. Each cell opens its own link. The title opens the data's more_link,
 * read at click time from the currently bound data.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.info.model.JobIdentity;

/**
 * 招聘身份模块: 求职者看投递、面试、收藏、谁看过我和简历完善度, 企业(user_role 2)看套餐和简历包、短信、积分、
 * 职位与简历管理; 每一格打开它的链接, 标题打开 more_link
 */
public class JobIdentityDataView extends DataView<JobIdentity> {
    /**
     * titleV, desV and cellBoxV are looked up once in the constructor and reused on every bind.
     */
    TextView titleV;
    TextView desV;
    LinearLayout cellBoxV;

    public JobIdentityDataView(Context context) {
        super(context, R.layout.job_identity_module);
        titleV = getRootView().findViewById(R.id.title);
        desV = getRootView().findViewById(R.id.des);
        cellBoxV = getRootView().findViewById(R.id.cell_box);
        // getData() is read when the title is tapped, so the link follows the latest bound data.
        titleV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(), getData().getMore_link());
            }
        });
    }

    @Override
    public void bindView(JobIdentity data) {
        JobIdentity.Role role = data.getRole();
        // Without a role the whole module is hidden and nothing else is updated.
        getRootView().setVisibility(role == null ? View.GONE : View.VISIBLE);
        if (role == null) {
            return;
        }
        // Only the exact string "2" selects the company layout; any other value, including null,
        // gets the job-seeker layout.
        boolean corp = "2".equals(role.getUser_role());
        titleV.setText(corp ? data.getCorp_title() : data.getUser_title());
        // Company: plan name, plan description and end time joined by single spaces; job seeker:
        // the label followed by the resume completion value.
        desV.setText(corp ? role.getMeal_name() + " " + role.getMeal_des() + " " + role.getMeal_end_time() : "简历完善度 " + role.getResume_percent());
        // Cells are cleared before adding so that rebinding a reused view does not stack a second
        // set of cells.
        cellBoxV.removeAllViews();
        if (corp) {
            addCell(role.getResume_num(), "简历包", role.getResume_num_manage_link());
            addCell(role.getSms_num(), "短信", role.getSms_manage_link());
            addCell(role.getScore_num(), role.getScore_name(), role.getScore_manage_link());
            // An empty count makes addCell show the label alone.
            addCell("", "职位管理", role.getPosition_manage_link());
            addCell("", "简历管理", role.getResume_manage_link());
        } else {
            addCell(role.getDelivery_count(), "投递记录", role.getDelivery_record_link());
            addCell(role.getInterview_count(), "面试邀请", role.getInterview_notice_link());
            addCell(role.getCollection_count(), "企业收藏", role.getCollection_link());
            addCell(role.getResume_view_num(), "谁看过我", role.getSeen_me_link());
            addCell("", "编辑简历", role.getResume_edit_link());
        }
    }

    /**
     * Builds one centred cell at least 48dp tall; count "3" and label "短信" give the two-line text
     * "3\n短信", while an empty or null count gives just the label.
     */
    private void addCell(String count, String label, final String link) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setMinHeight(IUtil.dip2px(getContext(), 48));
        cell.setText(TextUtils.isEmpty(count) ? label : count + "\n" + label);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlScheme.toUrl(getContext(), link);
            }
        });
        // Zero width with weight 1 shares the row equally: five cells each take one fifth.
        cellBoxV.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
