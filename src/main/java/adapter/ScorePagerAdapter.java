package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.cricket.ui.ScoreFragment;

/**
 * The score screen's pager: one page, the live-score list (ScoreFragment), on the "Live Score" tab.
 */
public class ScorePagerAdapter extends FragmentPagerAdapter {

    public ScorePagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return new ScoreFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "Live Score";
    }
}
