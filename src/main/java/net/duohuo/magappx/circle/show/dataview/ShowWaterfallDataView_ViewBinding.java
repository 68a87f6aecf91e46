/*
 * Connects a ShowWaterfallDataView to its inflated layout. The constructor finds each view by id
 * under source and fills the target's single view field and its two-element array fields. It also
 * attaches click listeners that forward to the target's itemClick, itemTwoClick, headClick,
 * headTwoClick, applaudboxClick and applaudboxTwoClick. Every clickable view is kept in a private
 * field so that unbind can detach its listener. unbind clears the target's fields and listeners
 * and may run only once per binding.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class ShowWaterfallDataView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    private ShowWaterfallDataView target;

    /**
     * One field per clickable view, held only so unbind can remove its listener; the names follow
     * the layout ids, with Two marking the second card.
     */
    private View covermapV;
    private View desV;
    private View coverOneV;
    private View covermapTwoV;
    private View des2V;
    private View coverTwoV;
    private View headV;
    private View headTagV;
    private View userNameV;
    private View headTwoV;
    private View headTagTwoV;
    private View userNameTwoV;
    private View applaudiconV;
    private View applaudsCountV;
    private View applaudiconTwoV;
    private View applaudsCountTwoV;

    /**
     * source must contain every id used here; findRequiredView and findRequiredViewAsType throw
     * when an id is missing or has the wrong type, and quoted text such as field 'bigPicListTwoV'
     * names the member in that error.
     */
    public ShowWaterfallDataView_ViewBinding(ShowWaterfallDataView target, View source) {
        this.target = target;

        target.bigPicListTwoV = Utils.findRequiredView(source, R.id.big_pic_list_two, "field 'bigPicListTwoV'");
        // view is reused for each clickable id in turn, and its value is stored in the matching
        // field before the listener is set.
        View view;
        view = Utils.findRequiredView(source, R.id.covermap, "method 'itemClick'");
        covermapV = view;
        // DebouncingOnClickListener forwards a tap to doClick and drops further taps that arrive
        // before the main thread has handled it; the target's applaud handlers also run their own
        // fast-double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick();
            }
        });
        // The text and cover of the first card call the same itemClick as its picture, so tapping
        // any part of card 0 opens item 0.
        view = Utils.findRequiredView(source, R.id.des, "method 'itemClick'");
        desV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cover_one, "method 'itemClick'");
        coverOneV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemClick();
            }
        });
        // Second-card counterparts of the three bindings above, routed to itemTwoClick for index
        // 1.
        view = Utils.findRequiredView(source, R.id.covermap_two, "method 'itemTwoClick'");
        covermapTwoV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemTwoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.des2, "method 'itemTwoClick'");
        des2V = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemTwoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cover_two, "method 'itemTwoClick'");
        coverTwoV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemTwoClick();
            }
        });
        // The avatar, certification badge and name of the first card all call headClick; the next
        // three bindings do the same for the second card through headTwoClick.
        view = Utils.findRequiredView(source, R.id.head, "method 'headClick'");
        headV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.head_tag, "method 'headClick'");
        headTagV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_name, "method 'headClick'");
        userNameV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.head_two, "method 'headTwoClick'");
        headTwoV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headTwoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.head_tag_two, "method 'headTwoClick'");
        headTagTwoV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headTwoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_name_two, "method 'headTwoClick'");
        userNameTwoV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.headTwoClick();
            }
        });
        // The applaud icon and count share one handler per card, so tapping either one toggles
        // that card's applaud.
        view = Utils.findRequiredView(source, R.id.applaudicon, "method 'applaudboxClick'");
        applaudiconV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applaudboxClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.applauds_count, "method 'applaudboxClick'");
        applaudsCountV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applaudboxClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.applaudicon_two, "method 'applaudboxTwoClick'");
        applaudiconTwoV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applaudboxTwoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.applauds_count_two, "method 'applaudboxTwoClick'");
        applaudsCountTwoV = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applaudboxTwoClick();
            }
        });
        // Arrays are built in id order, first card then second, which matches the indexes 0 and 1
        // the target uses; required lookups throw instead of returning null, so arrayFilteringNull
        // keeps both entries.
        target.picVs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.covermap, "field 'picVs'", FrescoImageView.class)
        ,Utils.findRequiredViewAsType(source, R.id.covermap_two, "field 'picVs'", FrescoImageView.class)
        );
        // covers are plain Views, so findRequiredView is used here without the type check applied
        // to the arrays around it.
        target.covers = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.cover_one, "field 'covers'")
        ,Utils.findRequiredView(source, R.id.cover_two, "field 'covers'")
        );
        target.picNumberVs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.pic_number, "field 'picNumberVs'", TextView.class)
        ,Utils.findRequiredViewAsType(source, R.id.pic_number_two, "field 'picNumberVs'", TextView.class)
        );
        target.headVs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.head, "field 'headVs'", FrescoImageView.class)
        ,Utils.findRequiredViewAsType(source, R.id.head_two, "field 'headVs'", FrescoImageView.class)
        );
        target.userNameVs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNameVs'", TextView.class)
        ,Utils.findRequiredViewAsType(source, R.id.user_name_two, "field 'userNameVs'", TextView.class)
        );
        target.applaudiconVs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.applaudicon, "field 'applaudiconVs'", ImageView.class)
        ,Utils.findRequiredViewAsType(source, R.id.applaudicon_two, "field 'applaudiconVs'", ImageView.class)
        );
        target.applaudsCountVs = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.applauds_count, "field 'applaudsCountVs'", TextView.class)
        ,Utils.findRequiredViewAsType(source, R.id.applauds_count_two, "field 'applaudsCountVs'", TextView.class)
        );
        target.des = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class)
        ,Utils.findRequiredViewAsType(source, R.id.des2, "field 'des'", TextView.class)
        );
        target.headTag = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.head_tag, "field 'headTag'", FrescoImageView.class)
        ,Utils.findRequiredViewAsType(source, R.id.head_tag_two, "field 'headTag'", FrescoImageView.class)
        );
        target.iconPlays = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.icon_play1, "field 'iconPlays'", ImageView.class)
        ,Utils.findRequiredViewAsType(source, R.id.icon_play2, "field 'iconPlays'", ImageView.class)
        );
    }

    /**
     * Releases the binding: the target's view fields become null and every stored clickable view
     * loses its listener, so later taps do nothing and the target no longer holds views.
     */
    @Override
    public void unbind() {
        ShowWaterfallDataView target = this.target;
        // A second call throws IllegalStateException because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that a repeat call is caught by the check above,
        // while the rest of the method works on the local copy.
        this.target = null;
        target.bigPicListTwoV = null;

        // After this, bindView or the click handlers on this target would meet null arrays, so
        // unbind must come after the row's last use.
        target.picVs = null;
        target.covers = null;
        target.picNumberVs = null;
        target.headVs = null;
        target.userNameVs = null;
        target.applaudiconVs = null;
        target.applaudsCountVs = null;
        target.des = null;
        target.headTag = null;
        target.iconPlays = null;

        // Listeners are removed from the stored views because source is not kept; each field is
        // then set to null to drop the view reference.
        covermapV.setOnClickListener(null);
        covermapV = null;
        desV.setOnClickListener(null);
        desV = null;
        coverOneV.setOnClickListener(null);
        coverOneV = null;
        covermapTwoV.setOnClickListener(null);
        covermapTwoV = null;
        des2V.setOnClickListener(null);
        des2V = null;
        coverTwoV.setOnClickListener(null);
        coverTwoV = null;
        headV.setOnClickListener(null);
        headV = null;
        headTagV.setOnClickListener(null);
        headTagV = null;
        userNameV.setOnClickListener(null);
        userNameV = null;
        headTwoV.setOnClickListener(null);
        headTwoV = null;
        headTagTwoV.setOnClickListener(null);
        headTagTwoV = null;
        userNameTwoV.setOnClickListener(null);
        userNameTwoV = null;
        applaudiconV.setOnClickListener(null);
        applaudiconV = null;
        applaudsCountV.setOnClickListener(null);
        applaudsCountV = null;
        applaudiconTwoV.setOnClickListener(null);
        applaudiconTwoV = null;
        applaudsCountTwoV.setOnClickListener(null);
        applaudsCountTwoV = null;

    }
}
