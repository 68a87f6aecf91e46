/*
 * Holds album edit state: a required flag, the current picture list and a LiveData for completed
 * editing. setMeetEditPics stores clones of the items in one reused list, while getClickComplete
 * can swap in the caller's own list.
 */
package net.duohuo.magappx.findpeople.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magappx.membermakefriends.model.MeetEditInfoHeardItem;

public class FindPeopleAlbumViewModel extends ViewModel {

    private boolean albumRequired;
    private List<MeetEditInfoHeardItem> meetEditPics;
    private final MutableLiveData<Boolean> clickComplete = new MutableLiveData<>();

    /**
     * Reused by every setMeetEditPics call, so a list obtained earlier from getMeetEditPics is
     * cleared and refilled by the next call.
     */
    private final ArrayList<MeetEditInfoHeardItem> cloneList = new ArrayList<>();

    public boolean isAlbumRequired() {
        return albumRequired;
    }

    public void setAlbumRequired(boolean albumRequired) {
        this.albumRequired = albumRequired;
    }


    /**
     * Null until setMeetEditPics runs, or until getClickComplete is called with a non-empty list.
     */
    public List<MeetEditInfoHeardItem> getMeetEditPics() {
        return meetEditPics;
    }

    /**
     * Each item is replaced by its clone(), so later changes to the passed items do not reach this
     * list; null or empty input leaves an empty list, not null.
     */
    public void setMeetEditPics(List<MeetEditInfoHeardItem> meetEditPics) {
        cloneList.clear();
        if (meetEditPics != null && (meetEditPics.size() > 0)) {
            for (MeetEditInfoHeardItem editInfoHeardItem : meetEditPics) {
                cloneList.add(editInfoHeardItem.clone());
            }
        }
        this.meetEditPics = cloneList;
    }

    /**
     * Adopts the passed list itself, without cloning, only when it has items; null or empty input
     * keeps the current list. Always returns the same LiveData.
     */
    public MutableLiveData<Boolean> getClickComplete(List<MeetEditInfoHeardItem> meetEditPics) {
        if (meetEditPics != null && (meetEditPics.size() > 0)) {
            this.meetEditPics = meetEditPics;
        }
        return clickComplete;
    }


}
