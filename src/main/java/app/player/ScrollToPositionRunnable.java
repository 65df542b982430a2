/*
 * Scrolls the episode list so that the first selected program sits at the top: it searches
 * owner.channels for the first entry whose isSelected is true and passes that index, with offset
 * 0, to the list's LinearLayoutManager.
 */
package app.player;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentLiveBinding;
import navigation.NavigationLiveProgramVO;

import java.util.List;

public final class ScrollToPositionRunnable implements Runnable {
    public final LiveFragment owner;

    public ScrollToPositionRunnable(LiveFragment liveFragment) {
        this.owner = liveFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List<NavigationLiveProgramVO> list = this.owner.channels;
        // Position of the selected program, or -1 when there is none
        int i = -1;
        if (list != null) {
            int index = 0;
            for (NavigationLiveProgramVO program : list) {
                if (program.isSelected()) {
                    i = index;
                    break;
                }
                index++;
            }
        }
        // A null list, an empty list or a list with no selected entry all leave i at -1 and end
        // here without scrolling.
        if (i == -1) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = ((FragmentLiveBinding) this.owner.getBinding()).episodeList.getLayoutManager();
        LinearLayoutManager linearLayoutManager = null;
        // Any other layout manager type, or none at all, skips the scroll instead of failing on a
        // cast.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPositionWithOffset(i, 0);
        }
    }
}
