/*
 * A LiveData over a bitmask of social types that re-emits itself whenever any member dot changes.
 * Registration is lazy: the first observe or observeForever call subscribes one shared inner
 * observer to each matching dot. Removing the last outside observer through removeObserver
 * unsubscribes it and clears the list, so a later observe registers afresh. The count and the flag
 * are computed from the member dots when read.
 */
package com.ixvirio.redpoint.social;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public class SocialRedDotGroup extends MutableLiveData<SocialRedDotGroup> {

    List<SocialRedDot> redDotList = new ArrayList<>();

    // 组合的type
    private int types;
    // 是否已经注册
    private boolean hasRegister;

    private Observer<SocialRedDot> observer = new Observer<SocialRedDot>() {
        @Override
        public void onChanged(SocialRedDot redDot) {
            setValue(SocialRedDotGroup.this);
        }
    };

    public SocialRedDotGroup(int typeSet) {
        this.types = typeSet;
    }

    public void register() {
        // The flag stops repeated observe calls from subscribing to the same dots and adding them
        // to the list again.
        if (!hasRegister) {
            for (int type : SocialRedDotManager.allTypeList) {
                // A type is included when its bit is set in the mask. With types 0x03 both
                // TYPE_UNREAD_MSG and TYPE_OTHER match; with 0x02 only TYPE_OTHER matches.
                if ((types & type) > 0) {
                    SocialRedDot redDot = SocialRedDotManager.getRedDot(type);
                    redDot.observeForever(observer);
                    redDotList.add(redDot);
                }
            }
            hasRegister = true;
        }
    }

    public void unregister() {
        for (SocialRedDot redDot : redDotList) {
            redDot.removeObserver(observer);
        }
        redDotList.clear();
        hasRegister = false;
    }

    public int getNewCount() {
        int newCount = 0;
        for (SocialRedDot redDot : redDotList) {
            newCount += redDot.getNewCount();
        }
        return newCount;
    }

    public boolean isHasDot() {
        boolean hasDot = false;
        for (SocialRedDot redDot : redDotList) {
            hasDot = hasDot || redDot.isHasNew();
        }
        return hasDot;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super SocialRedDotGroup> observer) {
        register();
        super.observe(owner, observer);
    }

    @Override
    public void observeForever(@NonNull Observer<? super SocialRedDotGroup> observer) {
        register();
        super.observeForever(observer);
    }

    @Override
    public void removeObserver(@NonNull Observer<? super SocialRedDotGroup> observer) {
        super.removeObserver(observer);
        if (!hasObservers()) {
            unregister();
        }
    }
}
