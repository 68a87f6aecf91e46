/*
 * Shows an emoticon panel made of a ViewPager with a strip of tool icons, used to pick built-in
 * faces or the user's own saved face groups. bindFunction stores the target EditText and the
 * callback, then calls initFacePage. initFacePage puts a FaceLayout of built-in faces on page 0
 * and, when custom faces are on, one CustomFaceLayout page per saved group, adding a matching icon
 * to the strip for each group. Strip icon i and page i stay in step both ways: clicking an icon
 * scrolls to its page, and selecting a page highlights its icon. When an activity lifecycle
 * observes the layout, two bus events rebuild the panel between resume and pause.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.haodanku.sdk.R;

import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.AppAbilitySplit;
import net.duohuo.magappx.chat.activity.MyFaceActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

/*

 选择自己的表情/默认的表情

* */
public class FaceGroupLayout extends FrameLayout implements LifecycleObserver {
    @BindView(net.duohuo.magapp.R.id.facepage)
    ViewPager facePageV;
    /**
     * Child 0 is the built-in faces icon from the inflated layout. Custom group icons are added
     * after it, so child i matches pager page i.
     */
    @BindView(net.duohuo.magapp.R.id.face_tool_layout)
    LinearLayout facetoolLayoutV;
    /**
     * Visible only when custom faces are on, and gone otherwise.
     */
    @BindView(R.id.bottom)
    View bottomV;

    EditText editText;
    /**
     * The FaceLayout on page 0. It is null until the pager first creates that page, and it is
     * replaced by a new instance each time the pager creates page 0 again.
     */
    FaceLayout faceLayoutV;

    /**
     * True only when the caller asks for custom faces and AppAbilitySplit.judgeCustomizeEmotion()
     * also returns true. It gates the bus listeners, the custom pages, the strip rebuild and
     * bottomV.
     */
    boolean hasCustom = false;
    EventBus eventBus;

    public FaceGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor the constructor stops after super, so nothing is inflated or bound
        // there.
        if (isInEditMode()) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(net.duohuo.magapp.R.layout.view_face_group_layout, null);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Binding has to come after addView so that the annotated ids are found among the inflated
        // children.
        ButterKnife.bind(this);
        eventBus = Ioc.get(EventBus.class);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Each listener is keyed by event name plus this class's simple name, so onPause can
        // remove exactly these two. Either event rebuilds the whole panel from the saved data.
        if (hasCustom) {
            eventBus.registerListener("FACH_ORDER_CHANGE", getClass().getSimpleName(), new OnEventListener() {
                @Override
                public boolean doInUI(Event event) {
                    initFacePage();
                    return super.doInUI(event);
                }
            });
            eventBus.registerListener("FACH_Add_CHANGE", getClass().getSimpleName(), new OnEventListener() {
                @Override
                public boolean doInUI(Event event) {
                    initFacePage();
                    return super.doInUI(event);
                }
            });
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Mirrors onResume. When hasCustom is false nothing was registered, so nothing is removed.
        if (hasCustom) {
            eventBus.unregisterListener("FACH_ORDER_CHANGE", getClass().getSimpleName());
            eventBus.unregisterListener("FACH_Add_CHANGE", getClass().getSimpleName());
        }
    }

    /**
     *
     * @param editText : 输入框
     * @param customFaceClick  自定义表情回调
     * @param hasCustom : 是否支持自定义表情
     */
    public void bindFunction(MagBaseActivity activity, EditText editText,  CustomFaceClick customFaceClick, boolean hasCustom) {
        // Adding this view as a lifecycle observer is what makes onResume and onPause run. The
        // overload below does not add it, so with that overload the two bus listeners are never
        // registered.
        this.hasCustom = hasCustom && AppAbilitySplit.judgeCustomizeEmotion();
        activity.getLifecycle().addObserver(this);
        this.editText = editText;
        this.customFaceClick = customFaceClick;
        // Runs last because the pages it builds read editText and customFaceClick.
        initFacePage();
    }

    public void bindFunction(EditText editText, CustomFaceClick customFaceClick, boolean hasCustom) {
        this.hasCustom = hasCustom && AppAbilitySplit.judgeCustomizeEmotion();
        this.editText = editText;
        this.customFaceClick = customFaceClick;
        initFacePage();
    }

    private CustomFaceClick customFaceClick;

    public interface CustomFaceClick {
        void onClick(JSONObject data);
    }


