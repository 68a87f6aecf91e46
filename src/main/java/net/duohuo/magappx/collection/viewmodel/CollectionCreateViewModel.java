/*
 * Shares the cover and a refresh signal as LiveData between parts of the create/edit screen, and
 * keeps coverId as plain state.
 */
package net.duohuo.magappx.collection.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 合集创建/编辑：封面和列表刷新信号
 */
public class CollectionCreateViewModel extends ViewModel {
    private final MutableLiveData<String> cover = new MutableLiveData<>();
    private final MutableLiveData<Boolean> refresh = new MutableLiveData<>();
    private String coverId;

    /**
     * Returns the MutableLiveData itself, so any caller can post a new cover, not only this
     * ViewModel.
     */
    public MutableLiveData<String> getCover() {
        return cover;
    }

    public MutableLiveData<Boolean> getRefresh() {
        return refresh;
    }

    public void setCoverId(String coverId) {
        this.coverId = coverId;
    }
}
