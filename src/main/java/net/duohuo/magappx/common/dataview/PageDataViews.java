/*
 * Builds a vertical LinearListView whose rows are the items parsed from a page description that
 * ConfigService returns for a page code, held in a BeanAdapter. The constructor loads the page
 * once. When EventBus.checkEvent(page) returns false, it also registers a listener that reloads
 * the page when that page's event arrives. loadPage replaces every row at once rather than
 * merging.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.LinearLayout;

import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.view.LinearListView;

/**
 * 根据pager下 的page code 进行渲染
 */
public class PageDataViews {


    public PageDataViews(Activity context, String page) {
        headV = new LinearListView(context);
        headV.setOrientation(LinearLayout.VERTICAL);
        headAdapter = new BeanAdapter(context);
        headAdapter.notInjetcAdapterToDataview();
        headV.setAdapter(headAdapter);
        loadPage(page);
        // The reload listener is registered only when checkEvent returns false for this page code.
        if (!Ioc.get(EventBus.class).checkEvent(page)) {
            // The key joins the activity's simple class name and the page code, so the same page
            // opened from two activities gets separate listeners.
            eventKey = context.getClass().getSimpleName() + page;
            Ioc.get(EventBus.class).registerListener(page, eventKey, new OnEventListener() {
                @Override
                public boolean doInUI(Event event) {
                    // The listener removes itself before reloading, so it runs at most once.
                    Ioc.get(EventBus.class).unregisterListener(page, eventKey);
                    loadPage(page);
                    return super.doInUI(event);
                }
            });
        }
    }

    public LinearListView getRootView() {
        return headV;
    }

    LinearListView headV;
    BeanAdapter headAdapter;
    String eventKey = "";//用完就删除掉吧

    String page;

    public void loadPage(String page) {
        String content = Ioc.get(ConfigService.class).loadPage(page);
        // Empty or null content leaves the current rows untouched instead of clearing them.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Reloading is skipped when the stored page string has the same digest as the new content.
        if (!TextUtils.isEmpty(this.page) && StrUtil.md5(this.page).equals(StrUtil.md5(content))) {
            return;
        }
        List temp = TypeBean.parseList(content, Object.class);
        // The adapter is cleared and refilled, so the parsed list replaces the old rows entirely.
        headAdapter.clear();
        headAdapter.addAll(temp);
    }

}
