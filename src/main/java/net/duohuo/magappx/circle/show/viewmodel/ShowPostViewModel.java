/*
 * Holds collection data for a show post as LiveData. The factory passes a CollectionCreateBean
 * into the constructor, which puts it into the collection LiveData. checkEdit reads that bean's
 * status.
 */
package net.duohuo.magappx.circle.show.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import net.duohuo.magappx.collection.bean.CollectionCreateBean;
import net.duohuo.magappx.collection.bean.CollectionManageBean;

public class ShowPostViewModel extends ViewModel {

    private MutableLiveData<CollectionCreateBean> collectionBean;
    private MutableLiveData<CollectionManageBean> collectionManage;

    public ShowPostViewModel(CollectionCreateBean collectionCreateBean) {
        super();
        getCollectionBean().setValue(collectionCreateBean);
    }

    /**
     * Creates the holder on first access. The constructor depends on this, because it calls this
     * getter before the field has ever been assigned.
     */
    public MutableLiveData<CollectionCreateBean> getCollectionBean() {
        if(null == collectionBean) {
            collectionBean = new MutableLiveData<>();
        }
        return collectionBean;
    }

    public MutableLiveData<CollectionManageBean> getCollectionManage() {
        if(null == collectionManage) {
            collectionManage = new MutableLiveData<>();
        }
        return collectionManage;
    }

    /**
     * Returns false when no bean is set or its status is "1". Any other status, including null,
     * returns true.
     */
    public boolean checkEdit() {
        if(null != getCollectionBean().getValue()) {
            return !"1".equals(getCollectionBean().getValue().status);
        }
        return false;
    }

    /**
     * The view model has no no-argument constructor, so ViewModelProvider needs this factory to
     * pass the bean in.
     */
    public static class FACTORY extends ViewModelProvider.NewInstanceFactory {

        private CollectionCreateBean bean;

        public FACTORY(CollectionCreateBean collectionCreateBean) {
            this.bean = collectionCreateBean;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                // Every model class requested here must declare a public constructor that takes a
                // single CollectionCreateBean. If it does not, the reflection error is wrapped in
                // a RuntimeException.
                return modelClass.getConstructor(CollectionCreateBean.class).newInstance(bean);
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

}
