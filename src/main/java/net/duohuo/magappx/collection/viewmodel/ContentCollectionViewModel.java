/*
 * Per-collection ViewModel. It keeps the collection id fixed at construction, plus sort and
 * orderType as LiveData that screens set and observe. Its constructor takes an argument, so it has
 * to be built through the nested Factory passed to ViewModelProvider.
 */
package net.duohuo.magappx.collection.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * 合集详情：排序（asc/desc）和展示方式（1 列表，2 网格），内容列表按它们刷新
 */
public class ContentCollectionViewModel extends ViewModel {
    /**
     * Final and set only by the constructor, so one instance always belongs to one collection.
     */
    private final String collectionId;
    private final MutableLiveData<String> sort = new MutableLiveData<>();
    private final MutableLiveData<Integer> orderType = new MutableLiveData<>();

    public ContentCollectionViewModel(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public MutableLiveData<String> getSort() {
        return sort;
    }

    public MutableLiveData<Integer> getOrderType() {
        return orderType;
    }

    /**
     * Lets ViewModelProvider create the model with an id. It always returns a
     * ContentCollectionViewModel, whatever class is requested.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private final String collectionId;

        public Factory(String collectionId) {
            this.collectionId = collectionId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Unchecked cast: if this factory is asked for another ViewModel class, the
            // ClassCastException appears where the result is assigned.
            return (T) new ContentCollectionViewModel(collectionId);
        }
    }
}
