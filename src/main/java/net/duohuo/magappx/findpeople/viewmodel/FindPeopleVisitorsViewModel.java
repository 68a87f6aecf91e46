/*
 * Shares visitor-screen state between tabs as LiveData: two total strings, the whoSeeMe
 * bottom-button flag and the iSeeWho count. traverseList builds that count across pages and resets
 * it at page 1.
 */
package net.duohuo.magappx.findpeople.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import net.duohuo.magappx.findpeople.model.FindPeopleVisitorItem;

public class FindPeopleVisitorsViewModel extends ViewModel {

    private final MutableLiveData<String> leftTotalNumber = new MutableLiveData<>();
    private final MutableLiveData<String> rightTotalNumber = new MutableLiveData<>();


    private final MutableLiveData<Boolean> whoSeeMe = new MutableLiveData<>();
    private final MutableLiveData<Integer> iSeeWho = new MutableLiveData<>();
    /**
     * Running total of rows whose invisit_show is true, over all pages loaded since the last page
     * 1.
     */
    private int notSetCount = 0;


    public MutableLiveData<Integer> getISeeWho() {
        return iSeeWho;
    }

    public MutableLiveData<Boolean> getWhoSeeMe() {
        return whoSeeMe;
    }

    public MutableLiveData<String> getLeftTotalNumber() {
        return leftTotalNumber;
    }

    public MutableLiveData<String> getRightTotalNumber() {
        return rightTotalNumber;
    }

    /**
     * Example: page 1 with 2 flagged rows posts 2, then page 2 with 1 flagged row posts 3.
     */
    public void traverseList(List<FindPeopleVisitorItem> list, int page) {
        if (page == 1) {
            notSetCount = 0;
        }
        // An empty or null list returns before posting, even right after the page-1 reset, so
        // iSeeWho keeps its earlier value.
        if (list == null || list.size() <= 0) return;
        for (FindPeopleVisitorItem visitorItem : list) {
            if (visitorItem.getInvisitShow())
                notSetCount++;
        }
        // postValue can be called from any thread; if several posts land before the main thread
        // runs, observers see only the last.
        getISeeWho().postValue(notSetCount);
    }

}
