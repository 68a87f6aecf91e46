/*
 * Renders one group of user profile fields as rows inside a vertical container and opens the
 * matching editor when a row is tapped. bindView rebuilds the rows from a UserProfileItem on every
 * bind, reading helper values such as selectedTagStr and isDzInfo from the adapter when one is
 * attached. setInfo picks the editor by the field's form type: a single-line or multi-line edit
 * screen, an action sheet of choices that posts the update itself, or a link. When the host is
 * UserMoreInfoActivity, required markers show and every field stays editable.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.OperationHelper;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.UserMoreInfoActivity;
import net.duohuo.magappx.main.user.model.UserProfileItem;

public class UserInfoDataView extends DataView<UserProfileItem> {

    @BindView(R.id.tytp_title)
    TextView tytpTitleV;
    @BindView(R.id.items)
    LinearLayout items;
    UserPreference preference;
    Activity activity;

    public UserInfoDataView(Context context) {
        super(context);
        // The cast needs an Activity context; any other context throws ClassCastException here.
        activity = (Activity) context;
        this.setView(LayoutInflater.from(context).inflate(R.layout.user_info_items, null));
        preference = Ioc.get(UserPreference.class);
    }

    @Override
    public void bindView(UserProfileItem item) {
        // Clears rows from an earlier bind so a reused view does not stack duplicates.
        items.removeAllViews();
        // isEmpty covers both null and empty titles, hiding the header for either.
        if (TextUtils.isEmpty(item.getTitle())) {
            tytpTitleV.setVisibility(View.GONE);
        } else {
            tytpTitleV.setVisibility(View.VISIBLE);
            tytpTitleV.setText(item.getTitle());
        }

        if (item.getItems().size() > 0) {
            for (int i = 0; i < item.getItems().size(); i++) {
                final View view = LayoutInflater.from(context).inflate(R.layout.user_info_data_view, null);
                TextView title = view.findViewById(R.id.title);
                final TextView typeName = view.findViewById(R.id.type_name);
                items.addView(view);

                // A copy of the loop index that the click listener can capture.
                final int finalI = i;
                final UserProfileItem.Items items = item.getItems().get(i);
                title.setText(items.getTitle());
                // The tag field shows the adapter's selectedTagStr instead of its own value, and a
                // fixed placeholder when no adapter is attached.
                if ("myTag".equals(items.getFieldid())) {
                    typeName.setText(getAdapter() != null ? (String) getAdapter().get("selectedTagStr") : "点击设置");
                } else {
                    typeName.setText(items.getValue());
                }

                // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or
                // not a field is required.
                if (activity instanceof UserMoreInfoActivity) {
                    view.findViewById(R.id.required).setVisibility(items.getRequired() == 1 ? View.VISIBLE : View.INVISIBLE);
                } else {
                    view.findViewById(R.id.required).setVisibility(View.INVISIBLE);
                }

                // Outside UserMoreInfoActivity, a row whose unchangeable equals 1 ignores taps;
                // inside it, every row opens its editor.
                view.findViewById(R.id.career_type).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity instanceof UserMoreInfoActivity) {
                            setInfo(item.getItems().get(finalI), typeName);
                        } else if (item.getItems().get(finalI).getUnchangeable() != 1) {
                            setInfo(items, typeName);
                        }
                    }
                });
            }
        }
    }

    public void setInfo(UserProfileItem.Items items, TextView typeName) {
        // Null when no adapter is attached; it is sent as source_type in both the edit and the
        // select paths.
        final String isDzInfo = getAdapter() != null ? (String) getAdapter().get("isDzInfo") : null;
        // Text fields open a separate edit screen that saves under the "value" key and reports
        // back through the code_start_simple_edit request code, so the host activity handles the
        // result.
        if ("text".equals(items.getFormtype()) || "textarea".equals(items.getFormtype())) {
            JSONObject common = new JSONObject();
            common.put("fieldid", items.getFieldid());
            common.put("source_type", isDzInfo);
            UrlSchemeProxy.simple_edit(context).url("https://forum.example/mag/user/v4/User/userProfileUpdate")
                    .contentKey("value")
                    .title("修改" + items.getTitle())
                    .commonJsonStr(common.toString())
                    .goForResult(IntentUtils.code_start_simple_edit);
        } else if ("select".equals(items.getFormtype())) {
          // Choices arrive as one newline-separated string; for "A\nB\nC" the sheet lists three
          // options, and tapping index 1 yields "B".
          final String[] selectItems = items.getChoices().split("\n");
            final ActionSheet actionSheet = new ActionSheet(context);
            actionSheet.setItems(selectItems);
            actionSheet.show(activity);
            // The row text and the item's value change at once, before the update request answers.
            actionSheet.setOnActionClickListener((ActionSheet.OnActionClickListener<Integer>) integer -> {
              typeName.setText(selectItems[integer]);
              items.setValue(selectItems[integer]);
              OperationHelper.userProfileUpdate(items.getFieldid(), selectItems[integer], isDzInfo, new Task<Result>() {
                @Override
                public void onResult(Result result) {
                  // Only a successful result shows the toast and redraws the list; a failed result
                  // shows no message.
                  if (result.success()) {
                    Ioc.get(IDialog.class).showToastShort(context, "修改成功");
                    getAdapter().notifyDataSetChanged();
                  }
                }
              });
            });
        }else if("link".equals(items.getFormtype())){
            // Link fields just open their URL; any other form type does nothing.
            UrlScheme.toUrl(context, items.getLink());
        }
    }
}
