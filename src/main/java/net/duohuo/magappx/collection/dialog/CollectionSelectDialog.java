/*
 * A bottom-sheet dialog that lets the user pick which collection a post belongs to, or choose
 * none. bindView loads the list of collections into a paged adapter and puts an empty "not in a
 * collection" entry at the top of the first page. Tapping an entry writes the chosen bean into a
 * ShowPostViewModel that is shared with the host activity, then closes the dialog. A separate
 * button starts the screen for creating a new collection.
 */
package net.duohuo.magappx.collection.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.haodanku.sdk.R;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.viewmodel.ShowPostViewModel;
import net.duohuo.magappx.collection.CollectionCreateActivity;
import net.duohuo.magappx.collection.bean.CollectionCreateBean;
import net.duohuo.magappx.collection.dataview.CollectionSelectDataView;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.dialog.MagBottomSheetDialog;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.MagListView;

/**
 * 合集选择
 */
public class CollectionSelectDialog extends MagBottomSheetDialog<CollectionCreateBean> {


    public static final String COLLECTION_ID = "collection_id";
    @BindView(R.id.layout)
    View layoutV;
    @BindView(net.duohuo.magapp.R.id.listview)
    MagListView listView;
    /**
     * Scoped to the host activity through ViewModelProvider, so the selection written here is seen
     * by whatever in that activity observes getCollectionBean.
     */
    private final ShowPostViewModel model;

    public CollectionSelectDialog(Context context) {
        super(context);
        setContentView(net.duohuo.magapp.R.layout.dialog_collection_select);
        // Created after setContentView, with an empty CollectionCreateBean as the factory's
        // starting value.
        model = new ViewModelProvider(getActivity(), new ShowPostViewModel.FACTORY(new CollectionCreateBean())).get(ShowPostViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A peek height equal to the screen height makes the sheet open at its full height, not
        // half-collapsed.
        getBehavior().setPeekHeight(IUtil.getDisplayHeight());
    }

    @Override
    protected void bindView(CollectionCreateBean bean) {
        // A null bean is replaced by an empty one, so bean.id below can be read safely.
        if (bean == null) {
            bean = new CollectionCreateBean();
        }
        ViewGroup.LayoutParams layoutParams = layoutV.getLayoutParams();
        layoutParams.height = IUtil.getDisplayHeight();
        layoutV.setLayoutParams(layoutParams);
        DataPageAdapter adapter = new IncludeEmptyAdapter(getActivity(), API.Collection.selectCollection, CollectionCreateBean.class, CollectionSelectDataView.class);
        // Requests only collections with status 1. COLLECTION_ID carries the current selection's
        // id into the adapter.
        adapter.param("status", 1);
        listView.setAdapter(adapter);
        adapter.set(COLLECTION_ID, bean.id);
        adapter.refresh();
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only on the first page, an empty bean is inserted at index 0 as the "don't add
                // to a collection" option. Later pages leave it in place.
                if (page == 1) {//不添加到合集
                    TypeBean<CollectionCreateBean> all = new TypeBean<>();
                    all.setData(new CollectionCreateBean());
                    if (adapter.getValues() != null) {
                        adapter.getValues().add(0, all);
                    }
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // List positions include header views, so the header count is subtracted, and taps
                // on headers (negative positions) are ignored.
                int position = i - listView.getHeaderViewsCount();
                if (position < 0) return;
                try {
                    // Picking the inserted empty entry publishes a bean with no id, which clears
                    // the selection. Any exception from the cast or lookup is caught, and the
                    // dialog then stays open with no change.
                    CollectionCreateBean bean = ((TypeBean<CollectionCreateBean>) adapter.getTItem(position)).getData();
                    adapter.set(COLLECTION_ID, bean.id);
                    model.getCollectionBean().setValue(bean);
                    dismiss();
                } catch (Exception e) {

                }

            }
        });
    }

    @OnClick(net.duohuo.magapp.R.id.add_collection_box)
    public void onAddCollectionBox() {
        // Starts the creation screen for a result under IntentUtils.code_collection_create, so the
        // host activity receives the result.
        getActivity().startActivityForResult(new Intent(getActivity(), CollectionCreateActivity.class), IntentUtils.code_collection_create);
    }
}
