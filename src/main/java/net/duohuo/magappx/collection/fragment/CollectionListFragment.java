/*
 * Shows a paged list of collections, either the current user's own or the ones they subscribe to,
 * picked by whether a fragment argument is present. The adapter loads pages from the chosen
 * endpoint. In own-collections mode it reloads when the activity-scoped view model posts a
 * refresh. In subscribed mode a data builder turns each page into list items and works out an
 * unread count per collection from rows stored in the local database. The adapter is configured,
 * sent to load its first page, then attached to the list view.
 */
package net.duohuo.magappx.collection.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.ListUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.collection.bean.CollectionItem;
import net.duohuo.magappx.collection.bean.CollectionItemDb;
import net.duohuo.magappx.collection.viewmodel.CollectionCreateViewModel;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.model.UserPreference;

@FragmentSchemeName(value = "userSubscribeCollections")
public class CollectionListFragment extends TabFragment {
    /**
     * Any non-empty string under this argument key switches the fragment to subscribed-collections
     * mode.
     */
    public static final String SUB_COLLECT_TAG = "mySubCollect";
    /**
     * Local rows for the current user, loaded on page 1 and reused while later pages are built.
     */
    private List<CollectionItemDb> collectionItems;

    @BindView(R.id.listview)
    MagListView listView;

    private CollectionCreateViewModel model;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View childViewInclude = inflater.inflate(R.layout.include_listview, null);
        childViewInclude.setBackgroundResource(R.color.white);
        View rootView = wrapRootView(inflater, childViewInclude);
        ButterKnife.bind(this, rootView);
        ProxyTool.inject(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so other screens of the same activity share this instance and
        // its refresh signal.
        model = new ViewModelProvider(getActivity(),new ViewModelProvider.NewInstanceFactory()).get(CollectionCreateViewModel.class);

        //我创建的合集
        boolean isMyCreate = true;
        // With no arguments, or an empty value under the key, the fragment stays in
        // own-collections mode.
        if (getArguments() != null) {
            String subCollect = getArguments().getString(SUB_COLLECT_TAG);
            if (!TextUtils.isEmpty(subCollect)) {
                isMyCreate = false;
            }
        }
        String url;
        if (isMyCreate) {
            url = "https://app.example/mag/circle/v1/collect/myCollectList";
        }else {
            url = API.Collection.mySubCollectList;
        }
        final IncludeEmptyAdapter adapter = new IncludeEmptyAdapter(getActivity(), url,"collectItem");
        adapter.set("EMPTY_KEY_HINT", isMyCreate? "暂无创建的合集":"暂无订阅的合集");
        adapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_content);
        adapter.cache();
        if (isMyCreate) {
            // The activity is the lifecycle owner, so the observer lives as long as the activity
            // rather than the fragment view.
            model.getRefresh().observe(getActivity(), result -> {
                if (result != null && adapter != null) {
                    adapter.refresh();
                    LogUtil.d("refresh", "true");
                }
            });
        } else {
            adapter.set("isMyCreate", isMyCreate);
            setFragmentTitle(1,"合集列表");
            adapter.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result result, int page) {
                    List<TypeBean> typeBeans = new ArrayList<>();
                    if (page == 1) {
                        // Only the first page re-reads the database, so rows saved while paging
                        // take effect on the next refresh.
                        collectionItems = Ioc.get(DhDB.class).queryList(CollectionItemDb.class, "userId=?", Ioc.get(UserPreference.class).userId + "");
                    }
                    List<TypeBean> collectItems = TypeBean.parseList(result.getList().toJSONString(), CollectionItem.class);
                    for (int i = 0; i < collectItems.size(); i++) {
                        CollectionItem item = (CollectionItem) collectItems.get(i).getData();
                        // Unread defaults to the full count; a stored row with the same id lowers
                        // it, e.g. 12 now and 9 stored gives 3.
                        item.setUnReadCount(item.getCntCounts());
                        if (collectionItems != null && collectionItems.size() > 0) {
                            String  collectId = item.getId() + "";
                            int cntCounts = item.getCntCounts();
                            // The first matching row wins; the break stops the search once it is
                            // found.
                            for (CollectionItemDb collectionItemDb: collectionItems){
                                if (collectId.equals(collectionItemDb.collectId)){
                                    item.setUnReadCount(cntCounts- collectionItemDb.postCount);
                                    break;
                                }
                            }
                        }
                    }


                    // An empty page gives an empty list, which the adapter's empty hint and
                    // picture cover.
                    if (collectItems != null && collectItems.size() > 0) {
                        ListUtil.addAll(typeBeans, collectItems);
                    }
                    return typeBeans;
                }
            });
        }
        // The data builder above must be in place before the first page can come back.
        adapter.next();
        // Attached after next() is called, so the first request is already under way when the list
        // binds.
        listView.setAdapter(adapter);
    }
}