    /**
     * Can run again on each bus event. It trims the strip back to its first icon, sets a new
     * adapter and clears the old page listener, so icons and listeners do not pile up across
     * rebuilds.
     */
    private void initFacePage() {
        if (this.editText != null) {
            // Touching the input hides this panel. Returning false still lets the EditText handle
            // the touch itself.
            this.editText.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    setVisibility(View.GONE);
                    return false;
                }
            });
        }
        // With custom faces off the array stays empty, so the adapter reports a single page: the
        // built-in faces.
        JSONArray data = new JSONArray();
        if (hasCustom) {
            SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil();
            // Saved groups are read for the current user id turned into a string.
            data = sharedPreferencesUtil.getAllFace(Ioc.get(UserPreference.class).userId + "");
            // Removes every icon after the first. For example, with 3 children this removes 2
            // views starting at index 1, which clears the icons from the last build.
            facetoolLayoutV.removeViews(1, facetoolLayoutV.getChildCount() - 1);
            // The first icon is highlighted because a freshly set adapter shows page 0.
            facetoolLayoutV.getChildAt(0).setBackgroundResource(net.duohuo.magapp.R.drawable.bg_round_chat_face_tool);
            for (int i = 0; i < data.size(); i++) {
                JSONObject item = SafeJsonUtil.getJSONObjectFromArray(data, i);
                View icon = LayoutInflater.from(getContext()).inflate(net.duohuo.magapp.R.layout.item_image_face_tool, null);
                FrescoImageView imageV = icon.findViewById(net.duohuo.core.R.id.image);
                imageV.loadView(SafeJsonUtil.getString(item, "cover_tburl"));
                facetoolLayoutV.addView(icon);
            }
            bottomV.setVisibility(View.VISIBLE);
        } else {
            bottomV.setVisibility(View.GONE);
        }
        JSONArray finalFaceArray = data;
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // The extra page is the built-in faces at position 0. For example, 2 saved groups
                // give 3 pages, and page 2 shows group 1.
                return finalFaceArray.size() + 1;
            }

            @Override
            public View instantiateItem(ViewGroup container, final int position) {
                FrameLayout faceV = null;
                if (position == 0) {
                    faceLayoutV = new FaceLayout(getContext(), null);
                    faceV = faceLayoutV;
                    // Without an input bound yet, bindContentView binds one later through
                    // faceLayoutV.
                    if (editText != null) {
                        faceLayoutV.bindContentViewWithoutHide(editText);
                    }
                } else {
                    // Page p shows saved group p - 1, because page 0 is taken by the built-in
                    // faces.
                    JSONObject face = SafeJsonUtil.getJSONObjectFromArray(finalFaceArray, position - 1);
                    CustomFaceLayout customFaceLayout = new CustomFaceLayout(getContext(), null);
                    faceV = customFaceLayout;
                    customFaceLayout.setFaceData(face, new CustomFaceLayout.FaceSelectCallback() {
                        @Override
                        public void onSelect(JSONObject data) {
                            // With no callback set, a tap on a custom face does nothing.
                            if (customFaceClick != null) {
                                customFaceClick.onClick(data);
                            }
                        }
                    });
                }
                container.addView(faceV);
                return faceV;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        facePageV.setAdapter(pagerAdapter);
        // Cleared first so that each rebuild leaves exactly one page listener in place.
        facePageV.clearOnPageChangeListeners();
        facePageV.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights only the strip child whose index equals the selected page; every
                // other child gets a transparent background.
                for (int i = 0; i < facetoolLayoutV.getChildCount(); i++) {
                    if (position == i) {
                        facetoolLayoutV.getChildAt(i).setBackgroundResource(net.duohuo.magapp.R.drawable.bg_round_chat_face_tool);
                    } else {
                        facetoolLayoutV.getChildAt(i).setBackgroundResource(net.duohuo.magapp.R.color.transparent);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        for (int i = 0; i < facetoolLayoutV.getChildCount(); i++) {
            // The index is copied into a final local so each click listener keeps its own page
            // number.
            final int finalI = i;
            facetoolLayoutV.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    facePageV.setCurrentItem(finalI, true);
                }
            });
        }
    }


    /**
     * Can be called before or after the pager builds page 0. If page 0 already exists its
     * FaceLayout is bound now; otherwise instantiateItem binds editText when it creates the page.
     */
    public void bindContentView(EditText editText) {
        this.editText = editText;
        this.editText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                setVisibility(GONE);
                return false;
            }
        });
        if (this.faceLayoutV != null) {
            this.faceLayoutV.bindContentViewWithoutHide(this.editText);
        }
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    public void hide() {
        this.setVisibility(GONE);
    }


    public boolean isShow() {
        return this.getVisibility() == VISIBLE;
    }


    @OnClick({net.duohuo.magapp.R.id.addface})
    public void toMyface(View view) {
        Intent intent = new Intent(getContext(), MyFaceActivity.class);
        getContext().startActivity(intent);
    }



}
